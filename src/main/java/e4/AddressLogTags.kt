package e4

// Log tag of the address lookups.
object AddressLogTags {
    fun getTag(): String = "CO.AddressRepository"
}
