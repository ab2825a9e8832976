package app.mobility.linking

internal class FetchLoyaltyLambda(
    private val interactors: LinkingInteractors
) {
    suspend operator fun invoke() = interactors.loyaltyInteractor.getLoyaltyMember(true)
}
