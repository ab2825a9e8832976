/*
 * Sealed base for the registration navigation actions that carry no arguments.
 */
package app.authorization.navigation

sealed class ActionBase
