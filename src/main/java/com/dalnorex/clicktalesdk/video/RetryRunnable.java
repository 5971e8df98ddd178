/*
 * Runnable posted by RetryScheduler; when it runs it starts a fresh upload pass on the same
 * uploader, passing the uploader's retry callback again so the retry chain continues.
 */
package com.dalnorex.clicktalesdk.video;

class RetryRunnable implements Runnable {
    private RetryScheduler owner;

    RetryRunnable(RetryScheduler scheduler) {
        this.owner = scheduler;
    }

    @Override
    public void run() {
        owner.uploader.start(owner.uploader.retryCallback);
    }
}
