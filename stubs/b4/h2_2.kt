// Adapter: b4.h2_2 is R8's name for androidx.core.view.WindowInsetsControllerCompat.Impl26 (an Impl20, b4.g2_2).
package b4

import android.view.Window
import androidx.core.view.SoftwareKeyboardControllerCompat

class h2_2(window: Window, keyboardController: SoftwareKeyboardControllerCompat) : g2_2(window, keyboardController)
