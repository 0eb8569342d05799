/*
 * Coroutine body that starts two ranking loaders from one CategoryStore and keeps a Boolean status
 * state true until both jobs have completed. It passes a KwRankingsLoader and a WyRankingsJob,
 * each given its own state, to t8.v_2.q with the captured scope and keeps the returned Jobs. The
 * body has no suspension point, so completion handlers clear the status rather than code placed
 * after the launches.
 */
package app.music.ui;

import app.ui.screen.AppScreens;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import music.repository.CategoryStore;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Job;
import androidx.compose.runtime.MutableState;
import kotlin.Unit;

public final class LoadingCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final MutableState $kwRankings$delegate;
    public final CategoryStore $repository;
    public final MutableState $wyRankings$delegate;
    public final kotlinx.coroutines.CoroutineScope $scope;
    public final MutableState $status$delegate;

    public LoadingCoroutine(kotlinx.coroutines.CoroutineScope scope, MutableState mutableState, CategoryStore categoryStore, MutableState mutableState2, MutableState mutableState3, Continuation continuation) {
        super(2, continuation);
        this.$scope = scope;
        this.$status$delegate = mutableState;
        this.$repository = categoryStore;
        this.$kwRankings$delegate = mutableState2;
        this.$wyRankings$delegate = mutableState3;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new LoadingCoroutine(this.$scope, this.$status$delegate, this.$repository, this.$kwRankings$delegate, this.$wyRankings$delegate, continuation);
    }

    @Override // k8.Function2
    public final Object invoke(Object obj, Object obj2) {
        LoadingCoroutine loadingCoroutine = (LoadingCoroutine) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        loadingCoroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        AppScreens.throwOnFailure(obj);
        // Status is set to true before the loaders are handed over and to false once both loaders
        // have ended.
        this.$status$delegate.setValue(Boolean.TRUE);
        CategoryStore categoryStore = this.$repository;
        Job kwJob = t8.v_2.q(this.$scope, null, new KwRankingsLoader(categoryStore, this.$kwRankings$delegate), 3);
        Job wyJob = t8.v_2.q(this.$scope, null, new WyRankingsJob(categoryStore, this.$wyRankings$delegate), 3);
        // The handler on wyJob is registered only after kwJob completes. If wyJob has already
        // completed by then, kotlinx.coroutines runs the handler straight away, so the status
        // clears after the later of the two, whichever finishes first.
        kwJob.invokeOnCompletion(kwCause -> {
            wyJob.invokeOnCompletion(wyCause -> {
                // The causes are ignored, so a failed or cancelled loader clears the status just
                // like a successful one.
                this.$status$delegate.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            });
            return Unit.INSTANCE;
        });
        return Unit.INSTANCE;
    }
}
