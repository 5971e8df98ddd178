package com.soldavex.android.model.orders;

import com.soldavex.android.model.storelocator.StoreDetail;

/**
 * The pickup store of an order, sent under "storeInfoVO" with the fields of a StoreDetail.
 */
public class StoreInfoVo extends StoreDetail {
}
