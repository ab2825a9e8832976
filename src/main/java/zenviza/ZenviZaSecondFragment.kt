/*
 * Shows how points are earned with fuel. The header icon gets a circular outline, the title gets
 * FAQ and terms links, and the list shows four fixed FuelType rows in a four-column grid, each
 * bound through fuelTypeDelegate and FuelTypeRowBinder. Every step in onViewCreated goes through
 * binding!!, so the binding must already be set when it runs. The rows are built again on each
 * view creation, with icons tinted by tier level and texts resolved from string resources.
 */
package zenviza

import fuelamount.adapter.ItemDelegate
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.ColorRes
import androidx.annotation.StringRes
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.GridLayoutManager
import base.BaseBindingFragment
import clicks.bindClick
import delegates.DelegatesAdapter
import app.di.AutoLoginModel
import app.ext.LinkAction
import app.ext.setOutline
import app.ext.getLocalizedString
import app.ext.highlightText
import app.ext.trackScreenView
import hu.jalbenex.core.R
import hu.jalbenex.core.domain.model.ScreenName
import hu.jalbenex.core.domain.model.TierLevel
import hu.jalbenex.core.util.GatewayLinkType

open class ZenviZaSecondFragment : BaseBindingFragment<HeaderViewHolder>(::HeaderViewHolder) {

    /**
     * Matches only FuelType items and inflates the row layout. It then finds the container, title,
     * icon, points and saved-points views by id and binds them with FuelTypeRowBinder, passing the
     * holder itself as scope so the binder can read its item and context.
     */
    val fuelTypeDelegate = ItemDelegate<FuelType, Any>(
        layoutRes = R.layout.fuelproveyour1,
        on = { _, _ -> this is FuelType },
        binder = {
            val container = findView(R.id.fuel_prove_your_root) as ConstraintLayout
            val title = findView(R.id.title) as TextView
            val icon = findView(R.id.icon) as ImageView
            val points = findView(R.id.points) as TextView
            val savedPoints = findView(R.id.saved_points) as TextView
            bind(
                FuelTypeRowBinder(
                    container,
                    title,
                    this@ZenviZaSecondFragment,
                    this,
                    icon,
                    points,
                    savedPoints
                )
            )
        },
    )

    /**
     * Inflates the layout without attaching it, since the fragment framework adds the returned
     * view to container itself.
     */
    final override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return inflater
            .inflate(R.layout.fragment_how_to_earn_points_second, container, false)
    }

    final override fun onResume() {
        super.onResume()
        // The screen view is reported on every resume, not only on first creation.
        this.trackScreenView(ScreenName.HOW_TO_EARN_POINTS_SECOND)
    }

    final override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding!!.iconView.setOutline(action = ShadowOutlineBinder())
        val text1 = this.getLocalizedString(R.string.guide_title_with_link, false)
        val linkAction = LinkAction(
            type = GatewayLinkType.FAQ,
            titleRes = R.string.faq,
        )
        // Both highlightText calls target the same title view, each pairing a localized text with
        // a LinkAction of a different link type.
        binding!!.titleView.highlightText(text1, true, null, linkAction)
        val text2 = this.getLocalizedString(R.string.terms_and_conditions, false)
        val linkAction2 = LinkAction(
            type = GatewayLinkType.TERMS_AND_CONDITIONS,
            titleRes = R.string.terms_and_conditions,
        )
        binding!!.titleView.highlightText(text2, true, null, linkAction2)
        // Each FuelType keeps title and quantity as string resource ids, which FuelTypeRowBinder
        // localizes, while points is localized here and stored as a String.
        binding!!.recyclerView.adapter = DelegatesAdapter<List<FuelType>>(fuelTypeDelegate).apply {
            // marginTop alternates 24 and 0; FuelTypeRowBinder turns it into each row's top margin
            // in pixels.
            items = listOf(
                FuelType(
                    title = R.string.money_50_title,
                    icon = TierLevel.Tier_Level_1.getColoredIcon(
                        context = this@ZenviZaSecondFragment.requireContext(),
                        drawable = R.drawable.ic_icon_moneydiscount_50,
                    ),
                    color = TierLevel.Tier_Level_1.color,
                    quantity = R.string.collect_money_50_points,
                    points = this@ZenviZaSecondFragment.getLocalizedString(R.string.needs_4000_l, false),
                    marginTop = 24,
                ),
                FuelType(
                    title = R.string.smoothie_title,
                    icon = TierLevel.Tier_Level_2.getColoredIcon(
                        context = this@ZenviZaSecondFragment.requireContext(),
                        drawable = R.drawable.ic_icon_smoothie,
                    ),
                    color = TierLevel.Tier_Level_2.color,
                    quantity = R.string.collect_smoothie_points,
                    points = this@ZenviZaSecondFragment.getLocalizedString(R.string.needs_400_l, false),
                    marginTop = 0,
                ),
                FuelType(
                    title = R.string.money_70_title,
                    icon = TierLevel.Tier_Level_3.getColoredIcon(
                        context = this@ZenviZaSecondFragment.requireContext(),
                        drawable = R.drawable.ic_icon_moneydiscount_70,
                    ),
                    color = TierLevel.Tier_Level_3.color,
                    quantity = R.string.collect_money_70_points,
                    points = this@ZenviZaSecondFragment.getLocalizedString(R.string.needs_4500_l, false),
                    marginTop = 24,
                ),
                FuelType(
                    title = R.string.money_100_title,
                    icon = TierLevel.Tier_Level_4.getColoredIcon(
                        context = this@ZenviZaSecondFragment.requireContext(),
                        drawable = R.drawable.ic_icon_moneydiscount_100,
                    ),
                    color = TierLevel.Tier_Level_4.color,
                    quantity = R.string.collect_money_100_points,
                    points = this@ZenviZaSecondFragment.getLocalizedString(R.string.needs_7600_l, false),
                    marginTop = 0,
                )
            )
        }
        // Four spans with the default span size of one put all four FuelType rows on a single grid
        // row.
        binding!!.recyclerView.layoutManager = GridLayoutManager(
            context,
            4
        )
        // The safe call skips click binding when the layout has no action button.
        binding!!.actionButton?.bindClick(ClickHandler(this, 0))
    }

    /**
     * Holds one row's display data: title and quantity are string resource ids, color is a color
     * resource id, points is ready-made text and marginTop is in dp.
     */
    data class FuelType(
        @StringRes
        val title: Int,
        val icon: Drawable?,
        @ColorRes
        val color: Int,
        @StringRes
        val quantity: Int,
        val points: String,
        val marginTop: Int,
    ) : AutoLoginModel
}
