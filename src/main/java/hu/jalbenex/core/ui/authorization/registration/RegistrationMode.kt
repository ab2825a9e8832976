/*
 * Closed set of registration start modes, Serializable so they fit in navigation arguments.
 */
package hu.jalbenex.core.ui.authorization.registration

import java.io.Serializable

sealed class RegistrationMode : Serializable
