package app.billing.address

// Base of the singleton holders of the billing address screens.
open class ResourceHolder
