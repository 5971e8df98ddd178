package com.soldavex.android.model.gigya;

/**
 * The average ratings of a comment stream.
 */
public class AvgRatings {
}
