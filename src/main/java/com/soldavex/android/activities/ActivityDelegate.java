/*
 * Declares the single callback that loads profile details into an activity.
 */
package com.soldavex.android.activities;

interface ActivityDelegate {

    void getProfileDetail();

}
