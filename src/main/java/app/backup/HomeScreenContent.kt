/*
 * Private home-screen composables: an announcement card, an update list with a feedback dialog,
 * and a song list with an empty-state fallback. All state comes in from the caller as MutableState
 * or ScrollState, and these functions only read or write it. The caller decides which one is
 * composed. UpdateContent reads updateDialogShown to show the dialog, and the dialog's dismiss
 * writes it back to false. That hides the dialog on the next recomposition. ListContent chooses
 * between a placeholder and the list from grouped.value, so replacing that list switches the view.
 */
package app.backup

import android.content.Context
import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Card
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.player.MusicController
import app.music.ui.MusicListLambda
import app.ui.screen.FeedbackDialog
import coil.compose.AsyncImage
import com.daldafen.emo.data.model.Announcement
import com.daldafen.emo.data.model.UpdateInfo
import kotlinx.coroutines.CoroutineScope

@Composable
private fun AnnouncementCard(
    announcement: Announcement,
    onClose: () -> Unit,
    context: Context,
    scrollState: ScrollState,
) {
    // The card holds a fixed header, then a body with weight(1f), then the button row. The weight
    // gives the body only the height left over, so long content scrolls inside it and the buttons
    // stay visible.
    Card() {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(16.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Text(
                text = announcement.title,
                fontSize = 18.sp,
                fontWeight = FontWeight.SemiBold,
                modifier = Modifier.padding(bottom = 8.dp)
            )
            // publishedAt is put into the date line exactly as it arrives, with no parsing or
            // formatting.
            Text(
                text = "发布日期: ${announcement.publishedAt}",
                fontSize = 12.sp,
                color = MaterialTheme.colorScheme.onSurfaceVariant,
                modifier = Modifier.padding(bottom = 16.dp)
            )
            // Scrollable body: optional image and the announcement text
            Column(
                modifier = Modifier
                    .weight(1f)
                    .verticalScroll(scrollState),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // The image is shown only when imageUrl is non-null, non-empty and not exactly
                // "/". For example, an imageUrl of "/" leaves only the text in the body.
                if (!announcement.imageUrl.isNullOrEmpty() &&
                    announcement.imageUrl != "/"
                ) {
                    AsyncImage(
                        model = announcement.imageUrl,
                        contentDescription = "公告图片",
                        contentScale = ContentScale.Crop,
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(top = 16.dp),
                    )
                }
                Text(
                    text = announcement.content,
                    fontSize = 14.sp,
                    lineHeight = 20.sp,
                )
                // The trailing spacer leaves 16dp below the text at the bottom of the scroll
                // range, so it does not butt against the button row.
                Spacer(Modifier.height(16.dp))
            }
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = 8.dp),
                horizontalArrangement = Arrangement.End,
                verticalAlignment = Alignment.Top
            ) {
                // The link button and its 8dp spacer appear together only when linkUrl is
                // non-empty. Otherwise the row holds just the close button, aligned to the end.
                if (!announcement.linkUrl.isNullOrEmpty()) {
                    TextButton(
                        onClick = { context.startLink(announcement.linkUrl) },
                        colors = ButtonDefaults.textButtonColors(
                            contentColor = MaterialTheme.colorScheme.primary
                        ),
                    ) {
                        Text("查看详情")
                    }
                    Spacer(
                        modifier = Modifier.width(8.dp)
                    )
                }
                // Close only calls onClose and does not hide the card itself; the caller has to
                // stop composing it.
                Button(
                    onClick = onClose,
                    colors = ButtonDefaults.buttonColors(
                        containerColor = MaterialTheme.colorScheme.primary
                    ),
                ) {
                    Text("关闭")
                }
            }
        }
    }
}

@Composable
private fun UpdateContent(
    paddingValues: PaddingValues,
    confirmUpdate: UpdateInfo,
    dismiss: () -> Unit,
    context: Context,
    updateDialogShown: MutableState<Boolean>,
) {
    LazyColumn(
        modifier = Modifier
            .fillMaxSize()
            .padding(paddingValues)
            .background(MaterialTheme.colorScheme.background),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // UpdateListLambda gets the same updateDialogShown state that this function reads below.
        // Any change it makes to that state takes effect here on recomposition.
        UpdateListLambda(confirmUpdate, dismiss, updateDialogShown)
    }
    // The dialog is composed only while the flag is true. The email and channel callbacks do not
    // reset it, so the dialog stays open until onDismiss sets it to false.
    if (updateDialogShown.value) {
        FeedbackDialog(
            onDismiss = {
                updateDialogShown.value = false
            },
            onSendEmail = { context.sendFeedback() },
            onJoinQQChannel = { context.openFeedbackPage() },
        )
    }
}

@Composable
private fun ListContent(
    paddingValues: PaddingValues,
    grouped: MutableState<List<MusicItem>>,
    coroutineScope: CoroutineScope,
    context: Context,
    controller: MusicController,
) {
    // Reading grouped.value here ties this branch to recomposition. Replacing the list switches
    // between the placeholder and the list.
    if (grouped.value.isEmpty()) {
        Box(
            modifier = Modifier
                .fillMaxSize()
                .padding(paddingValues),
            contentAlignment = Alignment.Center
        ) {
            Text(
                "暂无播放记录",
                color = MaterialTheme.colorScheme.onBackground.copy(alpha = .5f)
            )
        }
    } else {
        // The 80dp bottom padding leaves scrollable space under the last item, and items are
        // spaced 6dp apart.
        LazyColumn(
            modifier = Modifier
                .fillMaxSize()
                .padding(paddingValues),
            contentPadding = PaddingValues(bottom = 80.dp),
            verticalArrangement = Arrangement.spacedBy(6.dp)
        ) {
            // MusicListLambda returns a function that is invoked immediately with this
            // LazyListScope as its argument, which adds the song items to this column.
            MusicListLambda(grouped, coroutineScope, context, controller)(this)
        }
    }
}
