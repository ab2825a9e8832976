package hu.jalbenex.core.domain.model.pap.paymentandbilling

import app.di.AutoLoginModel

/**
 * Error while loading payment and billing info.
 */
sealed class LoadingError(
    val alertResource: Int
) : AutoLoginModel
