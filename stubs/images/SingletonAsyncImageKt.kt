// Adapter: coil.compose.SingletonAsyncImageKt's AsyncImage-gl8XCv8 as lowered code calls it (the mangled
// name can't be written in source): (model, description, modifier, transform, onState, alignment,
// contentScale, alpha, colorFilter, filterQuality, clipToBounds, equality, composer, changed, changed1,
// defaults); hands on to the real coil AsyncImage on the caller's composer.
package images

import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.DefaultAlpha
import androidx.compose.ui.layout.ContentScale
import coil.compose.AsyncImage

object SingletonAsyncImageKt {
    @JvmStatic
    fun AsyncImage_gl8XCv8(
        model: Any?, contentDescription: String?, modifier: Modifier?, transform: Any?, onState: Any?,
        alignment: Alignment?, contentScale: ContentScale?, alpha: Float, colorFilter: ColorFilter?,
        filterQuality: Int, clipToBounds: Boolean, equality: Any?, composer: Any?, changed: Int, changed1: Int,
        defaults: Int,
    ) {
        app.ui.parts.LoweredContent.show(composer) {
            AsyncImage(
                model = model,
                contentDescription = contentDescription,
                modifier = modifier ?: Modifier,
                alignment = if (defaults and 32 != 0 || alignment == null) Alignment.Center else alignment,
                contentScale = if (defaults and 64 != 0 || contentScale == null) ContentScale.Fit else contentScale,
                alpha = if (defaults and 128 != 0) DefaultAlpha else alpha,
                colorFilter = colorFilter,
            )
        }
    }
}
