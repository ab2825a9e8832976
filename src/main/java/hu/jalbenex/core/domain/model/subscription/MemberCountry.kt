/*
 * Fixed set of eight two-letter country codes used by the subscription model.
 */
package hu.jalbenex.core.domain.model.subscription

enum class MemberCountry {
    HR, SI, HU, CZ, SK, PL, RO, RS
}
