/*
 * Delivers one untyped result object to NetworkManager with its component, request type and caller
 * data. NetworkManager then passes it to the registered listener's onData.
 */
package com.dalnorex.clicktalesdk.core.network;

import com.dalnorex.clicktalesdk.core.factory.ComponentFactory;
import com.dalnorex.clicktalesdk.core.factory.RequestFactory;
import com.dalnorex.clicktalesdk.core.network.http.ResultCallbacks;

public class ResponseCallback implements ResultCallbacks.ObjectListener {

    private Object data;

    private ComponentFactory.Component component;

    private RequestFactory.RequestType requestType;

    /**
     * The field is typed as Listener, whose only method takes Object, so every result goes to
     * NetworkManager's Object overload, even an EventValue.
     */
    private Listener listener = NetworkManager.getInstance();

    public interface Listener {

        void onResponse(ComponentFactory.Component component,
                        RequestFactory.RequestType requestType,
                        Object result,
                        Object data);
    }

    public ResponseCallback(ComponentFactory.Component component,
                            RequestFactory.RequestType requestType,
                            Object data) {

        this.component = component;
        this.requestType = requestType;
        this.data = data;
    }

    @Override
    public final void onResponse(Object result) {

        listener.onResponse(component, requestType, result, data);

        // After the first delivery the listener is null, so calling onResponse again throws
        // NullPointerException.
        listener = null;
        data = null;
    }
}
