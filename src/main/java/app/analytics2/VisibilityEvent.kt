/*
 * Base event with a fixed name. Subclasses supply parameters, and toString shows both.
 */
package app.analytics2

open class VisibilityEvent constructor(val eventName: String) {

    open fun getParameters(): Map<String, Any?> = mapOf()

    final override fun toString(): String = "NAME: $eventName\n${getParameters()}"

}
