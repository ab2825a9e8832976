package widget

import android.content.res.TypedArray

/**
 * The widget settings a StoriesView takes from its XML attributes (R.styleable.StoriesView). The styleable
 * declares none, so nothing is overridden and the widget's remote configuration applies throughout.
 */
@Suppress("FunctionName", "UNUSED_PARAMETER")
fun StoryOverride(typedArray: TypedArray): WidgetOverrides = WidgetOverrides()
