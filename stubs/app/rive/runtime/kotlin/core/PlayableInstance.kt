// Stand-in for Rive Android runtime app.rive.runtime.kotlin.core.PlayableInstance.
package app.rive.runtime.kotlin.core

interface PlayableInstance
