package callback;

import android.util.Log;

import androidx.activity.result.ActivityResultCallback;

import java.util.Map;

/**
 * ActivityResultCallback shared by several launchers: kind selects the body. Kind 4 receives
 * MainActivity's runtime-permission result (permission name to granted) and logs it; a refused
 * permission is asked for again on the next start.
 */
public final class ResultCallback implements ActivityResultCallback<Object> {
    public final int kind;

    public ResultCallback(int kind) {
        this.kind = kind;
    }

    @Override
    public final void onActivityResult(Object result) {
        switch (this.kind) {
            case 4:
                for (Map.Entry<?, ?> entry : ((Map<?, ?>) result).entrySet()) {
                    Log.d("MainActivity", "权限 " + entry.getKey() + (Boolean.TRUE.equals(entry.getValue()) ? " 已授予" : " 被拒绝"));
                }
                return;
            default:
                throw new IllegalArgumentException("ResultCallback kind " + this.kind);
        }
    }
}
