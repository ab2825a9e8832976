/*
 * Singleton subclass of DirectionArgsDestination that declares no members of its own.
 */
package app.consent

object EmptyArgsDestination : DirectionArgsDestination()
