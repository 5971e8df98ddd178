// Component interface: componentName() the component's name, onInit(status, flags) start after SDK init,
// tearDown(enabled) tear down.
package com.salesforce.marketingcloud;

public interface SdkComponent {

    String componentName();

    void onInit(InitializationStatus.a status, int initializationFlags);

    void tearDown(boolean enabled);
}
