package app.core

interface Refreshable {
    fun refresh()
}
