package app.ui.screen

import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import com.daldafen.emo.data.model.RankingCategory

/** A ranking category row of the ranking screen: the category card, tapping it runs onClick. */
@Composable
fun RankingCategoryItem(category: RankingCategory, onClick: () -> Any?) {
    ComposeComponents.RankingCategoryCard(category, onClick, w0.p_2.wrap(currentComposer), 0)
}
