/*
 * Open base class holding one resource id for a small logo.
 */
package hu.jalbenex.core.domain.model

open class SmallLogoConfig(val smallLogo: Int)
