package app.remote

import app.ext.dpToPx
import hu.jalbenex.core.data.network.model.BaseResponse
import hu.jalbenex.core.data.network.model.customer.CustomerResponse
import ui.outline.CircleOutlineProvider

/**
 * Maps a customer response when [selector] is 0, otherwise sets the oval height of an outline provider
 */
class OutlineFunction(val selector: Int) : (Any?) -> Any? {
    
    override fun invoke(p1: Any?): Any? {
        return when (selector) {
            0 -> (p1 as BaseResponse<CustomerResponse>).response
            else -> {
                val provider = p1 as CircleOutlineProvider
                val resources = provider.context.resources
                provider.ovalHeight = resources.dpToPx(45.0f).toInt()
                Unit
            }
        }
    }
}
