/*
 * Sealed, serializable root for toast message types.
 */
package hu.jalbenex.core.domain.model

import java.io.Serializable

sealed class ToastMessage : Serializable
