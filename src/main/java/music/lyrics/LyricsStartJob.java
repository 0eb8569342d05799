/*
 * Coroutine body that starts the lyrics display of the desktop lyrics service. Given a
 * CoroutineScope, it fetches the player view model and launches two child jobs in that scope: one
 * collects lyric text and one collects playback position. It returns Unit right after launching,
 * without waiting for either child. invoke creates a fresh instance holding the scope and runs it
 * without suspending.
 */
package music.lyrics;

import com.daldafen.emo.service.DesktopLyricsService;

import app.player.MusicPlayerManager;

import app.player2.MusicPlayerViewModel;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

import t8.BuildersKt;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import app.ui.screen.AppScreens;

public final class LyricsStartJob extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Holds the CoroutineScope passed to create; invokeSuspend casts it back before launching into
     * it.
     */
    public Object scope;
    public final DesktopLyricsService service;

    public LyricsStartJob(DesktopLyricsService desktopLyricsService, Continuation continuation) {
        super(2, continuation);
        this.service = desktopLyricsService;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        LyricsStartJob lyricsStartJob = new LyricsStartJob(this.service, continuation);
        lyricsStartJob.scope = obj;
        return lyricsStartJob;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        AppScreens.throwOnFailure(obj);
        CoroutineScope coroutineScope = (CoroutineScope) this.scope;
        MusicPlayerViewModel musicPlayerViewModel = MusicPlayerManager.playerViewModel;
        DesktopLyricsService desktopLyricsService = this.service;
        // Both children receive this same view model and service, so both work from one view model
        // instance.
        MusicPlayerViewModel viewModel = MusicPlayerManager.getPlayerViewModel(desktopLyricsService);
        BuildersKt.launch(coroutineScope, null, new LyricsTextCollectJob(viewModel, desktopLyricsService, null), 3);
        BuildersKt.launch(coroutineScope, null, new LyricsPositionCollectJob(viewModel, desktopLyricsService, null), 3);
        return Unit.INSTANCE;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        LyricsStartJob lyricsStartJob = (LyricsStartJob) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        lyricsStartJob.invokeSuspend(unit);
        return unit;
    }
}
