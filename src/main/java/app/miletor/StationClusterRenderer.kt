/*
 * Draws station clusters and single-station markers. Cluster labels show the cluster size, and
 * each station marker takes its icon, position, z-order and anchor from its StationClusterItem.
 */
package app.miletor

import android.content.Context
import android.util.TypedValue
import app.di.ThemeAttributeResolver
import clustering.ClusterItem
import clustering.StationCluster
import clustering.StationClusterManager
import clusterview.ClusterRendererBase
import hu.jalbenex.core.R
import hu.jalbenex.core.domain.model.StationClusterItem
import mapmodel.MarkerOptionsWrapper
import maps.GoogleMapWrapper

internal class StationClusterRenderer(
    private val context: Context,
    googleMap: GoogleMapWrapper,
    clusterManager: StationClusterManager
) : ClusterRendererBase(context, googleMap, clusterManager) {

    /**
     * The exact cluster size is the bucket, with no rounding into ranges.
     */
    override fun getBucket(cluster: StationCluster): Int = cluster.size

    /**
     * Caps the label, so 100 becomes "99+" while 42 stays "42".
     */
    override fun getClusterText(i: Int): String = if (i > 99) "99+" else i.toString()

    override fun getColor(i: Int): Int {
        // The colour comes from a theme attribute, so it is the same for every bucket.
        return context.getColor(ThemeAttributeResolver.resolveAttributeResourceId(context, R.attr.themeAttributeClusterText))
    }

    override fun onBeforeClusterItemRendered(clusterItem: ClusterItem, options: MarkerOptionsWrapper) {
        val pi = clusterItem as StationClusterItem

        // One TypedValue is reused, and each getValue call overwrites it, so the x float must be
        // read before the y lookup.
        val value = TypedValue()
        // xAnchor holds a resource id; passing true resolves references before the float is read.
        context.getResources().getValue(pi.xAnchor, value, true)
        val xAnchor = value.getFloat()

        context.getResources().getValue(pi.yAnchor, value, true)
        val yAnchor = value.getFloat()

        options.icon = pi.icon
        options.position(pi.latLng)
        options.zIndex = pi.markerZIndex
        options.anchorU = xAnchor
        options.anchorV = yAnchor

        // The base renderer is called only after all options have been set.
        super.onBeforeClusterItemRendered(pi, options)
    }
}
