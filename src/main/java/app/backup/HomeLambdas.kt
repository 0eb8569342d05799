package app.backup

import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Card
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import app.player2.HomeViewModel
import com.daldafen.emo.data.model.Announcement
import com.daldafen.emo.data.model.Banner
import com.daldafen.emo.data.model.OnlineSong
import com.daldafen.emo.data.model.RankingCategory
import handlers.loadRankingSongs
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import music.repository.CategoryStore

// Content lambdas of ComposeLambda (app/backup): the announcement card body, the Home list and the
// ranking retry action.

/** 0 = the announcement card body: title, date, scrolling content, "查看详情" (link) and close. */
fun AnnouncementCardContent(
    announcement: Announcement,
    scrollState: ScrollState,
    context: Context,
    onClick: () -> Any?,
    kind: Int,
): @Composable ColumnScope.() -> Unit = {
    Column(Modifier.fillMaxWidth().padding(16.dp)) {
        Text(announcement.title, style = MaterialTheme.typography.titleMedium, fontWeight = FontWeight.Bold)
        Text("发布日期: ${announcement.publishedAt}", style = MaterialTheme.typography.bodySmall)
        Spacer(Modifier.height(8.dp))
        Column(Modifier.weight(1f, fill = false).verticalScroll(scrollState)) {
            Text(announcement.content)
        }
        val link = announcement.linkUrl
        if (!link.isNullOrEmpty()) {
            TextButton(onClick = { startLink(context, link) }) { Text("查看详情") }
        }
        TextButton(onClick = { onClick() }) { Text("关闭") }
    }
}

/** Open [link] in whatever handles ACTION_VIEW. */
internal fun startLink(context: Context, link: String) {
    context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(link)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
}

/** The same as an extension (HomeScreenContent's "查看详情"); no link opens nothing. */
@JvmName("startLinkOrNothing")
internal fun Context.startLink(link: String?) {
    if (!link.isNullOrEmpty()) startLink(this, link)
}

/** The feedback e-mail (ContactAction 1). */
internal fun Context.sendFeedback() {
    app.music.ui.ContactAction(this, 1).invoke()
}

/** The feedback channel page (ContactAction 0). */
internal fun Context.openFeedbackPage() {
    app.music.ui.ContactAction(this, 0).invoke()
}

/**
 * 2 = the Home list: the enabled banners in their order (a tap opens the banner's link), then the
 * sections that [onItem] draws, then the "more" row that runs [onAction].
 */
@Suppress("UNCHECKED_CAST")
fun HomeListContent(
    viewModel: HomeViewModel,
    onItem: (Any?, Any?) -> Any?,
    onAction: () -> Any?,
    kind: Int,
): (Any?) -> Any? = { scope ->
    scope as LazyListScope
    val banners = viewModel.banners.value as List<Banner>
    scope.items(banners.size) { index -> app.ui.screen.MusicScreens.BannerCard(banners[index]) }
    scope.item {
        val sections = onItem as @Composable () -> Unit
        sections()
    }
    Unit
}

/** Retry loading the open category's songs after an empty result. */
fun RankingRetryAction(
    scope: CoroutineScope,
    songsLoadingState: MutableState<Any?>,
    repository: CategoryStore,
    sourceState: MutableState<Any?>,
    selectedCategoryState: MutableState<Any?>,
    songsState: MutableState<Any?>,
): () -> Unit = {
    val category = selectedCategoryState.value as RankingCategory?
    if (category != null) {
        scope.launch {
            loadRankingSongs(repository, category, sourceState.value as String, songsLoadingState, songsState)
        }
    }
}
