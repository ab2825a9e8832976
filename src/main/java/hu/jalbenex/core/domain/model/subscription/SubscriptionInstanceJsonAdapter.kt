/*
 * Converts SubscriptionInstance to and from JSON objects for Moshi. The constructor asks Moshi
 * once for one delegate adapter per distinct property type, and fromJson and toJson share them.
 * Reading matches each key against a fixed name table by index and collects values into locals. It
 * builds the object only after the closing brace, so keys may come in any order. Writing emits all
 * nineteen keys in declaration order, and whether null values appear depends on the writer.
 */
package hu.jalbenex.core.domain.model.subscription

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.Moshi

import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Types

import com.squareup.moshi.internal.Util

class SubscriptionInstanceJsonAdapter(moshi: Moshi) : JsonAdapter<SubscriptionInstance>() {
    /**
     * Order matters. selectName returns a name's position in this table, so index 0 is id and 18
     * is displaySubscriptionPendingBanner. Inserting or reordering a name means renumbering the
     * when branches in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "status",
            "startDate", "lastRenewalDate", "nextRenewalDate", "cancellationTimeStamp",
            "bankCardId", "country", "company", "price", "discountedPrice",
            "discountedPriceRemainingUsages", "remainingUsagesOnLatestVoucher",
            "billingAddress", "redeemItems", "alertBanner", "errorCode",
            "showIsPeriodEndedLabel", "displaySubscriptionPendingBanner")

    /**
     * Used only for id. The last argument is the property name Moshi reports if no adapter can be
     * found.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
            emptySet(), "id")

    private val nullableSubscriptionInstanceStatusAdapter:
            JsonAdapter<SubscriptionInstanceStatus?> =
            moshi.adapter(SubscriptionInstanceStatus::class.java, emptySet(), "status")

    /**
     * javaObjectType requests boxed java.lang.Long, so JSON null can map to Kotlin null. All four
     * timestamp fields share this adapter.
     */
    private val nullableLongAdapter: JsonAdapter<Long?> = moshi.adapter(Long::class.javaObjectType,
            emptySet(), "startDate")

    /**
     * Resolves the same String type as stringAdapter. It is kept apart so bankCardId, company and
     * errorCode read through it while id keeps its own null check.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
            emptySet(), "bankCardId")

    private val nullableMemberCountryAdapter: JsonAdapter<MemberCountry?> =
            moshi.adapter(MemberCountry::class.java, emptySet(), "country")

    /**
     * Boxed Double, so a null price or discountedPrice stays null instead of becoming 0.0.
     */
    private val nullableDoubleAdapter: JsonAdapter<Double?> =
            moshi.adapter(Double::class.javaObjectType, emptySet(), "price")

    private val nullableIntAdapter: JsonAdapter<Int?> =
            moshi.adapter(Int::class.javaObjectType, emptySet(), "discountedPriceRemainingUsages")

    private val nullableSubscriptionBillingDetailsAdapter: JsonAdapter<SubscriptionBillingDetails?>
            = moshi.adapter(SubscriptionBillingDetails::class.java, emptySet(), "billingAddress")

    /**
     * Types.newParameterizedType builds List<RedeemItem>, so Moshi chooses the RedeemItem adapter
     * for each element. A raw List class would lose the element type.
     */
    private val nullableListOfRedeemItemAdapter: JsonAdapter<List<RedeemItem>?> =
            moshi.adapter(Types.newParameterizedType(List::class.java, RedeemItem::class.java),
                    emptySet(), "redeemItems")

    private val nullableAlertBannerTypeAdapter: JsonAdapter<AlertBannerType?> =
            moshi.adapter(AlertBannerType::class.java, emptySet(), "alertBanner")

    /**
     * Shared by both flag fields, with boxed Boolean so a missing flag stays null rather than
     * false.
     */
    private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
            moshi.adapter(Boolean::class.javaObjectType, emptySet(), "showIsPeriodEndedLabel")

    override fun toString(): String = "GeneratedJsonAdapter(SubscriptionInstance)"

    /**
     * Expects the reader to sit on a JSON object; beginObject throws on any other token, including
     * JSON null. If a key appears twice, the last value wins because each branch overwrites its
     * local.
     */
    override fun fromJson(reader: JsonReader): SubscriptionInstance {
        // If this is still null after the loop, the key never appeared, and that is reported as a
        // missing property rather than an unexpected null.
        var id_: String? = null
        var status: SubscriptionInstanceStatus? = null
        var startDate: Long? = null
        var lastRenewalDate: Long? = null
        var nextRenewalDate: Long? = null
        var cancellationTimeStamp: Long? = null
        var bankCardId: String? = null
        var country: MemberCountry? = null
        var company: String? = null
        var price: Double? = null
        var discountedPrice: Double? = null
        var discountedPriceRemainingUsages: Int? = null
        var remainingUsagesOnLatestVoucher: Int? = null
        var billingAddress: SubscriptionBillingDetails? = null
        var redeemItems: List<RedeemItem>? = null
        var alertBanner: AlertBannerType? = null
        var errorCode: String? = null
        var showIsPeriodEndedLabel: Boolean? = null
        var displaySubscriptionPendingBanner: Boolean? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // Yields the key's index in options, or -1 for an unknown key. For example, "price"
            // gives 9.
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Skipping both name and value keeps the reader aligned on the next key.
                    // skipValue throws instead if the reader was set to failOnUnknown.
                    reader.skipValue()
                }
                0 -> {
                    // An explicit "id": null fails here at once, with the key and reader path in
                    // the message, rather than being stored.
                    id_ = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "id", "id", reader)
                }
                // Nullable fields store JSON null as null. A value of the wrong token type still
                // throws from the delegate.
                1 -> status = nullableSubscriptionInstanceStatusAdapter.fromJson(reader)
                2 -> startDate = nullableLongAdapter.fromJson(reader)
                3 -> lastRenewalDate = nullableLongAdapter.fromJson(reader)
                4 -> nextRenewalDate = nullableLongAdapter.fromJson(reader)
                5 -> cancellationTimeStamp = nullableLongAdapter.fromJson(reader)
                6 -> bankCardId = nullableStringAdapter.fromJson(reader)
                7 -> country = nullableMemberCountryAdapter.fromJson(reader)
                8 -> company = nullableStringAdapter.fromJson(reader)
                9 -> price = nullableDoubleAdapter.fromJson(reader)
                10 -> discountedPrice = nullableDoubleAdapter.fromJson(reader)
                11 -> discountedPriceRemainingUsages = nullableIntAdapter.fromJson(reader)
                12 -> remainingUsagesOnLatestVoucher = nullableIntAdapter.fromJson(reader)
                13 -> billingAddress = nullableSubscriptionBillingDetailsAdapter.fromJson(reader)
                14 -> redeemItems = nullableListOfRedeemItemAdapter.fromJson(reader)
                15 -> alertBanner = nullableAlertBannerTypeAdapter.fromJson(reader)
                16 -> errorCode = nullableStringAdapter.fromJson(reader)
                17 -> showIsPeriodEndedLabel = nullableBooleanAdapter.fromJson(reader)
                18 -> displaySubscriptionPendingBanner = nullableBooleanAdapter.fromJson(reader)
            }
        }
        // Consumes the closing brace, so an enclosing reader continues right after this object.
        reader.endObject()
        // Fields whose keys were absent stay null. For example, {"id":"a"} alone yields id "a"
        // with all other fields null.
        return SubscriptionInstance(
            id = id_ ?: throw Util.missingProperty("id", "id", reader),
            status = status,
            startDate = startDate,
            lastRenewalDate = lastRenewalDate,
            nextRenewalDate = nextRenewalDate,
            cancellationTimeStamp = cancellationTimeStamp,
            bankCardId = bankCardId,
            country = country,
            company = company,
            price = price,
            discountedPrice = discountedPrice,
            discountedPriceRemainingUsages = discountedPriceRemainingUsages,
            remainingUsagesOnLatestVoucher = remainingUsagesOnLatestVoucher,
            billingAddress = billingAddress,
            redeemItems = redeemItems,
            alertBanner = alertBanner,
            errorCode = errorCode,
            showIsPeriodEndedLabel = showIsPeriodEndedLabel,
            displaySubscriptionPendingBanner = displaySubscriptionPendingBanner
        )
    }

    /**
     * Refuses null instead of writing JSON null. Wrapping the adapter with nullSafe handles a null
     * value before it reaches here.
     */
    override fun toJson(writer: JsonWriter, value_: SubscriptionInstance?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Every name is written, whatever its value. For a null field, the delegate writes JSON
        // null, and the writer drops the pair unless serializeNulls is enabled.
        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, value_.id)
        writer.name("status")
        nullableSubscriptionInstanceStatusAdapter.toJson(writer, value_.status)
        writer.name("startDate")
        nullableLongAdapter.toJson(writer, value_.startDate)
        writer.name("lastRenewalDate")
        nullableLongAdapter.toJson(writer, value_.lastRenewalDate)
        writer.name("nextRenewalDate")
        nullableLongAdapter.toJson(writer, value_.nextRenewalDate)
        writer.name("cancellationTimeStamp")
        nullableLongAdapter.toJson(writer, value_.cancellationTimeStamp)
        writer.name("bankCardId")
        nullableStringAdapter.toJson(writer, value_.bankCardId)
        writer.name("country")
        nullableMemberCountryAdapter.toJson(writer, value_.country)
        writer.name("company")
        nullableStringAdapter.toJson(writer, value_.company)
        writer.name("price")
        nullableDoubleAdapter.toJson(writer, value_.price)
        writer.name("discountedPrice")
        nullableDoubleAdapter.toJson(writer, value_.discountedPrice)
        writer.name("discountedPriceRemainingUsages")
        nullableIntAdapter.toJson(writer, value_.discountedPriceRemainingUsages)
        writer.name("remainingUsagesOnLatestVoucher")
        nullableIntAdapter.toJson(writer, value_.remainingUsagesOnLatestVoucher)
        writer.name("billingAddress")
        nullableSubscriptionBillingDetailsAdapter.toJson(writer, value_.billingAddress)
        writer.name("redeemItems")
        nullableListOfRedeemItemAdapter.toJson(writer, value_.redeemItems)
        writer.name("alertBanner")
        nullableAlertBannerTypeAdapter.toJson(writer, value_.alertBanner)
        writer.name("errorCode")
        nullableStringAdapter.toJson(writer, value_.errorCode)
        writer.name("showIsPeriodEndedLabel")
        nullableBooleanAdapter.toJson(writer, value_.showIsPeriodEndedLabel)
        writer.name("displaySubscriptionPendingBanner")
        nullableBooleanAdapter.toJson(writer, value_.displaySubscriptionPendingBanner)
        // Closes the object opened above. Skipping it would leave the writer's output unbalanced.
        writer.endObject()
    }
}
