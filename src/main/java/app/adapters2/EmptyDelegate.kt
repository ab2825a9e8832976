/*
 * A singleton with no members, typed as DelegateMarker.
 */
package app.adapters2

import app.di.AutoLoginModel as DelegateMarker

object EmptyDelegate : DelegateMarker
