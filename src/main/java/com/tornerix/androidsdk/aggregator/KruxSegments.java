// Segments callback.
package com.tornerix.androidsdk.aggregator;

/**
 * Implementations receive the segments through getSegments as one String.
 */
public interface KruxSegments {
    void getSegments(String segments);
}
