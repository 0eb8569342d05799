/*
 * Shows the full player screen: onCreate sets FullPlayerContent, built with this activity, as the
 * Compose content inside a b_2 wrapper.
 */
package com.daldafen.emo.ui.screen;

import android.os.Bundle;

import androidx.activity.ComponentActivity;

import e1.b_2;

import graphics.ContentHost;

import app.music.ui.FullPlayerContent;

public final class FullPlayerActivity extends ComponentActivity {
    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        ContentHost.setContent(this, new b_2(1427452689, new FullPlayerContent(this, 1), true));
    }
}
