/*
 * The second stateless Option case, distinct from PrimaryOption only by identity.
 */
package app.ui.nav

object SecondaryOption : Option()
