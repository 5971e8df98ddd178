// Stand-in for the New Relic agent's TraceMachine (method tracing); tracing is a no-op here.
package com.newrelic.agent.android.tracing;

import java.util.ArrayList;

public final class TraceMachine {

    private TraceMachine() {
    }

    public static void startTracing(String name) {
    }

    public static void enterMethod(Trace trace, String name, ArrayList<String> annotationParams) {
    }

    public static void exitMethod() {
    }
}
