// The app's own helper of the charts screen: PlatformSwitchCoroutine switches its loading flag through it.
package app.music.ranking

import androidx.compose.runtime.MutableState

/** Sets the charts screen's loading flag. */
fun setLoading(state: MutableState<Boolean>, loading: Boolean) {
    state.value = loading
}
