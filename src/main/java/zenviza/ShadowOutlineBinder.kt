package zenviza

import app.ext.dpToPx
import ui.outline.CircleOutlineProvider

class ShadowOutlineBinder : Function1<CircleOutlineProvider, Unit> {
    override fun invoke(circleOutlineProvider: CircleOutlineProvider) {
        with(this) {
            circleOutlineProvider.ovalHeight =
                dpToPx(circleOutlineProvider.context.resources, 90f).toInt()
        }
    }
}
