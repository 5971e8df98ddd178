/*
 * Connects cloud page message handling to SDK events and passes each event to a processor. onInit,
 * when its flag and config checks pass, subscribes this object to four app and push behaviors, two
 * alarm kinds and two request kinds, and then builds the processor from the constructor's
 * dependencies. Foregrounding and the fetch alarm trigger a fetch, and backgrounding and the
 * status alarm trigger an inbox status update. Opened notifications mark a message read, matching
 * pushes are saved, and HTTP responses are split by request kind into success and failure
 * handlers. tearDown drops the alarm and behavior subscriptions.
 */
package com.salesforce.marketingcloud.messages.cloudpage;

import android.os.Bundle;

import com.salesforce.marketingcloud.InitializationStatus;
import com.salesforce.marketingcloud.MarketingCloudConfig;
import com.salesforce.marketingcloud.analytics.InboxAnalyticsListener;
import com.salesforce.marketingcloud.http.Request;
import com.salesforce.marketingcloud.http.RequestManager;
import com.salesforce.marketingcloud.storage.Storage;
import com.salesforce.marketingcloud.Flags;
import com.salesforce.marketingcloud.Logger;
import com.salesforce.marketingcloud.notifications.NotificationMessage;

import java.util.EnumSet;

/**
 * All real work is delegated to processor; every callback first checks that processor exists.
 */
public class CloudPageMessageManagerImpl implements com.salesforce.marketingcloud.alarm.AlarmScheduler.Listener, com.salesforce.marketingcloud.behavior.BehaviorListener, RequestManager.Listener,
		com.salesforce.marketingcloud.SdkComponent, CloudPageMessageManager {

	private static final String TAG = Logger.tag(CloudPageMessageManagerImpl.class);
	private final MarketingCloudConfig config;
	private final Storage storage;
	private final String deviceId;
	private final com.salesforce.marketingcloud.behavior.BehaviorManager behaviorManager;
	private final com.salesforce.marketingcloud.alarm.AlarmScheduler alarmScheduler;
	private final RequestManager requestManager;
	private final InboxAnalyticsListener inboxAnalyticsListener;
	/**
	 * Stays null until onInit succeeds; because it is non-final and left unset otherwise, it is
	 * the single switch that turns every callback into a no-op when the feature is off.
	 */
	private CloudPageMessageProcessor processor;

	public CloudPageMessageManagerImpl(MarketingCloudConfig marketingCloudConfig, Storage storage,
			String deviceId, com.salesforce.marketingcloud.behavior.BehaviorManager behaviorManager,
			com.salesforce.marketingcloud.alarm.AlarmScheduler alarmScheduler, RequestManager requestManager, InboxAnalyticsListener inboxAnalyticsListener) {
		// Every dependency is checked here with its own message and kept unchanged; onInit later
		// hands these same objects to the processor.
		this.config = com.salesforce.marketingcloud.util.ArgumentChecks.checkNotNull(marketingCloudConfig, "MarketingCloudConfig is null.");
		this.storage = com.salesforce.marketingcloud.util.ArgumentChecks.checkNotNull(storage, "Storage is null.");
		this.deviceId = com.salesforce.marketingcloud.util.ArgumentChecks.checkNotNull(deviceId, "You must provide the Device ID.");
		this.behaviorManager = com.salesforce.marketingcloud.util.ArgumentChecks.checkNotNull(behaviorManager, "BehaviorManager is null.");
		this.alarmScheduler = com.salesforce.marketingcloud.util.ArgumentChecks.checkNotNull(alarmScheduler, "AlarmScheduler is null.");
		this.requestManager = com.salesforce.marketingcloud.util.ArgumentChecks.checkNotNull(requestManager, "RequestManager is null.");
		this.inboxAnalyticsListener = com.salesforce.marketingcloud.util.ArgumentChecks.checkNotNull(inboxAnalyticsListener, "InboxAnalyticEventListener is null.");
	}

	@Override public final String componentName() {
		return "CloudPageMessageManager";
	}

	@Override public final void onInit(InitializationStatus.a status, int initializationFlags) {
		// Listeners are registered and processor is created only when both checks pass; otherwise processor stays
		// null and every callback below does nothing.
		if (Flags.isSet(initializationFlags, 128) && config.i()) {
			// The four behaviors registered here are exactly the four cases handled in onBehavior.
			behaviorManager.register(this, EnumSet.of(
					com.salesforce.marketingcloud.behavior.Behavior.BEHAVIOR_APP_FOREGROUNDED,
					com.salesforce.marketingcloud.behavior.Behavior.BEHAVIOR_SDK_PUSH_RECEIVED,
					com.salesforce.marketingcloud.behavior.Behavior.BEHAVIOR_APP_BACKGROUNDED,
					com.salesforce.marketingcloud.behavior.Behavior.BEHAVIOR_SDK_NOTIFICATION_OPENED
			));
			// These two alarm kinds are the two cases of onAlarm, and the two request kinds below
			// are the two branches of onResponse.
			alarmScheduler.register(this, com.salesforce.marketingcloud.alarm.AlarmKind.FETCH_CLOUDPAGE_MESSAGES,
					com.salesforce.marketingcloud.alarm.AlarmKind.UPDATE_INBOX_MESSAGE_STATUS);
			requestManager.register(com.salesforce.marketingcloud.http.RequestKind.CLOUD_PAGE_MESSAGE, this);
			requestManager.register(com.salesforce.marketingcloud.http.RequestKind.INBOX_STATUS, this);
			// The processor is assigned only after all registrations, so an event delivered before
			// this assignment finds it null and is ignored.
			processor = new CloudPageMessageProcessor(config, storage, deviceId, alarmScheduler, requestManager, inboxAnalyticsListener);
		}
	}

	@Override public final void onAlarm(com.salesforce.marketingcloud.alarm.AlarmKind action) {
		if (processor != null) {
			// Alarm kinds other than these two fall through the switch without effect.
			switch (action) {
				case FETCH_CLOUDPAGE_MESSAGES:
					processor.requestCloudPageMessages();
					break;
				case UPDATE_INBOX_MESSAGE_STATUS:
					processor.sendInboxStatusUpdate();
					break;
			}
		}
	}

	/**
	 * extras is read only in the notification-opened and push cases; the other two cases ignore
	 * it.
	 */
	@Override public final void onBehavior(com.salesforce.marketingcloud.behavior.Behavior behavior, Bundle extras) {
		if (processor != null) {
			switch (behavior) {
				case BEHAVIOR_APP_FOREGROUNDED:
					processor.requestCloudPageMessages();
					break;
				case BEHAVIOR_APP_BACKGROUNDED:
					processor.sendInboxStatusUpdate();
					break;
				case BEHAVIOR_SDK_NOTIFICATION_OPENED:
					// The opened notification comes from the extras bundle; if that entry is
					// absent, the cast yields null and nothing is marked read.
					NotificationMessage message = (NotificationMessage) extras.get("com.salesforce.marketingcloud.notifications.EXTRA_MESSAGE");
					if (message != null) {
						processor.setMessageRead(message);
					}
					break;
				case BEHAVIOR_SDK_PUSH_RECEIVED:
					// Only pushes with message type "8" carry a cloud page message.
					if ("8".equals(extras.getString("_mt"))) {
						try {
							// Any exception from building the message or saving it is caught and
							// logged with the raw _m extra, so a bad push never propagates out of
							// onBehavior.
							CloudPageMessage cloudPageMessage = CloudPageMessage.a(extras);
							processor.saveMessage(cloudPageMessage);
						} catch (Exception e) {
							Logger.error(TAG, e, "Failed to seed cloud_page_messages table with message: %s.", extras.getString("_m"));
						}
					}
					break;
			}
		}
	}

	@Override public final void onResponse(Request request, com.salesforce.marketingcloud.http.Response response) {
		if (processor != null) {
			// Responses for request kinds other than these two are ignored.
			if (com.salesforce.marketingcloud.http.RequestKind.CLOUD_PAGE_MESSAGE == request.kind()) {

				// On success the whole response goes to processor; on failure only code() and message() are passed
				// on.
				if (response.isSuccessful()) {
					processor.parseFetchResponse(response);
				} else {
					processor.onFetchFailure(response.code(), response.message());
				}

			} else if (com.salesforce.marketingcloud.http.RequestKind.INBOX_STATUS == request.kind()) {
				// Unlike the cloud page branch, success here hands processor the request rather than the
				// response.
				if (response.isSuccessful()) {
					processor.handleDeletedMessages(request);
				} else {
					processor.onStatusUpdateFailure(response.code(), response.message());
				}
			}
		}
	}

	/**
	 * Passes the same two actions and this listener used at init to alarmScheduler and behaviorManager, whatever the value of
	 * enabled; processor is not cleared.
	 */
	@Override public final void tearDown(boolean enabled) {
		if (alarmScheduler != null) {
			alarmScheduler.unregister(com.salesforce.marketingcloud.alarm.AlarmKind.FETCH_CLOUDPAGE_MESSAGES,
					com.salesforce.marketingcloud.alarm.AlarmKind.UPDATE_INBOX_MESSAGE_STATUS);
		}
		if (behaviorManager != null) {
			behaviorManager.unregister(this);
		}
	}

}
