package app.screen;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.content.SharedPreferences;
import android.util.Log;

import com.daldafen.emo.data.model.Banner;
import com.umeng.commonsdk.UMConfigure;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * Function0 click action shared by several screens: kind selects the body, first and second hold
 * the values it captured.
 */
public final class UiEventAction implements Function0<Unit> {
    public final Object first;
    public final Object second;
    public final int kind;

    public UiEventAction(Object first, Object second, int kind) {
        this.first = first;
        this.second = second;
        this.kind = kind;
    }

    @Override
    public final Unit invoke() {
        switch (this.kind) {
            case 0: {
                // Privacy consent ("同意并继续"): the choice is stored first, so the dialog is not
                // shown on the next start, and only then is analytics initialized.
                Context context = (Context) this.first;
                ((SharedPreferences) this.second).edit().putBoolean("privacy_agreed", true).apply();
                Log.d("MainActivity", "用户同意隐私政策，初始化统计服务");
                UMConfigure.submitPolicyGrantResult(context, true);
                UMConfigure.init(context, "YOUR_UMENG_APPKEY", "念心", 1, "null");
                return Unit.INSTANCE;
            }
            case 4: {
                // Banner tap (ListItemContent2 kind 0: banner, context): open the banner's link; none opens nothing.
                String link = ((Banner) this.first).getLinkUrl();
                if (link != null && !link.isEmpty()) {
                    ((Context) this.second).startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(link)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
                }
                return Unit.INSTANCE;
            }
            case 5:
                // Ranking category click: (category, onClickRanking).
                ((Function1) this.second).invoke(this.first);
                return Unit.INSTANCE;
            case 10:
            case 11:
                // Menu option (10) or quality (11) click: (onSelect, value).
                ((Function1) this.first).invoke(this.second);
                return Unit.INSTANCE;
            default:
                throw new IllegalArgumentException("UiEventAction kind " + this.kind);
        }
    }
}
