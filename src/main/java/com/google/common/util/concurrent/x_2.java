package com.google.common.util.concurrent;

import java.util.concurrent.locks.AbstractOwnableSynchronizer;

/**
 * Holds a task and records an owning thread via the synchronizer's exclusive-owner field.
 */
public final class x_2 extends AbstractOwnableSynchronizer implements Runnable {
    public final InterruptibleTask a;

    public x_2(InterruptibleTask task) {
        this.a = task;
    }

    /**
     * Static helper because setExclusiveOwnerThread is protected; callers use it to mark the
     * owning thread.
     */
    public static void a(x_2 runnable, Thread thread) {
        runnable.setExclusiveOwnerThread(thread);
    }

    @Override
    public final String toString() {
        return this.a.toString();
    }

    @Override
    public final void run() {
    }
}
