// Behaviour listener.
package com.salesforce.marketingcloud.behavior;

import android.os.Bundle;

public interface BehaviorListener {
    /**
     * Called outside the manager's lock; foreground and background pass empty extras.
     */
    void onBehavior(Behavior behavior, Bundle extras);
}
