/*
 * Extends the big logo config for the MOL brand with two extra drawables, for fresh corner plus
 * fuel and for fresh corner only. It also picks the marker anchor that matches whichever of these
 * images a station uses.
 */
package hu.jalbenex.core.domain.model

import hu.jalbenex.core.R

class MolBigLogoConfig(
    logoRes: Int = R.drawable.ic_brand_mol_b,
    val bigLogoWithFreshCorner: Int = R.drawable.ic_brand_mol_fresh_corner_b_and_fuel,
    val bigLogoOnlyFreshCorner: Int = R.drawable.ic_brand_mol_fresh_corner_b_only
) : BigLogoConfig(logoRes) {
    /**
     * Returns a pair of dimension resource IDs, horizontal first and vertical second. These are
     * not pixel values, so the caller must resolve them against resources.
     */
    fun getMolAnchor(stationItem: StationItem): Pair<Int, Int> {
        return when {
            // This check must come before the fresh-corner-only branch, because a station with
            // both flags would otherwise take the two-offset anchor.
            stationItem.hasFuel && stationItem.hasFreshCorner ->
                Pair(R.dimen.map_marker_anchor_outer_horizontal, R.dimen.map_marker_anchor_outer_vertical)

            // Reached only when the station has a fresh corner and no fuel. A station with fuel
            // and no fresh corner, or with neither, gets the inner anchor.
            stationItem.hasFreshCorner ->
                Pair(R.dimen.map_marker_anchor_outer_horizontal_two_offset, R.dimen.map_marker_anchor_outer_vertical_two_offset)

            else ->
                Pair(R.dimen.map_marker_anchor_inner_horizontal, R.dimen.map_marker_anchor_inner_vertical)
        }
    }
}
