/*
 * Bundles what a file upload needs: the target URL, the file, its request type, and a
 * ResponseHandler created up front that binds the component, type and caller data for reporting
 * the result.
 */
package com.dalnorex.clicktalesdk.core.network;

import com.dalnorex.clicktalesdk.core.factory.ComponentFactory;
import com.dalnorex.clicktalesdk.core.factory.RequestFactory;

import java.io.File;

public class UploadRequest {

    private RequestFactory.RequestType type;

    private String url;

    private File file;

    private ResponseHandler callback;

    public UploadRequest(ComponentFactory.Component component,
                    RequestFactory.RequestType requestType,
                    String url,
                    File file,
                    Object data) {

        this.type = requestType;
        this.url = url;
        this.file = file;

        // The component is not kept as a field; it lives only inside this handler, which is how
        // the upload's result finds its way back to the right listener.
        this.callback = new ResponseHandler(component, requestType, data);
    }

    final public String getUrl() {

        return url;
    }

    final public File getFile() {

        return file;
    }

    final public ResponseHandler getCallback() {

        return callback;
    }

    final public RequestFactory.RequestType getType() {

        return type;
    }
}
