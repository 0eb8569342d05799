/*
 * Publishes a loaded ranking list into Compose state from a coroutine: it stores the captured list
 * in the rankings state and then clears the loading flag.
 */
package app.music.ui;

import androidx.compose.runtime.MutableState;

import java.util.ArrayList;

import app.ui.screen.AppScreens;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class LoadRankingsCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final ArrayList $resultList;
    public final MutableState $rankingsState;
    public final MutableState<Boolean> $isLoadingState;

    public LoadRankingsCoroutine(ArrayList arrayList, MutableState mutableState, MutableState<Boolean> mutableState2, Continuation continuation) {
        super(2, continuation);
        this.$resultList = arrayList;
        this.$rankingsState = mutableState;
        this.$isLoadingState = mutableState2;
    }

    @Override
    public final Continuation create(Object obj, Continuation<?> continuation) {
        // Passes the captured list and both states to a new instance with the given continuation;
        // the same list object is shared, not duplicated.
        return new LoadRankingsCoroutine(this.$resultList, this.$rankingsState, this.$isLoadingState, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((LoadRankingsCoroutine) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        AppScreens.throwOnFailure(obj);

        // The list is set before loading becomes false, so by the time the flag reads false the
        // new list is already in the state.
        $rankingsState.setValue($resultList);
        $isLoadingState.setValue(false);

        return Unit.INSTANCE;
    }
}
