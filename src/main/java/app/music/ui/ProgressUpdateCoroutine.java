/*
 * Coroutine body that copies a captured float into a MutableFloatState unless a Boolean state is
 * true. create rebuilds the instance with the same position and states for a new continuation, and
 * invoke runs invokeSuspend once with Unit. The body has no suspension point, so it finishes in
 * that call.
 */
package app.music.ui;

import app.ui.screen.AppScreens;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import androidx.compose.runtime.MutableState;
import kotlin.Unit;

public final class ProgressUpdateCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final MutableState $tone$delegate;
    public final androidx.compose.runtime.MutableFloatState dialogWindow;
    /**
     * Value written into dialogWindow; it is captured once at construction, so each run writes the
     * same number.
     */
    public final float position;

    /**
     * dialogWindow must be a MutableFloatState at runtime, because the body casts it before calling h.
     */
    public ProgressUpdateCoroutine(float f, MutableState mutableState, androidx.compose.runtime.MutableFloatState floatState, Continuation continuation) {
        super(2, continuation);
        this.position = f;
        this.$tone$delegate = mutableState;
        this.dialogWindow = floatState;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        MutableState mutableState = this.$tone$delegate;
        androidx.compose.runtime.MutableFloatState floatState = this.dialogWindow;
        return new ProgressUpdateCoroutine(this.position, mutableState, floatState, continuation);
    }

    @Override // k8.Function2
    public final Object invoke(Object obj, Object obj2) {
        ProgressUpdateCoroutine progressUpdateCoroutine = (ProgressUpdateCoroutine) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        progressUpdateCoroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        AppScreens.throwOnFailure(obj);
        // Gate: with position 0.4 and the Boolean state false, dialogWindow becomes 0.4; with it
        // true, dialogWindow keeps its old value. A null in the Boolean state would throw when
        // unboxed.
        if (!((Boolean) this.$tone$delegate.getValue()).booleanValue()) {
            ((androidx.compose.runtime.MutableFloatState) this.dialogWindow).setFloatValue(this.position);
        }
        return Unit.INSTANCE;
    }
}
