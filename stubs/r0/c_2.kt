// Adapter: r0.c_2 is an R8 merge of foundation Image (i, the ImageBitmap form) and the LibraryMusic icon (x);
// hands on to the real ones.
package r0

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.LibraryMusic
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.layout.ContentScale

object c_2 {
    /** Image(bitmap, contentDescription, modifier, alignment, contentScale, alpha, colorFilter, filterQuality);
     *  R8 dropped alignment, alpha, colorFilter and filterQuality, which are always at their defaults. */
    @JvmStatic
    fun i(
        bitmap: ImageBitmap, contentDescription: String?, modifier: Modifier?, contentScale: ContentScale?,
        composer: Composer, changed: Int, default: Int
    ) {
        t0.Lowered.call(
            "androidx.compose.foundation.ImageKt", "Image-5h-nEew", null, bitmap, contentDescription, modifier, null,
            contentScale, 1f, null, 0, composer, changed, default
        )
    }

    @JvmStatic
    fun x(): ImageVector = Icons.Filled.LibraryMusic
}
