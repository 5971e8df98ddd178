// Stand-in for Fabric's Kit (a module started by Fabric.with), crash-reporting platform not served by any registry.
package io.fabric.sdk.android;

public abstract class Kit {
}
