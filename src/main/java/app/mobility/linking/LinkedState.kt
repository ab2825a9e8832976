package app.mobility.linking

internal object LinkedState : LinkState()
