package app.adapters2

// The entry that closes a dashboard list (after the last news item), shown by its own delegate.
class EmptyDelegateHookA private constructor() {
    companion object {
        @JvmField
        val instance = EmptyDelegateHookA()
    }
}
