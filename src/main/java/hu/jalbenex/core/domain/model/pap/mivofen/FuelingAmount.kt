/*
 * Holds one fueling amount and whether it is marked favourite (false unless given).
 */
package hu.jalbenex.core.domain.model.pap.mivofen

import app.di.AutoLoginModel

data class FuelingAmount(
    val amount: Long,
    val isFavourite: Boolean = false
) : AutoLoginModel
