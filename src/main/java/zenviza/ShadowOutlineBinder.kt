/*
 * Sets a circle outline's oval height to 90 dp, converted with the provider's resources and
 * truncated to whole pixels.
 */
package zenviza

import app.ext.dpToPx
import ui.outline.CircleOutlineProvider

class ShadowOutlineBinder : Function1<CircleOutlineProvider, Unit> {
    override fun invoke(circleOutlineProvider: CircleOutlineProvider) {
        with(this) {
            circleOutlineProvider.ovalHeight =
                circleOutlineProvider.context.resources.dpToPx(90f).toInt()
        }
    }
}
