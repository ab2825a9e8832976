package app.rewards

import android.view.View

internal interface TabClickListener {
    fun onTabClick(name: String, selected: Boolean, view: View)
}
