/*
 * Sealed root that PrimaryOption and SecondaryOption extend as singleton cases.
 */
package app.ui.nav

sealed class Option
