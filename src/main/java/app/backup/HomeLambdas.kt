package app.backup

import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.layout.Column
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
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import app.player2.HomeViewModel
import com.daldafen.emo.data.model.Announcement

// Content lambdas of ComposeLambda (app/backup): the announcement card body, the Home list and the
// ranking retry action.

/**
 * 0 = the announcement card body (HomeScreenContent's AnnouncementCard inside branch 0's card): title,
 * date, scrolling image (none when imageUrl is empty or "/") and content, "查看详情" (link) and close.
 */
class AnnouncementCardContent(
    private val announcement: Announcement,
    private val scrollState: ScrollState,
    private val context: Context,
    private val onClick: () -> Any?,
    @Suppress("UNUSED_PARAMETER") kind: Int,
) : (Any?, Any?, Any?) -> Any? {
    /** The card's content lambda (column scope, composer, changed), as branch 0 hands it to the Card. */
    override fun invoke(scope: Any?, composer: Any?, changed: Any?): Any? {
        app.ui.parts.LoweredContent.show(composer) { Body() }
        return Unit
    }

    @Composable
    private fun Body() = Column(Modifier.fillMaxWidth().padding(16.dp)) {
        Text(announcement.title, style = MaterialTheme.typography.titleMedium, fontWeight = FontWeight.Bold)
        Text("发布日期: ${announcement.publishedAt}", style = MaterialTheme.typography.bodySmall)
        Spacer(Modifier.height(8.dp))
        Column(Modifier.weight(1f, fill = false).verticalScroll(scrollState)) {
            val image = announcement.imageUrl
            if (!image.isNullOrEmpty() && image != "/") {
                coil.compose.AsyncImage(image, "公告图片", Modifier.fillMaxWidth().padding(top = 16.dp),
                    contentScale = androidx.compose.ui.layout.ContentScale.Crop)
            }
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
 * 2 = the Home list: the banner pager of the enabled banners in their order (ListContentWrapper
 * kind 1, BannerSection), then the sections that [onItem] draws.
 */
@Suppress("UNCHECKED_CAST")
fun HomeListContent(
    viewModel: HomeViewModel,
    onItem: (Any?, Any?) -> Any?,
    onAction: () -> Any?,
    kind: Int,
): (Any?) -> Any? = { scope ->
    scope as LazyListScope
    scope.item { app.music.ui.ListContentWrapper(viewModel, 0, 1).invoke(w0.p_2.wrap(currentComposer), 0) }
    scope.item {
        val sections = onItem as @Composable () -> Unit
        sections()
    }
    Unit
}

/** Retry loading the open chart's songs after an empty result: OnlineSongAction kind 3 (ReloadRankingCoroutine). */
typealias RankingRetryAction = OnlineSongAction
