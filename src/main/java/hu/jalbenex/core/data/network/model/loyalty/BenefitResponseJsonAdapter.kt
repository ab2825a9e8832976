/*
 * Converts between JSON objects and BenefitResponse for Moshi, with one delegate adapter per value
 * type built once from the supplied Moshi instance. fromJson matches each key to an index in
 * options, stores the decoded value in a local, and records in mask0 which of the three properties
 * that have constructor defaults actually appeared. If all three appeared it calls the constructor
 * directly. Otherwise it calls, through reflection, the Kotlin constructor that fills in defaults,
 * and caches it in constructorRef. toJson writes the 24 keys in the same order that options lists
 * them.
 */
package hu.jalbenex.core.data.network.model.loyalty

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.`internal`.Util
import hu.jalbenex.core.data.network.model.VisualAttributes
import java.lang.reflect.Constructor

class BenefitResponseJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<BenefitResponse>() {
    @Volatile
    private var constructorRef: Constructor<BenefitResponse>? = null

    /**
     * The position of each name is the index that selectName returns, and the when branches in
     * fromJson depend on it. Reordering or inserting a name means updating those branches, the
     * mask bits and the toJson order.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of(
            "id",
            "benefitName",
            "imageUrl",
            "type",
            "couponNumber",
            "validityDate",
            "value",
            "description",
            "freeTextTag",
            "couponStatus",
            "calculationMethod",
            "availableInCarousel",
            "isSpecialOffer",
            "reusability",
            "usageNumber",
            "limitedToSeS",
            "sesIds",
            "startTime",
            "endTime",
            "tags",
            "visualAttributes",
            "offerType",
            "displayTextKey",
            "disclaimerTextKey",
        )

    /**
     * Shared by every nullable String property (id, imageUrl, couponNumber, description,
     * freeTextTag, startTime, endTime, displayTextKey, disclaimerTextKey), even though it is built
     * with the name "id".
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "id")

    /**
     * Used only for benefitName. An explicit JSON null for that key throws in fromJson instead of
     * being stored.
     */
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "benefitName")

    /**
     * Used for the required type property. A null result throws in fromJson.
     */
    private val benefitTypeAdapter: JsonAdapter<BenefitType> =
        moshi.adapter(BenefitType::class.java, emptySet(), "type")

    private val nullableLongAdapter: JsonAdapter<Long?> =
        moshi.adapter(Long::class.javaObjectType, emptySet(), "validityDate")

    private val nullableDoubleAdapter: JsonAdapter<Double?> =
        moshi.adapter(Double::class.javaObjectType, emptySet(), "value")

    private val nullableCouponStatusAdapter: JsonAdapter<CouponStatus?> =
        moshi.adapter(CouponStatus::class.java, emptySet(), "couponStatus")

    private val nullableCalculationMethodAdapter: JsonAdapter<CalculationMethod?> =
        moshi.adapter(CalculationMethod::class.java, emptySet(), "calculationMethod")

    /**
     * Built for the primitive boolean type and shared by availableInCarousel and isSpecialOffer,
     * both non-null in BenefitResponse.
     */
    private val booleanAdapter: JsonAdapter<Boolean> =
        moshi.adapter(Boolean::class.javaPrimitiveType, emptySet(), "availableInCarousel")

    private val nullableIntAdapter: JsonAdapter<Int?> =
        moshi.adapter(Int::class.javaObjectType, emptySet(), "reusability")

    private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
        moshi.adapter(Boolean::class.javaObjectType, emptySet(), "limitedToSeS")

    /**
     * Built from a parameterized List<String> type so that each element is decoded as a String and
     * not as an arbitrary JSON value.
     */
    private val nullableListOfStringAdapter: JsonAdapter<List<String>?> =
        moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), emptySet(), "sesIds")

    private val nullableListOfBenefitTagAdapter: JsonAdapter<List<BenefitTag>?> =
        moshi.adapter(Types.newParameterizedType(List::class.java, BenefitTag::class.java), emptySet(), "tags")

    private val nullableVisualAttributesAdapter: JsonAdapter<VisualAttributes?> =
        moshi.adapter(VisualAttributes::class.java, emptySet(), "visualAttributes")

    private val nullableOfferTypeAdapter: JsonAdapter<OfferType?> =
        moshi.adapter(OfferType::class.java, emptySet(), "offerType")

    /**
     * The capacity of 37 is exactly the length of "GeneratedJsonAdapter(BenefitResponse)".
     */
    override fun toString(): String = buildString(37) { append("GeneratedJsonAdapter(").append("BenefitResponse").append(')') }

    /**
     * Every property is read into a nullable local first, so a key can appear in any order, or not
     * at all, before the object is built after the loop.
     */
    override fun fromJson(reader: JsonReader): BenefitResponse? {
        var id: String? = null
        var benefitName: String? = null
        var imageUrl: String? = null
        var type: BenefitType? = null
        var couponNumber: String? = null
        var validityDate: Long? = null
        var value: Double? = null
        var description: String? = null
        var freeTextTag: String? = null
        var couponStatus: CouponStatus? = null
        var calculationMethod: CalculationMethod? = null
        var availableInCarousel: Boolean? = false
        var isSpecialOffer: Boolean? = false
        var reusability: Int? = null
        var usageNumber: Int? = null
        var limitedToSeS: Boolean? = null
        var sesIds: List<String>? = null
        var startTime: String? = null
        var endTime: String? = null
        var tags: List<BenefitTag>? = null
        var visualAttributes: VisualAttributes? = null
        var offerType: OfferType? = null
        var displayTextKey: String? = null
        var disclaimerTextKey: String? = null
        // Starts as -1 with all bits set. Bit n stands for constructor parameter n, and a cleared
        // bit means the value was read from JSON. Only bits 11, 12 and 20 are ever cleared.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            // Returns the index of the current name in options, or -1 for a name not listed there.
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown keys are dropped together with their whole value, including nested
                    // objects or arrays, so new server fields do not break parsing.
                    reader.skipName()
                    reader.skipValue()
                }
                // A JSON null and an absent key both leave id as null, so the two cases cannot be
                // told apart afterwards.
                0 -> id = nullableStringAdapter.fromJson(reader)
                // An explicit null fails here with the JSON path. An absent key is caught later by
                // missingProperty.
                1 ->
                    benefitName =
                        stringAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("benefitName", "benefitName", reader)
                2 -> imageUrl = nullableStringAdapter.fromJson(reader)
                // Like benefitName, type rejects an explicit null at once and a missing key after
                // the loop.
                3 ->
                    type =
                        benefitTypeAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("type", "type", reader)
                4 -> couponNumber = nullableStringAdapter.fromJson(reader)
                5 -> validityDate = nullableLongAdapter.fromJson(reader)
                6 -> value = nullableDoubleAdapter.fromJson(reader)
                7 -> description = nullableStringAdapter.fromJson(reader)
                8 -> freeTextTag = nullableStringAdapter.fromJson(reader)
                9 -> couponStatus = nullableCouponStatusAdapter.fromJson(reader)
                10 -> calculationMethod = nullableCalculationMethodAdapter.fromJson(reader)
                // The false this local starts with reaches the constructor only when the key is
                // absent. In that case bit 11 is still set, so the constructor's own default is
                // used instead.
                11 -> {
                    availableInCarousel =
                        booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("availableInCarousel", "availableInCarousel", reader)
                    // 0x800 is 1 shl 11, matching availableInCarousel's position 11 in the
                    // constructor parameters.
                    mask0 = mask0 and 0x800.inv()
                }
                12 -> {
                    isSpecialOffer =
                        booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isSpecialOffer", "isSpecialOffer", reader)
                    // 0x1000 is 1 shl 12, the bit for isSpecialOffer at position 12.
                    mask0 = mask0 and 0x1000.inv()
                }
                13 -> reusability = nullableIntAdapter.fromJson(reader)
                14 -> usageNumber = nullableIntAdapter.fromJson(reader)
                // limitedToSeS has no bit of its own. When absent it is passed as null, not as a
                // constructor default.
                15 -> limitedToSeS = nullableBooleanAdapter.fromJson(reader)
                16 -> sesIds = nullableListOfStringAdapter.fromJson(reader)
                17 -> startTime = nullableStringAdapter.fromJson(reader)
                18 -> endTime = nullableStringAdapter.fromJson(reader)
                19 -> tags = nullableListOfBenefitTagAdapter.fromJson(reader)
                20 -> {
                    visualAttributes = nullableVisualAttributesAdapter.fromJson(reader)
                    // The bit is cleared even when the JSON value is null, so an explicit null
                    // overrides whatever default visualAttributes has. Only an absent key gets the
                    // default.
                    mask0 = mask0 and 0x100000.inv()
                }
                21 -> offerType = nullableOfferTypeAdapter.fromJson(reader)
                22 -> displayTextKey = nullableStringAdapter.fromJson(reader)
                23 -> disclaimerTextKey = nullableStringAdapter.fromJson(reader)
            }
        }
        reader.endObject()
        // 0xffefe7ff is -1 with bits 11, 12 and 20 cleared, so this holds only when all three
        // defaulted keys were present. Example: if only availableInCarousel appeared, mask0 is
        // 0xfffff7ff and the else branch runs.
        if (mask0 == 0xffefe7ff.toInt()) {
            // The !! calls cannot fail: both booleans start as false and are reassigned only with
            // non-null values.
            return BenefitResponse(
                id = id,
                benefitName = benefitName ?: throw Util.missingProperty("benefitName", "benefitName", reader),
                imageUrl = imageUrl,
                type = type ?: throw Util.missingProperty("type", "type", reader),
                couponNumber = couponNumber,
                validityDate = validityDate,
                value = value,
                description = description,
                freeTextTag = freeTextTag,
                couponStatus = couponStatus,
                calculationMethod = calculationMethod,
                availableInCarousel = availableInCarousel!!,
                isSpecialOffer = isSpecialOffer!!,
                reusability = reusability,
                usageNumber = usageNumber,
                limitedToSeS = limitedToSeS,
                sesIds = sesIds,
                startTime = startTime,
                endTime = endTime,
                tags = tags,
                visualAttributes = visualAttributes,
                offerType = offerType,
                displayTextKey = displayTextKey,
                disclaimerTextKey = disclaimerTextKey,
            )
        } else {
            // Looks up the synthetic constructor that Kotlin generates for default arguments. It
            // takes the 24 declared parameters, then an Int mask, then a DefaultConstructorMarker.
            // The types must match BenefitResponse's constructor exactly, with primitive boolean
            // for the two non-null flags and boxed types for the nullable numbers. Any change to
            // that constructor must be mirrored here.
            @Suppress("UNCHECKED_CAST")
            val localConstructor = this.constructorRef ?: BenefitResponse::class.java
                .getDeclaredConstructor(
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    BenefitType::class.java,
                    String::class.java,
                    Long::class.javaObjectType,
                    Double::class.javaObjectType,
                    String::class.java,
                    String::class.java,
                    CouponStatus::class.java,
                    CalculationMethod::class.java,
                    Boolean::class.javaPrimitiveType,
                    Boolean::class.javaPrimitiveType,
                    Int::class.javaObjectType,
                    Int::class.javaObjectType,
                    Boolean::class.javaObjectType,
                    List::class.java,
                    String::class.java,
                    String::class.java,
                    List::class.java,
                    VisualAttributes::class.java,
                    OfferType::class.java,
                    String::class.java,
                    String::class.java,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER,
                )
                .also {
                    // Cached so that later calls skip the reflective lookup.
                    this.constructorRef = it
                }
            // mask0 tells the constructor which arguments to replace with their defaults, and null
            // fills the marker slot. Example: JSON with only benefitName and type gives mask0 =
            // -1, so availableInCarousel, isSpecialOffer and visualAttributes all take their
            // defaults. A missing benefitName or type throws before any instance is created.
            return localConstructor.newInstance(
                id,
                benefitName ?: throw Util.missingProperty("benefitName", "benefitName", reader),
                imageUrl,
                type ?: throw Util.missingProperty("type", "type", reader),
                couponNumber,
                validityDate,
                value,
                description,
                freeTextTag,
                couponStatus,
                calculationMethod,
                availableInCarousel,
                isSpecialOffer,
                reusability,
                usageNumber,
                limitedToSeS,
                sesIds,
                startTime,
                endTime,
                tags,
                visualAttributes,
                offerType,
                displayTextKey,
                disclaimerTextKey,
                mask0,
                null,
            )
        }
    }

    /**
     * Writes every property under its JSON name. With a null value, whether the key appears as
     * null or is dropped depends on the writer's serializeNulls setting.
     */
    override fun toJson(
        writer: JsonWriter,
        response: BenefitResponse?,
    ) {
        // This adapter does not accept a null root value. Callers that need null support wrap it
        // with nullSafe().
        if (response == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Keys are written in the same order as options, so output from toJson reads back through
        // the same index sequence.
        writer.beginObject()
        writer.name("id")
        nullableStringAdapter.toJson(writer, response.id)
        writer.name("benefitName")
        stringAdapter.toJson(writer, response.benefitName)
        writer.name("imageUrl")
        nullableStringAdapter.toJson(writer, response.imageUrl)
        writer.name("type")
        benefitTypeAdapter.toJson(writer, response.type)
        writer.name("couponNumber")
        nullableStringAdapter.toJson(writer, response.couponNumber)
        writer.name("validityDate")
        nullableLongAdapter.toJson(writer, response.validityDate)
        writer.name("value")
        nullableDoubleAdapter.toJson(writer, response.value)
        writer.name("description")
        nullableStringAdapter.toJson(writer, response.description)
        writer.name("freeTextTag")
        nullableStringAdapter.toJson(writer, response.freeTextTag)
        writer.name("couponStatus")
        nullableCouponStatusAdapter.toJson(writer, response.couponStatus)
        writer.name("calculationMethod")
        nullableCalculationMethodAdapter.toJson(writer, response.calculationMethod)
        writer.name("availableInCarousel")
        booleanAdapter.toJson(writer, response.availableInCarousel)
        writer.name("isSpecialOffer")
        booleanAdapter.toJson(writer, response.isSpecialOffer)
        writer.name("reusability")
        nullableIntAdapter.toJson(writer, response.reusability)
        writer.name("usageNumber")
        nullableIntAdapter.toJson(writer, response.usageNumber)
        writer.name("limitedToSeS")
        nullableBooleanAdapter.toJson(writer, response.limitedToSeS)
        writer.name("sesIds")
        nullableListOfStringAdapter.toJson(writer, response.sesIds)
        writer.name("startTime")
        nullableStringAdapter.toJson(writer, response.startTime)
        writer.name("endTime")
        nullableStringAdapter.toJson(writer, response.endTime)
        writer.name("tags")
        nullableListOfBenefitTagAdapter.toJson(writer, response.tags)
        writer.name("visualAttributes")
        nullableVisualAttributesAdapter.toJson(writer, response.visualAttributes)
        writer.name("offerType")
        nullableOfferTypeAdapter.toJson(writer, response.offerType)
        writer.name("displayTextKey")
        nullableStringAdapter.toJson(writer, response.displayTextKey)
        writer.name("disclaimerTextKey")
        nullableStringAdapter.toJson(writer, response.disclaimerTextKey)
        writer.endObject()
    }
}
