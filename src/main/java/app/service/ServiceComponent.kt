package app.service

/** The module the tier screen's providers (TierDetailsFragment, PaymentService) are handed. */
open class ServiceComponent
