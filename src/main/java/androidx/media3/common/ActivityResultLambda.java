package androidx.media3.common;

import android.content.Intent;
import android.net.Uri;
import android.util.Log;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import com.daldafen.emo.ui.screen.DownloadSettingsActivity;

/**
 * An R8-merged app callback class that R8 placed in a media3 package (not media3 code). Kind 16 is the
 * download-folder picker's result (DownloadSettingsActivity.launcher): the picked tree URI keeps its
 * read/write permission across restarts and is handed, as a string, to the callback that
 * launchFolderPicker stored in DownloadSettingsActivity.settings. A cancelled pick does nothing.
 * (Kind 13, built by app/graphics/CanvasLambda.kt, is not written yet.)
 */
public final class ActivityResultLambda implements ActivityResultCallback {
    public final Object target;
    public final int kind;

    public ActivityResultLambda(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final void onActivityResult(Object result) {
        switch (this.kind) {
            case 16: {
                DownloadSettingsActivity activity = (DownloadSettingsActivity) this.target;
                ActivityResult activityResult = (ActivityResult) result;
                Intent data = activityResult.getData();
                Uri uri = data != null ? data.getData() : null;
                if (activityResult.getResultCode() != -1 || uri == null) {
                    return;
                }
                try {
                    activity.getContentResolver().takePersistableUriPermission(uri,
                            Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                } catch (SecurityException e) {
                    Log.e("DownloadSettings", "无法保存文件夹权限", e);
                }
                if (activity.settings != null) {
                    activity.settings.invoke(uri.toString());
                }
                return;
            }
            default:
                throw new IllegalStateException("ActivityResultLambda kind " + this.kind);
        }
    }
}
