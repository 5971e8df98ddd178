package com.salesforce.marketingcloud.messages.cloudpage;

import android.os.Bundle;

import com.salesforce.marketingcloud.InitializationStatus;
import com.salesforce.marketingcloud.MarketingCloudConfig;
import com.salesforce.marketingcloud.analytics.InboxAnalyticsListener;
import com.salesforce.marketingcloud.http.Request;
import com.salesforce.marketingcloud.http.RequestManager;
import com.salesforce.marketingcloud.storage.Storage;
import com.salesforce.marketingcloud.d_2;
import com.salesforce.marketingcloud.Logger;
import com.salesforce.marketingcloud.notifications.NotificationMessage;

import java.util.EnumSet;

/**
 * All real work is delegated to i; every callback first checks that i exists.
 */
public class c implements com.salesforce.marketingcloud.alarm.AlarmScheduler.Listener, com.salesforce.marketingcloud.behavior.BehaviorListener, RequestManager.Listener,
		com.salesforce.marketingcloud.SdkComponent, CloudPageMessageManager {

	private static final String a_3 = Logger.tag(c.class);
	private final MarketingCloudConfig b;
	private final Storage c_3;
	private final String d_3;
	private final com.salesforce.marketingcloud.behavior.BehaviorManager e;
	private final com.salesforce.marketingcloud.alarm.AlarmScheduler f;
	private final RequestManager g_2;
	private final InboxAnalyticsListener h_2;
	private CloudPageMessageProcessor i;

	public c(MarketingCloudConfig marketingCloudConfig, Storage storage,
			String deviceId, com.salesforce.marketingcloud.behavior.BehaviorManager behaviorManager,
			com.salesforce.marketingcloud.alarm.AlarmScheduler alarmScheduler, RequestManager requestManager, InboxAnalyticsListener inboxAnalyticsListener) {
		this.b = com.salesforce.marketingcloud.util.ArgumentChecks.checkNotNull(marketingCloudConfig, "MarketingCloudConfig is null.");
		this.c_3 = com.salesforce.marketingcloud.util.ArgumentChecks.checkNotNull(storage, "Storage is null.");
		this.d_3 = com.salesforce.marketingcloud.util.ArgumentChecks.checkNotNull(deviceId, "You must provide the Device ID.");
		this.e = com.salesforce.marketingcloud.util.ArgumentChecks.checkNotNull(behaviorManager, "BehaviorManager is null.");
		this.f = com.salesforce.marketingcloud.util.ArgumentChecks.checkNotNull(alarmScheduler, "AlarmScheduler is null.");
		this.g_2 = com.salesforce.marketingcloud.util.ArgumentChecks.checkNotNull(requestManager, "RequestManager is null.");
		this.h_2 = com.salesforce.marketingcloud.util.ArgumentChecks.checkNotNull(inboxAnalyticsListener, "InboxAnalyticEventListener is null.");
	}

	@Override public final String componentName() {
		return "CloudPageMessageManager";
	}

	@Override public final void onInit(InitializationStatus.a status, int initializationFlags) {
		// Listeners are registered and i is created only when both checks pass; otherwise i stays
		// null and every callback below does nothing.
		if (com.salesforce.marketingcloud.d_2.a(initializationFlags, 128) && b.i()) {
			e.register(this, EnumSet.of(
					com.salesforce.marketingcloud.behavior.Behavior.BEHAVIOR_APP_FOREGROUNDED,
					com.salesforce.marketingcloud.behavior.Behavior.BEHAVIOR_SDK_PUSH_RECEIVED,
					com.salesforce.marketingcloud.behavior.Behavior.BEHAVIOR_APP_BACKGROUNDED,
					com.salesforce.marketingcloud.behavior.Behavior.BEHAVIOR_SDK_NOTIFICATION_OPENED
			));
			f.register(this, com.salesforce.marketingcloud.alarm.a.a_2.FETCH_CLOUDPAGE_MESSAGES,
					com.salesforce.marketingcloud.alarm.a.a_2.UPDATE_INBOX_MESSAGE_STATUS);
			g_2.register(com.salesforce.marketingcloud.http.RequestKind.CLOUD_PAGE_MESSAGE, this);
			g_2.register(com.salesforce.marketingcloud.http.RequestKind.INBOX_STATUS, this);
			i = new CloudPageMessageProcessor(b, c_3, d_3, f, g_2, h_2);
		}
	}

	@Override public final void onAlarm(com.salesforce.marketingcloud.alarm.a.a_2 action) {
		if (i != null) {
			switch (action) {
				case FETCH_CLOUDPAGE_MESSAGES:
					i.requestCloudPageMessages();
					break;
				case UPDATE_INBOX_MESSAGE_STATUS:
					i.sendInboxStatusUpdate();
					break;
			}
		}
	}

	@Override public final void onBehavior(com.salesforce.marketingcloud.behavior.Behavior behavior, Bundle extras) {
		if (i != null) {
			switch (behavior) {
				case BEHAVIOR_APP_FOREGROUNDED:
					i.requestCloudPageMessages();
					break;
				case BEHAVIOR_APP_BACKGROUNDED:
					i.sendInboxStatusUpdate();
					break;
				case BEHAVIOR_SDK_NOTIFICATION_OPENED:
					// A notification without the message extra is ignored.
					NotificationMessage message = (NotificationMessage) extras.get("com.salesforce.marketingcloud.notifications.EXTRA_MESSAGE");
					if (message != null) {
						i.setMessageRead(message);
					}
					break;
				case BEHAVIOR_SDK_PUSH_RECEIVED:
					// Only pushes with message type "8" carry a cloud page message.
					if ("8".equals(extras.getString("_mt"))) {
						try {
							// A push that fails to parse is logged and dropped, so one bad payload
							// never stops the other behaviors from being handled.
							CloudPageMessage cloudPageMessage = CloudPageMessage.a(extras);
							i.saveMessage(cloudPageMessage);
						} catch (Exception e) {
							Logger.error(a_3, e, "Failed to seed cloud_page_messages table with message: %s.", extras.getString("_m"));
						}
					}
					break;
			}
		}
	}

	@Override public final void onResponse(Request request, com.salesforce.marketingcloud.http.Response response) {
		if (i != null) {
			if (com.salesforce.marketingcloud.http.RequestKind.CLOUD_PAGE_MESSAGE == request.kind()) {

				// On success the whole response goes to i; on failure only code() and message() are passed
				// on.
				if (response.isSuccessful()) {
					i.parseFetchResponse(response);
				} else {
					i.onFetchFailure(response.code(), response.message());
				}

			} else if (com.salesforce.marketingcloud.http.RequestKind.INBOX_STATUS == request.kind()) {
				// Unlike the cloud page branch, success here hands i the request rather than the
				// response.
				if (response.isSuccessful()) {
					i.handleDeletedMessages(request);
				} else {
					i.onStatusUpdateFailure(response.code(), response.message());
				}
			}
		}
	}

	/**
	 * Passes the same two actions and this listener used at init to f and e, whatever the value of
	 * enabled; i is not cleared.
	 */
	@Override public final void tearDown(boolean enabled) {
		if (f != null) {
			f.unregister(com.salesforce.marketingcloud.alarm.a.a_2.FETCH_CLOUDPAGE_MESSAGES,
					com.salesforce.marketingcloud.alarm.a.a_2.UPDATE_INBOX_MESSAGE_STATUS);
		}
		if (e != null) {
			e.unregister(this);
		}
	}

}
