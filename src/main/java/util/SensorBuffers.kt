package util

// Scratch 3x3 matrices for SensorManager.getRotationMatrixFromVector
val matrixBuffer = FloatArray(9)

val rotationMatrix = FloatArray(9)
