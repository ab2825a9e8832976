package com.calbedex.android_sdk.ui.view

import android.content.Context
import androidx.recyclerview.widget.GridLayoutManager
import widget.WidgetConfigResolver

// A grid whose first story is shown larger: it takes two columns (all of them when the grid has fewer).
class AsymmetricGridLayoutManager(
    context: Context,
    widgetTheme: WidgetConfigResolver,
    private val adapter: StoriesAdapter
) : GridLayoutManager(context, maxOf(widgetTheme.columns, 1), VERTICAL, false) {

    init {
        spanSizeLookup = object : SpanSizeLookup() {
            override fun getSpanSize(position: Int): Int =
                if (position == 0 && adapter.itemCount > 1) minOf(2, spanCount) else 1
        }
    }
}
