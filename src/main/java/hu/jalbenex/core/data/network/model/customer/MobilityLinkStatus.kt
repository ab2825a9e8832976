/*
 * Only LINKED reports isLinked as true; the other three constants default to false.
 */
package hu.jalbenex.core.data.network.model.customer

enum class MobilityLinkStatus(val isLinked: Boolean = false) {
    UNKNOWN,
    NONE,
    LINKED(true),
    WAS_LINKED
}
