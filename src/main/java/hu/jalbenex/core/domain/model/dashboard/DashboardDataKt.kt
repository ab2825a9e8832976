@file:JvmName("DashboardDataKt")

package hu.jalbenex.core.domain.model.dashboard

fun DashboardData.updateInternetAvailable(isAvailable: Boolean): DashboardData {
    this.campaignData?.scratchCardData?.internetAvailable = isAvailable
    this.loyaltyData?.couponData?.internetAvailable = isAvailable
    this.loyaltyData?.prefilterData?.internetAvailable = isAvailable
    this.newsData?.internetAvailable = isAvailable
    return this
}
