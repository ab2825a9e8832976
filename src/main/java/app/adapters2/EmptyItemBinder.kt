/*
 * Bind callback that ignores its payload list and changes no views.
 */
package app.adapters2

import kotlin.Unit

class EmptyItemBinder : Function1<List<Any?>, Unit> {
    override fun invoke(params: List<Any?>) { }
}
