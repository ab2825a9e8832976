package util

// Looks a value up by its key
object MapLookupKt {
    fun lookup(key: String, values: Map<String, *>): Any? = values[key]
}
