/*
 * Coroutine body that does the same folder loading, scan start and refresh launch as
 * LocalMusicInitCoroutine, but only when $initialized$delegate.a() returns true and the Boolean
 * state $permissions is still false; it never calls b(). It loads folders into $repository, writes
 * their paths into $folders$delegate, starts the scan and refresh on the view model, then sets the
 * flag true so later runs skip. If this and LocalMusicInitCoroutine share one flag state,
 * whichever runs first does the work, and the other finds the flag already set.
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
import kotlin.coroutines.jvm.internal.SuspendLambda;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import androidx.compose.runtime.MutableState;
import kotlin.Unit;

public final class LocalMusicPermissionCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final LocalMusicViewModel $cacheManager;
    public final MutableState $folders$delegate;
    public final t5.c_2 $initialized$delegate;
    public final MutableState $permissions;
    public final MutableState $repository;
    public final FolderSelector $songsState;

    public LocalMusicPermissionCoroutine(t5.c_2 permissionsState, FolderSelector folderSelector, LocalMusicViewModel localMusicViewModel, MutableState mutableState, MutableState mutableState2, MutableState mutableState3, Continuation continuation) {
        super(2, continuation);
        this.$initialized$delegate = permissionsState;
        this.$songsState = folderSelector;
        this.$cacheManager = localMusicViewModel;
        this.$permissions = mutableState;
        this.$repository = mutableState2;
        this.$folders$delegate = mutableState3;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        t5.c_2 permissionsState = this.$initialized$delegate;
        LocalMusicViewModel localMusicViewModel = this.$cacheManager;
        MutableState mutableState = this.$permissions;
        MutableState mutableState2 = this.$repository;
        return new LocalMusicPermissionCoroutine(permissionsState, this.$songsState, localMusicViewModel, mutableState, mutableState2, this.$folders$delegate, continuation);
    }

    @Override // k8.Function2
    public final Object invoke(Object obj, Object obj2) {
        LocalMusicPermissionCoroutine localMusicPermissionCoroutine = (LocalMusicPermissionCoroutine) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        localMusicPermissionCoroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        AppScreens.throwOnFailure(obj);
        // Both conditions must hold; when a() is false or the flag is already true, the body
        // returns Unit without touching any state.
        if (this.$initialized$delegate.a() && !((Boolean) this.$permissions.getValue()).booleanValue()) {
            List loadFolders = this.$songsState.loadFolders();
            this.$repository.setValue(loadFolders);
            Iterable iterable = (Iterable) this.$repository.getValue();
            // Paths come from the value just stored in $repository, one per FolderInfo in the same
            // order; for example, two folders give a two-element path list.
            ArrayList arrayList = new ArrayList(y7.m_2.Q(iterable));
            Iterator it = iterable.iterator();
            while (it.hasNext()) {
                arrayList.add(((FolderInfo) it.next()).getPath());
            }
            this.$folders$delegate.setValue(arrayList);
            this.$cacheManager.startScan();
            t8.v_2.q(androidx.lifecycle.o0_2.h(this.$cacheManager), null, new LocalMusicRefreshCoroutine(this.$cacheManager, null), 3);
            // Set after startScan and the refresh launch, so an exception before this point leaves
            // the flag false and allows a retry.
            this.$permissions.setValue(Boolean.TRUE);
            // Unlike the init coroutine, the log reports only the folder count, for example
            // folders=2.
            Log.d("LocalMusicScreen", "Permission granted, initialized: folders=" + ((List) this.$repository.getValue()).size());
        }
        return Unit.INSTANCE;
    }
}
