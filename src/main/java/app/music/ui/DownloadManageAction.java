/*
 * No-argument callback bound to an activity: action id 0 finishes the activity, and any other id
 * asks the shared DownloadManager to clear downloads for it. Both branches return the Unit value.
 */
package app.music.ui;

import com.daldafen.emo.data.model.DownloadManager;
import com.daldafen.emo.ui.screen.DownloadManageActivity;

public final class DownloadManageAction implements kotlin.jvm.functions.Function0 {
    public final int caseIndex;
    public final DownloadManageActivity activity;

    public DownloadManageAction(DownloadManageActivity activity, int actionId) {
        this.caseIndex = actionId;
        this.activity = activity;
    }

    @Override
    public final Object invoke() {
        switch (this.caseIndex) {
            case 0:
                this.activity.finish();
                return x7.n_2.a;
            // Any id but 0, negatives included, clears downloads.
            default:
                DownloadManager.INSTANCE.clearDownloads(this.activity);
                return x7.n_2.a;
        }
    }
}
