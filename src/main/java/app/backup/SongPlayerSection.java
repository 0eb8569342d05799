/*
 * Composable two-argument function that wraps the backup screen content in a card. It keeps ten
 * captured values from its constructor. On each call that is not skipped, it builds a modifier
 * from the 0.9 and 0.7 fractions and 16 of padding, a RoundedCornerShape and CardColors, and
 * passes them to p1_2.c. The card's body is a BackupScreenContent lambda made from all ten
 * captures.
 */
package app.backup;

import android.content.Context;

import app.ui.layout.m0_2;
import app.ui.layout.o0_2;
import t0.p1_2;

import androidx.compose.runtime.ProvidableCompositionLocal;
import androidx.compose.runtime.MutableState;

public final class SongPlayerSection implements kotlin.jvm.functions.Function2 {
    public final kotlinx.coroutines.CoroutineScope playerScope;
    public final androidx.activity.compose.ManagedActivityResultLauncher playerStore;
    public final androidx.activity.compose.ManagedActivityResultLauncher queueStore;
    public final MutableState currentSong;
    public final MutableState pendingSong;
    public final Context context;
    public final MutableState loadingState;
    public final MutableState songsState;
    public final kotlin.jvm.functions.Function0 content;
    public final MutableState errorState;

    /**
     * Stores the ten captures, which are forwarded unchanged and in this same order to
     * BackupScreenContent.
     */
    public SongPlayerSection(kotlin.jvm.functions.Function0 content, MutableState songsState, MutableState loadingState, MutableState errorState, kotlinx.coroutines.CoroutineScope playerScope, Context context, androidx.activity.compose.ManagedActivityResultLauncher playerStore, androidx.activity.compose.ManagedActivityResultLauncher queueStore, MutableState currentSong, MutableState pendingSong) {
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
            androidx.compose.ui.Modifier sizedModifier = androidx.compose.foundation.layout.d_2.b(androidx.compose.foundation.layout.d_2.e(i1.n_2.a, 0.9f), 0.7f);
            // The same 16 serves as both the padding and the corner size handed to k0.f_2.a.
            float padding = 16;
            androidx.compose.ui.Modifier paddedModifier = androidx.compose.foundation.layout.a_2.i(sizedModifier, padding);
            androidx.compose.foundation.shape.RoundedCornerShape rectangleShapes = k0.f_2.a(padding);
            ProvidableCompositionLocal colorSchemeLocal = o0_2.a;
            // Reads the o0_2.a composition local from the composer, takes its p field and turns it
            // into CardColors through p1_2.i.
            androidx.compose.material3.CardColors modalBottomSheetColors = p1_2.i(((m0_2) ((w0.p_2) composer).k(colorSchemeLocal)).p, composer);
            // A new BackupScreenContent is built on every call that is not skipped, so it always
            // carries the current captures.
            e1.b_2 lambda = e1.c_2.b(1789003059, new BackupScreenContent(this.content, this.songsState, this.loadingState, this.errorState, this.playerScope, this.context, this.playerStore, this.queueStore, this.currentSong, this.pendingSong), composer);
            p1_2.c(paddedModifier, rectangleShapes, modalBottomSheetColors, null, lambda, composer, 196614, 24);
        }
        return x7.n_2.a;
    }
}
