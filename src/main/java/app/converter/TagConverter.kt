package app.converter

// Room type converter storing a tag list as one comma separated string
class TagConverter {
    fun fromTags(tags: List<String>?): String? = tags?.joinToString(",")

    fun toTags(value: String?): List<String>? = value?.let { if (it.isEmpty()) emptyList() else it.split(",") }
}
