/*
 * Shortcuts for a list's first item: firstItem gives null on an empty list, while firstElement
 * throws.
 */
package util

fun <T> List<T>.firstItem(): T? = firstOrNull()

fun <T> List<T>.firstElement(): T = first()
