/*
 * Wraps a station marker's position, icon and z-index as a map-clustering ClusterItem, with no
 * title or snippet text.
 */
package hu.jalbenex.core.domain.model

import com.google.android.gms.maps.model.LatLng
import com.google.maps.android.clustering.ClusterItem
import mapicon.IconDescriptor

data class StationClusterItem(
    val latLng: LatLng,
    val icon: IconDescriptor,
    val zIndex: Float,
    // Default anchors are resource ids.
    val xAnchor: Int = 2131165334,
    val yAnchor: Int = 2131165335
) : ClusterItem {

    override fun getTitle(): String? = null

    override fun getSnippet(): String? = null

    override fun getPosition(): LatLng = latLng

    /**
     * The stored non-null zIndex is returned unchanged through the interface's nullable return
     * type.
     */
    override fun getZIndex(): Float? = zIndex
}
