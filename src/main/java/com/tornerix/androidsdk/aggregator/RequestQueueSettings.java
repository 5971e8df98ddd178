// Request-queue settings: getInstance() the shared instance, setQueueSizeKb(int) sets the queue size in KB, getQueueSizeKb() reads it.
package com.tornerix.androidsdk.aggregator;

public class RequestQueueSettings {

    private static final RequestQueueSettings INSTANCE = new RequestQueueSettings();

    private int queueSizeKb = 1024;

    public static RequestQueueSettings getInstance() {
        return INSTANCE;
    }

    public synchronized void setQueueSizeKb(int sizeKb) {
        queueSizeKb = sizeKb;
    }

    public synchronized int getQueueSizeKb() {
        return queueSizeKb;
    }
}
