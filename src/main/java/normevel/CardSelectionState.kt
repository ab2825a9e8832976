/*
 * Declares an abstract base type with no members of its own.
 */
package normevel

abstract class CardSelectionState
