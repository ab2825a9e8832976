package app.ui.callbacks2

import android.widget.TextView
import app.di.resolveAttributeResourceId
import app.fonts.FontLoader
import com.google.android.material.tabs.TabLayout
import hu.jalbenex.core.R

internal class TabFontListener : TabLayout.d {
    override fun a(tab: TabLayout.f) {
        tab.e?.findViewById<TextView>(R.id.customTabTitle)?.apply {
            typeface =
                FontLoader.load(
                    tab.h.context,
                    tab.h.context.resolveAttributeResourceId(R.attr.fontRegular),
                )
        }
    }

    override fun b(tab: TabLayout.f) {
        tab.e?.findViewById<TextView>(R.id.customTabTitle)?.apply {
            typeface =
                FontLoader.load(
                    tab.h.context,
                    tab.h.context.resolveAttributeResourceId(R.attr.fontRegular),
                )
        }
    }

    override fun c(tab: TabLayout.f) {
        tab.e?.findViewById<TextView>(R.id.customTabTitle)?.apply {
            typeface =
                FontLoader.load(
                    tab.h.context,
                    tab.h.context.resolveAttributeResourceId(R.attr.fontBold),
                )
        }
    }
}
