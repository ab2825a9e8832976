/*
 * Small-logo counterpart of MolBigLogoConfig, adding drawables for fresh corner plus fuel and for
 * fresh corner only.
 */
package hu.jalbenex.core.domain.model

import hu.jalbenex.core.R

class MolSmallLogoConfig(
    logoRes: Int = R.drawable.ic_brand_mol_s,
    val smallLogoWithFreshCorner: Int = R.drawable.ic_brand_mol_fresh_corner_s_and_fuel,
    val smallLogoOnlyFreshCorner: Int = R.drawable.ic_brand_mol_fresh_corner_s_only
) : SmallLogoConfig(logoRes)
