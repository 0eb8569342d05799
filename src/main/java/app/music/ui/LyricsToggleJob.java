/*
 * Coroutine body that sets enabledState to true, clears pendingState to null and starts
 * FetchTagListCoroutine with the selected, enabled and pending states. It has no suspension point,
 * so invokeSuspend finishes in one step and returns Unit. The follow-up coroutine is handed to
 * v_2.q on a scope obtained from v_2.a(d0_2.b), not on the scope passed to invoke.
 */
package app.music.ui;

import app.ui.screen.AppScreens;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import t8.d0_2;
import t8.v_2;
import androidx.compose.runtime.MutableState;
import kotlin.Unit;

/**
 * Arity 2 in the super call matches the (scope, continuation) pair that invoke receives.
 */
public final class LyricsToggleJob extends SuspendLambda implements Function2<Object, Object, Object> {
   public final MutableState enabledState;
   public final MutableState pendingState;
   public final MutableState selectedState;

   public LyricsToggleJob(MutableState enabledState, MutableState pendingState, MutableState selectedState, Continuation completion) {
      super(2, completion);
      this.enabledState = enabledState;
      this.pendingState = pendingState;
      this.selectedState = selectedState;
   }

   /**
    * Makes a fresh instance with the same three states and the new completion; value is ignored.
    */
   public final Continuation create(Object value, Continuation completion) {
      return new LyricsToggleJob(this.enabledState, this.pendingState, this.selectedState, completion);
   }

   /**
    * Each invoke builds a new instance through create and runs its body with Unit as the resume
    * value.
    */
   public Object invoke(Object scope, Object completion) {
      Object job = this.create(scope, (Continuation)completion);
      return ((LyricsToggleJob)job).invokeSuspend(Unit.INSTANCE);
   }

   public final Object invokeSuspend(Object result) {
      CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
      // The incoming result goes through AppScreens.throwOnFailure before any state is touched.
      AppScreens.throwOnFailure(result);
      Boolean enabled = Boolean.TRUE;
      MutableState enabledState = this.enabledState;
      enabledState.setValue(enabled);
      MutableState pendingState = this.pendingState;
      // pendingState is cleared before FetchTagListCoroutine is created and handed off.
      pendingState.setValue((Object)null);
      CoroutineScope scope = v_2.a(d0_2.b);
      v_2.q(scope, null, new FetchTagListCoroutine(this.selectedState, enabledState, pendingState, (Continuation)null), 3);
      return Unit.INSTANCE;
   }
}
