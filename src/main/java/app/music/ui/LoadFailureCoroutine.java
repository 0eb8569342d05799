/*
 * Coroutine body that puts a screen into its failed-load state in one step, without suspending. It
 * sets the error message to a fixed text, replaces the song list with Kotlin's shared empty list
 * and sets the loading flag to false. create rebuilds the lambda around the same three
 * MutableState holders, so every run writes into the same Compose state the UI reads.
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
import kotlin.collections.EmptyList;

public final class LoadFailureCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final MutableState errorMessage;
    public final MutableState songsState;
    public final MutableState loadingState;

    public LoadFailureCoroutine(
            MutableState error,
            MutableState songs,
            MutableState loading,
            Continuation completion) {
        super(2, completion);
        errorMessage = error;
        songsState = songs;
        loadingState = loading;
    }

    @Override
    public Continuation create(Object value, Continuation completion) {
        return new LoadFailureCoroutine(errorMessage, songsState, loadingState, completion);
    }

    @Override
    public Object invoke(Object p1, Object p2) {
        return ((LoadFailureCoroutine) create((CoroutineScope) p1, (Continuation) p2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public Object invokeSuspend(Object $result) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        AppScreens.throwOnFailure($result);
        errorMessage.setValue("获取数据失败");
        // EmptyList.INSTANCE is a singleton, so every failure stores the same list object instead
        // of allocating a new one.
        EmptyList emptyList = EmptyList.INSTANCE;
        songsState.setValue(emptyList);
        Boolean falseValue = Boolean.FALSE;
        loadingState.setValue(falseValue);
        return Unit.INSTANCE;
    }
}
