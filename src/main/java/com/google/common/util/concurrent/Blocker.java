/*
 * Wraps an InterruptibleTask as a Runnable whose owner thread is recorded through
 * AbstractOwnableSynchronizer: setOwner stores that thread, toString reports the task, and run
 * does nothing.
 */
package com.google.common.util.concurrent;

import java.util.concurrent.locks.AbstractOwnableSynchronizer;

public final class Blocker extends AbstractOwnableSynchronizer implements Runnable {
    public final InterruptibleTask task;

    public Blocker(InterruptibleTask task) {
        this.task = task;
    }

    public static void setOwner(Blocker runnable, Thread thread) {
        runnable.setExclusiveOwnerThread(thread);
    }

    @Override
    public final String toString() {
        return this.task.toString();
    }

    @Override
    public final void run() {
    }
}
