/*
 * Shows the download list and keeps it current while the activity lives. onCreate fills the
 * downloads state from DownloadManager, registers statusListener, then sets the
 * DownloadManageContent UI; onDestroy removes that same listener so the shared
 * DownloadManager.INSTANCE no longer holds this activity's handler.
 */
package com.daldafen.emo.ui.screen;

import android.os.Bundle;

import androidx.activity.ComponentActivity;

import com.daldafen.emo.data.model.DownloadItem;
import com.daldafen.emo.data.model.DownloadManager;

import e1.b_2;

import graphics.ContentHost;

import java.util.List;

import app.music.ui.DownloadManageContent;
import app.music.ui.DownloadStatusHandler;

import w0.d_2;
import androidx.compose.runtime.MutableState;
import w0.q0;

import y7.s_2;

public final class DownloadManageActivity extends ComponentActivity {
    public static final int DEFAULT_FLAG = 0;
    /**
     * List state read by the UI through getDownloads; it starts as s_2.a and is replaced in
     * onCreate before the content is set.
     */
    public final MutableState downloads$delegate = d_2.N(s_2.a, q0.f);
    public final DownloadStatusHandler statusListener = new DownloadStatusHandler(this);

    /** The list state as the Kotlin callers name it (activity.downloads). */
    @SuppressWarnings("unchecked")
    public final MutableState<List<DownloadItem>> getDownloads() {
        return this.downloads$delegate;
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Loaded before the listener is added and the UI is set, so the first composition already
        // sees the stored downloads.
        List<DownloadItem> downloads = DownloadManager.INSTANCE.getDownloads(this);
        this.downloads$delegate.setValue(downloads);
        DownloadManager.INSTANCE.addStatusListener(this.statusListener);
        DownloadManageContent downloadManageContent = new DownloadManageContent(this, 1);
        ContentHost.setContent(this, new b_2(-1239973993, downloadManageContent, true));
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        DownloadManager.INSTANCE.removeStatusListener(this.statusListener);
    }
}
