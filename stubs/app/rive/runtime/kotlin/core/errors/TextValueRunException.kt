// Stand-in for Rive Android runtime app.rive.runtime.kotlin.core.errors.TextValueRunException.
package app.rive.runtime.kotlin.core.errors

class TextValueRunException(message: String) : RuntimeException(message)
