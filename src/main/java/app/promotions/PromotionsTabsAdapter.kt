/*
 * Supplies the promotions ViewPager2 with one fragment per tab. tabs is built once, at
 * construction: the promo-code tab comes first and the partner-offers tab second, each with a
 * translated label and a fragment factory. The offers tab is dropped when the PARTNER_OFFERS
 * feature is off. createFragment and getItemCount both read this list, so pager positions follow
 * its order.
 */
package app.promotions

import hu.jalbenex.core.R
import android.content.Context
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import app.di.getTranslationByResId
import app.ext.isFeatureEnabled
import hu.jalbenex.core.data.network.model.customer.Feature
import hu.jalbenex.core.ui.profile.promotions.TabName

class PromotionsTabsAdapter(
    fragment: Fragment,
    promoCode: String?,
    context: Context
) : FragmentStateAdapter(
    fragment
) {

    val tabs: ArrayList<TabConfig> = ArrayList<TabConfig>().apply {
        val promoCodeFragmentFactory = run {
            PromoCodeFragmentFactory(promoCode)
        }
        val telleTixFragmentFactory = run {
            EmptyFragmentFactory()
        }
        add(
            TabConfig(
                fragmentCreator = promoCodeFragmentFactory,
                tabLabel = getTranslationByResId(R.string.pap_promotions_tab_promo_code, context, false),
                tabName = TabName.PROMO_CODE
            )
        )

        add(
            TabConfig(
                fragmentCreator = telleTixFragmentFactory,
                tabLabel = getTranslationByResId(R.string.pap_promotions_tab_offers, context, false),
                tabName = TabName.PARTNER_OFFERS
            )
        )

        // The offers tab is found by comparing each entry's factory to its factory object. When
        // the feature is off, only the promo-code tab remains, at position 0, and the item count
        // is 1.
        if (!context.isFeatureEnabled(Feature.PARTNER_OFFERS)) removeIf {
            it.fragmentCreator == telleTixFragmentFactory
        }
    }

    override fun createFragment(position: Int): Fragment {
        // The factory is invoked on every call, so each call returns the fragment that factory
        // produces rather than a stored one.
        return tabs[position].fragmentCreator()
    }

    override fun getItemCount(): Int = tabs.size
}
