package app.music.ui

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable

/** Card bodies shared by ComposeLambda's card branches. */
object CardContentLambdas {
    /** Body of ComposeLambda 18's card: the "no custom folder" content of branch 17. */
    @JvmField
    val ITEM_CARD_CONTENT: @Composable ColumnScope.() -> Unit = { ComposeLambda.EMPTY_FOLDER_CARD(this) }
}
