package app.data

/** Told when the stored loyalty data changes. */
interface LoyaltyObserver {
    fun onLoyaltyDataChanged() {}
}
