package tags

// Log tags of the checkout flow.
object LogTags {
    const val DEFAULT = "CO.DropIn"
}
