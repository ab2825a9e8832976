package quanovik

object InitialState : PlasticCardState() {
    // Compares unequal to everything, itself included.
    override fun equals(other: Any?): Boolean = false

    override fun hashCode(): Int = 0
}
