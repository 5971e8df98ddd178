/*
 * Wraps Google Play location services in one shared instance. It checks whether device location
 * settings are usable, checks and requests location permission, and keeps the most recent location
 * in lastLocation. Both queryLastLocation and the one-shot callback in requestLocationUpdates
 * write lastLocation. buildGoogleApiClient must run before requestLocationUpdates,
 * connectApiClient or disconnectApiClient, because googleApiClient is assigned only there.
 */
package com.soldavex.android.util;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Location;
import android.os.Looper;
import android.provider.Settings;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.internal.ListenerHolders;
import com.google.android.gms.common.api.internal.TaskUtil;
import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationCallback;
import com.google.android.gms.location.LocationListener;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationResult;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.location.LocationSettingsRequest;
import com.google.android.gms.location.LocationSettingsResponse;
import com.google.android.gms.location.SettingsClient;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;

public class HebLocationManager {
	public static final int RC_LOCATION_PERMISSION = 1;

	private static HebLocationManager instance;
	private static FusedLocationProviderClient fusedLocationProviderClient;
	private Context context;
	private HebLocationCallback locationCallback;
	private Location lastLocation;
	private GoogleApiClient googleApiClient;

	private HebLocationManager(final Context context) {
		this.context = context;
	}

	/**
	 * Only the first call's context matters: its application context is stored and the fused
	 * client is created from it. Later arguments are ignored.
	 */
	public static HebLocationManager getInstance(final Context context) {
		if (instance == null) {
			instance = new HebLocationManager(context.getApplicationContext());
			fusedLocationProviderClient = LocationServices.getFusedLocationProviderClient(context);
		}

		return instance;
	}

	// Checks the device location settings and notifies the listener
	// whether location is enabled.
	public void fetchLocationEnabled(final Activity activity, final LocationSettingEnabledListener locationSettingEnabledListener) {
		LocationRequest locationRequest = new LocationRequest();
		locationRequest.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);
		LocationSettingsRequest.Builder builder = new LocationSettingsRequest.Builder().addLocationRequest(locationRequest);

		SettingsClient settingsClient = LocationServices.getSettingsClient(activity);
		Task<LocationSettingsResponse> task = settingsClient.checkLocationSettings(builder.build());

		task.addOnCompleteListener(new OnCompleteListener<LocationSettingsResponse>() {
			@Override
			public void onComplete(@NonNull Task<LocationSettingsResponse> task) {
				try {
					// getResult(ApiException.class) throws when the settings check failed, and
					// that path falls through to onLocationNotEnabled; a usable result with a null
					// listener notifies no one.
					if (task.getResult(ApiException.class).getLocationSettingsStates().isLocationUsable() && locationSettingEnabledListener != null) {
						locationSettingEnabledListener.onLocationEnabled();
						return;
					}
				} catch (ApiException e) {
					Log.e("HEBLocationManager", "Exception checking for location enabled");
				}

				if (locationSettingEnabledListener != null) {
					locationSettingEnabledListener.onLocationNotEnabled();
				}
			}
		});
	}

	public boolean hasLocationPermissions() {
		// True only when both fine and coarse permissions are granted.
		return ActivityCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION)
				== PackageManager.PERMISSION_GRANTED
				&& ActivityCompat.checkSelfPermission(context, Manifest.permission.ACCESS_COARSE_LOCATION)
				== PackageManager.PERMISSION_GRANTED;
	}

	public void requestLocationPermission(Activity activity) {
		ActivityCompat.shouldShowRequestPermissionRationale(activity, Manifest.permission.ACCESS_FINE_LOCATION);

		// Requests only fine location; the outcome arrives in the activity's
		// onRequestPermissionsResult with request code RC_LOCATION_PERMISSION.
		ActivityCompat.requestPermissions(activity, new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, RC_LOCATION_PERMISSION);
	}

	/**
	 * Null until a query or update has delivered a location, and the fused provider's last
	 * location can itself be null.
	 */
	public Location getLastLocation() {
		return lastLocation;
	}

	public LocationRequest createLocationRequest() {
		LocationRequest locationRequest = new LocationRequest();
		// Asks for updates every 10 s and accepts them no more often than every 5 s.
		locationRequest.setInterval(10000L);
		locationRequest.setFastestInterval(5000L);
		locationRequest.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);

		return locationRequest;
	}

	public void queryLastLocation() {
		// Does nothing without permissions. With them the result arrives asynchronously, so
		// getLastLocation right after this call still returns the previous value.
		if (hasLocationPermissions()) {
			fusedLocationProviderClient.getLastLocation().addOnSuccessListener(new OnSuccessListener<Location>() {
				@Override
				public void onSuccess(Location location) {
					lastLocation = location;
				}
			});
		}
	}

	/**
	 * This method will cancel updates to a LocationListener for this service.
	 */
	public void cancelLocationUpdates() {
		// Only the current locationCallback is removed, so only the most recent request is cancelled.
		fusedLocationProviderClient.removeLocationUpdates(locationCallback);
	}

	/**
	 * This method requests location updates and cancels them once the listener has received its first update.
	 *
	 * @param listener Once the listener has received it's update it will cancel subsequent updates.
	 */
	public void requestLocationUpdates(final LocationListener listener) {
		// Each call replaces locationCallback, so a later cancelLocationUpdates targets only this
		// newest callback.
		locationCallback = new HebLocationCallback() {
			@Override
			public void onLocationResult(LocationResult locationResult) {
				super.onLocationResult(locationResult);
				lastLocation = locationResult.getLastLocation();
				listener.onLocationChanged(lastLocation);
				// The callback removes itself after the first result, which makes each request
				// one-shot.
				fusedLocationProviderClient.removeLocationUpdates(this);
			}
		};

		// When the client is not connected, this only starts connecting and registers no updates
		// on this call.
		if (googleApiClient.isConnected()) {
			// Results are delivered on the calling thread's Looper.
			fusedLocationProviderClient.requestLocationUpdates(createLocationRequest(), locationCallback, Looper.myLooper());
		} else {
			connectApiClient();
		}
	}

	/**
	 * Each call builds and connects a new client with the given callbacks, replacing any earlier
	 * one.
	 */
	public synchronized void buildGoogleApiClient(final GoogleApiClient.ConnectionCallbacks connectionCallbacks,
	                                              final GoogleApiClient.OnConnectionFailedListener onConnectionFailedListener) {
		googleApiClient = new GoogleApiClient.Builder(context)
				.addConnectionCallbacks(connectionCallbacks)
				.addOnConnectionFailedListener(onConnectionFailedListener)
				.addApi(LocationServices.API)
				.build();
		connectApiClient();
	}

	public void connectApiClient() {
		googleApiClient.connect();
	}

	public void disconnectApiClient() {
		googleApiClient.disconnect();
	}

	public static void requestLocationProviders(Activity activity) {
		// Opens the system location settings screen; nothing here receives the user's choice.
		Intent callGPSSettingIntent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
		activity.startActivity(callGPSSettingIntent);
	}


	public interface LocationSettingEnabledListener {
		void onLocationEnabled();

		void onLocationNotEnabled();
	}

	private class HebLocationCallback extends LocationCallback {
	}
}
