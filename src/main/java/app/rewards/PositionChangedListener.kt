package app.rewards

internal interface PositionChangedListener {
    fun onPositionChanged(position: Int)
}
