// Request manager: register(kind, listener) registers the listener for that request kind; send(request) sends
// the request on a background thread and hands request and response to the kind's listener on the
// main thread.
package com.salesforce.marketingcloud.http;

import android.os.Handler;
import android.os.Looper;

import java.util.EnumMap;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class RequestManager {

    public interface Listener {
        void onResponse(Request request, Response response);
    }

    private final Map<RequestKind, Listener> listeners = new EnumMap<>(RequestKind.class);
    private final ExecutorService executor = Executors.newSingleThreadExecutor();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    public synchronized void register(RequestKind kind, Listener listener) {
        listeners.put(kind, listener);
    }

    public void send(final Request request) {
        executor.execute(() -> {
            final Response response = request.execute();
            mainHandler.post(() -> {
                Listener listener;
                synchronized (RequestManager.this) {
                    listener = listeners.get(request.kind());
                }
                if (listener != null) {
                    listener.onResponse(request, response);
                }
            });
        });
    }
}
