/*
 * Coroutine body that empties the music cache directory: it lists the entries of the manager's
 * cache directory, deletes each one, and logs either success or the caught exception. It finishes
 * with Unit either way, so a failure never reaches the caller.
 */
package app.data;

import android.util.Log;

import java.io.File;

import app.ui.screen.AppScreens;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import music.cache.MusicCacheManager;
import kotlinx.coroutines.CoroutineScope;

public final class ClearMusicCacheCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final MusicCacheManager cacheManager;

    public ClearMusicCacheCoroutine(MusicCacheManager musicCacheManager, Continuation continuation) {
        super(2, continuation);
        this.cacheManager = musicCacheManager;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new ClearMusicCacheCoroutine(this.cacheManager, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((ClearMusicCacheCoroutine) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        AppScreens.throwOnFailure(obj);
        try {
            // listFiles returns null when the directory is missing or unreadable; the null check
            // turns that into a no-op that still logs success.
            File[] fileArrListFiles = this.cacheManager.getCacheDir().listFiles();
            if (fileArrListFiles != null) {
                for (File file : fileArrListFiles) {
                    // The result of delete is ignored, so an entry that cannot be removed, such as
                    // a non-empty subdirectory, is skipped silently.
                    file.delete();
                }
            }
            Log.d("MusicCacheManager", "Cleared all cache files");
        } catch (Exception e) {
            Log.e("MusicCacheManager", "Failed to clear cache", e);
        }
        return Unit.INSTANCE;
    }
}
