package com.soldavex.android.model.cart.getcart;

import com.soldavex.android.model.storelocator.StoreDetail;

/**
 * The pickup store of a cart, sent under "storeInfoVO" with the fields of a StoreDetail.
 */
public class StoreInfoVO extends StoreDetail {
}
