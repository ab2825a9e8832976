/*
 * Holds a list of offers; the list and each entry may be null.
 */
package hu.jalbenex.core.domain.model

data class TelleTixData(
    val offersList: List<GarnoDexItem?>?
)
