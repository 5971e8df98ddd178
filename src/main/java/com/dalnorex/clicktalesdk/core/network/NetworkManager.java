/*
 * A lazily created singleton that queues JSON requests on a RequestBuffer transport, hands file
 * uploads to FileUploader, and routes each completed result back to the component that asked for
 * it. Components register under their Component key. RequestCallback, ResponseCallback and
 * ResponseHandler each hold this instance and call one of its listener methods. That method looks
 * up the registered Listener and forwards a trimmed set of arguments. Results for a component with
 * no registered Listener are dropped without notice.
 */
package com.dalnorex.clicktalesdk.core.network;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.dalnorex.clicktalesdk.SdkManager;
import com.dalnorex.clicktalesdk.core.component.ListenerComponent;
import com.dalnorex.clicktalesdk.core.factory.ComponentFactory;
import com.dalnorex.clicktalesdk.core.factory.RequestFactory;
import com.dalnorex.clicktalesdk.core.network.http.EventValue;
import com.dalnorex.clicktalesdk.core.network.http.RequestBuffer;
import com.dalnorex.clicktalesdk.core.network.http.RetryPolicy;
import com.dalnorex.clicktalesdk.core.network.http.toolbox.RequestBufferFactory;
import com.dalnorex.clicktalesdk.utils.Logger;

import java.io.FileNotFoundException;
import java.util.HashMap;

public class NetworkManager<T> implements RequestCallback.ResponseListener, ResponseCallback.Listener,
        ResponseHandler.ErrorListener, ResponseHandler.SuccessListener {

    private RequestBuffer transport;

    /**
     * Holds one listener per component; a later register for the same key replaces the earlier
     * one. The map is only touched from synchronized methods.
     */
    private HashMap<ComponentFactory.Component, Listener> listeners = new HashMap<>();

    /**
     * The transport is built here from the SDK context, so SdkManager must already hold a context
     * when getInstance is first called.
     */
    private NetworkManager() {

        Context context = SdkManager.getInstance().getContext();

        transport = RequestBufferFactory.create(context);
    }

    public static NetworkManager getInstance() {

        return InstanceHolder.INSTANCE;
    }

    public static boolean isOnline() {

        // True when either Wi-Fi or mobile data reports itself available and connected; other
        // network types are not checked.
        return isNetworkAvailable(ConnectivityManager.TYPE_WIFI)
                ||
                isNetworkAvailable(ConnectivityManager.TYPE_MOBILE);
    }

    private static boolean isNetworkAvailable(int networkType) {

        try {

            Context context = SdkManager.getInstance().getContext();

            ConnectivityManager connectivityManager = (ConnectivityManager)
                    context.getSystemService(Context.CONNECTIVITY_SERVICE);

            if (connectivityManager != null) {

                NetworkInfo networkInfo = connectivityManager.getNetworkInfo(networkType);

                if (networkInfo != null
                        &&
                        networkInfo.isAvailable()
                        &&
                        networkInfo.isConnected()) {

                    return true;
                }
            }
        } catch (Exception e) {

            // Any failure, such as a missing context or service, is logged and treated as offline.
            Logger.error("exception checking state " + e.getMessage());
        }

        return false;
    }

    public final void enqueue(RequestBuilder<T> request) {

        // Each enqueued request gets its own new RetryPolicy with these values just before it is
        // added to the transport.
        RetryPolicy retryPolicy = new RetryPolicy(10000, 1, 1);

        request.setRetryPolicy(retryPolicy);

        transport.add(request);
    }

    /**
     * Uploads bypass the RequestBuffer transport; their results come back through the
     * ResponseHandler held by the UploadRequest.
     */
    public static void submitVideo(UploadRequest request) throws FileNotFoundException {

        FileUploader.getInstance().upload(request);
    }

    public static void submitBulk(UploadRequest request) {

        FileUploader.getInstance().schedule(request);
    }

    public final synchronized void register(ListenerComponent component) {

        listeners.put(component.getModule(), component);
    }

    @Override
    public final synchronized void onResponse(ComponentFactory.Component component,
                                 RequestFactory.RequestType requestType,
                                 Object response,
                                 Object data) {

        Listener listener = listeners.get(component);

        if (listener != null) {

            listener.onData(requestType, response, data);
        }
    }

    /**
     * The overload is chosen by the caller's declared type. RequestCallback's EventValue results
     * land here and reach listener.onResponse. ResponseCallback declares Object, so its results go
     * to the overload above and on to onData.
     */
    @Override
    public final synchronized void onResponse(ComponentFactory.Component component,
                                 RequestFactory.RequestType requestType,
                                 EventValue response,
                                 Object data) {

        Listener listener = listeners.get(component);

        if (listener != null) {

            listener.onResponse(requestType, response, data);
        }
    }

    /**
     * Only the request type and request data reach the listener; the status code and body bytes
     * stop here.
     */
    @Override
    public final synchronized void onSuccess(ComponentFactory.Component component,
                               RequestFactory.RequestType requestType,
                               int httpCode,
                               byte[] bytes,
                               Object data) {

        Listener listener = listeners.get(component);

        if (listener != null) {

            listener.onSuccess(requestType, data);
        }
    }

    /**
     * Only the status code and request data reach the listener; the body bytes and the Throwable
     * stop here.
     */
    @Override
    public final synchronized void onFailure(ComponentFactory.Component component,
                               RequestFactory.RequestType requestType,
                               int httpCode,
                               byte[] bytes,
                               Throwable e,
                               Object data) {

        Listener listener = listeners.get(component);

        if (listener != null) {

            listener.onFailure(requestType, httpCode, data);
        }
    }

    public interface Listener {

        <T> void onData(RequestFactory.RequestType requestType, T object, Object data);

        void onResponse(RequestFactory.RequestType requestType,
                        EventValue value,
                        Object data);

        void onSuccess(RequestFactory.RequestType requestType, Object data);

        void onFailure(RequestFactory.RequestType requestType, int code, Object data);
    }

    private static class InstanceHolder {

        static final NetworkManager INSTANCE = new NetworkManager();
    }
}
