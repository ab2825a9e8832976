/*
 * Routes a map pin selection to the cluster click listener of the owning marker holder, looking up
 * the pin's cluster in that holder's marker cache.
 */
package app.syromex;

import cluster.StationCluster;
import cluster.StationClusterManager;

import clusterview.ClusterMarkerHolder;

import mapview.GoogleMapWrapper;

import mapmodel.MapPin;

public final class SelectionListener implements GoogleMapWrapper.SelectionHandler {

    public final Object owner;

    public SelectionListener(Object owner) {
        this.owner = owner;
    }

    @Override
    public boolean dispatchSelection(MapPin prediction) {
        // owner must be a ClusterMarkerHolder; any other object fails with ClassCastException.
        var holder = (ClusterMarkerHolder) owner;
        boolean result;
        StationClusterManager.ClusterItemClickListener listener = holder.clusterClickListener;
        if (listener != null) {
            StationCluster stationCluster = (StationCluster) holder.markerCache.markerClusters.get(prediction);
            listener.onClusterClick(stationCluster);
            result = true;
        } else {
            result = false;
        }
        // Returns true only when a listener was set, so with none this handler leaves the
        // selection unhandled.
        return result;
    }
}
