/*
 * Open holder of a single Int bigLogo value that subclasses may extend.
 */
package hu.jalbenex.core.domain.model

open class BigLogoConfig(val bigLogo: Int)
