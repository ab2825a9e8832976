/*
 * The closed set of values GarnoDexResponse.status holds, read and written through its status
 * adapter.
 */
package hu.jalbenex.core.data.network.model.loyalty.telletix

enum class GarnoDexStatus {
  DRAFT,
  READY_FOR_ACTIVATION,
  TEASER,
  ACTIVE,
  EXPIRED,
  DISTRIBUTED,

  UNKNOWN
}
