/*
 * Adds a function arity to a RestrictedContinuation so it can act as a lambda.
 */
package coroutines

import kotlin.coroutines.Continuation
import kotlin.jvm.internal.FunctionBase
import kotlin.jvm.internal.Reflection

abstract class RestrictedLambda(
    public override val arity: Int,
    completion: Continuation<Any?>?
) : RestrictedContinuation(completion), FunctionBase<Any?> {

    public constructor(arity: Int) : this(arity, null)

    /**
     * With no completion, Reflection renders it as a lambda.
     */
    override fun toString(): String = if (completion == null) Reflection.renderLambdaToString(this) else super.toString()
}
