// Stand-in for the New Relic agent's TraceFieldInterface (marks classes that carry a method trace).
package com.newrelic.agent.android.api.v2;

import com.newrelic.agent.android.tracing.Trace;

public interface TraceFieldInterface {

    default void _nr_setTrace(Trace trace) {
    }
}
