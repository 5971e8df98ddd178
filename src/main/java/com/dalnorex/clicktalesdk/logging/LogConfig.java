/*
 * Fixes the SDK's log level as a compile-time constant, Level.LOW.
 */
package com.dalnorex.clicktalesdk.logging;

import com.dalnorex.clicktalesdk.screenshot.Level;

public class LogConfig {

  public static final Level level = Level.LOW;
}
