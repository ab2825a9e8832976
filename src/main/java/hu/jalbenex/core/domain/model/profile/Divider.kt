/*
 * A single shared profile block with no fields of its own, marking a divider.
 */
package hu.jalbenex.core.domain.model.profile

object Divider : ProfileBlockData()
