package mvi

// Which ViewModelStore a fragment's view model lives in.
sealed interface StoreSelector

sealed class Variant : StoreSelector {
    // The fragment's own store.
    object Default : Variant()
    object Self : Variant()
    object Fragment : Variant()

    // The parent fragment's store, under an optional key.
    class Parent(val key: String? = null) : Variant() {
        companion object {
            val DEFAULT = Parent()
            val Default = DEFAULT
        }
    }

    // Falls back to the parent fragment's store.
    class Failure(val message: String? = null) : Variant() {
        companion object {
            val PARENT_FALLBACK = Failure()
        }
    }
}

sealed class ViewModelScope : StoreSelector {
    object Local : ViewModelScope()
    object Fragment : ViewModelScope()

    // The hosting activity's store.
    class Activity(val key: String? = null) : ViewModelScope() {
        companion object {
            val DEFAULT = Activity()
            val Default = DEFAULT
        }
    }

    class ParentFragment(val key: String? = null) : ViewModelScope() {
        companion object {
            val DEFAULT = ParentFragment()
            val Default = DEFAULT
        }
    }
}

sealed class ViewModelOwner : StoreSelector {
    object Self : ViewModelOwner()
    object Fragment : ViewModelOwner()

    class Parent(val key: String? = null) : ViewModelOwner() {
        companion object {
            val DEFAULT = Parent()
            val Default = DEFAULT
        }
    }
}

sealed class ScratchcardVariant : StoreSelector {
    object Default : ScratchcardVariant()
}
