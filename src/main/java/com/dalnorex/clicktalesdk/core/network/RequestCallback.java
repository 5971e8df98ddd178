/*
 * Adapts one EventValue result to NetworkManager, remembering which component and request type it
 * belongs to, along with the caller's data.
 */
package com.dalnorex.clicktalesdk.core.network;

import com.dalnorex.clicktalesdk.core.factory.ComponentFactory;
import com.dalnorex.clicktalesdk.core.factory.RequestFactory;
import com.dalnorex.clicktalesdk.core.network.http.EventValue;
import com.dalnorex.clicktalesdk.core.network.http.ResultCallbacks;

public class RequestCallback implements ResultCallbacks.ValueListener {

    private Object data;

    private ComponentFactory.Component component;

    private RequestFactory.RequestType requestType;

    /**
     * Initializing this field calls NetworkManager.getInstance(), so constructing a callback can
     * trigger creation of the singleton.
     */
    private ResponseListener handler = NetworkManager.getInstance();

    public interface ResponseListener {

        void onResponse(ComponentFactory.Component component,
                        RequestFactory.RequestType requestType,
                        EventValue result, Object data);
    }

    public RequestCallback(ComponentFactory.Component component,
                           RequestFactory.RequestType requestType,
                           Object data) {

        this.component = component;
        this.requestType = requestType;
        this.data = data;
    }

    @Override
    public final void onResponse(EventValue result) {

        handler.onResponse(component, requestType, result, data);

        // Clearing these references after the first delivery makes the callback single-use; a
        // second onResponse throws NullPointerException on the null handler.
        handler = null;
        data = null;
    }
}
