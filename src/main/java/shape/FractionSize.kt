package shape

// A size given as a fraction of the size of the shape it applies to (0.1F = a tenth).
data class FractionSize(val fraction: Float)
