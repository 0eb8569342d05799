package app.ui

import androidx.compose.runtime.MutableState
import app.music.PlaybackController
import app.music.ui.SearchSongParser
import app.player2.SearchViewModel
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

/**
 * The search screen's LaunchedEffect body (a suspend lambda of scope and continuation): while the
 * screen is shown, online entries without a play URL are resolved through SearchSongParser against the
 * view model's results, which fills the error dialog's text and shows it when parsing fails.
 */
class SearchEffect(
    private val controller: PlaybackController,
    private val viewModel: SearchViewModel,
    private val dialogText: MutableState<*>,
    private val dialogVisible: MutableState<*>,
    @Suppress("UNUSED_PARAMETER") continuation: Continuation<*>?
) : (Any?, Any?) -> Any? {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(scope: Any?, continuation: Any?): Any? {
        val body: suspend () -> Unit = {
            controller.setUrlResolver { rid ->
                SearchSongParser(rid, viewModel, dialogText as MutableState<String?>, dialogVisible as MutableState<Boolean>)
            }
        }
        return body.startCoroutineUninterceptedOrReturn(continuation as Continuation<Unit>)
    }
}
