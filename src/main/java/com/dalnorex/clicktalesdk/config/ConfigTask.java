package com.dalnorex.clicktalesdk.config;

import com.dalnorex.clicktalesdk.SdkManager;
import com.dalnorex.clicktalesdk.core.factory.ComponentFactory.Component;
import com.dalnorex.clicktalesdk.core.factory.RequestFactory;
import com.dalnorex.clicktalesdk.core.factory.RequestFactory.RequestType;
import com.dalnorex.clicktalesdk.core.component.ListenerComponent;
import com.dalnorex.clicktalesdk.core.component.ModuleComponent;
import com.dalnorex.clicktalesdk.core.network.NetworkManager;
import com.dalnorex.clicktalesdk.core.network.RequestBuilder;
import com.dalnorex.clicktalesdk.core.network.http.EventValue;
import com.dalnorex.clicktalesdk.model.Records;
import com.dalnorex.clicktalesdk.model.Settings2;
import com.dalnorex.clicktalesdk.utils.DeviceInfo;
import com.dalnorex.clicktalesdk.utils.Logger;

/**
 * Network delegate for SessionConfigManager that tracks pending config and session-id requests.
 * For DEVICE_ID and SESSION_ID, metadata carries the caller's callback given when the request was
 * built.
 */
class ConfigTask extends ListenerComponent {
    private boolean configRequested = false;
    private boolean sessionRequested = false;

    ConfigTask(ModuleComponent parent) {
        super(parent);
    }

    @Override
    public final <T> void onData(RequestType requestType, T response, Object metadata) {
        // Responses that arrive while disabled are dropped, and the pending flags stay set.
        if (!isEnabled()) {
            return;
        }
        switch (requestType) {
            case CONFIG: {
                // Cleared before the null check, so a failed response still lets a new config
                // request be sent.
                configRequested = false;
                if (response == null) {
                    Logger.error("configuration error");
                    return;
                }
                Settings2 settings = Settings2.create((Records.Tag[]) response);
                ((SessionConfigManager) getParent()).setConfiguration(settings);
                break;
            }
            case DEVICE_ID: {
                if (response == null) {
                    Logger.error("error creating device id");
                    ((SessionConfigManager.DeviceIdCallback) metadata).onDeviceIdLoaded(null);
                } else {
                    SessionConfigManager.persistAndNotify(((Records.Sentinel) response).id, (SessionConfigManager.DeviceIdCallback) metadata);
                }
                break;
            }
            case SESSION_ID: {
                // Cleared before the callbacks run, so the retry in onSessionFailed is not blocked
                // by isSessionRequested.
                sessionRequested = false;
                if (response == null) {
                    Logger.error("Error creating session id");
                    SessionConfigManager.notifyFailure((SessionConfigManager.SessionIdCallback) metadata);
                } else {
                    SessionConfigManager.notifySessionListener(((Records.Sentinel) response).id, (SessionConfigManager.SessionIdCallback) metadata);
                }
                break;
            }
            case CREATE_SESSION:
                // A body that reads "null" counts as a failure, just like a missing response.
                if (response == null || response.toString().equalsIgnoreCase("null")) {
                    Logger.error("error creating session");
                    ((SessionConfigManager) getParent()).abortSession();
                } else {
                    Logger.info("session created");
                    Logger.debug("session create success: " + response);
                }
        }
    }

    @Override
    public final void onResponse(RequestType requestType, EventValue error, Object metadata) {
        if (!isEnabled()) {
            return;
        }
        switch (requestType) {
            case CONFIG:
                configRequested = false;
                Logger.error("Error requesting configuration: " + error.getMessage());
                ((SessionConfigManager) getParent()).onConfigurationError();
                break;
            case DEVICE_ID:
                // The callback in metadata gets a null id, so a loadCachedSessionId caller still
                // gets an answer.
                Logger.error("Error creating device id: " + error.getMessage());
                ((SessionConfigManager.DeviceIdCallback) metadata).onDeviceIdLoaded(null);
                break;
            case SESSION_ID:
                sessionRequested = false;
                Logger.error("Error creating session id: " + error.getMessage());
                SessionConfigManager.notifyFailure((SessionConfigManager.SessionIdCallback) metadata);
                break;
            case CREATE_SESSION:
                Logger.error("Error creating session: " + error.getMessage());
                ((SessionConfigManager) getParent()).abortSession();
        }
    }

    final void startConfigRequest() {
        // The flag is set before the device id is known. The config request is enqueued only once
        // the id resolves, and it carries the id as note.
        configRequested = true;
        ((SessionConfigManager) getParent()).loadCachedSessionId(new SessionConfigManager.DeviceIdCallback() {
            @Override
            public final void onDeviceIdLoaded(String deviceId) {
                Records.InfoRecord info = new Records.InfoRecord();
                info.key = DeviceInfo.getKey();
                info.value = DeviceInfo.getValue(SdkManager.getInstance().getContext());
                info.source = DeviceInfo.getSource();
                info.level = DeviceInfo.getLevel();
                info.note = deviceId;
                RequestBuilder request = RequestFactory.configRequest(Component.CONFIGURATION, info);
                NetworkManager.getInstance().enqueue(request);
            }
        });
    }

    static void submitSession(Records.SnapshotRecord record) {
        RequestBuilder<Records.Marker2> request = RequestFactory.createSessionRequest(Component.CONFIGURATION, record);
        NetworkManager.getInstance().enqueue(request);
    }

    static void requestDeviceId(SessionConfigManager.DeviceIdCallback callback) {
        RequestBuilder<Records.Sentinel> request = RequestFactory.deviceIdRequest(Component.CONFIGURATION, callback);
        NetworkManager.getInstance().enqueue(request);
    }

    final void requestSessionId(SessionConfigManager.SessionIdCallback callback) {
        // Set before enqueuing, so requestSession sends no second request while this one is
        // pending.
        sessionRequested = true;
        RequestBuilder<Records.Sentinel> request = RequestFactory.sessionIdRequest(Component.CONFIGURATION, callback);
        NetworkManager.getInstance().enqueue(request);
    }

    final boolean isSessionRequested() {
        return sessionRequested;
    }

    @Override
    public final void onFailure(RequestType requestType, int progress, Object metadata) {
    }

    @Override
    public final void onSuccess(RequestType requestType, Object metadata) {
    }
}
