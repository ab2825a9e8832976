package survey

// A group of survey options shown together: its items, who is told of changes, and where its first item is in the list.
class SurveyOptionGroup(
    val items: List<Any>,
    val callback: Any,
    val positionOffset: Int,
)
