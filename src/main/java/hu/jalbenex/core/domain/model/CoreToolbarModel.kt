/*
 * Data class holding a toolbar's title, back-button flag and optional right icon.
 */
package hu.jalbenex.core.domain.model

import app.di.AutoLoginModel

data class CoreToolbarModel(
    val title: Int,
    val withBackButton: Boolean,
    val rightIcon: Int? = null,
) : AutoLoginModel
