/*
 * Creates a fresh component instance for a Component constant on each call, with no caching.
 * RECORDER yields a ScreenRecorder only on API level 19 (KITKAT) or later; on older versions its
 * break falls through to UnsupportedComponentException.
 */
package com.dalnorex.clicktalesdk.core.factory;

import android.os.Build;

import com.dalnorex.clicktalesdk.config.SessionConfigManager;
import com.dalnorex.clicktalesdk.core.component.BaseComponent;
import com.dalnorex.clicktalesdk.errors.UnsupportedComponentException;
import com.dalnorex.clicktalesdk.events.EventRecorder;
import com.dalnorex.clicktalesdk.screenshot.ScreenRecorder;
import com.dalnorex.clicktalesdk.video.VideoUploader;

public class ComponentFactory {

    public static BaseComponent create(Component component) {

        // A null component throws NullPointerException here, not the unsupported-component
        // exception.
        switch (component) {

            case CONFIGURATION:
                return new SessionConfigManager();

            case RECORDER:

                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {

                    return new ScreenRecorder();
                }
                break;
            case VIDEO:

                return new VideoUploader();

            case EVENTS:

                return new EventRecorder();
        }

        throw new UnsupportedComponentException(component.name(), Component.class);
    }

    public enum Component {

        CONFIGURATION,
        RECORDER,
        VIDEO,
        EVENTS
    }
}
