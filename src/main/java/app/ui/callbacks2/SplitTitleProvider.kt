/*
 * Reads the loading text resource on each call and splits it at "||"; with no separator it yields
 * one element.
 */
package app.ui.callbacks2

import hu.jalbenex.core.R
import hu.jalbenex.core.ui.common.RegistrationLoadingView

internal class SplitTitleProvider(
    private val loadingView: RegistrationLoadingView,
) : () -> List<CharSequence> {
    override fun invoke(): List<CharSequence> =
        loadingView.context.getString(R.string.registration_loading_text).split("||")
}
