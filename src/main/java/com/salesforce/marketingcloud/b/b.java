// Stand-in for the marketing-cloud SDK's behaviour listener (not served by any registry).
package com.salesforce.marketingcloud.b;

import android.os.Bundle;

public interface b {
    void a(a behavior, Bundle extras);
}
