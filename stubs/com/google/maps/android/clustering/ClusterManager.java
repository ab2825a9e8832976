// Stand-in for Google Maps Android utility library com.google.maps.android.clustering.ClusterManager: groups the
// items that share a grid cell at the camera's zoom into clusters; nothing is drawn.
package com.google.maps.android.clustering;

import android.content.Context;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.LatLng;
import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class ClusterManager<T extends ClusterItem> implements GoogleMap.OnCameraIdleListener {
    public interface OnClusterClickListener<T extends ClusterItem> {
        boolean onClusterClick(Cluster<T> cluster);
    }

    public interface OnClusterItemClickListener<T extends ClusterItem> {
        boolean onClusterItemClick(T item);
    }

    private final GoogleMap map;
    private final List<T> items = new ArrayList<>();
    private final List<Cluster<T>> clusters = new ArrayList<>();
    private OnClusterClickListener<T> onClusterClickListener;
    private OnClusterItemClickListener<T> onClusterItemClickListener;

    public ClusterManager(Context context, GoogleMap map) {
        this.map = map;
    }

    public void addItems(Collection<T> newItems) {
        items.addAll(newItems);
    }

    public void addItem(T item) {
        items.add(item);
    }

    public void clearItems() {
        items.clear();
    }

    public void setOnClusterClickListener(OnClusterClickListener<T> listener) {
        onClusterClickListener = listener;
    }

    public void setOnClusterItemClickListener(OnClusterItemClickListener<T> listener) {
        onClusterItemClickListener = listener;
    }

    public List<Cluster<T>> getClusters() {
        return clusters;
    }

    /**
     * This runs at once on the calling thread and groups items by fixed grid cells, while the
     * library clusters in a background task by on-screen distance and then draws the result.
     */
    public void cluster() {
        clusters.clear();
        double cell = 360.0 / Math.pow(2.0, map.getCameraPosition().zoom) / 4.0;
        Map<String, List<T>> cells = new LinkedHashMap<>();
        for (T item : items) {
            LatLng position = item.getPosition();
            String key = Math.floor(position.latitude / cell) + ":" + Math.floor(position.longitude / cell);
            cells.computeIfAbsent(key, k -> new ArrayList<>()).add(item);
        }
        for (List<T> members : cells.values()) {
            double latitude = 0.0;
            double longitude = 0.0;
            for (T member : members) {
                latitude += member.getPosition().latitude;
                longitude += member.getPosition().longitude;
            }
            LatLng center = new LatLng(latitude / members.size(), longitude / members.size());
            clusters.add(new Cluster<T>() {
                @Override public LatLng getPosition() { return center; }
                @Override public Collection<T> getItems() { return members; }
                @Override public int getSize() { return members.size(); }
            });
        }
    }

    @Override
    public void onCameraIdle() {
        cluster();
    }

    public boolean onClusterClick(Cluster<T> cluster) {
        return onClusterClickListener != null && onClusterClickListener.onClusterClick(cluster);
    }

    public boolean onClusterItemClick(T item) {
        return onClusterItemClickListener != null && onClusterItemClickListener.onClusterItemClick(item);
    }
}
