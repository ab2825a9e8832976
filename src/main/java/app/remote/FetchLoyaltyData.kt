/*
 * Fetches loyalty data for one code through the owner's loyalty API.
 */
package app.remote

class FetchLoyaltyData(
    private val owner: LoyaltyInteractor,
    private val code: String
) {
    suspend fun execute() = owner.loyaltyApi.fetchLoyaltyData(code)
}
