package com.soldavex.android.model.requestmodels.storelocator;

import android.location.Location;

/**
 * Class to represent a get stores by geolocation request
 */
public class GeolocationStoreRequest extends StoreLocatorGetStoresRequest
{
	/**
	 * GeolocationStoreRequest constructor.
	 *
	 * @param location The location (Latitude/longitude).
	 * @param range The range within which to find stores.
	 * @param filters The specific filters which to include in the request.
	 */
	public GeolocationStoreRequest(Location location, String range, String filters)
	{
		// Passes null in the slot ZipcodeStoreRequest fills with a zipcode; a null location throws
		// NullPointerException here.
		super(null, location.getLatitude(), location.getLongitude(), range, filters);
	}
}
