/*
 * Singleton state marking that consent was accepted.
 */
package app.loyalty2

object ConsentAccepted : ConsentState()
