package app.mobility.linking

internal sealed class LinkState
