// Request-queue settings: a() the shared instance, a(int) sets the queue size in KB, c() reads it.
package com.tornerix.androidsdk.aggregator;

public class l {

    private static final l INSTANCE = new l();

    private int queueSizeKb = 1024;

    public static l a() {
        return INSTANCE;
    }

    public synchronized void a(int sizeKb) {
        queueSizeKb = sizeKb;
    }

    public synchronized int c() {
        return queueSizeKb;
    }
}
