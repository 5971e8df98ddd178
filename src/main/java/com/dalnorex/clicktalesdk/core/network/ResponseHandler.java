/*
 * Carries one upload's component, request type and data, and reports the HTTP outcome to
 * NetworkManager, which serves as both the success and the error listener. After either report the
 * stored fields are cleared, so only the first report carries them to a listener.
 */
package com.dalnorex.clicktalesdk.core.network;

import com.dalnorex.clicktalesdk.core.factory.ComponentFactory;
import com.dalnorex.clicktalesdk.core.factory.RequestFactory;

public class ResponseHandler {

    private Object data;

    private ComponentFactory.Component component;

    private RequestFactory.RequestType type;

    private ErrorListener errorListener = NetworkManager.getInstance();

    private SuccessListener successListener = NetworkManager.getInstance();

    public interface ErrorListener {

        void onFailure(ComponentFactory.Component component,
                       RequestFactory.RequestType type,
                       int httpCode,
                       byte[] response,
                       Throwable e,
                       Object data);
    }

    public interface SuccessListener {

        void onSuccess(ComponentFactory.Component component,
                       RequestFactory.RequestType type,
                       int statusCode,
                       byte[] data,
                       Object requestData);
    }

    public ResponseHandler(ComponentFactory.Component component,
                           RequestFactory.RequestType requestType,
                           Object data) {

        this.component = component;
        this.type = requestType;
        this.data = data;
    }

    final public void onSuccess(int statusCode, byte[] response) {

        successListener.onSuccess(component, type, statusCode, response, data);

        // The listeners are kept, so a later call still reaches NetworkManager but with a null
        // component. That finds no listener unless one was registered under a null key, and the
        // report is dropped.
        component = null;
        type = null;
        data = null;
    }

    final public void onFailure(int statusCode,
                               byte[] response,
                               Throwable error) {

        errorListener.onFailure(component, type, statusCode, response, error, data);

        component = null;
        type = null;
        data = null;
    }
}
