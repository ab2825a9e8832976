/*
 * Singleton loading placeholder pairing the offer loading layout with its background drawable.
 */
package hu.jalbenex.core.domain.model

import hu.jalbenex.core.R

object GarnoDexShimmerLoadingView: ShimmerLoadingView(R.layout.loading_item_view_partner_offer, R.drawable.loading_background)
