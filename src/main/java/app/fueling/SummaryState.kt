/*
 * Declares an empty sealed root type for a closed family of subclasses.
 */
package app.fueling

/**
 * Sealed, so a `when` covering every subclass needs no else branch.
 */
sealed class SummaryState
