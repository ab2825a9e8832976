/*
 * Holds a single shared nine-element float buffer, so every caller reads and writes the same
 * array.
 */
package app.di

object Matrices {
    val matrixBuffer = FloatArray(9)
}
