// Stand-in for com.google.maps.android.clustering.ClusterItem (Google Maps Android utility library): a marker the clustering groups.
package com.google.maps.android.clustering

import com.google.android.gms.maps.model.LatLng

interface ClusterItem {
    fun getPosition(): LatLng
    fun getTitle(): String?
    fun getSnippet(): String?
    fun getZIndex(): Float?
}
