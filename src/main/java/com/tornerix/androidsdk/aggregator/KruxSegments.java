// Stand-in for the DMP (Krux) SDK's segments callback (not served by any registry).
package com.tornerix.androidsdk.aggregator;

public interface KruxSegments {
    void getSegments(String segments);
}
