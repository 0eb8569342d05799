/*
 * Runs owner.b as a suspend lambda over a CoroutineScope, driven by a two-state machine. invoke
 * builds a fresh instance through create and starts it with a successful Unit result.
 * invokeSuspend moves state from 0 to 1 before calling owner.b, so a later resume lands in state 1
 * and only rethrows a failed result.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.core

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.CoroutineSingletons
import kotlin.coroutines.jvm.internal.SuspendLambda

import kotlinx.coroutines.CoroutineScope
class BoundSuspendLambda(
    @JvmField val owner: h1_2,
    completion: Continuation<Any?>?
) : SuspendLambda(2, completion), Function2<CoroutineScope, Continuation<Unit>, Any?> {
    @JvmField
    var state: Int = 0

    /**
     * The value passed in, which is the scope, is dropped; each copy carries only owner and the
     * new completion.
     */
    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        @Suppress("UNCHECKED_CAST")
        return BoundSuspendLambda(owner, completion as Continuation<Any?>)
    }

    override fun invoke(scope: CoroutineScope, completion: Continuation<Unit>): Any? {
        return (create(scope, completion) as BoundSuspendLambda).invokeSuspend(Result.success(Unit))
    }

    public override fun invokeSuspend(arg: Result<Any?>): Any? {
        val coroutine_suspended = CoroutineSingletons.COROUTINE_SUSPENDED
        when (state) {
            0 -> {
                arg.throwOnFailure()
                state = 1
                // State is set before the call, so a resume after suspension does not call owner.b
                // a second time.
                if (owner.b(this) === coroutine_suspended) return coroutine_suspended
            }
            1 -> arg.throwOnFailure()
            else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
        return Unit
    }
}
