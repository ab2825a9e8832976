/*
 * Builds the first page of the points explanation. Once the view is created, it writes a
 * highlighted heading and description for each of the four tier levels into the binding's title
 * and subtitle views. It then fills a four-column grid with one TierItem per tier, each showing a
 * localized points label and a tier-coloured letter icon. A single ItemDelegate renders the items
 * using the he_item_tier layout and FuelTypeAdapterBinder. The screen view is recorded on every
 * resume, and the action button gets a PaymentFailedDismissListener built from this fragment.
 */
package hu.jalbenex.core.ui.zenviza

import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import fuelamount.adapter.DelegatesAdapter
import base.BaseBindingFragment
import app.di.AutoLoginModel
import app.ext.getLocalizedString
import app.ext.highlightText
import app.ext.trackScreenView
import clicks.setClickListener
import fuelamount.adapter.ItemDelegate
import zenviza.FuelTypeAdapterBinder
import zenviza.ListViewHolder
import zenviza.PaymentFailedDismissListener
import hu.jalbenex.core.R
import hu.jalbenex.core.domain.model.ScreenName
import hu.jalbenex.core.domain.model.TierLevel

open class ZenviZaFirstFragment : BaseBindingFragment<ListViewHolder>(::ListViewHolder) {

    /**
     * Row model for the tier grid. Implementing AutoLoginModel lets it go into the
     * DelegatesAdapter item list, which is typed on that interface.
     */
    internal data class TierItem(
        val tier: TierLevel,
        val points: String,
        val icon: Drawable?
    ) : AutoLoginModel

    private val itemDelegate = ItemDelegate<TierItem, AutoLoginModel>(
        layoutRes = R.layout.he_item_tier,
        on = { _, _ -> this is TierItem },
        binder = FuelTypeAdapterBinder()
    )

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.fragment_how_to_earn_points_first, container, false)
    }

    override fun onResume() {
        super.onResume()
        // Tracking happens in onResume rather than onViewCreated, so returning to this page from
        // another screen or from the background records it again.
        trackScreenView(ScreenName.HOW_TO_EARN_POINTS)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // When this is false, headings are highlighted without a colour.
        val useTierColors = resources.getBoolean(R.bool.he_use_tier_colors)

        binding.run {
            // Fetches the heading string and hands it to highlightText on titleView in bold,
            // adding the tier's colour only when useTierColors is true.
            fun getTitle(stringResId: Int, tier: TierLevel) = this@ZenviZaFirstFragment.getLocalizedString(stringResId, false)
                .run {
                    titleView.highlightText(
                        highlighted = this,
                        colorRes = if (useTierColors) tier.color else null,
                        bold = true
                    )
                }

            // Works like getTitle but targets subtitleView, and is never coloured or bold.
            fun getSubtitle(stringResId: Int) = this@ZenviZaFirstFragment.getLocalizedString(stringResId, false)
                .run {
                    subtitleView.highlightText(
                        highlighted = this,
                        colorRes = null,
                        bold = false
                    )

                }

            // Headings and descriptions go out in tier order, with one title call and one subtitle
            // call per tier.
            getTitle(R.string.how_to_earn_points_heading_first_tier, TierLevel.Tier_Level_1)
            getSubtitle(R.string.how_to_earn_points_description_first_tier)
            getTitle(R.string.how_to_earn_points_heading_second_tier, TierLevel.Tier_Level_2)
            getSubtitle(R.string.how_to_earn_points_description_second_tier)
            getTitle(R.string.how_to_earn_points_heading_third_tier, TierLevel.Tier_Level_3)
            getSubtitle(R.string.how_to_earn_points_description_third_tier)
            getTitle(R.string.how_to_earn_points_heading_fourth_tier, TierLevel.Tier_Level_4)
            getSubtitle(R.string.how_to_earn_points_description_fourth_tier)

            recyclerView.adapter = DelegatesAdapter(
                itemDelegate
            ).apply {
                // The fourth tier uses the ic_alphabet_e icon, while the first three share
                // ic_alphabet_b, each tinted by its own TierLevel.
                items = listOf(*(arrayOf(
                    TierItem(
                        tier = TierLevel.Tier_Level_1,
                        points = this@ZenviZaFirstFragment.getLocalizedString(R.string.how_to_earn_points_headline_points_bronze, false),
                        icon = TierLevel.Tier_Level_1.getColoredIcon(requireContext(), R.drawable.ic_alphabet_b)
                    ),
                    TierItem(
                        tier = TierLevel.Tier_Level_2,
                        points = this@ZenviZaFirstFragment.getLocalizedString(R.string.how_to_earn_points_headline_points_silver, false),
                        icon = TierLevel.Tier_Level_2.getColoredIcon(requireContext(), R.drawable.ic_alphabet_b)
                    ),
                    TierItem(
                        tier = TierLevel.Tier_Level_3,
                        points = this@ZenviZaFirstFragment.getLocalizedString(R.string.how_to_earn_points_headline_points_gold, false),
                        icon = TierLevel.Tier_Level_3.getColoredIcon(requireContext(), R.drawable.ic_alphabet_b)
                    ),
                    TierItem(
                        tier = TierLevel.Tier_Level_4,
                        points = this@ZenviZaFirstFragment.getLocalizedString(R.string.how_to_earn_points_headline_points_excelium, false),
                        icon = TierLevel.Tier_Level_4.getColoredIcon(requireContext(), R.drawable.ic_alphabet_e)
                    ),
                )))
            }
            // A span count of 4 with four items of the default span places all tiers in one row.
            recyclerView.layoutManager = GridLayoutManager(context, 4)


            actionButton.setClickListener(PaymentFailedDismissListener(this@ZenviZaFirstFragment, 0))
        }
    }

}
