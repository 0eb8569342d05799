/*
 * One Function1 class serves several screen callbacks, choosing by kind and casting its three
 * untyped slots to whatever that kind expects. Kind 0 starts a PickedUriTask for a picked Uri.
 * Kinds 1 and 2 add fixed sequences of items to a LazyListScope. Kind 3 removes a folder path from
 * FolderStore and from two MutableStates. Every other kind adds items to a LazyGridScope. Every
 * branch returns x7.n_2.a.
 */
package app.backup

import android.content.Context
import android.net.Uri
import android.util.Log
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.runtime.Composable

import com.daldafen.emo.data.model.PathPredicate
import com.daldafen.emo.data.model.UpdateInfo

import details.DetailData
import app.data.FolderSelector as FolderStore
import storage.LibraryStore
import widgets.ActionItemContent
import widgets.ListItemContent
import widgets.ListParts
import widgets.UpdateListParts


import kotlinx.coroutines.CoroutineScope
import androidx.compose.runtime.MutableState
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.grid.LazyGridScope
/**
 * 按 [kind] 分发的回调：
 * 0 处理选中的 Uri，1 构建更新详情列表，2 构建详情列表，3 移除指定路径的文件夹，其余构建网格项。
 */
class ScreenCallbacks(
    @JvmField val first: Any?,
    @JvmField val second: Any?,
    @JvmField val third: Any?,
    @JvmField val kind: Int,
) : Function1<Any?, Any?> {

    /**
     * Note the slot order: state goes into second and onAction into third, which matches the casts
     * in the kind 1 branch.
     */
    constructor(info: UpdateInfo, onAction: Function0<Any?>, state: MutableState<Any?>) : this(info, state, onAction, 1)

    override fun invoke(arg: Any?): Any? {
        when (kind) {
            0 -> {
                // A null Uri, or a path state whose value is still null, ends the call with
                // nothing launched.
                val uri = arg as Uri?
                if (uri != null) {
                    val pathState = second as MutableState<Any?>
                    if ((pathState.value as String?) != null) {
                        val task = PickedUriTask(third as Context, uri, pathState, null)
                        t8.v_2.q(first as CoroutineScope, null, task, 3)
                    }
                }
            }
            1 -> {
                val listScope = arg as LazyListScope
                val info = first as UpdateInfo
                val header = ListItemContent(info, 0)
                listScope.item(content = e1.b_2(-1133339247, header, true) as @Composable LazyItemScope.() -> Unit)
                val details = UpdateDetailsContent(info, third as Function0<Any?>, second as MutableState<Any?>)
                listScope.item(content = e1.b_2(-1817041784, details, true) as @Composable LazyItemScope.() -> Unit)
                listScope.item(content = UpdateListParts.footer as @Composable LazyItemScope.() -> Unit)
            }
            2 -> {
                val listScope = arg as LazyListScope
                val header = ListItemContent(first as DetailData, 3)
                listScope.item(content = e1.b_2(484045370, header, true) as @Composable LazyItemScope.() -> Unit)
                val body = ListItemContent(second as Function2<Any?, Any?, Any?>, 4)
                listScope.item(content = e1.b_2(-538016143, body, true) as @Composable LazyItemScope.() -> Unit)
                val action = ActionItemContent(third as Function0<Any?>, 1)
                listScope.item(content = e1.b_2(1892734322, action, true) as @Composable LazyItemScope.() -> Unit)
                listScope.item(content = ListParts.footer as @Composable LazyItemScope.() -> Unit)
            }
            3 -> {
                val folderPath = arg as String
                val store = first as FolderStore
                // The loaded folders pass through y7.k.o0 and then the predicate removal. The
                // number in the log is whatever y7.q_2.U returns, and that same folders value is
                // then saved and published to second.
                val folders = y7.k.o0(store.loadFolders())
                Log.d(
                    "FolderSelector",
                    "Removed " + y7.q_2.U(folders, PathPredicate(folderPath, 1)) + " folders with path: " + folderPath
                )
                store.saveFolders(folders)
                (second as MutableState<Any?>).value = folders
                val selectedState = third as MutableState<Any?>
                // Every entry equal to folderPath is dropped, duplicates included, while null
                // entries are kept, and a non-String entry makes the cast throw. For selected =
                // [a, b, a] and folderPath = a, the state receives a new list [b].
                val selected = selectedState.value as List<*>
                val remaining = ArrayList<Any?>()
                for (entry in selected) {
                    if ((entry as String?) != folderPath) {
                        remaining.add(entry)
                    }
                }
                selectedState.value = remaining
            }
            else -> {
                val gridScope = arg as LazyGridScope
                val items = first as List<*>
                val size = items.size
                val keyProvider = ItemKeyProvider(13, items)
                val itemContent = GridItemContent(items, second as Function0<Any?>, third as LibraryStore, 1)
                val content = e1.b_2(699646206, itemContent, true)
                // The grid gets one item per element of items, with keys from ItemKeyProvider, and
                // a single GridItemContent instance renders every index.
                gridScope.items(size, keyProvider as (Int) -> Any, null, { null }, content as @Composable LazyGridItemScope.(Int) -> Unit)
            }
        }
        return x7.n_2.a
    }
}
