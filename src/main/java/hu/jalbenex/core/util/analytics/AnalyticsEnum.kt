/*
 * Holds enums shared across analytics events; events such as FilterEvent report an entry's name as
 * the parameter value, so renaming an entry changes the reported string.
 */
package hu.jalbenex.core.util.analytics

@Suppress("EnumEntryName")
object AnalyticsEnum {

    enum class Tier { base_tier, silver, gold, vip }

    enum class SurveyName { more_about_me }

    enum class FilterType { fuel, shop, food, car_wash }

    enum class PostPaymentStatus { available, unavailable, inactive }

    enum class PapErrorScreenType { screen, toast }

    enum class PapErrorStatus { ERROR, CANCELLED, ABORTED }

    enum class PapStationStatus { open, closed, not_available }
}
