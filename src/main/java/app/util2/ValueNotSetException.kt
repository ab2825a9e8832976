package app.util2

/** Thrown when a [ResettableValue] is read or cleared after it was cleared. */
class ValueNotSetException : IllegalStateException("The value is not set")
