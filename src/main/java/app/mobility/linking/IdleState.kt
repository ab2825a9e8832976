package app.mobility.linking

internal object IdleState : LinkState()
