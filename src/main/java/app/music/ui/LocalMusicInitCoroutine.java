/*
 * Coroutine body that sets up the local music screen: it loads the folder list into state, derives
 * the folder paths, starts a scan and a refresh coroutine on the view model, then marks the
 * Boolean state $permissions true. That Boolean acts as a done flag, so later runs do nothing.
 * When $initialized$delegate.a() returns false, it calls b() on that object instead and leaves the
 * flag false, so a later run repeats the check.
 */
package app.music.ui;

import android.util.Log;
import app.data.FolderInfo;
import app.data.FolderSelector;
import app.player2.LocalMusicRefreshCoroutine;
import app.player2.LocalMusicViewModel;
import app.ui.screen.AppScreens;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.Boxing;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import androidx.compose.runtime.MutableState;
import kotlin.Unit;

public final class LocalMusicInitCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final LocalMusicViewModel $cacheManager;
    /**
     * Read only to build the log line.
     */
    public final MutableState $cached$delegate;
    public final MutableState $folders$delegate;
    public final t5.c_2 $initialized$delegate;
    public final MutableState $permissions;
    public final MutableState $repository;
    public final FolderSelector $songsState;

    public LocalMusicInitCoroutine(t5.c_2 permissionsState, FolderSelector folderSelector, LocalMusicViewModel localMusicViewModel, MutableState mutableState, MutableState mutableState2, MutableState mutableState3, MutableState mutableState4, Continuation continuation) {
        super(2, continuation);
        this.$initialized$delegate = permissionsState;
        this.$songsState = folderSelector;
        this.$cacheManager = localMusicViewModel;
        this.$permissions = mutableState;
        this.$repository = mutableState2;
        this.$folders$delegate = mutableState3;
        this.$cached$delegate = mutableState4;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        LocalMusicViewModel localMusicViewModel = this.$cacheManager;
        MutableState mutableState = this.$permissions;
        MutableState mutableState2 = this.$repository;
        return new LocalMusicInitCoroutine(this.$initialized$delegate, this.$songsState, localMusicViewModel, mutableState, mutableState2, this.$folders$delegate, this.$cached$delegate, continuation);
    }

    @Override // k8.Function2
    public final Object invoke(Object obj, Object obj2) {
        LocalMusicInitCoroutine localMusicInitCoroutine = (LocalMusicInitCoroutine) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        localMusicInitCoroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        AppScreens.throwOnFailure(obj);
        // Skips everything once the flag is true, which keeps the scan and refresh from being
        // started twice.
        if (!((Boolean) this.$permissions.getValue()).booleanValue()) {
            if (!this.$initialized$delegate.a()) {
                this.$initialized$delegate.b();
            } else {
                List loadFolders = this.$songsState.loadFolders();
                // The folder list is stored before the paths are derived, and the paths are read
                // back from this state, so both states describe the same list.
                this.$repository.setValue(loadFolders);
                Iterable iterable = (Iterable) this.$repository.getValue();
                ArrayList arrayList = new ArrayList(y7.m_2.Q(iterable));
                Iterator it = iterable.iterator();
                while (it.hasNext()) {
                    arrayList.add(((FolderInfo) it.next()).getPath());
                }
                this.$folders$delegate.setValue(arrayList);
                this.$cacheManager.startScan();
                // The refresh coroutine is passed to t8.v_2.q with the scope from
                // androidx.lifecycle.o0_2.h for this view model, after startScan has returned.
                t8.v_2.q(androidx.lifecycle.o0_2.h(this.$cacheManager), null, new LocalMusicRefreshCoroutine(this.$cacheManager, null), 3);
                // The flag is set last, so if loadFolders or startScan throws, it stays false and
                // the next run tries again.
                this.$permissions.setValue(Boolean.TRUE);
                // With 3 folders and a false cached state, the line reads Initialized: folders=3,
                // cached=false; the int from Log.d is boxed and dropped.
                Boxing.boxInt(Log.d("LocalMusicScreen", "Initialized: folders=" + ((List) this.$repository.getValue()).size() + ", cached=" + ((Boolean) this.$cached$delegate.getValue()).booleanValue()));
            }
        }
        return Unit.INSTANCE;
    }
}
