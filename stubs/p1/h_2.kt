// Adapter: p1.h_2(bitmap) is R8's constructor call of androidx.compose.ui.graphics.AndroidImageBitmap (an
// internal class): a factory function that hands back the real ImageBitmap (Bitmap.asImageBitmap()).
package p1

import android.graphics.Bitmap
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.asImageBitmap

fun h_2(bitmap: Bitmap): ImageBitmap = bitmap.asImageBitmap()
