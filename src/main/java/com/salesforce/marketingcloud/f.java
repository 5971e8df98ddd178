// Component interface: a() the component's name, a(status, flags) start after SDK init, a(enabled)
// tear down.
package com.salesforce.marketingcloud;

public interface f {

    String a();

    void a(InitializationStatus.a status, int initializationFlags);

    void a(boolean enabled);
}
