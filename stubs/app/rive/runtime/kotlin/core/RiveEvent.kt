// Stand-in for Rive Android runtime app.rive.runtime.kotlin.core.RiveEvent: an event a state machine reports.
package app.rive.runtime.kotlin.core

open class RiveEvent(val name: String, val properties: Map<String, Any> = emptyMap())
