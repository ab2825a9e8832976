/*
 * Holds search criteria: free-form params and extras maps, plus include and exclude tag lists. It
 * is turned into a query string or a parameter map and passed between components as a Parcelable.
 * Both converters touch SdkManager.instance when params has no cid key. The parcel carries params,
 * tags and exceptTags in a fixed order that createFromParcel must read back identically.
 */
package app.filter2

import android.os.Parcel
import android.os.Parcelable
import com.calbedex.android_sdk.shared.CyteZoWidgetContentType
import sdk.SdkManager

class SearchFilter() : Parcelable {

    /**
     * params feeds the query string, while extras feeds only toParamMap.
     */
    val params: MutableMap<String, String> = mutableMapOf()
    val extras: MutableMap<String, String> = mutableMapOf()

    /**
     * Joins params as key=value pairs with &, without URL encoding and in insertion order. For
     * example, {q=a b, cid=7} becomes "q=a b&cid=7".
     */
    fun toQueryString(): String {
        val params: MutableMap<String, String?> = mutableMapOf()
        params.putAll(this.params)

        if(!params.containsKey("cid")) {
            // no custom content id, the SDK instance has to be set
            SdkManager.instance
        }

        return params.map {(key, value) -> "$key=$value"}.joinToString("&")
    }

    /**
     * Starts from extras and adds only cid from params, so no other params keys reach the result.
     * Without a cid, the map is just the extras.
     */
    fun toParamMap(): Map<String, String> {
        val params: MutableMap<String, String> = mutableMapOf()
        params.putAll(this.extras)

        if(!this.params.containsKey("cid")) {
            // no custom content id, the SDK instance has to be set
            SdkManager.instance
        } else {
            // custom content id given
            params["cid"] = this.params["cid"] ?: ""
        }

        return params.toMap()
    }

    /**
     * tags and exceptTags are vars so that createFromParcel can replace them with the lists read
     * from the parcel.
     */
    var tags = TagList("tags", arrayListOf())
    var exceptTags = TagList("exceptTags", arrayListOf())

    val contentType = CyteZoWidgetContentType.ALL

    override fun describeContents() = 0

    /**
     * The write order must match the read order in createFromParcel exactly.
     */
    override fun writeToParcel(p0: Parcel, p1: Int) {
        p0.writeMap(params)
        p0.writeParcelable(tags, p1)
        p0.writeParcelable(exceptTags, p1)
    }

    companion object {

        @JvmField
        val CREATOR: SearchFilterCreator = SearchFilterCreator()
    }
    
    class SearchFilterCreator : Parcelable.Creator<SearchFilter> {

        override fun createFromParcel(p0: Parcel): SearchFilter {
            return SearchFilter().apply {
                // params is a val, so readMap fills the existing empty map in place. The !! makes
                // a missing tag list throw.
                p0.readMap(params, String::class.java.classLoader)
                tags = p0.readParcelable(TagList::class.java.classLoader)!!
                exceptTags = p0.readParcelable(TagList::class.java.classLoader)!!
            }

        }

        @Suppress("ArrayInDataClass")
        override fun newArray(p0: Int): Array<SearchFilter?> {
            return arrayOfNulls(p0)
        }
    }

    /**
     * Is a named list of tag strings, compared and hashed by name and values together.
     */
    class TagList(val name: String, val values: ArrayList<String>) : Parcelable {

        override fun describeContents() = 0

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is TagList) return false

            if (name != other.name) return false
            if (values != other.values) return false

            return true
        }

        override fun hashCode(): Int {
            var result = name.hashCode()
            result = 31 * result + values.hashCode()
            return result
        }

        /**
         * Quotes and comma-joins the values, so the list a, b becomes "a","b".
         */
        override fun toString() = values.map { "\"$it\"" }.joinToString(",")

        override fun writeToParcel(p0: Parcel, p1: Int) {
            p0.writeString(name)
            p0.writeStringList(values)
        }

        /**
         * An empty list yields an empty string. Otherwise, name tags with values a and b gives
         * tags=["a","b"].
         */
        fun formatTag(): String {
            if (values.isEmpty()) return ""
            return "$name=[$this]"
        }

        companion object {

            @JvmField
            val CREATOR: TagListCreator = TagListCreator()
        }

        class TagListCreator : Parcelable.Creator<TagList> {

            override fun createFromParcel(p0: Parcel): TagList {
                // A missing name or list in the parcel falls back to an empty value instead of
                // throwing.
                return TagList(p0.readString() ?: "", p0.createStringArrayList() ?: arrayListOf())
            }

            @Suppress("ArrayInDataClass")
            override fun newArray(p0: Int): Array<TagList?> {
                return arrayOfNulls(p0)
            }
        }
    }
}
