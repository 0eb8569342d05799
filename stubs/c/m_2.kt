// Adapter: c.m_2 is R8's name for androidx.activity.OnBackPressedCallback; subclasses override a()
// (R8's handleOnBackPressed), which the real callback runs.
package c

import androidx.activity.OnBackPressedCallback

abstract class m_2(enabled: Boolean) : OnBackPressedCallback(enabled) {
    abstract fun a()

    override fun handleOnBackPressed() = a()
}
