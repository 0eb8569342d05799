package app.callback;

import android.app.Activity;

/**
 * An R8-merged activity action. Kind 2 is the settings screens' back arrow: it finishes the activity.
 */
public final class ActivityCallback implements kotlin.jvm.functions.Function0 {
    public final Activity activity;
    public final int kind;

    public ActivityCallback(Activity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            default:
                this.activity.finish();
                return kotlin.Unit.INSTANCE;
        }
    }
}
