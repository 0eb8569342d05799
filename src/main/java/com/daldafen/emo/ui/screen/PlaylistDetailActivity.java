/*
 * Shows one playlist's details from four Intent extras, each with a fallback when absent: PLATFORM
 * becomes "kw", PLAYLIST_ID and PLAYLIST_IMG become empty strings, PLAYLIST_NAME becomes 歌单详情. An
 * intent carrying only PLAYLIST_ID 42 thus opens platform kw, id 42, that default name and no
 * image.
 */
package com.daldafen.emo.ui.screen;

import android.os.Bundle;

import androidx.activity.ComponentActivity;

import e1.b_2;

import graphics.ContentHost;

import app.music.ui.PlaylistDetailContent;

public final class PlaylistDetailActivity extends ComponentActivity {
    @Override
    public final void onCreate(Bundle bundle) {
        String stringExtra;
        String stringExtra2;
        String stringExtra3;
        String stringExtra4;
        super.onCreate(bundle);
        String str = "kw";
        PlaylistDetailContent playlistDetailContent = new PlaylistDetailContent(this, (stringExtra = getIntent().getStringExtra("PLATFORM")) == null ? str : stringExtra, (stringExtra2 = getIntent().getStringExtra("PLAYLIST_ID")) == null ? "" : stringExtra2, (stringExtra3 = getIntent().getStringExtra("PLAYLIST_NAME")) == null ? "歌单详情" : stringExtra3, (stringExtra4 = getIntent().getStringExtra("PLAYLIST_IMG")) == null ? "" : stringExtra4, 1);
        ContentHost.setContent(this, new b_2(1233951275, playlistDetailContent, true));
    }
}
