/*
 * Puts an SDK handler in front of the process-wide default uncaught-exception handler. install
 * adds one unless a CrashHandler is already on top; uninstall restores the handler that
 * CrashHandler captured when it was built. On a crash it records the exception as an event,
 * finishes the screen recording on API 19 and later, then passes the exception on.
 */
package com.dalnorex.clicktalesdk.errors;

import android.os.Build;

import com.dalnorex.clicktalesdk.core.component.ComponentRegistry;
import com.dalnorex.clicktalesdk.core.factory.ComponentFactory;
import com.dalnorex.clicktalesdk.events.EventRecorder;
import com.dalnorex.clicktalesdk.screenshot.ScreenRecorder;

public class CrashHandler implements Thread.UncaughtExceptionHandler {

    private Thread.UncaughtExceptionHandler defaultHandler;

    public CrashHandler() {

        defaultHandler = Thread.getDefaultUncaughtExceptionHandler();
    }

    public static void install() {

        Thread.UncaughtExceptionHandler exceptionHandler = Thread.getDefaultUncaughtExceptionHandler();

        if (exceptionHandler instanceof CrashHandler) {

            return;
        }

        Thread.setDefaultUncaughtExceptionHandler(new CrashHandler());
    }

    public static void uninstall() {

        Thread.UncaughtExceptionHandler exceptionHandler = Thread.getDefaultUncaughtExceptionHandler();

        // If another handler has since been set over this one, this check fails and nothing is
        // restored.
        if (!(exceptionHandler instanceof CrashHandler)) {

            return;
        }

        CrashHandler crashHandler = (CrashHandler) exceptionHandler;

        Thread.setDefaultUncaughtExceptionHandler(crashHandler.defaultHandler);
    }

    @Override
    public void uncaughtException(Thread thread, Throwable ex) {

        ((EventRecorder) ComponentRegistry.getInstance().getComponent(ComponentFactory.Component.EVENTS)).recordCrash(ex);

        // Finish the recording before the crash is passed on to the previous handler

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            ( (ScreenRecorder) ComponentRegistry.getInstance().getComponent(ComponentFactory.Component.RECORDER) ).finishRecording();
        }


        // This is null when no default handler existed at construction; the exception then goes no
        // further than the SDK's own recording.
        if (defaultHandler != null) {

            defaultHandler.uncaughtException(thread, ex);
        }
    }
}
