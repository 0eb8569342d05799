/*
 * Shows an update prompt that lists the release notes and opens the download link when the user
 * accepts.
 */
package app.music.ui

import android.app.Activity
import android.app.AlertDialog
import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.widget.Toast
import com.daldafen.emo.data.model.UpdateInfo

/** About's update dialog; the update check at start (MainActivity) shows it too. */
class UpdateDialog(
    private val context: Activity,
    private val info: UpdateInfo,
    private val activity: Activity
) {
    fun show() {
        val builder = AlertDialog.Builder(context)
            .setTitle("发现新版本 " + info.versionName)
            .setMessage(
                StringBuilder("更新内容:\n").apply {
                    // Each note becomes a bullet line ending in a newline, so notes a and b
                    // produce "• a\n• b\n" after the header line.
                    info.releaseNotes.forEach { item -> append("• " + item + '\n') }
                }.toString()
            )
            .setPositiveButton("立即更新") { _, _ ->
                activity.startUpdate(info)
            }

        // A forced update gets no dismiss button and cannot be cancelled, which leaves the update
        // button as the only way out of the dialog.
        if (!info.isForce) {
            builder.setNegativeButton("稍后再说") { dialog, _ -> dialog.dismiss() }
        } else {
            builder.setCancelable(false)
        }

        builder.show()
    }
}

/** 立即更新: opens the new version's Android download link in a browser. */
fun Activity.startUpdate(info: UpdateInfo) {
    // If no installed app can handle the view intent, a short toast reports it instead of letting
    // the exception propagate.
    try {
        startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(info.androidDownloadUrl)))
    } catch (e: ActivityNotFoundException) {
        Toast.makeText(this, "无法打开下载链接", Toast.LENGTH_SHORT).show()
    }
}
