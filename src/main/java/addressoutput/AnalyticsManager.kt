package addressoutput

// The address fields of a payment component's form as the component outputs them (field name to value).
class AnalyticsManager(val fields: Map<String, String> = emptyMap())
