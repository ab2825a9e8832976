/*
 * Builds a tier's detail screen at runtime inside binding.container. onViewCreated reads the
 * TierLevel and a hidden flag from the arguments. In the hidden state it adds one row, which only
 * Tier_Level_4 may use. Otherwise populateTierRewards adds a header row and then one row per
 * TierReward from the matching rewardsForTierN list. The create* factories build those TierReward
 * values from resource ids and call requireContext, so they and the open list builders must only
 * run while the fragment is attached.
 */
package app.tier

import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.viewbinding.ViewBindings
import base.BaseBindingFragment
import app.ui.binding.TierBinding
import app.ext.getFormattedString
import app.ext.getLocalizedString
import app.ext.highlightText
import clicks.onClick
import hu.jalbenex.core.R
import hu.jalbenex.core.domain.model.TierLevel
import hu.jalbenex.core.domain.model.TierReward

/**
 * TierBinding::bind is handed to BaseBindingFragment, and binding.container and binding.button are
 * the only binding members this class touches.
 */
open class TierDetailsFragment : BaseBindingFragment<TierBinding>(TierBinding::bind) {

    /**
     * The list order is the on-screen order; the first entry is a tier-specific intro card, and
     * the last entry is the one drawn without a divider line.
     */
    open fun rewardsForTier1(tierLevel: TierLevel) = listOf(
        createTier1Reward(),
        createFeeReward(tierLevel),
        createPointsReward(tierLevel),
        createBonusReward(tierLevel),
        createCashbackReward(tierLevel)
    )

    /**
     * Compared with tier 1, this inserts the level-dependent cards from createLevelRewardA,
     * createExtraReward and createLevelTitleReward after the fee card.
     */
    open fun rewardsForTier2(tierLevel: TierLevel) = listOf(
        createTier2Reward(),
        createFeeReward(tierLevel),
        createLevelRewardA(tierLevel),
        createExtraReward(tierLevel),
        createLevelTitleReward(tierLevel),
        createPointsReward(tierLevel),
        createBonusReward(tierLevel),
        createCashbackReward(tierLevel)
    )

    /**
     * Same as tier 2 plus createBaseReward, inserted between the extra and level-title cards.
     */
    open fun rewardsForTier3(tierLevel: TierLevel) = listOf(
        createTier3Reward(),
        createFeeReward(tierLevel),
        createLevelRewardA(tierLevel),
        createExtraReward(tierLevel),
        createBaseReward(tierLevel),
        createLevelTitleReward(tierLevel),
        createPointsReward(tierLevel),
        createBonusReward(tierLevel),
        createCashbackReward(tierLevel)
    )

    /**
     * Besides the shared factories, this builds two inline rewards. The first always takes its
     * icon from Tier_Level_4, whatever tierLevel is passed. The second uses
     * ContextCompat.getDrawable directly, so its icon is not passed through getColoredIcon.
     */
    open fun rewardsForTier4(tierLevel: TierLevel) = listOf(
        createTier4Reward(),
        createFeeReward(tierLevel),
        createLevelRewardA(tierLevel),
        createExtraReward(tierLevel),
        createBaseReward(tierLevel),
        TierReward(
            TierLevel.Tier_Level_4.getColoredIcon(
                requireContext(),
                R.drawable.ic_circle
            ),
            R.string.tier_additional_reward_title_4,
            R.string.tier_additional_reward_content_4
        ),
        createLevelTitleReward(tierLevel),
        TierReward(
            ContextCompat.getDrawable(requireContext(), R.drawable.ic_special_reward),
            R.string.tier_additional_reward_title_5,
            R.string.tier_additional_reward_content_5
        ),
        createBonusReward(tierLevel),
        createCashbackReward(tierLevel)
    )

    /**
     * For Tier_Level_2..4 both trailing arguments get the same level string; for example
     * Tier_Level_3 passes tier_level_current_3 twice. Any other level passes null for both, so
     * populateTierRewards shows the plain localized subtitle for that card.
     */
    fun createLevelTitleReward(tierLevel: TierLevel) =
        TierReward(
            tierLevel.getColoredIcon(
                requireContext(),
                R.drawable.ic_circle_small
            ),
            R.string.tier_levels_category_title,
            R.string.tier_levels_category,
            2132020095,
            when (tierLevel) {
                TierLevel.Tier_Level_2 -> R.string.tier_level_current_2
                TierLevel.Tier_Level_3 -> R.string.tier_level_current_3
                TierLevel.Tier_Level_4 -> R.string.tier_level_current_4
                else -> null
            },
            when (tierLevel) {
                TierLevel.Tier_Level_2 -> R.string.tier_level_current_2
                TierLevel.Tier_Level_3 -> R.string.tier_level_current_3
                TierLevel.Tier_Level_4 -> R.string.tier_level_current_4
                else -> null
            }
        )

    /**
     * The when has no else branch, so a new TierLevel constant must be mapped here before this
     * compiles; the chosen string id is passed as both trailing arguments.
     */
    fun createTierStatusReward(tierLevel: TierLevel): TierReward {
        val statusValue = when (tierLevel) {
            TierLevel.Tier_Level_1 -> R.string.tier_level_1
            TierLevel.Tier_Level_2 -> R.string.tier_level_2
            TierLevel.Tier_Level_3 -> R.string.tier_level_3
            TierLevel.Tier_Level_4 -> R.string.tier_level_4
        }

        return TierReward(
            tierLevel.getColoredIcon(
                requireContext(),
                R.drawable.ic_circle
            ),
            R.string.tier_status_category_title,
            R.string.tier_status_category,
            2132020088,
            statusValue,
            statusValue
        )
    }

    /**
     * Uses the three-argument TierReward form, so populateTierRewards skips formatting and
     * highlighting for this card and shows title and subtitle as plain localized text.
     */
    fun createBaseReward(tierLevel: TierLevel) = TierReward(
        tierLevel.getColoredIcon(requireContext(), R.drawable.ic_circle),
        R.string.tier_base_card_title,
        R.string.tier_base_card_content
    )

    fun createBonusReward(tierLevel: TierLevel) = TierReward(
        tierLevel.getColoredIcon(requireContext(), R.drawable.ic_temp_1_percent),
        R.string.tier_bonus_card_title,
        R.string.tier_bonus_card_content
    )

    fun createSpecialReward(tierLevel: TierLevel) = TierReward(
        tierLevel.getColoredIcon(requireContext(), R.drawable.ic_temp_special_reward),
        R.string.tier_reward_card_title,
        R.string.tier_reward_card_content
    )

    /**
     * Tier_Level_1 maps to null, so a tier-1 card from this factory carries no parameter strings.
     */
    fun createLevelRewardA(tierLevel: TierLevel): TierReward {

        val value = when (tierLevel) {
            TierLevel.Tier_Level_2 -> R.string.tier_level_2_motorway_free_ride
            TierLevel.Tier_Level_3 -> R.string.tier_level_3_motorway_free_ride
            TierLevel.Tier_Level_4 -> R.string.tier_level_4_motorway_free_ride
            else -> null
        }

        return TierReward(
            tierLevel.getColoredIcon(requireContext(), R.drawable.ic_car),
            R.string.level_motorway_free_ride_card_title,
            R.string.level_motorway_free_ride_card_content,
            2132020113,
            value,
            value
        )
    }

    /**
     * Follows the same pattern as createLevelRewardA: Tier_Level_2..4 map to their own string, and
     * any other level maps to null.
     */
    fun createLevelRewardB(tierLevel: TierLevel): TierReward {

        val value = when (tierLevel) {
            TierLevel.Tier_Level_2 -> R.string.tier_level_2_mobil_locator
            TierLevel.Tier_Level_3 -> R.string.tier_level_3_mobil_locator
            TierLevel.Tier_Level_4 -> R.string.tier_level_4_mobil_locator
            else -> null
        }

        return TierReward(
            tierLevel.getColoredIcon(requireContext(), R.drawable.ic_marker_location),
            R.string.level_mobil_location_card_title,
            R.string.level_mobil_location_card_content,
            2132020122,
            value,
            value
        )
    }

    /**
     * Every level, including Tier_Level_1, has a value here, so this card always carries a
     * parameter string.
     */
    fun createExtraReward(tierLevel: TierLevel): TierReward {
        val value = when (tierLevel) {
            TierLevel.Tier_Level_1 -> R.string.tier_level_1_extra_rewards
            TierLevel.Tier_Level_2 -> R.string.tier_level_2_extra_rewards
            TierLevel.Tier_Level_3 -> R.string.tier_level_3_extra_rewards
            TierLevel.Tier_Level_4 -> R.string.tier_level_4_extra_rewards
        }

        return TierReward(
            tierLevel.getColoredIcon(requireContext(), R.drawable.ic_tier_card),
            R.string.level_extra_content_card_title,
            R.string.level_extra_content_card_content,
            2132020140,
            value,
            value
        )
    }

    fun createPointsReward(tierLevel: TierLevel) = TierReward(
        tierLevel.getColoredIcon(requireContext(), R.drawable.ic_mol_points),
        R.string.tier_points_card_title,
        R.string.tier_points_card_content
    )

    /**
     * Exhaustive over the four levels like createExtraReward, so the fee card always has a
     * level-specific value to format.
     */
    fun createFeeReward(tierLevel: TierLevel): TierReward {
        val value = when (tierLevel) {
            TierLevel.Tier_Level_1 -> R.string.tier_level_1_fee
            TierLevel.Tier_Level_2 -> R.string.tier_level_2_fee
            TierLevel.Tier_Level_3 -> R.string.tier_level_3_fee
            TierLevel.Tier_Level_4 -> R.string.tier_level_4_fee
        }

        return TierReward(
            tierLevel.getColoredIcon(requireContext(), R.drawable.ic_card_fee),
            R.string.level_fee_card_title,
            R.string.level_fee_card_content,
            2132020187,
            value,
            value
        )
    }

    fun createCashbackReward(tierLevel: TierLevel) = TierReward(
        tierLevel.getColoredIcon(requireContext(), R.drawable.ic_money),
        R.string.tier_cashback_card_title,
        R.string.tier_cashback_card_content
    )

    /**
     * Each tier intro card ignores the viewed level; it is fixed to its own TierLevel for the
     * icon, and its title and subtitle come from raw numeric resource ids.
     */
    fun createTier1Reward() = TierReward(
        TierLevel.Tier_Level_1.getColoredIcon(requireContext(), R.drawable.ic_tier_card),
        2132020104,
        2132020103
    )

    fun createTier2Reward() = TierReward(
        TierLevel.Tier_Level_2.getColoredIcon(requireContext(), 2131231244),
        2132020150,
        2132020149
    )

    fun createTier3Reward() = TierReward(
        TierLevel.Tier_Level_3.getColoredIcon(requireContext(), 2131231244),
        2132020128,
        2132020127
    )

    fun createTier4Reward() = TierReward(
        TierLevel.Tier_Level_4.getColoredIcon(requireContext(), 2131231244),
        2132020131,
        2132020129
    )

    /**
     * Appends to binding.container without removing existing children, so every call adds another
     * header and another full set of reward rows.
     */
    fun populateTierRewards(tierLevel: TierLevel) {
        val tierHeaderRow =
            layoutInflater.inflate(R.layout.fragment_tier_header, binding.container, false)
        val headerTitleText = tierHeaderRow.findViewById<TextView>(R.id.tier_card_title)
        headerTitleText.text = tierLevel.getName(requireContext())
        // The header title is recolored to tierLevel.color only when the textColorMol boolean
        // resource is true; otherwise the layout's own color stays.
        if (tierHeaderRow.resources.getBoolean(R.bool.textColorMol)) {
            val headerTitleTextMol =
                tierHeaderRow.findViewById<TextView>(R.id.tier_card_title)
            headerTitleTextMol.setTextColor(ContextCompat.getColor(requireContext(), tierLevel.color))
        }

        // findViewById can return null here, so the header subtitle is only updated through safe
        // calls.
        val subTitleText =
            tierHeaderRow.findViewById<TextView>(R.id.level_card_desc)

        // Used as an expression over all four levels: each branch sets the header subtitle and its
        // highlighted part, then yields that tier's reward list.
        val rewardData = when (tierLevel) {
            TierLevel.Tier_Level_1 -> {
                subTitleText?.setText(
                    getLocalizedString(
                        R.string.tier_current_tier,
                        false
                    )
                )
                subTitleText?.highlightText(getLocalizedString(2132020074, false))
                rewardsForTier1(tierLevel)
            }

            TierLevel.Tier_Level_2 -> {
                subTitleText?.setText(
                    getLocalizedString(
                        R.string.tier_current_tier_level_2,
                        false
                    )
                )
                subTitleText?.highlightText(getLocalizedString(2132020076, false))
                rewardsForTier2(tierLevel)
            }

            TierLevel.Tier_Level_3 -> {
                subTitleText?.setText(
                    getLocalizedString(
                        R.string.tier_current_tier_level_3,
                        false
                    )
                )
                subTitleText?.highlightText(getLocalizedString(2132020078, false))
                rewardsForTier3(tierLevel)
            }

            TierLevel.Tier_Level_4 -> {
                subTitleText?.setText(
                    getLocalizedString(
                        R.string.tier_current_tier_level_4,
                        false
                    )
                )
                subTitleText?.highlightText(getLocalizedString(2132020080, false))
                rewardsForTier4(tierLevel)
            }
        }

        // The header is added before the loop so it sits above every reward row.
        binding.container.addView(tierHeaderRow)

        rewardData.forEachIndexed { index, tierReward ->
            val tierRewardRow =
                layoutInflater.inflate(R.layout.fragment_tier_reward, binding.container, false)

            // requireChildView throws if the reward layout lacks one of these ids, and the error
            // names the missing resource.
            val horizontalLine = tierRewardRow.requireChildView<View>(R.id.horizontal_line)
            val thumbnailImage = tierRewardRow.requireChildView<ImageView>(R.id.level_card_thumbnail)
            val subtitleText = tierRewardRow.requireChildView<TextView>(R.id.level_card_desc)
            val titleTextMol = tierRewardRow.requireChildView<TextView>(R.id.tier_card_title)

            titleTextMol.text = getLocalizedString(tierReward.title, false)

            // When subTitleParam is set, the param is localized first and then substituted into
            // subTitle through getFormattedString. For example, the tier-3 level-title card fills
            // tier_levels_category with the localized tier_level_current_3.
            subtitleText.text = if (tierReward.subTitleParam != null) {
                getFormattedString(
                    tierReward.subTitle,
                    getLocalizedString(tierReward.subTitleParam!!, false)
                )
            } else {
                getLocalizedString(tierReward.subTitle, false)
            }

            // Highlighting only happens when highlightedText is non-null. Its text is built the
            // same way as the subtitle, formatted with highlightedTextParam when present, and the
            // result is then passed to highlightText on the subtitle view.
            tierReward.highlightedText?.let { highlightedText ->
                val highlightedText = if (tierReward.highlightedTextParam != null) {
                    getFormattedString(
                        highlightedText,
                        getLocalizedString(tierReward.highlightedTextParam!!, false)
                    )
                } else {
                    getLocalizedString(highlightedText, false)
                }

                subtitleText.highlightText(highlightedText)
            }

            thumbnailImage.setImageDrawable(tierReward.icon)
            // The divider is hidden only on the final row; with the five tier-1 rewards, lastIndex
            // is 4, so only the row at index 4 has no line.
            horizontalLine.isVisible = index != rewardData.lastIndex
            binding.container.addView(tierRewardRow)
        }
    }

    /**
     * Final, so subclasses cannot replace the layout. It is inflated without attaching, and the
     * parent container adds it.
     */
    final override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.fragment_tier_details, container, false)
    }

    final override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // With no arguments or no IS_HIDDEN entry, the normal reward list is shown.
        val isHidden = arguments?.getBoolean("IS_HIDDEN", false) ?: false

        val args = arguments
        // API 33 and above use the typed getSerializable. Older versions use the untyped call with
        // as?, so a value of another type becomes null instead of throwing a cast error.
        val tierLevel: TierLevel? = args?.let {
            if (Build.VERSION.SDK_INT >= 33) {
                it.getSerializable(TIER_LEVEL_KEY, TierLevel::class.java)
            } else {
                it.getSerializable(TIER_LEVEL_KEY) as? TierLevel
            }
        }

        // Throws IllegalStateException when the level is missing, and after this line tierLevel is
        // smart-cast to non-null.
        checkNotNull(tierLevel) { "tierLevel should not be null" }

        if (isHidden) {
            val tierHiddenRow = layoutInflater.inflate(
                R.layout.fragment_tier_hidden,
                binding.container,
                false
            )
            // Both child views are required, and any missing id fails immediately with its
            // resource name.
            val thumbnailImage = tierHiddenRow.requireChildView<ImageView>(2131363052)
            val rowSubTitle = tierHiddenRow.requireChildView<TextView>(R.id.level_card_desc)
            val headerTitleText = tierHiddenRow.requireChildView<TextView>(R.id.tier_card_title)
            headerTitleText.text = tierLevel.getName(requireContext())
            if (tierHiddenRow.resources.getBoolean(R.bool.textColorMol)) {
                headerTitleText.setTextColor(ContextCompat.getColor(requireContext(), tierLevel.color))
            }

            // The long-press handler is attached only when the shouldShowRandomLongPressOnRewards
            // boolean resource is true.
            if (tierHiddenRow.resources.getBoolean(R.bool.shouldShowRandomLongPressOnRewards)) {
                thumbnailImage.setOnLongClickListener(TierLevelLongClickListener(this))
            }

            // Only Tier_Level_4 is valid in the hidden state. It gets the corner image and a
            // two-part subtitle, and its row is added to the container. Any other level makes
            // error throw an IllegalStateException that includes the tier's name.
            when (tierLevel) {
                TierLevel.Tier_Level_4 -> {
                    thumbnailImage.setImageResource(R.drawable.ic_corner)
                    rowSubTitle.text = getLocalizedString(R.string.tier_current_tier_level_4_1, false)
                    rowSubTitle.highlightText(
                        getLocalizedString(R.string.tier_current_tier_level_4_2, false)
                    )

                    binding.container.addView(tierHiddenRow)
                }

                TierLevel.Tier_Level_1,
                TierLevel.Tier_Level_2,
                TierLevel.Tier_Level_3 -> error("This tier can't be in hidden state:${tierLevel.getName(tierHiddenRow.context)}")
            }
        } else {
            populateTierRewards(tierLevel)
        }

        // The button listener is attached in both the hidden and normal paths, after the content
        // rows exist.
        binding.button.onClick(TierOverviewClickListener(this))
    }

    // Looks up a required child view like generated view bindings do, failing with the missing view's resource name.
    private fun <T : View> View.requireChildView(id: Int): T =
        ViewBindings.findChildViewById<T>(this, id)
            ?: throw NullPointerException("Missing required view with ID: " + resources.getResourceName(id))

    companion object {
        // Argument key under which the TierLevel is stored as a Serializable.
        private const val TIER_LEVEL_KEY = "TIER_LEVEL"
    }
}
