/*
 * Stand-in for the maps library (play-services-maps), whose map renderer needs Google Play services: called members only.
 * No map is drawn: the map keeps the markers, camera, listeners and settings that the app sets, and shows each
 * marker as a row of text in its view. Tapping a row is a marker tap (the info window opens unless the marker click
 * listener takes it); tapping the info window goes to the info window listener; the my-location button shows while
 * my-location is on and its setting allows.
 */
package com.google.android.gms.maps;

import android.graphics.Color;
import android.location.Location;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;

/**
 * Holds map state in plain fields and a vertical list whose first child is always the my-location
 * button, followed by one text row per marker, with at most one info window placed after its
 * marker's row.
 */
public class GoogleMap {

    public static final int MAP_TYPE_NORMAL = 1;

    public interface OnInfoWindowClickListener {
        void onInfoWindowClick(Marker marker);
    }

    public interface OnMyLocationButtonClickListener {
        boolean onMyLocationButtonClick();
    }

    public interface OnMyLocationChangeListener {
        void onMyLocationChange(Location location);
    }

    public interface OnMarkerClickListener {
        boolean onMarkerClick(Marker marker);
    }

    public interface InfoWindowAdapter {
        View getInfoWindow(Marker marker);

        View getInfoContents(Marker marker);
    }

    private final LinearLayout surface;
    private final TextView myLocationButton;
    private final UiSettings uiSettings = new UiSettings(this);
    private CameraPosition cameraPosition = new CameraPosition(null, 0);
    private int mapType = MAP_TYPE_NORMAL;
    private boolean myLocationEnabled;
    private View infoWindow;
    private InfoWindowAdapter infoWindowAdapter;
    private OnInfoWindowClickListener onInfoWindowClickListener;
    private OnMarkerClickListener onMarkerClickListener;
    private OnMyLocationButtonClickListener onMyLocationButtonClickListener;
    private OnMyLocationChangeListener onMyLocationChangeListener;

    GoogleMap(ViewGroup container) {
        surface = new LinearLayout(container.getContext());
        surface.setOrientation(LinearLayout.VERTICAL);
        container.setBackgroundColor(Color.rgb(229, 227, 223));
        container.addView(surface, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        myLocationButton = new TextView(container.getContext());
        myLocationButton.setText("My location");
        myLocationButton.setOnClickListener(v -> {
            if (onMyLocationButtonClickListener != null) {
                // The returned flag is ignored: returning false does nothing here, while the
                // library then moves the camera to the user's location.
                onMyLocationButtonClickListener.onMyLocationButtonClick();
            }
        });
        surface.addView(myLocationButton);
        showMyLocationButton();
    }

    public final Marker addMarker(MarkerOptions options) {
        Marker marker = new Marker(this, options);
        TextView pin = new TextView(surface.getContext());
        pin.setText(options.getTitle() != null ? options.getTitle() : "\u25BC");
        pin.setOnClickListener(v -> {
            if (onMarkerClickListener == null || !onMarkerClickListener.onMarkerClick(marker)) {
                marker.showInfoWindow();
            }
        });
        pin.setTag(marker);
        surface.addView(pin);
        return marker;
    }

    /** Removes every marker and the open info window. */
    public final void clear() {
        surface.removeViews(1, surface.getChildCount() - 1);
        infoWindow = null;
    }

    /** Opens the marker's info window below its row, built by the info window adapter when there is one. */
    public void showInfoWindow(Marker marker) {
        surface.removeView(infoWindow);
        infoWindow = infoWindowAdapter != null ? infoWindowAdapter.getInfoWindow(marker) : null;
        if (infoWindow == null && infoWindowAdapter != null) {
            infoWindow = infoWindowAdapter.getInfoContents(marker);
        }
        if (infoWindow == null) {
            TextView title = new TextView(surface.getContext());
            title.setText(marker.getTitle());
            infoWindow = title;
        }
        infoWindow.setOnClickListener(v -> {
            if (onInfoWindowClickListener != null) {
                onInfoWindowClickListener.onInfoWindowClick(marker);
            }
        });
        for (int i = 1; i < surface.getChildCount(); i++) {
            if (surface.getChildAt(i).getTag() == marker) {
                surface.addView(infoWindow, i + 1);
            }
        }
    }

    public final void moveCamera(CameraUpdate update) {
        cameraPosition = update.position;
    }

    /**
     * Jumps at once like moveCamera, with no animation, unlike the library.
     */
    public final void animateCamera(CameraUpdate update) {
        cameraPosition = update.position;
    }

    public final CameraPosition getCameraPosition() {
        return cameraPosition;
    }

    public final UiSettings getUiSettings() {
        return uiSettings;
    }

    /**
     * Stored only; the text rows look the same for every map type.
     */
    public final void setMapType(int type) {
        mapType = type;
    }

    public final int getMapType() {
        return mapType;
    }

    public final void setMyLocationEnabled(boolean enabled) {
        myLocationEnabled = enabled;
        showMyLocationButton();
    }

    public final boolean isMyLocationEnabled() {
        return myLocationEnabled;
    }

    void showMyLocationButton() {
        myLocationButton.setVisibility(myLocationEnabled && uiSettings.isMyLocationButtonEnabled() ? View.VISIBLE : View.GONE);
    }

    public final void setInfoWindowAdapter(InfoWindowAdapter adapter) {
        infoWindowAdapter = adapter;
    }

    public final void setOnInfoWindowClickListener(OnInfoWindowClickListener listener) {
        onInfoWindowClickListener = listener;
    }

    public final void setOnMarkerClickListener(OnMarkerClickListener listener) {
        onMarkerClickListener = listener;
    }

    public final void setOnMyLocationButtonClickListener(OnMyLocationButtonClickListener listener) {
        onMyLocationButtonClickListener = listener;
    }

    public final void setOnMyLocationChangeListener(OnMyLocationChangeListener listener) {
        // Kept but never called, since this map receives no location fixes, unlike the library,
        // which reports each my-location change.
        onMyLocationChangeListener = listener;
    }
}
