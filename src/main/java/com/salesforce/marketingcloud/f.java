// Stand-in for the marketing-cloud SDK's component interface (not served by any registry): a() the
// component's name, a(status, flags) start after SDK init, a(enabled) tear down.
package com.salesforce.marketingcloud;

public interface f {

    String a();

    void a(InitializationStatus.a status, int initializationFlags);

    void a(boolean enabled);
}
