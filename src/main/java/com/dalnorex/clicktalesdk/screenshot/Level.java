package com.dalnorex.clicktalesdk.screenshot;

/**
 * Capture quality level.
 */
public enum Level {
    /**
     * FrameEncoder passes the chosen level to ModeEncoder, which sizes frames from it.
     */
    LOW,

    MEDIUM,

    HIGH
}
