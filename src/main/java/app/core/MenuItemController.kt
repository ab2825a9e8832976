/*
 * Contract for setting a menu item's checked state; implementations decide how.
 */
package app.core

import android.view.MenuItem

interface MenuItemController {
    fun setMenuItemChecked(menuItem: MenuItem, checked: Boolean)
}
