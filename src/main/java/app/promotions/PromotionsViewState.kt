package app.promotions

// What the promotions and partner offers (TelleTix) screens show.
abstract class PromotionsViewState

// Nothing loaded yet.
object PromotionsInitialState : PromotionsViewState()

// The partner offers are loading for the first time.
object TelleTixLoading : PromotionsViewState()

// The partner offers are shown and nothing is loading.
object TelleTixIdle : PromotionsViewState()
