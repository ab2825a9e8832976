/*
 * Payload-free profile block; as an object it has one shared instance.
 */
package hu.jalbenex.core.domain.model.profile

object SignOut : ProfileBlockData()
