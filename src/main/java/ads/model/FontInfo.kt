/*
 * Describes a font by family, type and optional id, and moves it between JSON and Parcel forms.
 * FontInfoParser builds it from a JSONObject, and toString turns it back into JSON text with the
 * keys family, type and id. The Parcelable pair writes and reads the three strings in one fixed
 * order.
 */
package ads.model

import android.os.Parcel
import android.os.Parcelable
import org.json.JSONObject

data class FontInfo(
    val fontFamily: String,
    val fontType: String,
    val id: String?
) : Parcelable {
    override fun describeContents(): Int = 0

    // The string form is the JSON representation of the font
    override fun toString(): String {
        val json = JSONObject()
        json.put("family", fontFamily)
        json.put("type", fontType)
        // JSONObject.put with a null value removes the key, so a null id leaves the id key out of
        // the text.
        json.put("id", id)
        return json.toString()
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(fontFamily)
        out.writeString(fontType)
        out.writeString(id)
    }
    object FontInfoParser {
        fun fromJson(json: JSONObject?): FontInfo? {
            if (json == null) {
                return null
            }

            // Missing keys become empty strings, so an object with none of the three keys still
            // yields a FontInfo with blank values. Only a null object gives null.
            val fontFamily: String = if (json.has("family")) json.getString("family") else ""
            val fontType: String = if (json.has("type")) json.getString("type") else ""
            val id: String? = if (json.has("id")) json.getString("id") else ""
            if (fontFamily == null || fontType == null) {
                return null
            }
            return FontInfo(fontFamily, fontType, id)
        }
    }
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<FontInfo> = object : Parcelable.Creator<FontInfo> {
            override fun createFromParcel(src: Parcel): FontInfo {
                return FontInfo(
                    fontFamily = src.readString()!!,
                    fontType = src.readString()!!,
                    id = src.readString()
                )
            }

            override fun newArray(size: Int): Array<FontInfo?> {
                return Array<FontInfo?>(size, { _ -> null })
            }
        }
    }
}
