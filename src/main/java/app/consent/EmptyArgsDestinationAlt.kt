/*
 * A second singleton subclass of DirectionArgsDestination with no members, kept as an object
 * separate from EmptyArgsDestination.
 */
package app.consent

object EmptyArgsDestinationAlt : DirectionArgsDestination()
