/*
 * Enumerates four loyalty tiers, each giving fixed resource IDs for colours and a theme style, an
 * analytics name, and a display name and icon resolved through a Context. nextTier and
 * previousTier link the entries into one chain from Tier_Level_1 up to Tier_Level_4, ending in
 * null at both ends. getColoredIcon builds a new theme from a tier's style and resolves any
 * drawable against it, so one drawable can take each tier's look.
 */
package hu.jalbenex.core.domain.model

import android.content.Context
import android.graphics.drawable.Drawable
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.annotation.StyleRes
import androidx.core.content.res.ResourcesCompat
import theme.resolveAttributeResourceId as getAttributeResource
import app.di.getTranslationByResId
import hu.jalbenex.core.util.analytics.AnalyticsEnum
import java.io.Serializable

/**
 * Entry names contain underscores, which the enum naming inspection would otherwise flag.
 */
@Suppress("EnumEntryName")
enum class TierLevel : Tier, Serializable {

    Tier_Level_1 {
        // The name comes from the translation helper, so it depends on the Context passed in.
        override fun getName(context: Context): String = getTranslationByResId(2132017153, context, false)

        @get:ColorRes
        override val color: Int get() = 2131101945

        @get:ColorRes
        override val textColor: Int get() = 2131101946

        override val analyticsName: AnalyticsEnum.Tier get() = AnalyticsEnum.Tier.base_tier

        // Links must stay mirrored: if this entry's nextTier is Tier_Level_2, then Tier_Level_2's
        // previousTier must be this entry.
        override val nextTier: TierLevel? get() = Tier_Level_2

        // Lowest tier, so null marks the bottom of the chain.
        override val previousTier: TierLevel? get() = null

        @get:StyleRes
        override val style: Int get() = 2132083810

        // The icon is read from a theme attribute of the given Context, so it follows that
        // Context's theme.
        override fun getTierIcon(context: Context): Int {
            return context.getAttributeResource(2130969448)
        }
    },

    Tier_Level_2 {
        override fun getName(context: Context): String = getTranslationByResId(2132017154, context, false)

        @get:ColorRes
        override val color: Int get() = 2131101947

        @get:ColorRes
        override val textColor: Int get() = 2131101948

        override val analyticsName: AnalyticsEnum.Tier get() = AnalyticsEnum.Tier.silver

        override val nextTier: TierLevel? get() = Tier_Level_3

        override val previousTier: TierLevel? get() = Tier_Level_1

        @get:StyleRes
        override val style: Int get() = 2132083811

        override fun getTierIcon(context: Context): Int {
            return context.getAttributeResource(2130969449)
        }
    },

    Tier_Level_3 {
        override fun getName(context: Context): String = getTranslationByResId(2132017155, context, false)

        @get:ColorRes
        override val color: Int get() = 2131101949

        @get:ColorRes
        override val textColor: Int get() = 2131101950

        override val analyticsName: AnalyticsEnum.Tier get() = AnalyticsEnum.Tier.gold

        override val nextTier: TierLevel? get() = Tier_Level_4

        override val previousTier: TierLevel? get() = Tier_Level_2

        @get:StyleRes
        override val style: Int get() = 2132083812

        override fun getTierIcon(context: Context): Int {
            return context.getAttributeResource(2130969450)
        }
    },

    Tier_Level_4 {
        override fun getName(context: Context): String = getTranslationByResId(2132017156, context, false)

        @get:ColorRes
        override val color: Int get() = 2131101951

        @get:ColorRes
        override val textColor: Int get() = 2131101952

        override val analyticsName: AnalyticsEnum.Tier get() = AnalyticsEnum.Tier.vip

        // Highest tier, so null ends the upward chain.
        override val nextTier: TierLevel? get() = null

        override val previousTier: TierLevel? get() = Tier_Level_3

        @get:StyleRes
        override val style: Int get() = 2132083813

        override fun getTierIcon(context: Context): Int {
            return context.getAttributeResource(2130969451)
        }
    };

    // Loads the drawable with a theme built from this tier's style.
    fun getColoredIcon(context: Context, @DrawableRes drawable: Int): Drawable? {
        // The new theme is created from these resources, so the drawable uses the same resources
        // it is resolved against.
        val resources = context.resources
        // The Context's own theme is left unchanged; applyStyle with force set to true lets the
        // tier style overwrite any value already in the new theme.
        val theme = context.resources.newTheme().apply { applyStyle(style, true) }
        // ResourcesCompat resolves the drawable's theme attributes against the tier theme; the
        // result is nullable.
        return ResourcesCompat.getDrawable(resources, drawable, theme)
    }
}
