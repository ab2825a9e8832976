/*
 * Singleton action for going back from registration to start, with no data.
 */
package app.authorization.navigation

object ActionRegistrationBackToStart : ActionBase()
