package app.billingaddress

internal sealed class BillingState
