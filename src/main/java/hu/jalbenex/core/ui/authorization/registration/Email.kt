/*
 * Email sign-up mode; it carries no data and starts no extra work.
 */
package hu.jalbenex.core.ui.authorization.registration

object Email : RegistrationMode()
