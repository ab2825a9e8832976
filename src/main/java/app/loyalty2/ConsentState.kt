/*
 * Sealed root, so consent states can only be declared in this package and module.
 */
package app.loyalty2

sealed class ConsentState
