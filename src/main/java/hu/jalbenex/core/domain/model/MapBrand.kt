/*
 * Ties each known fuel brand to the drawables used for its big and small map logos, and turns a
 * free-text brand name into one of these constants. Every constant except MOL builds plain
 * BigLogoConfig and SmallLogoConfig objects from a single drawable. MOL uses the Mol subclasses,
 * which also carry the fresh-corner variants and the MOL marker anchor logic. Lookup goes through
 * parseWithFallback, which never fails: any text it does not recognise resolves to MOL.
 */
package hu.jalbenex.core.domain.model

import hu.jalbenex.core.R

import timber.log.Timber
import java.util.Locale

enum class MapBrand(val bigLogoConfig: BigLogoConfig, val smallLogoConfig: SmallLogoConfig) {
    /**
     * MOL is the only constant whose configs are the Mol subclasses, so callers must downcast to
     * reach the fresh-corner drawables or getMolAnchor.
     */
    MOL(
        bigLogoConfig = MolBigLogoConfig(),
        smallLogoConfig = MolSmallLogoConfig()
    ),
    INA(
        bigLogoConfig = BigLogoConfig(R.drawable.ic_brand_ina_b),
        smallLogoConfig = SmallLogoConfig(R.drawable.ic_brand_ina_s)
    ),
    TIFON(
        bigLogoConfig = BigLogoConfig(R.drawable.ic_brand_tifon_b),
        smallLogoConfig = SmallLogoConfig(R.drawable.ic_brand_tifon_s)
    ),
    PAP_OIL(
        bigLogoConfig = BigLogoConfig(R.drawable.ic_brand_pap_oil_b),
        smallLogoConfig = SmallLogoConfig(R.drawable.ic_brand_pap_oil_s)
    ),
    SLOVNAFT(
        bigLogoConfig = BigLogoConfig(R.drawable.ic_brand_slovnaft_b),
        smallLogoConfig = SmallLogoConfig(R.drawable.ic_brand_slovnaft_s)
    ),
    SLOVNAFT_PARTNER(
        bigLogoConfig = BigLogoConfig(R.drawable.ic_brand_slovnaft_partner_b),
        smallLogoConfig = SmallLogoConfig(R.drawable.ic_brand_slovnaft_partner_s)
    ),
    DIESEL_24(
        bigLogoConfig = BigLogoConfig(R.drawable.ic_brand_diesel_24_b),
        smallLogoConfig = SmallLogoConfig(R.drawable.ic_brand_diesel_24_s)
    ),
    MASTER_DIESEL(
        bigLogoConfig = BigLogoConfig(R.drawable.ic_brand_master_diesel_b),
        smallLogoConfig = SmallLogoConfig(R.drawable.ic_brand_master_diesel_s)
    ),
    TOTAL_ENERGIES(
        bigLogoConfig = BigLogoConfig(R.drawable.ic_brand_total_energies_b),
        smallLogoConfig = SmallLogoConfig(R.drawable.ic_brand_total_energies_s)
    ),
    ENERGOPETROL(
        bigLogoConfig = BigLogoConfig(R.drawable.ic_brand_energopetrol_b),
        smallLogoConfig = SmallLogoConfig(R.drawable.ic_brand_energopetrol_s)
    ),
    LOTOS(
        bigLogoConfig = BigLogoConfig(R.drawable.ic_brand_lotos_b),
        smallLogoConfig = SmallLogoConfig(R.drawable.ic_brand_lotos_s)
    ),
    INNTALER(
        bigLogoConfig = BigLogoConfig(R.drawable.ic_brand_inntaler_b),
        smallLogoConfig = SmallLogoConfig(R.drawable.ic_brand_inntaler_s)
    );

    companion object {
        /**
         * Returned for every unrecognised brand string, so an unknown station still gets a logo
         * and never causes an exception.
         */
        private val FALLBACK_BRAND = MOL

        /**
         * Upper-cases the input with Locale.ROOT so the match ignores case on any device locale,
         * then compares the whole string exactly. There is no trimming and no collapsing of
         * spaces. For example, "Total Access" becomes "TOTAL ACCESS" and maps to TOTAL_ENERGIES,
         * as "total" does. "PAPOIL" must appear without a space to map to PAP_OIL, and " MOL "
         * with surrounding spaces falls through to the fallback.
         */
        fun parseWithFallback(brand: String): MapBrand {
            return when (brand.uppercase(Locale.ROOT)) {
                "MOL" -> MOL
                "SLOVNAFT PARTNER" -> SLOVNAFT_PARTNER
                "SLOVNAFT" -> SLOVNAFT
                "PAPOIL" -> PAP_OIL
                "INA" -> INA
                "TIFON" -> TIFON
                "TOTAL" -> TOTAL_ENERGIES
                "TOTAL ACCESS" -> TOTAL_ENERGIES
                "DIESEL 24" -> DIESEL_24
                "MASTER DIESEL" -> MASTER_DIESEL
                "ENERGOPETROL" -> ENERGOPETROL
                "LOTOS" -> LOTOS
                "INNTALER" -> INNTALER
                else -> {
                    // Logs the original, un-uppercased text at debug level before falling back, so
                    // unmapped names can be spotted in logs.
                    Timber.d("Unknown brand: $brand")
                    FALLBACK_BRAND
                }
            }
        }
    }
}
