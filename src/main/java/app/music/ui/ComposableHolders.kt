package app.music.ui

import androidx.compose.runtime.Composable

// The content blocks that PlayerComposables and PlaylistComposables (app/music/ui) wrap at class
// load. Nothing reads those wrapped fields, so no caller shows what the blocks draw: each is empty
// content under the name the holders use.

private val noContent: @Composable () -> Unit = {}

object SectionLambdas {
    @JvmField val content1148044986: Any = noContent
    @JvmField val content1638923049: Any = noContent
    @JvmField val content811770799: Any = noContent
    @JvmField val contentMinus120198021: Any = noContent
    @JvmField val contentMinus1780002197: Any = noContent
    @JvmField val contentMinus303321350: Any = noContent
    @JvmField val contentMinus580491565: Any = noContent
    @JvmField val contentMinus769419328: Any = noContent
}

object ScreenLambdas {
    @JvmField val content1716484294: Any = noContent
    @JvmField val content1974036751: Any = noContent
    @JvmField val content267631567: Any = noContent
    @JvmField val content726396066: Any = noContent
    @JvmField val content747653882: Any = noContent
    @JvmField val contentMinus539989640: Any = noContent
    @JvmField val contentMinus97283438: Any = noContent
}

object ItemLambdas {
    @JvmField val content1059242332: Any = noContent
    @JvmField val content1152325776: Any = noContent
    @JvmField val content1403805691: Any = noContent
    @JvmField val content1569953553: Any = noContent
    @JvmField val contentMinus321211176: Any = noContent
    @JvmField val contentMinus383307661: Any = noContent
    @JvmField val contentMinus665774535: Any = noContent
}
