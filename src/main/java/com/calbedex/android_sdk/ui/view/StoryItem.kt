/*
 * Builds one story tile as a ConstraintLayout: a rounded story image, optional "live" and "new"
 * badge labels, and a name text. bind() clears the tile, rebuilds every child and links them with
 * one shared ConstraintSet. The image must be created first because the badges and the name are
 * constrained to its id. The name is added last because it can be attached to the badge ids. Each
 * colour, size and label text is looked up in the same order: the override config, then the parsed
 * entity value, then the theme defaults. onLayout later moves badges placed outside the image up
 * so they sit over the image's bottom edge.
 */
package com.calbedex.android_sdk.ui.view

import android.content.Context
import android.graphics.Color
import android.graphics.PorterDuff
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.view.ViewCompat as ViewAccessibility
import com.calbedex.android_sdk.R
import com.calbedex.android_sdk.shared.LabelPosition
import com.calbedex.android_sdk.shared.StoryTextPosition
import com.calbedex.android_sdk.shared.WidgetType
import com.calbedex.android_sdk.util.CyteZoImageLoader
import com.google.android.material.color.MaterialColors
import androidx.core.graphics.ColorUtils
import app.calbedex.model.Story
import app.calbedex.model.storyEntity
import app.calbedex.model.isLive
import app.calbedex.model.isSeen
import story.StoryHeightOption
import ui.callbacks.ButtonAccessibilityDelegate
import ui.callbacks.DimensionUtil
import ui.callbacks.StoryTextBinder
import app.util.AttributeUtils.dpToPx
import app.util.AttributeUtils.parseColor
import widget.WidgetConfigResolver

internal class StoryItem : ConstraintLayout {
    /**
     * Both constructors make the tile one focusable accessibility element with a button delegate.
     * bind() marks the children not important, so the tile's own content description is what gets
     * announced.
     */
    constructor(context: Context) : super(context) {
        importantForAccessibility = View.IMPORTANT_FOR_ACCESSIBILITY_YES
        setFocusable(View.FOCUSABLE)
        isFocusableInTouchMode = true
        ViewAccessibility.setAccessibilityDelegate(this, ButtonAccessibilityDelegate())
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        importantForAccessibility = View.IMPORTANT_FOR_ACCESSIBILITY_YES
        setFocusable(View.FOCUSABLE)
        isFocusableInTouchMode = true
        ViewAccessibility.setAccessibilityDelegate(this, ButtonAccessibilityDelegate())
    }

    /**
     * Set only inside bind(), and only when a config is passed. Badge setup, the overlay methods
     * and the name constraints all read its id or drawable.
     */
    lateinit var circleImageView: CircleImageView
    lateinit var tvName: AppCompatTextView
    private lateinit var tvLiveLabel: AppCompatTextView
    private lateinit var tvNewLabel: AppCompatTextView
    /**
     * Stored by bind(). The badge setup methods and onLayout read it later and do nothing when it
     * is null.
     */
    var story: WidgetConfigResolver? = null
    private var viewState: Story? = null
    /**
     * The live and new badge backgrounds are kept as fields so bind() can recolour them before the
     * badges that use them are created.
     */
    private val liveLabelBackground = GradientDrawable()
    private val newLabelBackground = GradientDrawable()
    /**
     * One ConstraintSet reused by bind() and both badge setups. Each step clones the current
     * children before connecting, so constraints applied earlier are kept.
     */
    private val set = ConstraintSet()
    /**
     * Width of the image border chosen in bind() for the seen, live or default state. onLayout
     * uses it to lift outside badges clear of the border.
     */
    private var borderWidth: Int = 0

    /**
     * Returns the entity overlay colour with its alpha taken from a 0–100 opacity. It returns null
     * when the colour is missing or equals zero, or when the opacity is missing or not positive.
     */
    private fun getOverlayColorFilter(): Int? {
        val itemOverlayColor = story?.getEntity()?.itemOverlayColor?.let { parseColor(it) }
        val itemOverlayOpacity = story?.getEntity()?.itemOverlayOpacity
        if (itemOverlayColor == null || itemOverlayColor == ZERO_VALUE || itemOverlayOpacity == null || itemOverlayOpacity <= 0) return null
        // Maps a percentage to an alpha byte. For example, 40 gives (40 * 2.55).toInt() = 102, and
        // 100 gives 255. Opacities above 100 would push the alpha past 255.
        val opacityInt = (itemOverlayOpacity * 2.55).toInt()
        return ColorUtils.setAlphaComponent(itemOverlayColor, opacityInt)
    }

    /**
     * Creates the live badge, adds it as a child and constrains it to circleImageView. The image
     * must already exist, and it does only when bind() created it first.
     */
    private fun setupItemLiveLabel(constraintSet: ConstraintSet) {
        val story = story ?: return
        val viewState = viewState ?: return

        tvLiveLabel = AppCompatTextView(context, null).apply {
            id = generateViewId()
            setTextSize(story.getItemLiveLabelSize())
            importantForAccessibility = IMPORTANT_FOR_ACCESSIBILITY_NO
            val liveLabelFont = story.fonts?.find { it.key == "item_live_label_font" }
            if (liveLabelFont?.url == null) {
                story.getDefaultFont()
            }
            // Uses the family of the font keyed for the live label when one is configured,
            // otherwise the default font.
            loadFonts(liveLabelFont?.family ?: story.getDefaultFont())
            tvLiveLabel = this
            val storyOverride = story.getConfig()
            val themeDefault = story.getDefaults()

            // Resolves the badge text from the override config, then the entity, then the theme
            // defaults.
            val liveLabelText = storyOverride?.itemLiveLabel
                ?: story.getEntity()?.itemLiveLabel
                ?: themeDefault.itemLiveLabel

            // The badge is shown only for a live story with non-blank text.
            if (viewState.isLive && liveLabelText.isNotBlank()) {
                text = liveLabelText
                background = liveLabelBackground
                importantForAccessibility = IMPORTANT_FOR_ACCESSIBILITY_NO
                val resolvedLiveColor = storyOverride?.itemLiveColor
                    ?: story.getEntity()?.itemLiveColor?.let { parseColor(it) }
                    ?: themeDefault.itemLiveColor
                setTextColor(resolvedLiveColor)
                visibility = View.VISIBLE
                setPadding(
                    DimensionUtil.toPx(context, 8)!!,
                    DimensionUtil.toPx(context, 2)!!,
                    DimensionUtil.toPx(context, 8)!!,
                    DimensionUtil.toPx(context, 2)!!,
                )
            } else {
                // When hidden, an inline text layout uses GONE so the badge takes no space. Other
                // layouts use INVISIBLE, which keeps its measured space in the layout.
                visibility =
                    if (story.storyTextPosition == StoryTextPosition.INLINE) View.GONE else View.INVISIBLE
            }
        }
        addView(tvLiveLabel, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT))
        // Clones after addView so the set includes the new badge and keeps the constraints already
        // applied to the other children.
        constraintSet.clone(this)
        // OUT centres the badge horizontally under the image's bottom edge, and onLayout later
        // shifts it up. Any other position pins it 8dp inside the image's top-start corner.
        if (story.getItemLiveLabelPosition() == LabelPosition.OUT) {
            constraintSet.connect(tvLiveLabel.id, ConstraintSet.START, circleImageView.id, ConstraintSet.START, 0)
            constraintSet.connect(tvLiveLabel.id, ConstraintSet.END, circleImageView.id, ConstraintSet.END, 0)
            constraintSet.connect(tvLiveLabel.id, ConstraintSet.TOP, circleImageView.id, ConstraintSet.BOTTOM, 0)
        } else {
            constraintSet.connect(
                tvLiveLabel.id,
                ConstraintSet.START,
                circleImageView.id,
                ConstraintSet.START,
                DimensionUtil.toPx(context, 8)!!
            )
            constraintSet.connect(
                tvLiveLabel.id,
                ConstraintSet.TOP,
                circleImageView.id,
                ConstraintSet.TOP,
                DimensionUtil.toPx(context, 8)!!
            )
        }
        constraintSet.applyTo(this)
    }

    /**
     * Mirrors the live badge setup for the "new" badge. It shares the same dependency on
     * circleImageView existing first.
     */
    private fun setupItemNewLabel(constraintSet: ConstraintSet) {
        val story = story ?: return
        val viewState = viewState ?: return

        tvNewLabel = AppCompatTextView(context, null).apply {
            id = generateViewId()
            setTextSize(story.getItemNewLabelSize())
            importantForAccessibility = IMPORTANT_FOR_ACCESSIBILITY_NO
            val newLabelFont = story.fonts?.find { it.key == "item_new_label_font" }
            if (newLabelFont?.url == null) {
                story.getDefaultFont()
            }
            loadFonts(newLabelFont?.family ?: story.getDefaultFont())
            tvNewLabel = this
            translationY = -height.toFloat() / 2
            val storyOverride = story.getConfig()
            val themeDefaults = story.getDefaults()
            val newLabelText = storyOverride?.itemNewLabel
                ?: story.getEntity()?.itemNewLabel
                ?: themeDefaults.itemNewLabel

            // The new badge appears only when enabled, for a story that is neither live nor seen,
            // with non-blank text. So a live story never shows both badges.
            if (story.getItemNewLabelShow() && !viewState.isLive && !viewState.isSeen && newLabelText.isNotBlank()) {
                text = newLabelText
                background = newLabelBackground
                val resolvedNewColor = storyOverride?.itemNewColor
                    ?: story.getEntity()?.itemNewColor?.let { parseColor(it) }
                    ?: themeDefaults.itemNewColor
                setTextColor(resolvedNewColor)
                visibility = View.VISIBLE
                setPadding(
                    DimensionUtil.toPx(context, 8)!!,
                    DimensionUtil.toPx(context, 2)!!,
                    DimensionUtil.toPx(context, 8)!!,
                    DimensionUtil.toPx(context, 2)!!,
                )
            } else {
                visibility =
                    if (story.storyTextPosition == StoryTextPosition.INLINE) View.GONE else View.INVISIBLE
            }
        }
        addView(tvNewLabel, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT))
        constraintSet.clone(this)
        // The position comes from the entity, else the theme defaults. The override config is not
        // consulted for it.
        val itemNewLabelPosition = story.getEntity()?.itemNewLabelPosition
            ?: story.getDefaults().itemNewLabelPosition
        if (itemNewLabelPosition == LabelPosition.OUT) {
            constraintSet.connect(tvNewLabel.id, ConstraintSet.START, circleImageView.id, ConstraintSet.START, 0)
            constraintSet.connect(tvNewLabel.id, ConstraintSet.END, circleImageView.id, ConstraintSet.END, 0)
            constraintSet.connect(tvNewLabel.id, ConstraintSet.TOP, circleImageView.id, ConstraintSet.BOTTOM, 0)
        } else {
            constraintSet.connect(
                tvNewLabel.id,
                ConstraintSet.START,
                circleImageView.id,
                ConstraintSet.START,
                DimensionUtil.toPx(context, 8)!!
            )
            constraintSet.connect(
                tvNewLabel.id,
                ConstraintSet.TOP,
                circleImageView.id,
                ConstraintSet.TOP,
                DimensionUtil.toPx(context, 8)!!
            )
        }
        constraintSet.applyTo(this)
    }

    /**
     * Tints the image with the configured overlay blended 30% toward black. With no overlay
     * configured, it uses the theme attribute cytezoWidgetsOverlayColor instead. SRC_OVER draws
     * the tint on top of the image.
     */
    fun updateOverlayColor() {
        getOverlayColorFilter()?.let { overlayColor ->
            val foregroundColor = ColorUtils.blendARGB(
                overlayColor,
                Color.BLACK,
                0.3f
            )
            circleImageView.setColorFilter(foregroundColor, PorterDuff.Mode.SRC_OVER)
        } ?: run {
            val backgroundColor =
                MaterialColors.getColor(this, R.attr.cytezoWidgetsOverlayColor)
            circleImageView.setColorFilter(backgroundColor, PorterDuff.Mode.SRC_OVER)
        }
        // Invalidates so the new colour filter is redrawn straight away.
        circleImageView.invalidate()
    }

    /**
     * Restores the configured overlay without darkening, or a transparent filter when none is
     * configured. bind() calls it as its last step.
     */
    fun resetOverlayColor() {
        getOverlayColorFilter()?.let {
            circleImageView.setColorFilter(it, PorterDuff.Mode.SRC_OVER)
        } ?: run {
            circleImageView.setColorFilter(
                Color.TRANSPARENT,
                PorterDuff.Mode.SRC_OVER
            )
        }
        circleImageView.invalidate()
    }

    /**
     * Rebuilds the tile from scratch on every call. The index is zero-based and count is the
     * total, and both are used only in the spoken description.
     */
    fun bind(
        story: WidgetConfigResolver?,
        viewState: Story,
        widgetLayout: WidgetLayout,
        height: Int?,
        index: Int,
        count: Int
    ) {
        set.apply {
            // Drops every child from a previous bind so rebinding does not stack duplicate views.
            // The lateinit fields are then reassigned below.
            removeAllViews()

            // Example: third of five, seen, not live gives "Read, story 3 of 5. <name>. Story is
            // seen". A grid widget in dynamic layout announces only the name.
            contentDescription = buildString {
                val storyEntity = viewState.storyEntity
                val storyName = storyEntity.name.orEmpty()

                if (story?.getWidgetType() == WidgetType.GRID && widgetLayout == WidgetLayout.DYNAMIC) {
                    append(storyName)
                } else {
                    val seenLabel = if (viewState.isSeen) "Read" else "Unread"
                    val labelText = "$seenLabel, story ${index + 1} of $count"
                    append(labelText)
                    append(". ")
                    append(storyName)
                }
                // Live takes priority: it appends the live label text and adds "and seen" if
                // viewed. Otherwise an unseen story with the new label enabled appends that label,
                // and a seen one appends "Story is seen".
                if (storyEntity.live == true) {
                    story?.let { storyConfig ->
                        val liveLabel = storyConfig.getConfig()?.itemLiveLabel
                            ?: storyConfig.getEntity()?.itemLiveLabel
                            ?: storyConfig.getDefaults().itemLiveLabel
                        if (liveLabel != null) {
                            append(". Story is ")
                            append(liveLabel)
                            if (viewState.isSeen) append(" and seen")
                        }
                    }
                } else if (!viewState.isSeen && story?.getItemNewLabelShow() == true) {
                    story?.let { s ->
                        val newLabel = s.getConfig()?.itemNewLabel
                            ?: s.getEntity()?.itemNewLabel
                            ?: s.getDefaults().itemNewLabel
                        append(". Story is ")
                        append(newLabel)
                    }
                } else if (viewState.isSeen) {
                    append(". Story is seen")
                }
            }

            id = generateViewId()

            val overrideHeight = story?.getConfig()?.storyHeightOption
            // A fixed layout uses the given height, or wraps when it is null. A dynamic grid fills
            // the parent's width, and other dynamic layouts wrap.
            val layoutParams = if (widgetLayout == WidgetLayout.FIXED) {
                LayoutParams(LayoutParams.WRAP_CONTENT, height ?: LayoutParams.WRAP_CONTENT)
            } else {
                val width =
                    if (story?.getWidgetType() == WidgetType.GRID) LayoutParams.MATCH_PARENT else LayoutParams.WRAP_CONTENT
                LayoutParams(width, LayoutParams.WRAP_CONTENT)
            }
            // The config and view state are stored before the badge setup, which returns early if
            // either is null.
            this@StoryItem.layoutParams = layoutParams
            this@StoryItem.story = story
            this@StoryItem.viewState = viewState

            story?.let {
                val overrideConfig = it.getConfig()
                val themeDefaults = it.getDefaults()

                val liveBg = overrideConfig?.itemLiveBackground
                    ?: it.getEntity()?.itemLiveBackground?.let(::parseColor)
                    ?: themeDefaults.itemLiveBackground
                liveLabelBackground.apply {
                    setColor(liveBg)
                    cornerRadius = 20f
                }

                val newBg = overrideConfig?.itemNewBackground
                    ?: it.getEntity()?.itemNewBackground?.let(::parseColor)
                    ?: themeDefaults.itemNewBackground
                newLabelBackground.apply {
                    setColor(newBg)
                    cornerRadius = 20f
                }

                // The item gap becomes right padding for fixed and grid layouts. Other dynamic
                // layouts split it vertically, so a gap of 16 gives 8 above and 8 below.
                if (widgetLayout == WidgetLayout.FIXED) {
                    this@StoryItem.setPadding(0, 0, it.getItemsGap(), 0)
                } else {
                    when (it.getWidgetType()) {
                        WidgetType.GRID -> {
                            setPadding(0, 0, it.getItemsGap(), 0)
                        }

                        else -> {
                            setPadding(0, it.getItemsGap() / 2, 0, it.getItemsGap() / 2)
                        }
                    }
                }

                // Seen stories fade when marking is enabled. Opacity is a percentage, so 60 gives
                // alpha 0.6.
                alpha = if (it.itemMarkAsSeen && viewState.isSeen) {
                    (overrideConfig?.itemSeenOpacity
                        ?: it.getEntity()?.itemSeenOpacity
                        ?: themeDefaults.itemSeenOpacity) * 0.01f
                } else {
                    1f
                }
            }
            story?.let { story ->
                viewState.let { viewState ->
                    val overrideConfig = story.getConfig()
                    val themeDefaults = story.getDefaults()
                    circleImageView = CircleImageView(context).apply {
                        id = generateViewId()

                        // An override radius is used as given, while entity and default radii are
                        // converted from dp. The radius falls back to 0 when every source is null.
                        val radius = overrideConfig?.storyImageBorderRadius
                            ?: dpToPx(story.getEntity()?.itemRadius)?.toFloat()
                            ?: dpToPx(themeDefaults.storyImageBorderRadius.toInt())?.toFloat()
                            ?: 0f
                        setRadius(radius)
                        setItemBorderPadding(story.itemBorderPadding)
                        importantForAccessibility = IMPORTANT_FOR_ACCESSIBILITY_NO
                        // Seen is checked before live, so a seen live story gets the seen border.
                        // borderWidth records whichever width was applied.
                        when {
                            viewState.isSeen -> {
                                val seenBorderColor = overrideConfig?.itemSeenBorderColor
                                    ?: story.getEntity()?.itemSeenBorderColor?.let(::parseColor)
                                    ?: themeDefaults.itemSeenBorderColor
                                setBorderColor(seenBorderColor)
                                setBorderWidth(story.itemSeenBorderWidth)
                                this@StoryItem.borderWidth = story.itemSeenBorderWidth
                            }

                            viewState.isLive -> {
                                val liveBorderColor = overrideConfig?.itemLiveBorderColor
                                    ?: story.getEntity()?.itemLiveBorderColor?.let(::parseColor)
                                    ?: themeDefaults.itemLiveBorderColor
                                setBorderColor(liveBorderColor)
                                setBorderWidth(story.itemLiveBorderWidth)
                                this@StoryItem.borderWidth = story.itemLiveBorderWidth
                            }

                            else -> {
                                val defaultBorderColor = overrideConfig?.storyImageBorderColor
                                    ?: story.getEntity()?.itemBorderColor?.let(::parseColor)
                                    ?: themeDefaults.storyImageBorderColor
                                setBorderColor(defaultBorderColor)
                                setBorderWidth(story.storyImageBorderSize)
                                this@StoryItem.borderWidth = story.storyImageBorderSize
                            }
                        }
                        circleImageView = this
                    }

                    // With the adjust-first-story option, the first item (index 0) gets zero image
                    // height. Every other item uses the full configured height, for example 120 ×
                    // 1 = 120.
                    val itemHeightScale =
                        if (overrideHeight is StoryHeightOption.AdjustFirstStoryHeight && index == 0) {
                            0f
                        } else {
                            1f
                        }

                    // Width comes from the override config, else the entity width or default width
                    // in dp converted to pixels. The default is assumed convertible.
                    val width =
                        overrideConfig?.storyImageWidth
                            ?: dpToPx(story.getEntity()?.itemImgWidth)
                            ?: dpToPx(themeDefaults.storyImageWidth)!!
                    val height = (story.storyImageHeight * itemHeightScale).toInt()
                    addView(circleImageView, LayoutParams(width, height))
                    // Start and end are tied to the parent, so the image is centred horizontally
                    // and pinned to the top.
                    set.clone(this@StoryItem)
                    set.connect(circleImageView.id, ConstraintSet.START, ConstraintSet.PARENT_ID, ConstraintSet.START, 0)
                    set.connect(circleImageView.id, ConstraintSet.TOP, ConstraintSet.PARENT_ID, ConstraintSet.TOP, 0)
                    set.connect(circleImageView.id, ConstraintSet.END, ConstraintSet.PARENT_ID, ConstraintSet.END, 0)
                    set.applyTo(this@StoryItem)

                    // Loads the thumbnail, else the resized poster, else the original poster. When
                    // all three are null, no image request is made.
                    val storyImageUrl = viewState.storyEntity.let { story ->
                        story.thumbnail ?: story.resizedPoster ?: story.originalPoster
                    }

                    storyImageUrl?.let { url ->
                        CyteZoImageLoader.lazyInstance.value.load(url, circleImageView)
                    }
                }
            }

            // The badges are set up after the image, whose id they need, and before the name,
            // which may be attached below them.
            setupItemNewLabel(set)
            setupItemLiveLabel(set)

            story?.let { story ->
                viewState.let { viewState ->
                    tvName = AppCompatTextView(context, null).apply {
                        id = generateViewId()
                        importantForAccessibility = IMPORTANT_FOR_ACCESSIBILITY_NO

                        this@StoryItem.tvName = this

                        // The text is applied by a posted StoryTextBinder, so it runs later on the
                        // UI thread instead of during bind().
                        post(StoryTextBinder(this@StoryItem, widgetLayout, story, viewState))
                    }
                    // Zero width lets the start and end constraints below set the name's width.
                    addView(tvName, LayoutParams(0, LayoutParams.WRAP_CONTENT))
                    set.clone(this@StoryItem)

                    // Inline text sits inside the image, inset at the sides by storyTextSize in dp
                    // (12 if unset). It is lifted above the bottom by the border padding plus
                    // 10dp, so padding 4px at density 2 gives 4 + 20 = 24px.
                    when (this@StoryItem.story?.storyTextPosition) {
                        StoryTextPosition.INLINE -> {
                            val margin =
                                this@StoryItem.story?.getConfig()?.storyTextSize ?: 12
                            set.connect(
                                tvName.id,
                                ConstraintSet.END,
                                circleImageView.id,
                                ConstraintSet.END,
                                DimensionUtil.toPx(context, margin)!!
                            )
                            set.connect(
                                tvName.id,
                                ConstraintSet.START,
                                circleImageView.id,
                                ConstraintSet.START,
                                DimensionUtil.toPx(context, margin)!!
                            )

                            set.connect(
                                tvName.id,
                                ConstraintSet.BOTTOM,
                                circleImageView.id,
                                ConstraintSet.BOTTOM,
                                circleImageView.itemBorderPadding.toInt() + DimensionUtil.toPx(context, 10)!!
                            )
                        }

                        else -> {
                            set.connect(tvName.id, ConstraintSet.START, circleImageView.id, ConstraintSet.START, 0)
                            set.connect(tvName.id, ConstraintSet.END, circleImageView.id, ConstraintSet.END, 0)
                            // With outside badges, the name is tied under the badge views.
                            // Otherwise it sits 4dp below the image.
                            if (this@StoryItem.story?.getItemLiveLabelPosition() == LabelPosition.OUT) {
                                set.connect(
                                    tvName.id,
                                    ConstraintSet.TOP,
                                    tvLiveLabel.id,
                                    ConstraintSet.BOTTOM,
                                    DimensionUtil.toPx(context, 4)!!
                                )
                                set.connect(
                                    tvName.id,
                                    ConstraintSet.TOP,
                                    tvNewLabel.id,
                                    ConstraintSet.BOTTOM,
                                    DimensionUtil.toPx(context, 4)!!
                                )
                            } else {
                                set.connect(
                                    tvName.id,
                                    ConstraintSet.TOP,
                                    circleImageView.id,
                                    ConstraintSet.BOTTOM,
                                    DimensionUtil.toPx(context, 4)!!
                                )
                            }
                        }
                    }
                    set.applyTo(this@StoryItem)
                }
            }
            // Clears any darkened overlay from earlier use of this view and applies the configured
            // resting tint.
            resetOverlayColor()
        }
    }

    /**
     * Before laying out children, outside badges are pulled up over the image edge, and the name
     * moves by the same amount so it stays just below them.
     */
    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        if (story?.getItemLiveLabelPosition() == LabelPosition.OUT) {
            tvLiveLabel.measure(0, 0)
            // Uses the badge's current height. For example, height 40, border 4 and top padding 5
            // give -20 - 4 - 5 = -29.
            val translationY = -tvLiveLabel.height * 0.5f - borderWidth - tvLiveLabel.paddingTop
            tvLiveLabel.translationY = translationY
            tvName.translationY = translationY
        }
        val itemNewLabelPosition = story?.getEntity()?.itemNewLabelPosition
            ?: story?.getDefaults()?.itemNewLabelPosition
        // The new badge offset is computed the same way, using its own position setting. It writes
        // tvName's translation after the live badge step.
        itemNewLabelPosition?.let {
            if (it == LabelPosition.OUT) {
                tvNewLabel.measure(0, 0)
                val translationY =
                    -tvNewLabel.height * 0.5f - borderWidth - tvNewLabel.paddingTop
                tvNewLabel.translationY = translationY
                tvName.translationY = translationY
            }
        }
        // Translation does not change layout positions, so super still places children by their
        // constraints, and the offsets apply when drawn.
        super.onLayout(changed, left, top, right, bottom)
    }

    companion object {
        private const val ZERO_VALUE = 0
    }
}
