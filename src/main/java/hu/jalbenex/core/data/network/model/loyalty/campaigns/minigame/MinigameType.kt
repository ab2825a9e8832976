/*
 * Gives each kind of minigame its icon, its card and subpage string resources, and a Rive file
 * ratio. UI code can read all display data from the enum constant alone. Every Int property
 * carries a drawable or string resource id, per its annotation, and riveFileRatio is a plain Float
 * passed along as is.
 */
package hu.jalbenex.core.data.network.model.loyalty.campaigns.minigame

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import hu.jalbenex.core.R

/**
 * Constructor parameters are positional in order but each constant names them, so adding a
 * parameter requires an argument in all three constants.
 */
enum class MinigameType(
    @DrawableRes val minigameIcon: Int,
    // Minigame cards
    @StringRes val cardLine1: Int,
    @StringRes val cardLine2: Int,
    @StringRes val cardValidity: Int,
    // Minigame subpage
    @StringRes val subpageHeader: Int,
    @StringRes val subpageTitle: Int,
    @StringRes val subpageSubtitle: Int,
    @StringRes val subpageButton: Int,
    // Minigame Rive specific
    val riveFileRatio: Float
) {
    /**
     * Every text slot of OTHER points to the same string resource, so its card lines, validity,
     * header, title, subtitle and button all show one text.
     */
    OTHER(
        minigameIcon = R.drawable.ic_monster,
        cardLine1 = R.string.minigame_card_loading_green_,
        cardLine2 = R.string.minigame_card_loading_green_,
        cardValidity = R.string.minigame_card_loading_green_,
        subpageHeader = R.string.minigame_card_loading_green_,
        subpageTitle = R.string.minigame_card_loading_green_,
        subpageSubtitle = R.string.minigame_card_loading_green_,
        subpageButton = R.string.minigame_card_loading_green_,
        riveFileRatio = 1F
    ),

    // Minigame specific config:
    SLOT_MACHINE(
        minigameIcon = R.drawable.ic_minigame_type_slot,
        cardLine1 = R.string.minigame_card_slot_machine_green1,
        cardLine2 = R.string.minigame_card_slot_machine_green2,
        cardValidity = R.string.minigame_card_slot_machine_green3,
        subpageHeader = R.string.minigame_subpage_slot_machine_header,
        subpageTitle = R.string.minigame_subpage_slot_machine_title,
        subpageSubtitle = R.string.minigame_subpage_slot_machine_subtitle,
        subpageButton = R.string.minigame_subpage_slot_machine_button,
        riveFileRatio = 1F
    ),
    /**
     * This is the only constant whose riveFileRatio is not 1.
     */
    SPIN_THE_WHEEL(
        minigameIcon = R.drawable.ic_minigame_type_wheel,
        cardLine1 = R.string.minigame_card_spin_the_wheel_green1,
        cardLine2 = R.string.minigame_card_spin_the_wheel_green2,
        cardValidity = R.string.minigame_card_spin_the_wheel_green3,
        subpageHeader = R.string.minigame_subpage_spin_the_wheel_header,
        subpageTitle = R.string.minigame_subpage_spin_the_wheel_title,
        subpageSubtitle = R.string.minigame_subpage_spin_the_wheel_subtitle,
        subpageButton = R.string.minigame_subpage_spin_the_wheel_button,
        riveFileRatio = 0.9010989F
    );
}
