/*
 * Converts RateTheAppTriggerEventHistory to and from a JSON object with fields alreadyTriggeredIds
 * and triggerCount. Reading matches names against a prebuilt options table, hands each value to a
 * Moshi sub-adapter, skips unknown names and notes in a bitmask which fields arrived. With both
 * present it calls the constructor directly; otherwise it uses the reflective defaults
 * constructor, cached after first lookup, so missing fields take their Kotlin defaults. Writing
 * always emits both fields.
 */
package hu.jalbenex.core.util

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class RateTheAppTriggerEventHistoryJsonAdapter(moshi: Moshi) : JsonAdapter<RateTheAppTriggerEventHistory>() {
    /**
     * Index order fixes the when branches in fromJson: 0 is alreadyTriggeredIds, 1 is
     * triggerCount.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("alreadyTriggeredIds","triggerCount")

    private val alreadyTriggeredIdsAdapter: JsonAdapter<List<String>> = moshi.adapter(Types.newParameterizedType(MutableList::class.java,
        String::class.java), emptySet(), "alreadyTriggeredIds")

    private val triggerCountAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(),
        "triggerCount")

    /**
     * Filled lazily by fromJson; volatile so a lookup made on one thread is seen by others, and a
     * race only repeats the lookup.
     */
    @Volatile
    private var constructorRef: Constructor<RateTheAppTriggerEventHistory>? = null

    override fun toString(): String = "GeneratedJsonAdapter(${"RateTheAppTriggerEventHistory"})" 
    override fun fromJson(reader: JsonReader): RateTheAppTriggerEventHistory {
        var alreadyTriggeredIds1: List<String>? = null
        // Starts at 0 so the int passed to the reflective constructor is never null when the field
        // is absent; the mask then selects the default.
        var triggerCount0: Int? = 0
	  // Bit 0 stands for alreadyTriggeredIds and bit 1 for triggerCount; a set bit means the field
	  // was absent.
	  var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    alreadyTriggeredIds1 = alreadyTriggeredIdsAdapter.fromJson(reader)
                    // An explicit JSON null throws instead of falling back to the default.
                    if (alreadyTriggeredIds1 == null) {
                        throw Util.unexpectedNull("alreadyTriggeredIds", "alreadyTriggeredIds", reader)
                    }
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                1 -> {
                    triggerCount0 = triggerCountAdapter.fromJson(reader)
                    if (triggerCount0 == null) {
                        throw Util.unexpectedNull("triggerCount", "triggerCount", reader)
                    }
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Example: reading both fields turns -1 into 0xfffffffc and takes the direct path; reading
        // only triggerCount leaves 0xfffffffd, so the reflective path runs.
        return if (mask0 == 0xfffffffc.toInt()) {
            RateTheAppTriggerEventHistory(
                alreadyTriggeredIds = alreadyTriggeredIds1 as MutableList<String>,
                triggerCount = triggerCount0 as Int
            )
        } else {
            // alreadyTriggeredIds1 may still be null here; with bit 0 set, the defaults
            // constructor replaces it with an empty list.
            val localConstructor: Constructor<RateTheAppTriggerEventHistory> = this.constructorRef 
                ?: RateTheAppTriggerEventHistory::class.java.getDeclaredConstructor(List::class.java,
                Integer.TYPE, Integer.TYPE, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                this.constructorRef = it
            }
            localConstructor.newInstance(
                alreadyTriggeredIds1,
                triggerCount0,
                mask0,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: RateTheAppTriggerEventHistory?) {
        // Null values are refused; nullable writes need the nullSafe wrapper.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("alreadyTriggeredIds")
        alreadyTriggeredIdsAdapter.toJson(writer, value_.alreadyTriggeredIds)
        writer.name("triggerCount")
        triggerCountAdapter.toJson(writer, value_.triggerCount)
        writer.endObject()
    }
}
