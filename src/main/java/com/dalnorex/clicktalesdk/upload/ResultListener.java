/*
 * Callback that receives a service start id once its queued work is handled.
 */
package com.dalnorex.clicktalesdk.upload;

public interface ResultListener {
    void onResult(int startId);
}
