/*
 * Fetches the loyalty member through the loyalty interactor, passing true.
 */
package app.mobility.linking

class FetchLoyaltyLambda(
    private val interactors: LinkingInteractors
) {
    suspend operator fun invoke() = interactors.loyaltyInteractor.getLoyaltyMember(true)
}
