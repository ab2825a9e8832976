package hu.jalbenex.core.data.network.model.miletor.distancematrix

import xc.JsonClass

@JsonClass(
    generateAdapter = true,
)
data class Distance(val inMeters: Int)
