package plasticcard

// Links a plastic loyalty card to the customer: the first commit's quanovik.CustomerInteractorHolder, whose
// addLoyaltyCard the card screen's action calls.
typealias QuanoVikPresenter = quanovik.CustomerInteractorHolder
