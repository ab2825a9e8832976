/*
 * Data-free marker list entry that is recognized only by its type.
 */
package app.ui.listeners

import app.di.AutoLoginModel

class TelleTixLoadingItem : AutoLoginModel
