/*
 * Adds a function arity to an intercepted continuation so it can act as a lambda.
 */
package coroutines

import kotlin.coroutines.Continuation
import kotlin.jvm.internal.FunctionBase
import kotlin.jvm.internal.Reflection

abstract class ContinuationImpl(
    public override val arity: Int,
    completion: Continuation<Any?>?,
) : InterceptedContinuation(completion), FunctionBase<Any?> {

    public constructor(arity: Int) : this(arity, null)

    /**
     * With no completion, Reflection renders it as a lambda; otherwise the inherited text is used.
     */
    override fun toString(): String = if (completion == null) Reflection.renderLambdaToString(this) else super.toString()
}
