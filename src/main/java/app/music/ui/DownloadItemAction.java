package app.music.ui;

import com.daldafen.emo.data.model.DownloadItem;
import com.daldafen.emo.data.model.DownloadManager;
import com.daldafen.emo.ui.screen.DownloadManageActivity;

/**
 * Row actions of the download manager. Kind 0 retries: the entry is dropped and the song added again at
 * the same quality (addToDownloads skips a pair that is already listed). Kind 1 deletes the entry.
 */
public final class DownloadItemAction implements kotlin.jvm.functions.Function1 {
    public final DownloadManageActivity activity;
    public final int kind;

    public DownloadItemAction(DownloadManageActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object obj) {
        DownloadItem item = (DownloadItem) obj;
        switch (this.kind) {
            case 0:
                DownloadManager.INSTANCE.removeDownload(this.activity, item.getSong().getRid(), item.getQuality().getQuality());
                DownloadManager.INSTANCE.addToDownloads(this.activity, item.getSong(), item.getQuality());
                return kotlin.Unit.INSTANCE;
            default:
                DownloadManager.INSTANCE.removeDownload(this.activity, item.getSong().getRid(), item.getQuality().getQuality());
                return kotlin.Unit.INSTANCE;
        }
    }
}
