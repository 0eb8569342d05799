/*
 * Runs one of three actions bound to a Context, chosen by `kind`. Kind 0 opens a web page with an
 * ACTION_VIEW intent, and kind 1 opens a mail composer with ACTION_SENDTO and a preset subject.
 * Every other kind asks MusicPlayerManager to show the full player. In the two intent branches,
 * any exception from startActivity is caught and a short toast shown instead, so a device without
 * a matching app does not crash.
 */
package app.music.ui;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.widget.Toast;

import app.player.MusicPlayerManager;
import app.player2.MusicPlayerViewModel;

public final class ContactAction implements kotlin.jvm.functions.Function0 {
    public final int kind;
    public final Context context;

    public ContactAction(Context context, int kind) {
        this.kind = kind;
        this.context = context;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // Every branch returns this one Unit value.
        kotlin.Unit unit = x7.n_2.a;
        Context context = this.context;
        switch (this.kind) {
            case 0:
                try {
                    context.startActivity(new Intent("android.intent.action.VIEW", Uri.parse("https://pd.qq.com/s/example")));
                } catch (Exception e) {
                    Toast.makeText(context, "无法打开QQ频道", 0).show();
                }
                return unit;
            case 1:
                try {
                    Intent intent = new Intent("android.intent.action.SENDTO");
                    // A mailto URI with SENDTO narrows the handlers to mail apps, and the subject
                    // travels in EXTRA_SUBJECT.
                    intent.setData(Uri.parse("mailto:feedback@mail.example"));
                    intent.putExtra("android.intent.extra.SUBJECT", "EMO音乐 - 问题反馈");
                    context.startActivity(intent);
                } catch (Exception e2) {
                    Toast.makeText(context, "无法发送邮件", 0).show();
                }
                return unit;
            case 2:
                MusicPlayerViewModel musicPlayerViewModel = MusicPlayerManager.playerViewModel;
                // Kinds 2, 3 and any other value all end here with the same call.
                MusicPlayerManager.showFullPlayer(context);
                return unit;
            case 3:
                MusicPlayerViewModel musicPlayerViewModel2 = MusicPlayerManager.playerViewModel;
                MusicPlayerManager.showFullPlayer(context);
                return unit;
            default:
                MusicPlayerViewModel musicPlayerViewModel3 = MusicPlayerManager.playerViewModel;
                MusicPlayerManager.showFullPlayer(context);
                return unit;
        }
    }
}
