/*
 * Render kinds of a GarnoDex code, from TEXT to AFFILIATE_LINK, plus UNKNOWN.
 */
package hu.jalbenex.core.data.network.model.loyalty.telletix

enum class GarnoDexCodeRenderType {
  TEXT,
  QR,
  BAR,
  AFFILIATE_LINK,

  UNKNOWN
}
