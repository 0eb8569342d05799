/*
 * Filled once at class load: each of the five named DownloadStatus constants gets a value from 1
 * to 5 at its ordinal, and the slots for any other constants stay 0. Each assignment has its own
 * try. If one constant is missing at run time, the NoSuchFieldError leaves only that slot at 0 and
 * the rest are still filled.
 */
package app.music.ui;

import com.daldafen.emo.data.model.DownloadStatus;

// Maps DownloadStatus ordinals to switch case indices.
public abstract class DownloadStatusMapping {
    public static final int[] $SwitchMap$com$daldafen$emo$data$model$DownloadStatus;

    static {
        // The array is sized from values().length, so a constant added later cannot overflow it.
        // Its slot reads 0 and matches none of the cases.
        int[] mapping = new int[DownloadStatus.values().length];
        try {
            mapping[DownloadStatus.PENDING.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            mapping[DownloadStatus.DOWNLOADING.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            mapping[DownloadStatus.COMPLETED.ordinal()] = 3;
        } catch (NoSuchFieldError e) {
        }
        try {
            mapping[DownloadStatus.FAILED.ordinal()] = 4;
        } catch (NoSuchFieldError e) {
        }
        try {
            mapping[DownloadStatus.PAUSED.ordinal()] = 5;
        } catch (NoSuchFieldError e) {
        }
        $SwitchMap$com$daldafen$emo$data$model$DownloadStatus = mapping;
    }
}
