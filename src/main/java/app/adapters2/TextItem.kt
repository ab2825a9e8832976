package app.adapters2

// A plain text row of a rewards list.
data class TextItem(val label: String)
