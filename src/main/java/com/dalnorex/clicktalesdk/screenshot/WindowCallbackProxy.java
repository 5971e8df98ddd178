/*
 * Wraps a Window's existing callback so that each touch event is passed to the event recorder
 * before the window's own handling. attach builds the proxy around the window's current callback
 * and installs it; detach puts the saved callback back. Every other callback method only forwards
 * to the saved callback. With none saved, these methods return false or null, or simply return, so
 * apart from the recording the window behaves as before.
 */
package com.dalnorex.clicktalesdk.screenshot;

import android.annotation.TargetApi;
import android.os.Build;
import android.view.ActionMode;
import android.view.KeyEvent;
import android.view.KeyboardShortcutGroup;
import android.view.Menu;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.SearchEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.accessibility.AccessibilityEvent;

import com.dalnorex.clicktalesdk.core.component.ComponentRegistry;
import com.dalnorex.clicktalesdk.core.factory.ComponentFactory;
import com.dalnorex.clicktalesdk.events.EventRecorder;

import java.util.List;

/**
 * {@link Window.Callback} wrapper which forwards touch interactions to the event recorder.
 */
public class WindowCallbackProxy implements Window.Callback {

    /**
     * The callback the window had when attach ran, or null if it had none; detach reads it to
     * restore the window.
     */
    private Window.Callback delegate;
    private final EventRecorder eventRecorder;

    /**
     * Private, so proxies come only from attach, which has already rejected a null window.
     */
    @SuppressWarnings("WeakerAccess")
    private WindowCallbackProxy(Window window) {
        // Keep a reference to the original Window.Callback so as not to disrupt core platform features.
        delegate = window != null ? window.getCallback() : null;


        // Looked up from the component registry and given the window inside the constructor,
        // before attach installs the proxy, so recording is set up before the first event arrives.
        eventRecorder = (EventRecorder) ComponentRegistry.getInstance().getComponent(ComponentFactory.Component.EVENTS);
        eventRecorder.attachWindow(window);
    }

    /**
     * With no saved callback, key events are reported as not handled.
     */
    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        // Call original implementation
        return delegate == null ? false : delegate.dispatchKeyEvent(event);
    }

    @Override
    public boolean dispatchKeyShortcutEvent(KeyEvent event) {
        // Call original implementation
        return delegate == null ? false : delegate.dispatchKeyShortcutEvent(event);
    }

    /**
     * The recorder sees the event before the delegate does, so touches are recorded whether or not
     * the app consumes them; getX and getY give the first pointer's position.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        /** Extract touch event data */
        if (eventRecorder != null) eventRecorder.onTouch(event, event.getX(), event.getY());

        /** Call original implementation */
        return delegate == null ? false : delegate.dispatchTouchEvent(event);
    }

    @Override
    public boolean dispatchTrackballEvent(MotionEvent event) {
        // Call original implementation
        return delegate == null ? false : delegate.dispatchTrackballEvent(event);
    }

    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    @Override
    public boolean dispatchGenericMotionEvent(MotionEvent event) {
        // Call original implementation
        return delegate == null ? false : delegate.dispatchGenericMotionEvent(event);
    }

    @Override
    public boolean dispatchPopulateAccessibilityEvent(AccessibilityEvent event) {
        // Call original implementation
        return delegate == null ? false : delegate.dispatchPopulateAccessibilityEvent(event);
    }

    @Override
    public View onCreatePanelView(int featureId) {
        // Call original implementation
        return delegate == null ? null : delegate.onCreatePanelView(featureId);
    }

    @Override
    public boolean onCreatePanelMenu(int featureId, Menu menu) {
        // Call original implementation
        return delegate == null ? false : delegate.onCreatePanelMenu(featureId, menu);
    }

    @Override
    public boolean onPreparePanel(int featureId, View view, Menu menu) {
        // Call original implementation
        return delegate == null ? false : delegate.onPreparePanel(featureId, view, menu);
    }

    @Override
    public boolean onMenuOpened(int featureId, Menu menu) {
        // Call original implementation
        return delegate == null ? false : delegate.onMenuOpened(featureId, menu);
    }

    @Override
    public boolean onMenuItemSelected(int featureId, MenuItem item) {
        // Call original implementation
        return delegate == null ? false : delegate.onMenuItemSelected(featureId, item);
    }

    /**
     * The void callbacks from here on have nothing to return, so without a delegate they just
     * return.
     */
    @Override
    public void onWindowAttributesChanged(WindowManager.LayoutParams attrs) {
        // Call original implementation
        if (delegate == null) return;
        delegate.onWindowAttributesChanged(attrs);
    }

    @Override
    public void onContentChanged() {
        // Call original implementation
        if (delegate == null) return;
        delegate.onContentChanged();
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        // Call original implementation
        if (delegate == null) return;
        delegate.onWindowFocusChanged(hasFocus);
    }

    @Override
    public void onAttachedToWindow() {
        // Call original implementation
        if (delegate == null) return;
        delegate.onAttachedToWindow();
    }

    @Override
    public void onDetachedFromWindow() {
        // Call original implementation
        if (delegate == null) return;
        delegate.onDetachedFromWindow();
    }

    @Override
    public void onPanelClosed(int featureId, Menu menu) {
        // Call original implementation
        if (delegate == null) return;
        delegate.onPanelClosed(featureId, menu);
    }

    @Override
    public boolean onSearchRequested(SearchEvent searchEvent) {
        // Call original implementation
        return delegate == null ? false : delegate.onSearchRequested(searchEvent);
    }

    @Override
    public boolean onSearchRequested() {
        // Call original implementation
        return delegate == null ? false : delegate.onSearchRequested();
    }

    @Override
    public ActionMode onWindowStartingActionMode(ActionMode.Callback callback) {
        // Call original implementation
        return delegate == null ? null : delegate.onWindowStartingActionMode(callback);
    }

    @TargetApi(Build.VERSION_CODES.M)
    @Override
    public ActionMode onWindowStartingActionMode(ActionMode.Callback callback, int mode) {
        // Call original implementation
        return delegate == null ? null : delegate.onWindowStartingActionMode(callback, mode);
    }

    @TargetApi(Build.VERSION_CODES.M)
    @Override
    public void onActionModeStarted(ActionMode mode) {
        // Call original implementation
        if (delegate == null) return;
        delegate.onActionModeStarted(mode);
    }

    @TargetApi(Build.VERSION_CODES.M)
    @Override
    public void onActionModeFinished(ActionMode mode) {
        // Call original implementation
        if (delegate == null) return;
        delegate.onActionModeFinished(mode);
    }

    /**
     * Forwarded only when a delegate exists; the proxy adds no shortcut groups of its own to data.
     */
    @TargetApi(Build.VERSION_CODES.N)
    @Override
    public void onProvideKeyboardShortcuts(
            List<KeyboardShortcutGroup> data, Menu menu, int deviceId) {
        // Call original implementation
        if (delegate == null) return;
        delegate.onProvideKeyboardShortcuts(data, menu, deviceId);
    }

    /**
     * Replaces the specified {@link Window} callback with a recording proxy.
     * If the specified <tt>Window</tt> is <em>null</em> this method returns
     * immediately.
     */
    public static void attach(Window window) {
        // Each call wraps whatever callback is current, including an earlier proxy, so every
        // attach must be paired with one detach.
        if (window == null) return;

        WindowCallbackProxy windowCallbackProxy = new WindowCallbackProxy(window);
        window.setCallback(windowCallbackProxy);
    }

    /**
     * Restores the original callback to the specified Window.
     */
    public static void detach(Window window) {
        if (window == null) return;

        // Restores only when the current callback is a proxy, and unwraps only the outermost
        // layer. If another callback has been set over the proxy since, the window is left
        // unchanged.
        if (window.getCallback() instanceof WindowCallbackProxy) {
            window.setCallback(((WindowCallbackProxy) window.getCallback()).delegate);
        }
    }
}
