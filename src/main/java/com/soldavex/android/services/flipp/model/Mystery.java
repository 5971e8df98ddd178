package com.soldavex.android.services.flipp.model;

/**
 * The publication's internal data (an endpoint the flyer API does not document); kept as sent.
 */
public class Mystery {
}
