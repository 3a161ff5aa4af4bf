package coroutines

/**
 * Specifies the interface to access the call stack frame.
 */
public interface CoroutineStackFrame {
    /**可能为空  */
    public val callerFrame: CoroutineStackFrame?
}
