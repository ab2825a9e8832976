/*
 * Fills a pre-filter checkbox cell from the holder's current item. It sets the translated label,
 * an icon chosen by name and map brand and sized by the grid span count, a change listener and,
 * when a feature flag is set, a ripple background. PreFilterAdapterDelegate builds the binder and
 * registers it as the holder's bind block, so invoke runs again on every bind. Because of that,
 * every property is reassigned each time.
 */
package prefilter

import hu.jalbenex.core.R
import app.di.createRippleBackground
import app.adapters2.getTranslation
import app.drawable.DrawableWrapper
import app.ext.dpToPx
import app.ext.getDefaultMapBrand
import app.ext.setOutline
import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewHolder
import hu.jalbenex.core.domain.model.MapBrand
import hu.jalbenex.core.ui.common.RemoteCheckBox
import hu.jalbenex.core.ui.dashboard.stationprefilter.PreFilterItemPresentationModel
import androidx.appcompat.content.res.AppCompatResources

/**
 * Binder class to set the values of checkbox with the icon and text associated with it.
 */
class PreFilterItemBinder(
    private val holder: AdapterDelegateViewHolder<PreFilterItemPresentationModel>,
    private val checkBox: RemoteCheckBox,
    private val spanCount: Int,
    private val listener: SelectionListener
) : (List<Any>) -> Unit {

    /**
     * The payload list is not read, so every call performs a full rebind.
     */
    override fun invoke(items: List<Any>) {
        with(holder) {
            // The outline is reapplied on every bind because the item views are recycled.
            itemView.setOutline()

            item.run {
                // The label is looked up by the item's id rather than taken from a display string.
                checkBox.text = context.getTranslation(id, false)

                // The icon depends on both the item's icon name and the default map brand from the
                // context.
                val drawableRes = getIcon(icon, context.getDefaultMapBrand())
                // Wide grids get smaller icons. For example, spanCount 5 gives 32 dp and spanCount
                // 4 or fewer gives 64 dp.
                val drawableSizeDp = if (spanCount > 4) 32 else 64
                // Only "evo_premium" is widened. If dpToPx returns 64 px, its width becomes (64 ×
                // 2.25).toInt() = 144 px while the height stays 64 px.
                val fraction = if (icon == "evo_premium") 2.25f else 1f

                // If the resource does not load, drawableIcon is null and the checkbox shows no
                // top drawable.
                val drawableIcon = AppCompatResources.getDrawable(context, drawableRes)?.run {
                    val sizePx = drawableSizeDp.dpToPx()
                    val svgWidth = (sizePx * fraction).toInt()

                    // The drawable is wrapped and its bounds are set to svgWidth by sizePx,
                    // starting at the origin.
                    DrawableWrapper(this).apply { setBounds(0, 0, svgWidth, sizePx) }
                }

                // Passing the icon in the second (top) slot places it above the checkbox text.
                checkBox.setCompoundDrawablesWithIntrinsicBounds(
                    null, drawableIcon, null, null
                )
                // A new listener is set on every bind so that a recycled view never keeps the
                // previous item's holder binding.
                checkBox.setOnCheckedChangeListener(PreFilterCheckedChangeListener(holder, listener))
            }

            // The ripple is applied only when the resource flag is true. Otherwise the existing
            // background is left unchanged.
            if (context.resources.getBoolean(R.bool.ripple_drawable_feature)) {
                checkBox.background = context.createRippleBackground()
            }
        }
    }

    // Drawable resource for a filter icon name; unknown names get the default icon.
    private fun getIcon(iconName: String, brand: MapBrand): Int = when (iconName) {
        "restaurant" -> 2131231391
        "racing_102" -> when (brand) {
            // Brand-dependent variant: SLOVNAFT gets its own icon and every other brand shares
            // one.
            MapBrand.SLOVNAFT -> 2131231230
            else -> 2131231229
        }
        "jet_wash" -> 2131231259
        "coffee" -> 2131231512
        "evo_95" -> 2131231220
        "ad_blue" -> 2131231213
        "evo_100_plus" -> 2131231219
        "pastry" -> 2131231360
        "plugee" -> 2131231228
        "mobilePayment" -> 2131231460
        "evo_diesel_plus" -> 2131231224
        "car_wash" -> 2131231121
        "cng" -> 2131231200
        "lpg" -> when (brand) {
            // Brand-dependent variant: INA gets its own LPG icon and every other brand shares one.
            MapBrand.INA -> 2131231226
            else -> 2131231227
        }
        "soup" -> 2131231504
        "air_compressor" -> 2131231064
        "pizza" -> 2131231368
        "vacuum_cleaner" -> 2131231547
        "pizza_wrap" -> 2131231369
        "evo_diesel" -> 2131231223
        "evo_premium" -> 2131231225
        "hot_dog" -> 2131231513
        "evo_98_plus" -> 2131231222
        "sandwich" -> 2131231514
        else -> 2131231429
    }
}
