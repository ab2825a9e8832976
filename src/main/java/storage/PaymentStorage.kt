package storage

// What a payment component keeps while it is shown, by key.
class PaymentStorage {
    private val values = HashMap<String, Any?>()

    operator fun get(key: String): Any? = values[key]

    operator fun set(key: String, value: Any?) {
        values[key] = value
    }
}
