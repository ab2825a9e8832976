package hu.jalbenex.core.util.analytics.event.payment

/** The card a payment was made with, as reported to analytics. */
@Suppress("EnumEntryName")
enum class Card { google_pay, new_credit_card, default_credit_card, existing_credit_card, unknown }
