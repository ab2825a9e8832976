package app.model

/** The key data of a payment sent along with its details; its [toString] is the JSON the back end reads. */
abstract class PaymentBase
