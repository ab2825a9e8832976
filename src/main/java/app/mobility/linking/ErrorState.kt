package app.mobility.linking

internal object ErrorState : LinkState()
