package hu.jalbenex.core.domain.delegate.miletor

/** The kind of station filter option a row stands for. */
enum class OptionType {
    SERVICE
}
