/*
 * Singleton action for going back from registration to login, with no data.
 */
package app.authorization.navigation

object ActionRegistrationBackToLogin : ActionBase()
