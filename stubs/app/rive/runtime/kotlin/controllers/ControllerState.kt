// Stand-in for Rive Android runtime app.rive.runtime.kotlin.controllers.ControllerState: a saved controller state.
package app.rive.runtime.kotlin.controllers

class ControllerState(val isActive: Boolean)
