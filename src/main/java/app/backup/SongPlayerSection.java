package app.backup;

import android.content.Context;

import app.ui.layout.m0_2;
import app.ui.layout.o0_2;
import app.ui.layout.p1_2;

import w0.q2_2;
import w0.x0_2;

/**
 * Every field is forwarded unchanged to SongSheetContent, so keep both argument orders in step
 * when adding one.
 */
public final class SongPlayerSection implements k8.e_2 {
    public final y8.d_2 playerScope;
    public final d.j_2 playerStore;
    public final d.j_2 queueStore;
    public final x0_2 currentSong;
    public final x0_2 pendingSong;
    public final Context context;
    public final x0_2 loadingState;
    public final x0_2 songsState;
    public final k8.a_2 content;
    public final x0_2 errorState;

    public SongPlayerSection(k8.a_2 content, x0_2 songsState, x0_2 loadingState, x0_2 errorState, y8.d_2 playerScope, Context context, d.j_2 playerStore, d.j_2 queueStore, x0_2 currentSong, x0_2 pendingSong) {
        this.content = content;
        this.songsState = songsState;
        this.loadingState = loadingState;
        this.errorState = errorState;
        this.playerScope = playerScope;
        this.context = context;
        this.playerStore = playerStore;
        this.queueStore = queueStore;
        this.currentSong = currentSong;
        this.pendingSong = pendingSong;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        w0.m_2 composer = (w0.m_2) obj;
        w0.p_2 composerImpl;
        // Skip when nothing changed and the composer allows skipping.
        if ((((Number) obj2).intValue() & 3) == 2 && (composerImpl = (w0.p_2) composer).D()) {
            composerImpl.R();
        } else {
            i1.q_2 sizedModifier = androidx.compose.foundation.layout.d_2.b(androidx.compose.foundation.layout.d_2.e(i1.n_2.a, 0.9f), 0.7f);
            // The same 16 sets both the outer padding and the value passed to k0.f_2.a, so
            // changing it alters both.
            float padding = 16;
            i1.q_2 paddedModifier = androidx.compose.foundation.layout.a_2.i(sizedModifier, padding);
            k0.e_2 rectangleShapes = k0.f_2.a(padding);
            q2_2 colorSchemeLocal = o0_2.a;
            androidx.compose.material3.CardColors modalBottomSheetColors = p1_2.i(((m0_2) ((w0.p_2) composer).k(colorSchemeLocal)).p, composer);
            e1.b_2 lambda = e1.c_2.b(1789003059, new SongSheetContent(this.content, this.songsState, this.loadingState, this.errorState, this.playerScope, this.context, this.playerStore, this.queueStore, this.currentSong, this.pendingSong), composer);
            p1_2.c(paddedModifier, rectangleShapes, modalBottomSheetColors, null, lambda, composer, 196614, 24);
        }
        return x7.n_2.a;
    }
}
