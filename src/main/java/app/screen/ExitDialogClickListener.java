/*
 * Dialog button listener that finishes the captured MainActivity whichever button it is attached
 * to; it makes no dismiss call of its own.
 */
package app.screen;

import android.content.DialogInterface;
import com.daldafen.emo.MainActivity;

public final class ExitDialogClickListener implements DialogInterface.OnClickListener {
    public final MainActivity activity;

    public ExitDialogClickListener(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        this.activity.finish();
    }
}
