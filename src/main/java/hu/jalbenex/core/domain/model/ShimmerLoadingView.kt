/*
 * Base of the loading placeholders: an animation resource and an id passed as its ratio.
 */
package hu.jalbenex.core.domain.model

import app.di.AutoLoginModel

open class ShimmerLoadingView(val lottieRes: Int, val lottieAnimationRatio: Int) : AutoLoginModel
