/*
 * Reports a tap on a main menu item as main_menu_tap, sending the MenuName entry name, such as
 * home_button, under menu_name.
 */
package hu.jalbenex.core.util.analytics.event

import app.analytics2.VisibilityEvent

class MainMenuTapEvent(val menuName: MenuName) : VisibilityEvent("main_menu_tap") {

    @Suppress("EnumEntryName")
    enum class MenuName { home_button, rewards, stations, profile, your_card }

    override fun getParameters(): Map<String, Any?> = mapOf("menu_name" to menuName.name)
}
