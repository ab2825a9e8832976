package app.mobility.linking

internal object ReadyState : LinkState()
