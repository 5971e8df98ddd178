// Behaviour listener.
package com.salesforce.marketingcloud.b;

import android.os.Bundle;

public interface b {
    void a(a behavior, Bundle extras);
}
