/*
 * Fetches cloud page messages, reconciles them with local storage accessed through
 * dataManager.crypto(), and reports pending inbox status changes back to the server.
 * requestCloudPageMessages sends the fetch, and parseFetchResponse turns the response body into
 * messages and hands them to syncMessages. syncMessages flags stored messages that are absent from
 * the response, carries local values onto unchanged ones, and notifies the inbox analytics
 * listener about new or changed ones. sendInboxStatusUpdate builds a JSON array from the pending
 * status map and tags the request with the joined ids, which handleDeletedMessages splits back
 * out. The success and failure callbacks report each alarm kind to the scheduler.
 */
package com.salesforce.marketingcloud.messages.cloudpage;

import android.text.TextUtils;

import androidx.collection.ArraySet;

import com.newrelic.agent.android.instrumentation.JSONArrayInstrumentation;
import com.newrelic.agent.android.instrumentation.JSONObjectInstrumentation;
import com.salesforce.marketingcloud.MarketingCloudConfig;
import com.salesforce.marketingcloud.analytics.InboxAnalyticsListener;
import com.salesforce.marketingcloud.http.Request;
import com.salesforce.marketingcloud.http.RequestManager;
import com.salesforce.marketingcloud.storage.Storage;
import com.salesforce.marketingcloud.Logger;
import com.salesforce.marketingcloud.notifications.NotificationMessage;

import java.io.UnsupportedEncodingException;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.crypto.BadPaddingException;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Used internally to fetch cloud page messages, keep their local storage in sync and report
 * their inbox status.
 */
class CloudPageMessageProcessor implements CloudPageMessageManager {

    private static final String TAG = Logger.tag(CloudPageMessageProcessor.class);

    private final InboxAnalyticsListener messageNotifier;
    private final String deviceId;
    private final MarketingCloudConfig config;
    private final Storage dataManager;
    private final com.salesforce.marketingcloud.alarm.AlarmScheduler operationTracker;
    private final RequestManager requestQueue;

    /**
     * Synchronized on itself in syncMessages, so any code that changes this set should lock the
     * same object.
     */
    private Set<CloudPageMessageManager.CloudPageResponseListener> responseListeners = new ArraySet<>();

    CloudPageMessageProcessor(MarketingCloudConfig config,
                              Storage dataManager,
                              String deviceId,
                              com.salesforce.marketingcloud.alarm.AlarmScheduler operationTracker,
                              RequestManager requestQueue,
                              InboxAnalyticsListener messageNotifier) {
        this.config = config;
        this.dataManager = dataManager;
        this.deviceId = deviceId;
        this.operationTracker = operationTracker;
        this.requestQueue = requestQueue;
        this.messageNotifier = messageNotifier;
    }

    /**
     * Builds one JSON object per map entry, and every entry shares the same actionParameters
     * object and the same actionDate. For example, {"m1":1} gives
     * [{"messageId":"m1","action":"Viewed","actionDate":now,"actionParameters":{"deviceId":...}}].
     * A failing entry is logged and skipped. If adding the device id fails, the still-empty array
     * is returned.
     */
    private JSONArray buildInboxStatusPayload(Map<String, Integer> messageStatusMap) {
        JSONArray payload = new JSONArray();
        try {
            JSONObject actionParams = new JSONObject();
            actionParams.put("deviceId", this.deviceId);
            // The timestamp is taken once before the loop, so every status update in one request
            // carries an identical actionDate.
            String actionDate = com.salesforce.marketingcloud.util.DateHelper.formatDate(new Date());

            for (Map.Entry<String, Integer> message : messageStatusMap.entrySet()) {
                JSONObject statusUpdate = new JSONObject();
                try {
                    int status = message.getValue();
                    // Only 2 and 1 have their own labels; any other value, such as 0 or 3, maps to
                    // "Unread".
                    String action = (status == 2) ? "Deleted" : ((status == 1) ? "Viewed" : "Unread");

                    statusUpdate.put("messageId", message.getKey());
                    statusUpdate.put("action", action);
                    statusUpdate.put("actionDate", actionDate);
                    statusUpdate.put("actionParameters", actionParams);

                    payload.put(statusUpdate);
                } catch (JSONException e) {
                    Logger.error(TAG, e, "Failed to add message %s to InboxMessageStatusUpdate payload.", message);
                }
            }
        } catch (JSONException e) {
            Logger.error(TAG, e, "DeviceID failed to convert to JSON and is required by this REST call.");
        }

        return payload;
    }

    private void syncMessages(List<CloudPageMessage> message) {

        operationTracker.reset(com.salesforce.marketingcloud.alarm.AlarmKind.FETCH_CLOUDPAGE_MESSAGES);
        com.salesforce.marketingcloud.storage.CloudPageMessageStore messageStore = dataManager.messageStore();

        // Stored messages missing from the response are marked as deleted.
        for (CloudPageMessage m : messageStore.getAll(dataManager.crypto())) {
            // Matching is by j() equality and costs stored × received comparisons. An empty
            // received list therefore sets b(true) on every stored message.
            boolean found = false;
            for (CloudPageMessage newM : message) {
                if (m.j().equals(newM.j())) {
                    found = true;
                    break;
                }
            }
            if (!found) {
                m.b(true);
                try {
                    // A failed save is logged and the loop moves on to the next stored message.
                    messageStore.save(m, dataManager.crypto());
                } catch (Exception e) {
                    Logger.error(TAG, e, "CloudPageMessage %s could not be marked as deleted.", m.j());
                }
            }
        }

        if (!message.isEmpty()) {
            CloudPageMessage tmp;
            for (CloudPageMessage m : message) {
                tmp = messageStore.find(m.j(), dataManager.crypto());
                // There are three cases. A message not stored yet is reported as changed. A stored
                // copy with an empty b() passes its q() and r() values on and is also reported. A
                // stored copy with a non-empty b() passes its values on silently when b() matches,
                // and otherwise is reported with the received values kept. For example, stored
                // b()="x" and received b()="x" keeps q() and r() with no notification.
                if (tmp != null) {
                    if (TextUtils.isEmpty(tmp.b())) {
                        m.a(tmp.q());
                        m.b(tmp.r());
                        messageNotifier.onMessageChanged(m);
                    } else {
                        if (tmp.b().equals(m.b())) {
                            m.a(tmp.q());
                            m.b(tmp.r());
                        } else {
                            messageNotifier.onMessageChanged(m);
                        }
                    }
                } else {
                    messageNotifier.onMessageChanged(m);
                }
                try {
                    // Every received message is saved, whichever branch ran, so the stored row is
                    // replaced by the received object plus any carried-over values.
                    messageStore.save(m, dataManager.crypto());
                } catch (Exception e) {
                    Logger.error(TAG, e, "Failed to persist state for message %s", m.j());
                }
            }
        }

        synchronized (responseListeners) {
            if (!responseListeners.isEmpty()) {
                for (CloudPageResponseListener listener : responseListeners) {
                }
            }
        }
    }

    /**
     * statusStore().a(m) runs only when update() reports at least one affected row and m.s() is false. Exceptions
     * are logged, not rethrown.
     */
    private void updateLocalStorage(CloudPageMessage m) {
        try {
            int affected = dataManager.messageStore().update(m, dataManager.crypto());
            if (affected > 0 && !m.s()) {
                dataManager.statusStore().a(m);
            }
        } catch (Exception e) {
            // Only j() is logged; the exception itself is not passed to the logger.
            Logger.warn(TAG, "Failed to update local storage for message: %s", m.j());
        }
    }

    /**
     * Marks the fetch alarm kind as succeeded. The failure counterpart below is also invoked by
     * parseFetchResponse with code -1 when the body cannot be handled.
     */
    final void onFetchSuccess() {
        operationTracker.succeeded(com.salesforce.marketingcloud.alarm.AlarmKind.FETCH_CLOUDPAGE_MESSAGES);
    }

    final void onFetchFailure(int statusCode, String message) {
        Logger.error(TAG, "Request failed: %d - %s", statusCode, message);
        operationTracker.failed(com.salesforce.marketingcloud.alarm.AlarmKind.FETCH_CLOUDPAGE_MESSAGES);
    }

    /**
     * Expects the tag that sendInboxStatusUpdate sets, the comma-joined status map keys. It resets
     * the status-update alarm kind and passes the split ids to statusStore().a(String[]).
     */
    final void handleDeletedMessages(Request result) {
        if (result.tag() != null) {
            // Commas and surrounding whitespace are split off, so "a, b ,c" gives ["a","b","c"].
            // When tag() is null, nothing is recorded.
            String[] deletedMessageIds = result.tag().split("\\s*,\\s*");
            operationTracker.reset(com.salesforce.marketingcloud.alarm.AlarmKind.UPDATE_INBOX_MESSAGE_STATUS);
            dataManager.statusStore().a(deletedMessageIds);
        }
    }

    /**
     * A missing or empty "messages" array still reaches syncMessages with an empty list. Entries
     * that fail to parse are skipped one by one. Any exception escaping, including one thrown from
     * syncMessages, is routed to onFetchFailure(-1, ...).
     */
    final void parseFetchResponse(com.salesforce.marketingcloud.http.Response response) {
        try {
            final JSONArray messages = JSONObjectInstrumentation.init(response.body()).optJSONArray("messages");
            // The immutable empty list is replaced only when count > 0, so the parse loop never
            // adds to it.
            List<CloudPageMessage> cloudPageMessages = Collections.emptyList();
            if (messages != null) {
                final int count = messages.length();
                if (count > 0) {
                    cloudPageMessages = new ArrayList<>(count);
                    for (int i = 0; i < count; i++) {
                        try {
                            cloudPageMessages.add(CloudPageMessage.a(messages.getJSONObject(i)));
                        } catch (Exception e) {
                            Logger.error(TAG, e, "Failed to parse cloud page message");
                        }
                    }
                }
            }
            syncMessages(cloudPageMessages);
        } catch (Exception e) {
            Logger.error(TAG, e, "Failed to parse cloud page message response");
            onFetchFailure(-1, "Failed to parse response");
        }
    }

    /**
     * Unlike updateLocalStorage, this lets every storage and crypto exception propagate to the
     * caller.
     */
    final void saveMessage(CloudPageMessage message)
    throws
    UnsupportedEncodingException,
    InvalidAlgorithmParameterException,
    InvalidKeyException,
    NoSuchAlgorithmException,
    BadPaddingException,
    IllegalBlockSizeException,
    NoSuchPaddingException {
        this.dataManager.messageStore().save(message, dataManager.crypto());
    }

    final void onStatusUpdateSuccess() {
        operationTracker.succeeded(com.salesforce.marketingcloud.alarm.AlarmKind.UPDATE_INBOX_MESSAGE_STATUS);
    }

    /**
     * Mirrors onFetchFailure, but for the inbox status-update alarm kind.
     */
    final void onStatusUpdateFailure(int statusCode, String reason) {
        Logger.error(TAG, "Request failed: %d - %s", statusCode, reason);
        operationTracker.failed(com.salesforce.marketingcloud.alarm.AlarmKind.UPDATE_INBOX_MESSAGE_STATUS);
    }

    /**
     * The request path is built from config.b() and the device id. The response is handled
     * elsewhere, in parseFetchResponse or onFetchFailure.
     */
    final void requestCloudPageMessages() {
        requestQueue.send(com.salesforce.marketingcloud.http.RequestKind.CLOUD_PAGE_MESSAGE.build(
        config,
        com.salesforce.marketingcloud.http.RequestKind.pathArgs(config.b(), deviceId)));
    }

    final void sendInboxStatusUpdate() {
        Map<String, Integer> messageStatusMap = this.dataManager.statusStore().a();
        // No request is sent when statusStore().a() returns an empty map.
        if (messageStatusMap.size() > 0) {
            // The tag lists the ids being reported; for example, keys m1 and m2 give the tag
            // "m1,m2", which handleDeletedMessages splits back into ["m1","m2"].
            requestQueue.send(com.salesforce.marketingcloud.http.RequestKind.INBOX_STATUS.build(config, com.salesforce.marketingcloud.http.RequestKind.pathArgs(config.b()), JSONArrayInstrumentation.toString(buildInboxStatusPayload(messageStatusMap)))
            .setTag(TextUtils.join(",", messageStatusMap.keySet())));
        }
    }

    /**
     * Looks up the stored message by m.a(). An unknown id does nothing; a known one gets a(true)
     * and goes through updateLocalStorage.
     */
    final void setMessageRead(NotificationMessage m) {
        final String messageId = m.a();
        CloudPageMessage msg = dataManager.messageStore().find(messageId, dataManager.crypto());
        if (msg != null) {
            if (msg == null) {
                Logger.debug(TAG, "CloudPageMessage was null and could not be updated.  Call to setMessageRead() ignored.");
                return;
            }
            msg.a(true);
            updateLocalStorage(msg);
        }
    }
}
