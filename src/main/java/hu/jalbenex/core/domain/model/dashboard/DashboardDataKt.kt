/*
 * Pushes one internet-availability flag into the nested section objects of a DashboardData and
 * returns the same instance, changed in place rather than copied.
 */
@file:JvmName("DashboardDataKt")

package hu.jalbenex.core.domain.model.dashboard

fun DashboardData.updateInternetAvailable(isAvailable: Boolean): DashboardData {
    // Safe calls skip absent sections, and only these four holders get the flag; stickers,
    // tierometer and subscription are not touched.
    this.campaignData?.scratchCardData?.isInternetAvailable = isAvailable
    this.loyaltyData?.couponData?.isInternetAvailable = isAvailable
    this.loyaltyData?.prefilterData?.isInternetAvailable = isAvailable
    this.newsData?.isInternetAvailable = isAvailable
    return this
}
