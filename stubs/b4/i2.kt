// Adapter: b4.i2 is R8's name for androidx.core.view.WindowInsetsControllerCompat.Impl30 (base a.a_2), built on
// the platform WindowInsetsController; k = its window (mWindow). N(light) = setAppearanceLightStatusBars,
// handed on to the real WindowInsetsControllerCompat.
package b4

import a.a_2

import android.view.Window
import android.view.WindowInsetsController
import androidx.core.view.SoftwareKeyboardControllerCompat
import androidx.core.view.WindowInsetsControllerCompat

class i2(
    @JvmField val controller: WindowInsetsController,
    @JvmField val keyboardController: SoftwareKeyboardControllerCompat
) : a_2() {
    @JvmField
    var k: Window? = null

    override fun N(isLight: Boolean) {
        val window = k
        val compat = if (window != null) {
            WindowInsetsControllerCompat(window, window.decorView)
        } else {
            WindowInsetsControllerCompat.toWindowInsetsControllerCompat(controller)
        }
        compat.isAppearanceLightStatusBars = isLight
    }
}
