/*
 * Coroutine body that pushes a new lyrics text into the service's desktop lyrics window. create
 * stores the incoming value, and invoke builds a fresh instance and runs it at once. invokeSuspend
 * hands the text to setLyrics together with an empty second string and a zero long.
 */
package music.lyrics;

import com.daldafen.emo.service.DesktopLyricsService;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.jvm.functions.Function2;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import app.ui.screen.AppScreens;

public final class LyricsTextJob extends SuspendLambda implements Function2<Object, Object, Object> {
    public Object lyricText;
    public final DesktopLyricsService service;

    public LyricsTextJob(DesktopLyricsService desktopLyricsService, Continuation continuation) {
        super(2, continuation);
        this.service = desktopLyricsService;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        LyricsTextJob lyricsTextJob = new LyricsTextJob(this.service, continuation);
        lyricsTextJob.lyricText = obj;
        return lyricsTextJob;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        AppScreens.throwOnFailure(obj);
        String str = (String) this.lyricText;
        LyricsWindow lyricsView = this.service.lyricsView;
        // Nothing happens when the window is not attached.
        if (lyricsView != null) {
            // A null text becomes the empty string, so a cleared lyric still resets the window
            // instead of being skipped.
            if (str == null) {
                str = "";
            }
            lyricsView.setLyrics(str, "", 0L);
        }
        return Unit.INSTANCE;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        LyricsTextJob lyricsTextJob = (LyricsTextJob) create((String) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        lyricsTextJob.invokeSuspend(unit);
        return unit;
    }
}
