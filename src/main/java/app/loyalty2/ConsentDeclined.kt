/*
 * Singleton state marking that consent was declined.
 */
package app.loyalty2

object ConsentDeclined : ConsentState()
