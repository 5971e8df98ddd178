// Request manager: a(kind, listener) registers the listener for that request kind; a(request) sends
// the request on a background thread and hands request and response to the kind's listener on the
// main thread.
package com.salesforce.marketingcloud.c;

import android.os.Handler;
import android.os.Looper;

import java.util.EnumMap;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class f {

    public interface a {
        void a(e request, g response);
    }

    private final Map<d, a> listeners = new EnumMap<>(d.class);
    private final ExecutorService executor = Executors.newSingleThreadExecutor();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    public synchronized void a(d kind, a listener) {
        listeners.put(kind, listener);
    }

    public void a(final e request) {
        executor.execute(() -> {
            final g response = request.execute();
            mainHandler.post(() -> {
                a listener;
                synchronized (f.this) {
                    listener = listeners.get(request.h());
                }
                if (listener != null) {
                    listener.a(request, response);
                }
            });
        });
    }
}
