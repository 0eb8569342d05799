package app.ui.widgets

import app.ui.screen.ComposeComponents

// Restart lambdas of the ComposeComponents composables: each runs its composable again with the same
// arguments and the caller's changed flags marked as forced.

/** Kind 4: EmptySongsState. */
class CallbackRestart(val changed: Int, val kind: Int, val callback: Function0<Any?>) : Function2<Any?, Any?, Any?> {
    override fun invoke(composer: Any?, ignored: Any?): Any? {
        ComposeComponents.EmptySongsState(callback, composer as w0.m_2, w0.d_2.Y(changed or 1))
        return Unit
    }
}

/** Kind 2: DownloadSettingsScreen(first, second); 3: SettingsSection(first, second); 7: PlatformSelector. */
class ComposableRestart(val first: Any?, val second: Any?, val changed: Int, val kind: Int) :
    Function2<Any?, Any?, Any?> {
    constructor(changed: Int, kind: Int, first: Any?, second: Any?) : this(first, second, changed, kind)

    override fun invoke(composer: Any?, ignored: Any?): Any? {
        val c = composer as w0.m_2
        val flags = w0.d_2.Y(changed or 1)
        when (kind) {
            2 -> ComposeComponents.DownloadSettingsScreen(first as Function0<Any?>, second as Function1<Any?, Any?>, c, flags)
            3 -> ComposeComponents.SettingsSection(first as String, second as e1.b_2, c, flags)
            else -> ComposeComponents.PlatformSelector(first as String, second as Function1<Any?, Any?>, c, flags)
        }
        return Unit
    }
}
