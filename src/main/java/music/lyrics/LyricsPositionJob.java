/*
 * Coroutine body that, for each playback position it receives, shows the matching lyric line in
 * the service's desktop lyrics window. invoke builds a fresh copy through create, which stores the
 * position as a long, and runs invokeSuspend on it at once. That step never suspends and always
 * returns Unit.
 */
package music.lyrics;

import com.daldafen.emo.service.DesktopLyricsService;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.jvm.functions.Function2;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import app.ui.screen.AppScreens;

public final class LyricsPositionJob extends SuspendLambda implements Function2<Object, Object, Object> {
    public long position;
    public final DesktopLyricsService service;

    public LyricsPositionJob(DesktopLyricsService desktopLyricsService, Continuation continuation) {
        super(2, continuation);
        this.service = desktopLyricsService;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        LyricsPositionJob lyricsPositionJob = new LyricsPositionJob(this.service, continuation);
        // The incoming value may be any Number, so a boxed Integer and a boxed Long both work.
        lyricsPositionJob.position = ((Number) obj).longValue();
        return lyricsPositionJob;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        AppScreens.throwOnFailure(obj);
        long currentPosition = this.position;
        LyricsWindow lyricsView = this.service.lyricsView;
        // Skips the lookup when the window is not attached or holds no lyrics, so findLineAt is
        // never asked to search an empty text.
        if (lyricsView != null && lyricsView.lyrics.length() > 0) {
            lyricsView.lyricTextView.setText(LyricsWindow.findLineAt(currentPosition, lyricsView.lyrics));
        }
        return Unit.INSTANCE;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        long longValue = ((Number) obj).longValue();
        Continuation continuation = (Continuation) obj2;
        LyricsPositionJob lyricsPositionJob = (LyricsPositionJob) create(Long.valueOf(longValue), continuation);
        Unit unit = Unit.INSTANCE;
        lyricsPositionJob.invokeSuspend(unit);
        return unit;
    }
}
