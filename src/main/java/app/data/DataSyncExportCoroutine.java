/*
 * Coroutine body that builds the user-data export. It reads favorites from FavoriteManager and
 * turns each song into a DataSyncManager.FavoriteItem, then loads playlists with their songs and
 * collects settings. All three are serialized together as one pretty-printed JSON ExportData. The
 * JSON string, or a failure built from any caught exception, is returned through Result.box, so
 * callers get a result value rather than a thrown error.
 */
package app.data;

import android.content.Context;
import android.util.Log;

import com.google.gson.GsonBuilder;
import com.daldafen.emo.data.model.FavoriteManager;
import com.daldafen.emo.data.model.OnlineSong;
import com.daldafen.emo.data.model.PlaylistManager;
import com.daldafen.emo.data.model.PlaylistManagerExtensionsKt;
import com.daldafen.emo.utils.DataSyncManager;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;

import app.ui.screen.AppScreens;
import base.Result;
import kotlin.Unit;
import collections.CollectionUtils;
import kotlin.collections.EmptyList;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlinx.coroutines.CoroutineScope;

public final class DataSyncExportCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Context context;

    public DataSyncExportCoroutine(Context context, Continuation continuation) {
        super(2, continuation);
        this.context = context;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new DataSyncExportCoroutine(this.context, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((DataSyncExportCoroutine) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Object objCreateFailure;
        Context context = this.context;
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        AppScreens.throwOnFailure(obj);
        try {
            Log.d("DataSyncManager", "开始导出用户数据");
            Iterable favorites = FavoriteManager.INSTANCE.getFavorites(context);
            // The list is presized from CollectionUtils.sizeOrDefault of the favorites and gets
            // one FavoriteItem per song, in iteration order.
            ArrayList arrayList = new ArrayList(CollectionUtils.sizeOrDefault(favorites));
            Iterator it = favorites.iterator();
            while (true) {
                if (!it.hasNext()) {
                    break;
                }
                OnlineSong onlineSong = (OnlineSong) it.next();
                // Only rid, name, artist, pic and platform are copied; any other OnlineSong data
                // is left out of the export.
                arrayList.add(new DataSyncManager.FavoriteItem(onlineSong.getRid(), onlineSong.getName(), onlineSong.getArtist(), onlineSong.getPic(), onlineSong.getPlatform()));
            }
            List playlists;
            // Playlist loading fails on its own: the exception is logged as a warning and an empty
            // list is exported instead. An export with, say, 12 favorites and 0 playlists still
            // succeeds.
            try {
                playlists = PlaylistManagerExtensionsKt.getAllPlaylistsWithSongs(PlaylistManager.INSTANCE, context);
            } catch (Exception e) {
                Log.w("DataSyncManager", "获取歌单数据失败: " + e.getMessage());
                playlists = EmptyList.INSTANCE;
            }
            LinkedHashMap linkedHashMapCollectSettings = DataSyncManager.collectSettings(context);
            objCreateFailure = new GsonBuilder().setPrettyPrinting().create().toJson(new DataSyncManager.ExportData(arrayList, playlists, linkedHashMapCollectSettings));
            Log.d("DataSyncManager", "数据导出成功，收藏: " + arrayList.size() + "首，歌单: " + playlists.size() + "个");
        } catch (Exception e2) {
            Log.e("DataSyncManager", "导出数据失败", e2);
            objCreateFailure = AppScreens.createFailure(e2);
        }
        return Result.box(objCreateFailure);
    }
}
