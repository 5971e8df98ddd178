/*
 * Network-facing delegate of VideoUploader. sendVideo checks connectivity and the capture setting,
 * then submits an upload request. The request callbacks send the outcome back to the parent, which
 * owns the queue and the in-progress flag. Each early exit in sendVideo also reports back to the
 * parent, so its queue can move past the file.
 */
package com.dalnorex.clicktalesdk.video;

import com.dalnorex.clicktalesdk.config.SessionConfigManager;
import com.dalnorex.clicktalesdk.core.component.ListenerComponent;
import com.dalnorex.clicktalesdk.core.component.ModuleComponent;
import com.dalnorex.clicktalesdk.core.component.ComponentRegistry;
import com.dalnorex.clicktalesdk.core.factory.ComponentFactory;
import com.dalnorex.clicktalesdk.core.factory.RequestFactory;
import com.dalnorex.clicktalesdk.core.network.NetworkManager;
import com.dalnorex.clicktalesdk.core.network.UploadRequest;
import com.dalnorex.clicktalesdk.core.network.http.EventValue;
import com.dalnorex.clicktalesdk.utils.Logger;

import java.io.File;
import java.io.FileNotFoundException;

public class UploadController extends ListenerComponent {
    protected UploadController(ModuleComponent parent) {
        super(parent);
    }

    @Override
    public final <T> void onData(RequestFactory.RequestType type, T response, Object data) {

    }

    @Override
    public final void onSuccess(RequestFactory.RequestType type, Object data) {
        // While disabled, the result is ignored and the parent is not notified, so its
        // uploadInProgress flag stays set.
        if (!isEnabled())
            return;
        switch (type) {
            // The data object is cast to File; the parent treats it as the file that was just
            // sent, removes it from the queue and deletes it.
            case UPLOAD_VIDEO:
                ((VideoUploader) getParent()).onUploadSuccess((File) data);
                break;
            default:
                break;
        }
    }

    @Override
    public final void onResponse(RequestFactory.RequestType type, EventValue event, Object data) {

    }

    @Override
    public final void onFailure(RequestFactory.RequestType type, int code, Object data) {
        if (!isEnabled())
            return;
        switch (type) {
            case UPLOAD_VIDEO:
                // Only the code is logged; the parent gets the File, marks the pass as failed and
                // skips the file.
                Logger.detail("upload fail with code: " + code);
                ((VideoUploader) getParent()).onUploadError((File) data);
                break;
            default:
                break;
        }
    }

    final void sendVideo(File file) {
        // Being offline counts as an error for the pass, so the retry scheduler will try again
        // later.
        if (!NetworkManager.isOnline()) {
            ((VideoUploader) getParent()).onConnectivityError(file);
            return;
        }
        SessionConfigManager configManager = (SessionConfigManager) ComponentRegistry.getInstance().getComponent(ComponentFactory.Component.CONFIGURATION);
        // A network on which capture is not allowed skips the file without setting hadError, so
        // this case alone does not schedule a retry.
        if (!configManager.shouldCapture()) {
            ((VideoUploader) getParent()).onWrongNetwork(file);
            return;
        }

        UploadRequest request = RequestFactory.uploadVideoRequest(ComponentFactory.Component.VIDEO, file);
        try {
            // The return value of getInstance is unused; submitVideo is a static call.
            NetworkManager.getInstance();
            NetworkManager.submitVideo(request);
        } catch (FileNotFoundException e) {
            // A missing file is reported as an upload error, so it counts toward a retry like a
            // failed request.
            Logger.error("video file not found: " + file.getAbsolutePath());
            ((VideoUploader) getParent()).onUploadError(file);
        }
    }
}
