/*
 * Hosts the main Compose screen and, on first launch, holds back full Umeng analytics setup behind
 * a privacy dialog. onCreate runs in a fixed order: MusicScreens setup, Umeng pre-init, the
 * consent check (dialog or full init), a request for missing runtime permissions, the
 * MainScreenBlock content, then UpdateCheckCoroutine. The shared needsRefresh state starts false;
 * onResume inverts it whenever ThemeManager's prefs carry theme_changed, and screenState hands
 * that same state object to the screen.
 */
package com.daldafen.emo;

import android.app.AlertDialog;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.widget.FrameLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.o0_2;
import androidx.media3.ui.DialogClickLambda;

import callback.ResultCallback;

import com.umeng.commonsdk.UMConfigure;

import contract.PermissionContract;

import app.data.ThemeManager;

import e1.b_2;

import graphics.ContentHost;

import music.repository.RemoteConfigManager2;

import app.screen.ExitDialogClickListener;
import app.screen.MainScreenBlock;
import app.screen.UiEventAction;
import app.screen.UpdateCheckCoroutine;

import t8.v_2;

import app.ui.screen.MusicScreens;

import java.util.ArrayList;

import w0.d_2;
import androidx.compose.runtime.MutableState;
import w0.q0;

public final class MainActivity extends ComponentActivity {
    public static final int DEFAULT_FLAG = 0;
    public final String tag = "MainActivity";
    public final MutableState needsRefresh$delegate = d_2.N(Boolean.valueOf(false), q0.f);
    /**
     * Registered as a field initializer, so the launcher exists before the activity reaches
     * STARTED, which registerForActivityResult requires.
     */
    public final androidx.activity.result.ActivityResultLauncher permissionLauncher = registerForActivityResult(new PermissionContract(1), new ResultCallback(4));
    public final RemoteConfigManager2 helper = new RemoteConfigManager2();

    public final boolean getNeedsRefresh() {
        return ((Boolean) this.needsRefresh$delegate.getValue()).booleanValue();
    }

    /** The screen state the main player body is shown with: the refresh flag that onResume flips. */
    public final MutableState screenState() {
        return this.needsRefresh$delegate;
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        MusicScreens.setup(this);
        // Only the pre-init runs here; UMConfigure.init is reached in this method only through the
        // else branch, when consent is already stored.
        UMConfigure.preInit(this, "YOUR_UMENG_APPKEY", "念心");
        SharedPreferences sharedPreferences = getSharedPreferences("privacy_prefs", 0);
        // privacy_agreed defaults to false, so a fresh install or cleared data shows the dialog.
        if (!sharedPreferences.getBoolean("privacy_agreed", false)) {
            UiEventAction uiEventAction = new UiEventAction(this, sharedPreferences, 0);
            // 24 dp in pixels: at density 2.0 this is 48, used as left and right padding, with
            // half (24) top and bottom.
            int i = (int) (24 * getResources().getDisplayMetrics().density);
            ScrollView scrollView = new ScrollView(this);
            TextView textView = new TextView(this);
            textView.setText("欢迎使用本应用！\n\n为保障您的合法权益，请您务必阅读并同意《隐私政策/许可与声明》。\n\n本软件仅供个人学习与体验功能，任何用户使用该软件需遵循以下条款：\n\n1. 仅供学习、测试功能体验；\n2. 请于下载后24小时内删除；\n3. 禁止用于任何商业用途或非法用途；\n4. 禁止对软件进行传播、破解或二次打包。\n\n所有涉及的内容版权归原作者或平台所有。\n\n本人作为软件作者，不对因使用本软件而产生的任何直接或间接后果承担责任。\n\n继续使用视为您已知悉并接受本声明。\n\n本应用集成了友盟SDK用于统计分析，用于统计分析和优化服务，详情请见：https://www.umeng.com/page/policy。\n\n只有在您同意后，才会采集数据并初始化统计服务。");
            textView.setTextSize(14.0f);
            textView.setTextColor((textView.getResources().getConfiguration().uiMode & 48) == 32 ? -3355444 : -12303292);
            int i2 = i / 2;
            textView.setPadding(i, i2, i, i2);
            textView.setLineSpacing(0.0f, 1.3f);
            scrollView.addView(textView);
            // Caps the scroll area at 60% of the screen height (1200 px on a 2000 px display), so
            // long text scrolls inside that fixed box.
            int i3 = (int) (getResources().getDisplayMetrics().heightPixels * 0.6d);
            FrameLayout frameLayout = new FrameLayout(this);
            frameLayout.addView(scrollView, new FrameLayout.LayoutParams(-1, i3));
            // Not cancelable, so back presses or outside taps cannot dismiss it; the agree button
            // gets this activity and uiEventAction through DialogClickLambda, and the decline
            // button goes to ExitDialogClickListener. show() returns at once, so onCreate carries
            // on below while the dialog is up.
            new AlertDialog.Builder(this).setTitle("隐私政策和声明").setView(frameLayout).setCancelable(false).setPositiveButton("同意并继续", new DialogClickLambda(this, uiEventAction, 1)).setNegativeButton("不同意", new ExitDialogClickListener(this)).show();
        } else {
            UMConfigure.submitPolicyGrantResult(this, true);
            UMConfigure.init(this, "YOUR_UMENG_APPKEY", "念心", 1, "null");
        }
        ArrayList arrayList = new ArrayList();
        // From API 33, audio access needs READ_MEDIA_AUDIO and notifications need
        // POST_NOTIFICATIONS; older versions use READ_EXTERNAL_STORAGE instead.
        // MODIFY_AUDIO_SETTINGS is added on every version.
        if (Build.VERSION.SDK_INT >= 33) {
            arrayList.add("android.permission.READ_MEDIA_AUDIO");
            arrayList.add("android.permission.POST_NOTIFICATIONS");
        } else {
            arrayList.add("android.permission.READ_EXTERNAL_STORAGE");
        }
        arrayList.add("android.permission.MODIFY_AUDIO_SETTINGS");
        String[] strArr = (String[]) arrayList.toArray(new String[0]);
        ArrayList arrayList2 = new ArrayList();
        // Keeps each permission for which MusicScreens.hasPermission returns anything other than
        // 0.
        for (String str : strArr) {
            if (MusicScreens.hasPermission(this, str) != 0) {
                arrayList2.add(str);
            }
        }
        // With an empty list the launcher is not started, so no system prompt appears.
        if (!arrayList2.isEmpty()) {
            this.permissionLauncher.launch(arrayList2.toArray(new String[0]));
        }
        ContentHost.setContent(this, new b_2(-96368105, new MainScreenBlock(ThemeManager.Companion.getInstance(this), this, 0), true));
        v_2.q(o0_2.f(this), null, new UpdateCheckCoroutine(this, null), 3);
    }

    @Override
    public final void onResume() {
        super.onResume();
        ThemeManager themeManager = ThemeManager.Companion.getInstance(this);
        // The flag is cleared before the toggle so one change causes one refresh; inverting rather
        // than setting true gives the state a new value even if an earlier change left it true.
        boolean z = themeManager.prefs.getBoolean("theme_changed", false);
        if (z) {
            themeManager.prefs.edit().putBoolean("theme_changed", false).apply();
            Log.d("MainActivity", "检测到主题需要重建，执行刷新");
            this.needsRefresh$delegate.setValue(Boolean.valueOf(!getNeedsRefresh()));
        }
    }
}
