/*
 * Composable lambda with two constructors: the one taking a DownloadStatus draws
 * AppScreens.DownloadStatusIndicator, and the one taking a Bitmap draws
 * PlayerComponents.BlurredBackground. The constructor fixes mode and the type stored in
 * $downloadStatus, so the cast in each branch matches.
 */
package app.music.ui;

import android.graphics.Bitmap;
import app.ui.screen.AppScreens;
import app.ui.screen.PlayerComponents;
import com.daldafen.emo.data.model.DownloadStatus;
import kotlin.jvm.functions.Function2;
import w0.Composer;
import kotlin.Unit;

public final class StatusOrBitmapAction implements Function2 {
    public final int mode;
    public final Object $downloadStatus;
    /**
     * Passed as the second argument of DownloadStatusIndicator in mode 0, but OR-ed with 1 to form
     * the updateChangedFlags input in mode 1, so 4 becomes 5.
     */
    public final int $imgSize;

    public StatusOrBitmapAction(Bitmap bitmap, int i) {
        this.mode = 1;
        this.$downloadStatus = bitmap;
        this.$imgSize = i;
    }

    @Override // k8.Function2
    public final Object invoke(Object obj, Object obj2) {
        int i = this.mode;
        Composer composer = (Composer) obj;
        Integer num = (Integer) obj2;
        switch (i) {
            case 0:
                num.intValue();
                int updateChangedFlags = w0.d_2.updateChangedFlags(1);
                AppScreens.DownloadStatusIndicator((DownloadStatus) this.$downloadStatus, this.$imgSize, composer, updateChangedFlags);
                return Unit.INSTANCE;
            default:
                num.intValue();
                int updateChangedFlags2 = w0.d_2.updateChangedFlags(this.$imgSize | 1);
                PlayerComponents.BlurredBackground((Bitmap) this.$downloadStatus, composer, updateChangedFlags2);
                return Unit.INSTANCE;
        }
    }

    public StatusOrBitmapAction(DownloadStatus downloadStatus, int i, int i2) {
        this.mode = 0;
        this.$downloadStatus = downloadStatus;
        this.$imgSize = i;
    }
}
