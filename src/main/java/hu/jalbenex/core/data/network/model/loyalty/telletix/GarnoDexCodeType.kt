/*
 * Kinds of a GarnoDex code: GENERAL, UNIQUE or UNKNOWN.
 */
package hu.jalbenex.core.data.network.model.loyalty.telletix

enum class GarnoDexCodeType {
  GENERAL,
  UNIQUE,

  UNKNOWN
}
