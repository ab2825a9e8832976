/*
 * Model holding only a string id for a rating reason.
 */
package hu.jalbenex.core.domain.model

import app.di.AutoLoginModel

class RatingReasonItem(
    val strId: String
) : AutoLoginModel
