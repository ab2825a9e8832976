package app.mobility.linking

internal object LoadingState : LinkState()
