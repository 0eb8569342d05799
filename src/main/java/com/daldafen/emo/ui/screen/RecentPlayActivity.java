/*
 * Shows the recent-play screen: onCreate sets RecentPlayContentLambda, built with this activity,
 * as the Compose content inside a b_2 wrapper.
 */
package com.daldafen.emo.ui.screen;

import android.os.Bundle;

import androidx.activity.ComponentActivity;

import e1.b_2;

import graphics.ContentHost;

import app.music.ui.RecentPlayContentLambda;

public final class RecentPlayActivity extends ComponentActivity {
    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        ContentHost.setContent(this, new b_2(2141624787, new RecentPlayContentLambda(this, 1), true));
    }
}
