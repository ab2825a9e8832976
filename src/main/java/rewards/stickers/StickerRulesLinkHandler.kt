/*
 * Opens the sticker rules link in LinkHandlerActivity under the sticker rules title, using the
 * clicked view to build the shared-element transition options.
 */
package rewards.stickers

import android.view.View
import app.ext.sharedElementOptions
import hu.jalbenex.core.controller.web.LinkHandlerActivity

class StickerRulesLinkHandler(private val fragment: RewardsBcmFragment) : (View, String) -> Unit {

    override fun invoke(transitionHelper: View, stickerRulesUrl: String) {
        // requireContext throws if the fragment is detached when the click happens.
        LinkHandlerActivity.Launcher.start(
            context = fragment.requireContext(),
            link = stickerRulesUrl,
            titleResId = hu.jalbenex.core.R.string.rewards_bcm_section_sticker_rules,
            withOptionsBundle = fragment.sharedElementOptions(transitionHelper)
        )
    }
}
