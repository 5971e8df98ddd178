package com.soldavex.android.model.requestmodels.storelocator;

/**
 * Class to represent a get stores by zipcode request
 */
public class ZipcodeStoreRequest extends StoreLocatorGetStoresRequest
{
	/**
	 * ZipcodeStoreRequest constructor.
	 *
	 * @param zipcode The zipcode to find stores near.
	 * @param range The range within which to find stores.
	 * @param filters The specific filters which to include in the request.
	 */
	public ZipcodeStoreRequest(String zipcode, String range, String filters)
	{
		// Latitude and longitude are 0.0 because the zipcode, not coordinates, places this search.
		super(zipcode, 0.0, 0.0, range, filters);
	}
}
