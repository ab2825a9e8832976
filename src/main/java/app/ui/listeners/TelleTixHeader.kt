/*
 * List entry carrying the text shown in a header row.
 */
package app.ui.listeners

import app.di.AutoLoginModel

data class TelleTixHeader(val label: String) : AutoLoginModel
