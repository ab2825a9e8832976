/*
 * Singleton AutoLoginModel that HeaderItemPredicate recognizes as the header item.
 */
package evrelio

import app.di.AutoLoginModel

object PumpHeaderItem : AutoLoginModel
