// Adapter: s8.q_2 is R8's name for the restart lambda of accompanist's PermissionsLifecycleCheckerEffect;
// here it restarts the copy of that effect, ComposeComponents.ResumeLifecycleEffect.
package s8

import androidx.lifecycle.Lifecycle
import app.ui.screen.ComposeComponents

@Suppress("UNUSED_PARAMETER")
class q_2(val states: List<*>, val event: Lifecycle.Event, val changed: Int) : Function2<Any?, Any?, Any?> {
    override fun invoke(composer: Any?, ignored: Any?): Any? {
        ComposeComponents.ResumeLifecycleEffect(states, composer as w0.m_2, w0.d_2.Y(changed or 1))
        return Unit
    }
}
