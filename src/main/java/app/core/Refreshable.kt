/*
 * Contract for content that can scroll itself back to the top.
 */
package app.core

interface Refreshable {
    fun scrollToTop()
}
