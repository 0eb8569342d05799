// Adapter: b4.g2_2 is R8's name for androidx.core.view.WindowInsetsControllerCompat.Impl20 (base a.a_2);
// N(light) = setAppearanceLightStatusBars, handed on to the real WindowInsetsControllerCompat of the window.
package b4

import a.a_2

import android.view.Window
import androidx.core.view.SoftwareKeyboardControllerCompat
import androidx.core.view.WindowInsetsControllerCompat

open class g2_2(@JvmField val window: Window, @JvmField val keyboardController: SoftwareKeyboardControllerCompat) : a_2() {
    override fun N(isLight: Boolean) {
        WindowInsetsControllerCompat(window, window.decorView).isAppearanceLightStatusBars = isLight
    }
}
