// Stand-in for Google Play services Maps com.google.android.gms.maps.GoogleMap: keeps the camera, markers and
// listeners in memory; nothing is drawn.
package com.google.android.gms.maps;

import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.MapStyleOptions;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.maps.model.VisibleRegion;
import java.util.ArrayList;
import java.util.List;

public final class GoogleMap {
    public interface OnMapLoadedCallback {
        void onMapLoaded();
    }

    public interface OnCameraIdleListener {
        void onCameraIdle();
    }

    public interface OnMapClickListener {
        void onMapClick(LatLng point);
    }

    public interface OnMarkerClickListener {
        boolean onMarkerClick(Marker marker);
    }

    private final UiSettings uiSettings = new UiSettings();
    private final List<Marker> markers = new ArrayList<>();
    private CameraPosition cameraPosition = new CameraPosition(new LatLng(0.0, 0.0), 2.0f, 0.0f, 0.0f);
    private LatLngBounds shownBounds;
    private MapStyleOptions mapStyle;
    private OnCameraIdleListener onCameraIdleListener;
    private OnMapClickListener onMapClickListener;
    private OnMarkerClickListener onMarkerClickListener;

    public UiSettings getUiSettings() {
        return uiSettings;
    }

    public CameraPosition getCameraPosition() {
        return cameraPosition;
    }

    public float getMaxZoomLevel() {
        return 21.0f;
    }

    public float getMinZoomLevel() {
        return 2.0f;
    }

    public Projection getProjection() {
        LatLngBounds bounds = shownBounds;
        if (bounds == null) {
            // Half the world's width shown at zoom 1, halving with every zoom level.
            double span = 180.0 / Math.pow(2.0, cameraPosition.zoom);
            LatLng target = cameraPosition.target;
            bounds = new LatLngBounds(
                new LatLng(target.latitude - span / 2.0, target.longitude - span),
                new LatLng(target.latitude + span / 2.0, target.longitude + span));
        }
        LatLng southWest = bounds.southwest;
        LatLng northEast = bounds.northeast;
        return new Projection(new VisibleRegion(
            southWest,
            new LatLng(southWest.latitude, northEast.longitude),
            new LatLng(northEast.latitude, southWest.longitude),
            northEast,
            bounds));
    }

    private boolean myLocationEnabled;

    public boolean isMyLocationEnabled() {
        return myLocationEnabled;
    }

    public void setMyLocationEnabled(boolean enabled) {
        myLocationEnabled = enabled;
    }

    public boolean setMapStyle(MapStyleOptions style) {
        mapStyle = style;
        // This always reports success; the real map returns false when the style cannot be parsed.
        return true;
    }

    public void moveCamera(CameraUpdate update) {
        float zoom = update.zoom != null ? update.zoom : cameraPosition.zoom;
        // Tilt and bearing reset to zero here, and the idle listener fires synchronously; the real
        // map keeps them and fires it after the move ends.
        cameraPosition = new CameraPosition(update.target, zoom, 0.0f, 0.0f);
        shownBounds = update.bounds;
        if (onCameraIdleListener != null) {
            onCameraIdleListener.onCameraIdle();
        }
    }

    public void animateCamera(CameraUpdate update) {
        // The camera jumps with no animation, unlike the real map.
        moveCamera(update);
    }

    public Marker addMarker(MarkerOptions options) {
        Marker marker = new Marker(options);
        markers.add(marker);
        return marker;
    }

    public void clear() {
        markers.clear();
    }

    public List<Marker> getMarkers() {
        return markers;
    }

    public void setOnMapLoadedCallback(OnMapLoadedCallback callback) {
        // The callback fires at once; the real map calls it once rendering has finished.
        if (callback != null) {
            callback.onMapLoaded();
        }
    }

    public void setOnCameraIdleListener(OnCameraIdleListener listener) {
        onCameraIdleListener = listener;
    }

    public void setOnMapClickListener(OnMapClickListener listener) {
        onMapClickListener = listener;
    }

    public void setOnMarkerClickListener(OnMarkerClickListener listener) {
        onMarkerClickListener = listener;
    }
}
