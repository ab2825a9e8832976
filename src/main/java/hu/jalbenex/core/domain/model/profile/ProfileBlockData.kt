/*
 * Sealed root type that getProfileData returns; its subclasses must share its package and module.
 */
package hu.jalbenex.core.domain.model.profile

import app.di.AutoLoginModel

sealed class ProfileBlockData : AutoLoginModel
