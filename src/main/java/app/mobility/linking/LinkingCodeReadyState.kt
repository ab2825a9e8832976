/*
 * Link state carrying the code that LinkCodeCopyClickListener copies to the clipboard.
 */
package app.mobility.linking

data class LinkingCodeReadyState(val linkingCode: String) : LinkState() {

    override fun toString(): String = "LinkingCodeReady(linkingCode=$linkingCode)"
}
