package app.mobility.linking

internal data class LinkingCodeReadyState(val linkingCode: String) : LinkState() {

    override fun toString(): String = "LinkingCodeReady(linkingCode=$linkingCode)"
}
