/*
 * Sets up a sticker row. It finds each required child of the item view, builds a StickerBinding
 * from them, wires the rules text to a click listener and registers StickerDetailsBinder for later
 * binds. The lookups are nested, so each one runs only after the one before it has succeeded.
 * Since id is updated before each lookup, a null result falls through to the throw that names that
 * id. On success the method exits through the return inside the innermost block.
 */
package app.adapters2

import hu.jalbenex.core.R
import android.view.View
import android.view.ViewGroup
import androidx.viewbinding.ViewBindings
import app.adapters.AnyItemViewHolder as ItemViewHolder
import hu.jalbenex.core.ui.common.IconWithLoadingAndFallbackView
import hu.jalbenex.core.ui.common.RemoteTextView
import app.ui.binding.StickerBinding
import clicks.ViewClickBinder
import kotlin.Unit
import kotlin.jvm.functions.Function1
import rewards.stickers.StickerRulesLinkHandler

/**
 * The rules handler is not used during setup. It is only passed on to the click listener.
 */
class StickerItemBinder(
    private val rulesHandler: StickerRulesLinkHandler
) : Function1<ItemViewHolder, Unit> {
    override fun invoke(holder: ItemViewHolder) {
        // Inside this block, this is the item view. It is the search root for every lookup and,
        // cast to ViewGroup, the root of the binding.
        with(holder.itemView) {
            // Id of the view currently looked up, reported when it is missing
            var id = R.id.sticker_icon
            // findChildViewById returns null when no view has this id, which ends the chain at
            // this step.
            ViewBindings.findChildViewById<IconWithLoadingAndFallbackView>(this, id)?.let { iconView ->
                id = R.id.sticker_title
                // The title and subtitle views must exist, but they are not passed to the
                // StickerBinding constructor below. Only their presence is checked.
                ViewBindings.findChildViewById<RemoteTextView>(this, id)?.let {
                    id = R.id.sticker_subtitle
                    ViewBindings.findChildViewById<RemoteTextView>(this, id)?.let {
                        id = R.id.sticker_brand_icon
                        ViewBindings.findChildViewById<IconWithLoadingAndFallbackView>(this, id)?.let { brandIconView ->
                            id = R.id.txt_succeeded
                            ViewBindings.findChildViewById<RemoteTextView>(this, id)?.let { succeededView ->
                                id = R.id.txt_collected
                                ViewBindings.findChildViewById<RemoteTextView>(this, id)?.let { collectedView ->
                                    id = R.id.txt_validity
                                    ViewBindings.findChildViewById<RemoteTextView>(this, id)?.let { validityView ->
                                        id = R.id.txt_sticker_details
                                        ViewBindings.findChildViewById<RemoteTextView>(this, id)?.let { detailsView ->
                                            id = R.id.top_divider
                                            // The top divider, likewise, is only checked for
                                            // presence.
                                            ViewBindings.findChildViewById<View>(this, id)?.let {
                                                id = R.id.txt_sticker_rules
                                                ViewBindings.findChildViewById<RemoteTextView>(this, id)?.let { rulesView ->
                                                    id = R.id.transition_helper
                                                    (ViewBindings.findChildViewById<View>(this, id)?.let { transitionHelper ->
                                                        val sticker = StickerBinding(
                                                            this as ViewGroup,
                                                            iconView,
                                                            brandIconView,
                                                            succeededView,
                                                            collectedView,
                                                            validityView,
                                                            detailsView,
                                                            rulesView,
                                                            transitionHelper
                                                        )
                                                        // The listener keeps the binding and the holder, so
                                                        // a click acts on whichever item is bound at that
                                                        // moment.
                                                        ViewClickBinder.bind(
                                                            rulesView,
                                                            StickerRulesClickListener(
                                                                rulesHandler, sticker, holder
                                                            )
                                                        )
                                                        // The details binder is registered once here. It
                                                        // refills the views from the current Sticker on each
                                                        // bind.
                                                        holder.bind(StickerDetailsBinder(sticker, holder))
                                                        // Returning here skips the throw below. This line is
                                                        // reached only when every lookup found its view.
                                                        return
                                                    })
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
            // Reached only when a lookup returned null. For example, if sticker_brand_icon is
            // missing, id was set to it just before the failed lookup, so that resource name is
            // reported.
            throw NullPointerException("Missing required view with ID: ${resources.getResourceName(id)}")
        }
    }
}
