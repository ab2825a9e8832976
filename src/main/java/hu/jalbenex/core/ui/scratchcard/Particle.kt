package hu.jalbenex.core.ui.scratchcard

/** One spark thrown off while the scratch card is scratched. */
class Particle(
    var x: Float,
    var y: Float,
    var velocityX: Float,
    var velocityY: Float,
    val color: Int
) {
    var alpha: Int = 255
    var lifetime: Int = 40
    var alive: Boolean = true
}
