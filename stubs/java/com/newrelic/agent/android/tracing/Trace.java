// Stand-in for the New Relic agent's Trace (one traced method call); holds nothing here.
package com.newrelic.agent.android.tracing;

public class Trace {
}
