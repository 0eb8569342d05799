/*
 * A Runnable whose kind picks its body: kind 0 returns at once, and any other kind may load emoji
 * data inside a platform trace section named for the EmojiCompat initializer.
 */
package com.google.common.util.concurrent;

import android.os.Trace;

import app.ui.j_2;

import tracing.TraceState;

public final class LoadEmojiCompatRunnable implements Runnable {
    public final int kind;

    private final void a() {
    }

    @Override
    public final void run() {
        // Mode 0 does nothing; any other value runs the traced emoji initialization step.
        switch (this.kind) {
            case 0:
                return;
            default:
                // The finally block makes Trace.endSection run even when the check or the load
                // throws, so each beginSection is paired with exactly one end.
                try {
                    int i = TraceState.level;
                    Trace.beginSection("EmojiCompat.EmojiCompatInitializer.run");
                    // The load is requested only when j_2.c() returns true; otherwise the traced
                    // section stays empty.
                    if (j_2.c()) {
                        j_2.a().load();
                    }
                    return;
                } finally {
                    int i2 = TraceState.level;
                    Trace.endSection();
                }
        }
    }

    public LoadEmojiCompatRunnable(int kind) {
        this.kind = kind;
    }
}
