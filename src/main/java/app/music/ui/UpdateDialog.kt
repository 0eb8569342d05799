package app.music.ui

import android.app.AlertDialog
import com.daldafen.emo.data.model.UpdateInfo
import com.daldafen.emo.ui.screen.AboutActivity

class UpdateDialog(
    private val context: AboutActivity,
    private val info: UpdateInfo,
    private val activity: AboutActivity
) {
    fun show() {
        val builder = AlertDialog.Builder(context)
            .setTitle("发现新版本 " + info.versionName)
            .setMessage(
                StringBuilder("更新内容:\n").apply {
                    // Each note gets its own bulleted line. An empty list leaves only the header.
                    info.releaseNotes.forEach { item -> append("• " + item + '\n') }
                }.toString()
            )
            .setPositiveButton("立即更新") { _, _ ->
                activity.startUpdate(info)
            }

        // For a forced update there is no dismiss button, and back or outside taps cannot cancel,
        // so only the update button closes the dialog.
        if (!info.isForce) {
            builder.setNegativeButton("稍后再说") { dialog, _ -> dialog.dismiss() }
        } else {
            builder.setCancelable(false)
        }

        builder.show()
    }
}
