/*
 * One Function1 class serving three callbacks chosen by mode. Each public constructor fixes a mode
 * and places its arguments in shared, loosely typed fields that the branches cast back. Mode 0
 * handles a platform switch: it stores the new platform, clears detail and songs, raises the
 * loading flag and launches PlatformSwitchCoroutine in coroutineScope after cancelling the job it
 * started before. Modes 1 and 2 fill a lazy list with one row per element of the list held in
 * primaryState. The states are passed on to each BackupListItemContent so rows can read them and
 * write to them.
 */
package app.music.ui

import android.content.Context
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.MutableState
import app.player2.MusicPlayerViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import music.repository.CategoryStore
import music.repository.SongRepository

/**
 * 三种回调共用一个类（由 mode 区分）：
 * 0 — 切换平台：更新平台状态、清空旧数据、置 loading，并启动 [PlatformSwitchCoroutine] 加载新平台数据；
 * 1、2 — LazyColumn 列表项构建（条目数取自 primaryState 中的列表）。
 */
@Suppress("UNCHECKED_CAST")
class MusicScreenContent private constructor(
    private val mode: Int,
    private val primaryState: MutableState<Any?>,
    private val coroutineScope: CoroutineScope,
    private val loadingFlag: Any?,
    private val resultState: Any?,
    private val dependency: Any?,
    private val detailState: MutableState<Any?>,
    private val songsState: MutableState<Any?>
) : Function1<Any?, Any?> {

    /**
     * Mode 2 layout: loadingFlag holds the SongRepository, resultState the MusicPlayerViewModel
     * and dependency the Context, which the else branch casts back to those types.
     */
    constructor(
        context: Context,
        repository: SongRepository,
        coroutineScope: CoroutineScope,
        primaryState: MutableState<Any?>,
        detailState: MutableState<Any?>,
        songsState: MutableState<Any?>,
        sessionHolder: MusicPlayerViewModel
    ) : this(2, primaryState, coroutineScope, repository, sessionHolder, context, detailState, songsState)

    /**
     * Mode 0 layout: loadingFlag is the loading state, resultState the result state and dependency
     * the CategoryStore.
     */
    constructor(
        coroutineScope: CoroutineScope,
        primaryState: MutableState<Any?>,
        detailState: MutableState<Any?>,
        songsState: MutableState<Any?>,
        loadingFlag: MutableState<Any?>,
        repository: CategoryStore,
        resultState: MutableState<Any?>
    ) : this(0, primaryState, coroutineScope, loadingFlag, resultState, repository, detailState, songsState)

    /**
     * Mode 1 stores its arguments in the same fields as mode 0; only this constructor's parameter
     * order differs.
     */
    constructor(
        primaryState: MutableState<Any?>,
        coroutineScope: CoroutineScope,
        repository: CategoryStore,
        detailState: MutableState<Any?>,
        songsState: MutableState<Any?>,
        loadingFlag: MutableState<Any?>,
        resultState: MutableState<Any?>
    ) : this(1, primaryState, coroutineScope, loadingFlag, resultState, repository, detailState, songsState)

    /**
     * Held per instance, so only a launch from this same object is cancelled on the next switch.
     */
    private var loadJob: Job? = null

    override fun invoke(p1: Any?): Any? {
        when (mode) {
            0 -> {
                val newPlatform = p1 as String
                primaryState.value = newPlatform
                detailState.value = null
                songsState.value = emptyList<Any?>()
                val loading = loadingFlag as MutableState<Any?>
                loading.value = true
                val repository = dependency as CategoryStore
                val result = resultState as MutableState<Any?>
                // Cancelling before launching asks the earlier load to stop, so a quick second
                // switch does not leave two loads writing the same result and loading states.
                loadJob?.cancel()
                loadJob = coroutineScope.launch {
                    // These casts are unchecked: result is treated as a List<Any> state and
                    // loading as a Boolean state, which matches the true just written.
                    PlatformSwitchCoroutine(repository, newPlatform, result as MutableState<List<Any>>, loading as MutableState<Boolean>).run()
                }
            }

            1 -> {
                // listScope is a LazyListScope (DSL receiver)
                val listScope = p1 as LazyListScope
                // The count is read once when the rows are declared. If primaryState does not hold
                // a List, including when it holds null, the cast throws.
                val size = (primaryState.value as List<*>).size
                val loading = loadingFlag as MutableState<Any?>
                val result = resultState as MutableState<Any?>
                val repository = dependency as CategoryStore
                listScope.items(size) { index ->
                    BackupListItemContent(
                        index,
                        coroutineScope,
                        primaryState,
                        detailState,
                        songsState,
                        loading,
                        repository,
                        result
                    )
                }
            }

            else -> {
                // Every mode other than 0 and 1 reaches this branch, but only the mode-2
                // constructor produces such a mode.
                val listScope = p1 as LazyListScope
                val size = (primaryState.value as List<*>).size
                val sessionHolder = resultState as MusicPlayerViewModel
                val repository = loadingFlag as SongRepository
                val context = dependency as Context
                listScope.items(size) { index ->
                    BackupListItemContent(
                        index,
                        context,
                        repository,
                        coroutineScope,
                        primaryState,
                        detailState,
                        songsState,
                        sessionHolder
                    )
                }
            }
        }

        // All modes return Unit; the Any? return type only satisfies Function1.
        return Unit
    }
}
