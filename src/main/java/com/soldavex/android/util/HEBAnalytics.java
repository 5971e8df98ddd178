/*
 * Sends app events, screen views and user attributes to several monitoring and analytics SDKs
 * through one shared instance. getInstance stores the context and application in static fields and
 * then starts Crashlytics, Firebase Analytics, a Google Analytics tracker, the Krux aggregator and
 * Dalnorex. The logging methods read those static clients, so getInstance must run before any of
 * them is called. setUserData exports the profile at once when it has a preferred store. Otherwise
 * it first updates the profile on the server and exports the updated profile in the success
 * callback.
 */
package com.soldavex.android.util;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;
import android.util.Log;

import com.dalnorex.clicktalesdk.Dalnorex;
import com.dalnorex.clicktalesdk.DalnorexCallback;
import com.crashlytics.android.Crashlytics;
import com.crashlytics.android.answers.Answers;
import com.crashlytics.android.answers.CustomEvent;
import com.crashlytics.android.answers.SearchEvent;
import com.crashlytics.android.core.CrashlyticsCore;
import com.google.android.gms.analytics.GoogleAnalytics;
import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.soldavex.android.HebApplication;
import com.soldavex.android.R;
import com.soldavex.android.activities.accountmanagement.ProfileManager;
import com.soldavex.android.model.profile.ProfileDetail;
import com.soldavex.android.model.requestmodels.profile.UpdateProfileWsagRequest;
import com.soldavex.android.model.responsemodels.profile.AtgProfile;
import com.soldavex.android.util.sessionmanagement.SessionManager;
import com.soldavex.android.util.utils.DomainConfig;
import com.tornerix.androidsdk.aggregator.KruxEventAggregator;
import com.tornerix.androidsdk.aggregator.KruxSegments;
import com.newrelic.agent.android.NewRelic;
import com.salesforce.marketingcloud.MarketingCloudSdk;

import io.fabric.sdk.android.Fabric;

import java.util.HashMap;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class HEBAnalytics {
	public static final String MONITORING_KEY_STORE_ID = "StoreId";
	public static final String MONITORING_KEY_LOGGED_IN = "LoggedIn";
	public static final String MONITORING_KEY_DCC = "IsDccUser";
	public static final String MONITORING_KEY_VPP = "IsVppUser";
	public static final String MONITORING_KEY_PHARMACY = "IsPharmacyUser";
	public static final String MONITORING_KEY_FIRST_TIME_USER = "IsFirstTimeUser";
	public static final String MONITORING_KEY_ATGID = "ATGID";
	private static final String TAG = "HEBAnalytics";
	/**
	 * Set only by the constructor, so only the first getInstance call's context is kept.
	 */
	private static Context context;
	public static Application hebApplication;
	private static HEBAnalytics hebAnalytics;
	private static FirebaseAnalytics firebaseAnalytics;
	private static Tracker googleAnalyticsTracker;

	private static final String salesForceDMP_configId = "KRUX_CONFIG_ID";

	/**
	 * The instance is built only once, but every call overwrites hebApplication and runs
	 * initializeAnalytics again, which replaces the Firebase and tracker references.
	 * hebApplication is assigned first because initDalnoRex passes it to Dalnorex.start.
	 */
	public static HEBAnalytics getInstance(Context c, Application application) {
		if (hebAnalytics == null) {
			hebAnalytics = new HEBAnalytics(c);
		}
		HEBAnalytics.hebApplication = application;
		initializeAnalytics();
		return hebAnalytics;
	}

	private HEBAnalytics(Context c) {
		HEBAnalytics.context = c;
	}

	/**
	 * Reads the static context, so the instance must already have been constructed by getInstance.
	 */
	public static void initializeAnalytics() {
		Fabric.with(context, new Crashlytics());
		firebaseAnalytics = FirebaseAnalytics.getInstance(context);
		googleAnalyticsTracker = GoogleAnalytics.getInstance(context).newTracker(R.xml.global_tracker);
		kruxInit();
		initDalnoRex();
	}

	private static void initDalnoRex() {
		// The session ID callback does nothing; each session URL is copied into a Crashlytics key
		// named "Dalnorex Session" and into the debug log.
		Dalnorex.start(hebApplication, new DalnorexCallback() {
			@Override
			public void onSessionIDCreated(String id) {
			}

			@Override
			public void onSessionURLCreated( String sessionURL ) {
				Crashlytics.setString("Dalnorex Session", sessionURL);
				Log.d(TAG, "onSessionURLCreated: " + sessionURL);
			}
		}, DomainConfig.getInstance().getDalnorexAccessKey(), DomainConfig.getInstance().getDalnorexSecretKey());
	}

	private static void kruxInit() {
		KruxSegments kruxSegmentFetchCallback = new KruxSegments() {
			@Override
			public void getSegments(String segmentsString) {

			}
		};
		// Registers the aggregator with the constant config id; segments delivered to the callback
		// are dropped.
		KruxEventAggregator.initialize(context, salesForceDMP_configId, kruxSegmentFetchCallback, false);
	}

	/**
	 * Updates the profile with a default store when no preferred store is set, then exports the user data.
	 */
	public void recoverFromNullStore(){
		// Captured before the asynchronous update so both error callbacks can log the response or
		// exception text to Crashlytics.
		final CrashlyticsCore crashlyticsCore = Crashlytics.getInstance().core;
		// Copies email, names and profile id from the static SessionManager.profileDetailObj,
		// which must be non-null here, and passes the fixed "691" value as the last argument.
		final UpdateProfileWsagRequest request = new UpdateProfileWsagRequest(SessionManager.profileDetailObj.getEmail(),SessionManager.profileDetailObj.getFirstName(),SessionManager.profileDetailObj.getLastName(),SessionManager.profileDetailObj.getProfileId(),"691");

		new ProfileManager().updateUserProfile(request, new ProfileManager.OnProfileRequestListener() {
			@Override
			public void onProfileSuccess(ProfileDetail profile) {
				// Stores the returned profile's preferred store in the session, then exports that
				// profile; both error paths only log and leave the session unchanged.
				HebApplication.getSessionManager().updateStore(profile.getPreferredStore());
				exportUserDataForAnalytics(profile);
			}

			@Override
			public void onProfileNotSuccess(Response<AtgProfile> response, Call<AtgProfile> call, Callback<AtgProfile> callback) {
				crashlyticsCore.log(response.toString());
			}

			@Override
			public void onProfileFailure(Exception t, Call<AtgProfile> call, Callback<AtgProfile> callback) {
				crashlyticsCore.log(t.toString());
			}
		});
	}

	/**
	 * With a null preferred store the export happens later, in recoverFromNullStore's success
	 * callback, so nothing is exported during this call.
	 */
	public void setUserData(final ProfileDetail profileDetailObj) {
		// Safety code if store id is null
		if (profileDetailObj.getPreferredStore() == null) {
			recoverFromNullStore();
		} else {
			exportUserDataForAnalytics(profileDetailObj);
		}
	}

	/**
	 * Sets matching keys on Crashlytics and New Relic (user id, logged-in flag, store name and the
	 * three enrolment flags), then sets the profile id as Marketing Cloud attribute and contact
	 * key once that SDK is ready.
	 */
	public void exportUserDataForAnalytics(final ProfileDetail profileDetailObj) {
		final CrashlyticsCore crashlyticsCore = Crashlytics.getInstance().core;
		// Skips everything when the profile or its store name is null; the preferred store itself
		// must be non-null, since getStoreName is called on it directly.
		if (profileDetailObj != null && profileDetailObj.getPreferredStore().getStoreName() != null) {
			crashlyticsCore.setUserIdentifier(profileDetailObj.getProfileId());
			NewRelic.setUserId(profileDetailObj.getProfileId());

			crashlyticsCore.setBool(MONITORING_KEY_LOGGED_IN, true);
			NewRelic.setAttribute(MONITORING_KEY_LOGGED_IN, true);

			// The StoreId key receives the store's name.
			crashlyticsCore.setString(MONITORING_KEY_STORE_ID, profileDetailObj.getPreferredStore().getStoreName());
			NewRelic.setAttribute(MONITORING_KEY_STORE_ID, profileDetailObj.getPreferredStore().getStoreName());

			crashlyticsCore.setBool(MONITORING_KEY_DCC, profileDetailObj.getDcEnrolled());
			NewRelic.setAttribute(MONITORING_KEY_DCC, profileDetailObj.getDcEnrolled());

			crashlyticsCore.setBool(MONITORING_KEY_VPP, profileDetailObj.isVppActive());
			NewRelic.setAttribute(MONITORING_KEY_VPP, profileDetailObj.isVppActive());

			crashlyticsCore.setBool(MONITORING_KEY_PHARMACY, profileDetailObj.isPharmacyUser());
			NewRelic.setAttribute(MONITORING_KEY_PHARMACY, profileDetailObj.isPharmacyUser());

			// requestSdk calls ready asynchronously once the SDK is available; the registration
			// edits apply only on commit.
			MarketingCloudSdk.requestSdk(new MarketingCloudSdk.WhenReadyListener() {
				@Override
				public void ready(MarketingCloudSdk marketingCloudSdk) {
					marketingCloudSdk.getRegistrationManager().edit()
							.setAttribute(MONITORING_KEY_ATGID, profileDetailObj.getProfileId())
							.setContactKey(profileDetailObj.getProfileId())
							.commit();
				}
			});
		}
	}

	/**
	 * Mirrors the flag into Crashlytics and New Relic under the same key.
	 */
	public void setFirstTimeUser(boolean isFirstTimeUser) {
		Crashlytics.getInstance().core.setBool(MONITORING_KEY_FIRST_TIME_USER, isFirstTimeUser);
		NewRelic.setAttribute(MONITORING_KEY_FIRST_TIME_USER, isFirstTimeUser);
	}

	/**
	 * Only the logged-in flag becomes false; the user id, store and enrolment attributes set by
	 * exportUserDataForAnalytics stay as they were.
	 */
	public void clearUserData() {
		Crashlytics.getInstance().core.setBool(MONITORING_KEY_LOGGED_IN, false);
		NewRelic.setAttribute(MONITORING_KEY_LOGGED_IN, false);
	}

	/**
	 * Sending a custom Action to Crashlytics, in case of a crash we can see where the app was when the crash occurred.
	 * This also send an event to Firebase analytics, which will show up as an in app action.
	 *
	 * @param actionName Name of the Action
	 * @param key        Will be used as key in both the API calls to FireBase and Crashlytics
	 * @param value      Will be used as the value in both the API calls to FireBase and Crashlytics
	 */
	public void logEvent(String actionName, String key, String value) {
		// A null action name drops the event before any SDK is called; a null key or value is
		// passed on unchanged.
		if (actionName == null) {
			return;
		}
		Bundle bundle = new Bundle();
		bundle.putString(key, value);

		// Example: logEvent("AddToCart", "sku", "123") logs an Answers custom event with sku=123
		// and sets Crashlytics key AddToCart to 123. It also logs "Event:AddToCart:sku:123", a
		// Firebase event AddToCart with bundle {sku: 123}, and a Google Analytics event with
		// category AddToCart, action sku and label 123.
		Answers.getInstance().logCustom(new CustomEvent(actionName)
				.putCustomAttribute(key, value));

		//Sets a key/value pair of data associated with the crash report. This can be very useful when debugging a crash.
		// If a value is already present for key it will be overwritten.
		Crashlytics.getInstance().core.setString(actionName, value);

		//Log a message that may be helpful in fixing exceptions. This message can be seen in crash reports.
		Crashlytics.getInstance().core.log("Event:" + actionName + ":" + key + ":" + value);
		Log.d("Crashlytics", "Event:" + actionName + ":" + key + ":" + value);

		firebaseAnalytics.logEvent(actionName, bundle);

		// "&ec" and "&el" are the Measurement Protocol parameter names for event category and
		// event label; the key is used as the action.
		googleAnalyticsTracker.send(new HitBuilders.EventBuilder()
				.set("&ec", actionName)
				.setAction(key).set("&el", value)
				.build());


	}

	/**
	 * Search queries go only to Answers.
	 */
	public void logSearch(String query) {
		Answers.getInstance().logSearch(new SearchEvent().putQuery(query));
	}

	public Tracker getGoogleAnalyticsTracker() {
		return googleAnalyticsTracker;
	}

	/**
	 * Replaces the shared static tracker that logEvent and trackAction use for every caller; a
	 * later getInstance call replaces it again.
	 */
	public void setGoogleAnalyticsTracker(Tracker googleAnalyticsTracker) {
		HEBAnalytics.googleAnalyticsTracker = googleAnalyticsTracker;
	}

	/**
	 * Sending a custom Action to Crashlytics, in case of a crash we can see where the app was when the crash occurred.
	 * This also send an event to Google analytics, which will show up as an in app action.
	 */
	public void trackAction(String action) {
		trackAction(action, null);
	}

	/**
	 * Records no Firebase event. It logs to Crashlytics, sends a Google Analytics event with only
	 * an action, fires a Krux event and logs an Answers custom event.
	 */
	public void trackAction(String action, HashMap<String, Object> customObjects) {
		Crashlytics.getInstance().core.log("Action:" + action);
		googleAnalyticsTracker.send(new HitBuilders.EventBuilder().setAction(action).build());

		// The empty key makes salesForceDMP_fireEvent fall back to "event_id", so the bundle
		// becomes {event_id: action}.
		salesForceDMP_fireEvent("", action);

		CustomEvent customEvent = new CustomEvent(action);
		if (customObjects != null) {
			for (String key : customObjects.keySet()) {
				// Only String values become attributes: {"screen": "cart", "count": 3} yields just
				// screen=cart, and null values are skipped because instanceof is false for null.
				if (customObjects.get(key) instanceof String) {
					customEvent.putCustomAttribute(key, (String) customObjects.get(key));
				}
			}
		}
		Answers.getInstance().logCustom(customEvent);
	}

	public void salesForceDMP_fireEvent(String eventIdKey, String eventValue) {
		// Null, empty or whitespace-only keys fall back to "event_id"; for example, "  " trims to
		// "" and is replaced. The value serves as both the event name and the bundle value.
		if (eventIdKey == null || eventIdKey.trim().isEmpty()) {
			eventIdKey = "event_id";
		}
		Bundle bundle = new Bundle();
		bundle.putString(eventIdKey, eventValue);
		KruxEventAggregator.fireEvent(eventValue, bundle);
	}

	/**
	 * The email goes into the context bundle and the consumer id into the page bundle, each under
	 * its caller-given key; no hashing happens here.
	 */
	public void sendHashedEmail(String pageName, String emailHashKey, String emailValue, String consumerIdHashKey, String consumerIdValue) {
		Bundle userData = new Bundle();
		Bundle pageData = new Bundle();
		userData.putString(emailHashKey, emailValue);
		pageData.putString(consumerIdHashKey, consumerIdValue);
		salesForceDMP_trackPageView(pageName, userData, pageData);
	}

	public void salesForceDMP_trackPageView(String pageName, Bundle contextData, Bundle pageData) {
		KruxEventAggregator.trackPageView(pageName, contextData, pageData);
	}

	public void trackPageView(Activity activity, String name, Class clazz) {
		// The class's simple name is sent as the screen class; for example, CartActivity.class
		// gives "CartActivity".
		firebaseAnalytics.setCurrentScreen(activity, name, clazz.getSimpleName());
	}

	/**
	 * The simple class name serves as both screen name and screen class.
	 */
	public void trackPageView(Activity activity, Class clazz) {
		trackPageView(activity, clazz.getSimpleName(), clazz);
	}

	public void collectLifecycleData(Activity activity) {
	}

	public void pauseLifecycleData() {

	}
}
