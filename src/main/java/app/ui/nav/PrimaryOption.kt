/*
 * Stateless Option case, told apart from others only by identity.
 */
package app.ui.nav

object PrimaryOption : Option()
