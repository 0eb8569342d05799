/*
 * Coroutine body that, when run, installs a fresh UrlResolverLambda (kind 2, no captured value) as
 * the view model's urlResolver. invoke makes a new instance through create and runs invokeSuspend
 * at once, returning Unit; since nothing suspends, the assignment is done by the time invoke
 * returns.
 */
package app.screen;

import app.player2.MusicPlayerViewModel;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;

public final class InitCallbackJob extends SuspendLambda implements Function2<Object, Object, Object> {
    public final MusicPlayerViewModel viewModel;

    public InitCallbackJob(MusicPlayerViewModel musicPlayerViewModel, Continuation continuation) {
        super(2, continuation);
        this.viewModel = musicPlayerViewModel;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        return new InitCallbackJob(this.viewModel, completion);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        InitCallbackJob job = (InitCallbackJob) create(scope, (Continuation) continuation);
        Unit unit = Unit.INSTANCE;
        job.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        r0.d_2.C(result);
        UrlResolverLambda resolver = new UrlResolverLambda(2, null);
        // Any resolver set earlier is replaced, and each run installs a new object.
        this.viewModel.urlResolver = resolver;
        return Unit.INSTANCE;
    }
}
