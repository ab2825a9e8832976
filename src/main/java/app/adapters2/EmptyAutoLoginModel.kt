/*
 * Singleton AutoLoginModel implementation that declares no members of its own.
 */
package app.adapters2

import app.di.AutoLoginModel

object EmptyAutoLoginModel : AutoLoginModel
