/*
 * Payload-free block that ProfileBlockName maps from the APPEARANCE entry.
 */
package hu.jalbenex.core.domain.model.profile

object ThemeSelector : ProfileBlockData()
