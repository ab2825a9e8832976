/*
 * Moshi JsonAdapter that converts LoyaltyMemberResponse to and from a JSON object by hand,
 * delegating each property to its own adapter. Moshi resolves these adapters once, when the
 * adapter is constructed. fromJson matches each key against a fixed options table and stores the
 * value in a local. It fails at once on an explicit null for a required field and skips unknown
 * keys. After the object closes, it checks that required fields are present and builds the
 * instance. toJson writes the twelve constructor properties back in the same key order.
 */
package hu.jalbenex.core.data.network.model.loyalty

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import hu.jalbenex.core.data.network.model.loyalty.campaigns.CampaignResponse
import hu.jalbenex.core.domain.model.subscription.SubscriptionItem

/**
 * Every delegate adapter is looked up here, so constructing this adapter fails if Moshi cannot
 * supply an adapter for any nested type.
 */
class LoyaltyMemberResponseJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<LoyaltyMemberResponse>() {
    /**
     * The position of each name is the index that selectName returns, so the when branches in
     * fromJson depend on this exact order. Adding or reordering names means renumbering those
     * branches.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("benefits", "points", "preFilterResponse",
            "tier", "tierDetails", "tierStaticRewards", "limoVoucher", "campaigns",
            "sticker", "dashboardDecoration", "subscriptions", "tierometer")

    /**
     * Types.newParameterizedType keeps the element type that List::class.java alone would lose to
     * erasure. The last argument is the field name Moshi reports if no adapter is found.
     */
    private val listOfBenefitResponseAdapter: JsonAdapter<List<BenefitResponse>> =
            moshi.adapter(Types.newParameterizedType(List::class.java, BenefitResponse::class.java),
            emptySet(), "benefits")

    private val pointsResponseAdapter: JsonAdapter<PointsResponse> =
            moshi.adapter(PointsResponse::class.java, emptySet(), "points")

    /**
     * Nullability differs only in the Kotlin type. The lookup is the same, and fromJson simply
     * applies no null check to this field.
     */
    private val nullableListOfPreFilterResponseV1Adapter: JsonAdapter<List<PreFilterResponseV1>?> =
            moshi.adapter(Types.newParameterizedType(List::class.java, PreFilterResponseV1::class.java),
            emptySet(), "preFilterResponse")

    private val tierResponseAdapter: JsonAdapter<TierResponse> =
            moshi.adapter(TierResponse::class.java, emptySet(), "tier")

    private val listOfTierDetailAdapter: JsonAdapter<List<TierDetail>> =
            moshi.adapter(Types.newParameterizedType(List::class.java, TierDetail::class.java),
            emptySet(), "tierDetails")

    private val nullableListOfStaticTierBenefitResponseAdapter:
            JsonAdapter<List<StaticTierBenefitResponse>?> =
            moshi.adapter(Types.newParameterizedType(List::class.java, StaticTierBenefitResponse::class.java),
            emptySet(), "tierStaticRewards")

    /**
     * Although named generically, this adapter serves only limoVoucher.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
            moshi.adapter(String::class.java, emptySet(), "limoVoucher")

    private val campaignResponseAdapter: JsonAdapter<CampaignResponse> =
            moshi.adapter(CampaignResponse::class.java, emptySet(), "campaigns")

    private val nullableStickerAdapter: JsonAdapter<Sticker?> =
            moshi.adapter(Sticker::class.java, emptySet(), "sticker")

    private val nullableDashboardDecorationAdapter: JsonAdapter<DashboardDecoration?> =
            moshi.adapter(DashboardDecoration::class.java, emptySet(), "dashboardDecoration")

    private val nullableListOfSubscriptionItemAdapter:
            JsonAdapter<List<SubscriptionItem>?> =
            moshi.adapter(Types.newParameterizedType(List::class.java, SubscriptionItem::class.java),
            emptySet(), "subscriptions")

    private val tierometerAdapter: JsonAdapter<Tierometer> =
            moshi.adapter(Tierometer::class.java, emptySet(), "tierometer")

    /**
     * Reads exactly one JSON object and returns a fully built instance, or throws a
     * JsonDataException-style error from Util.
     */
    override fun fromJson(reader: JsonReader): LoyaltyMemberResponse {
        return reader.run {
            beginObject()
            // Each local starts as null so that "key never seen" can be told apart after the loop.
            var benefits: List<BenefitResponse>? = null
            var points: PointsResponse? = null
            var preFilterResponse: List<PreFilterResponseV1>? = null
            var tier: TierResponse? = null
            var tierDetails: List<TierDetail>? = null
            var tierStaticRewards: List<StaticTierBenefitResponse>? = null
            var limoVoucher: String? = null
            var campaigns: CampaignResponse? = null
            var sticker: Sticker? = null
            var dashboardDecoration: DashboardDecoration? = null
            var subscriptions: List<SubscriptionItem>? = null
            var tierometer: Tierometer? = null
            // Iterates over the object's name/value pairs. If a key appears twice, the later value
            // overwrites the earlier one.
            while (hasNext()) {
                // Returns the index of the next name in options, or -1 when the name is not
                // listed.
                when (selectName(options)) {
                    0 -> {
                        // An explicit JSON null for a required field is rejected here, naming the
                        // field and the reader's path.
                        benefits = listOfBenefitResponseAdapter.fromJson(this)
                        if (benefits == null) {
                            throw Util.unexpectedNull("benefits", "benefits", this)
                        }
                    }
                    1 -> {
                        points = pointsResponseAdapter.fromJson(this)
                        if (points == null) {
                            throw Util.unexpectedNull("points", "points", this)
                        }
                    }
                    // Optional field: null is stored as is.
                    2 -> preFilterResponse = nullableListOfPreFilterResponseV1Adapter.fromJson(this)
                    3 -> {
                        tier = tierResponseAdapter.fromJson(this)
                        if (tier == null) {
                            throw Util.unexpectedNull("tier", "tier", this)
                        }
                    }
                    4 -> {
                        tierDetails = listOfTierDetailAdapter.fromJson(this)
                        if (tierDetails == null) {
                            throw Util.unexpectedNull("tierDetails", "tierDetails", this)
                        }
                    }
                    // Optional field, stored without a null check.
                    5 -> tierStaticRewards =
                            nullableListOfStaticTierBenefitResponseAdapter.fromJson(this)
                    6 -> limoVoucher = nullableStringAdapter.fromJson(this)
                    7 -> {
                        campaigns = campaignResponseAdapter.fromJson(this)
                        if (campaigns == null) {
                            throw Util.unexpectedNull("campaigns", "campaigns", this)
                        }
                    }
                    // The branches for indexes 8, 9 and 10 are optional and accept null.
                    8 -> sticker = nullableStickerAdapter.fromJson(this)
                    9 -> dashboardDecoration = nullableDashboardDecorationAdapter.fromJson(this)
                    10 -> subscriptions = nullableListOfSubscriptionItemAdapter.fromJson(this)
                    11 -> {
                        // Tierometer is the last required field in options order.
                        tierometer = tierometerAdapter.fromJson(this)
                        if (tierometer == null) {
                            throw Util.unexpectedNull("tierometer", "tierometer", this)
                        }
                    }
                    -1 -> {
                        // Unknown name, skip it.
                        skipName()
                        // The value must be discarded along with the name so the reader is
                        // positioned on the next name.
                        skipValue()
                    }
                }
            }
            // Consumes the closing brace. Any checks for missing fields happen only after this.
            endObject()
            // A missing required key throws missingProperty. A missing optional key leaves null.
            // For example, JSON without "sticker" gives sticker = null, while JSON without "tier"
            // throws.
            LoyaltyMemberResponse(
                    benefits = benefits ?: throw Util.missingProperty("benefits", "benefits", this),
                    points = points ?: throw Util.missingProperty("points", "points", this),
                    preFilterResponse = preFilterResponse,
                    tier = tier ?: throw Util.missingProperty("tier", "tier", this),
                    tierDetails = tierDetails ?: throw Util.missingProperty("tierDetails", "tierDetails",
                            this), tierStaticRewards = tierStaticRewards, limoVoucher = limoVoucher,
                    campaigns = campaigns ?: throw Util.missingProperty("campaigns", "campaigns", this),
                    sticker = sticker, dashboardDecoration = dashboardDecoration,
                    subscriptions = subscriptions, tierometer = tierometer ?: throw Util.missingProperty(
                    "tierometer", "tierometer", this))
        }
    }

    /**
     * Serialises only the constructor properties. tierMaxPoints, milestones and
     * hasActiveSubscription are never written.
     */
    override fun toJson(writer: JsonWriter,
                        `value`: LoyaltyMemberResponse?): Unit {
        // This adapter does not accept a null value; callers that need to write null must use
        // nullSafe().
        if (`value` == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.run {
            beginObject()
            // Every key is written in options order. Whether nullable fields come out as null or
            // are dropped depends on the writer's serializeNulls setting.
            writer.name("benefits")
            listOfBenefitResponseAdapter.toJson(writer, `value`.benefits)
            writer.name("points")
            pointsResponseAdapter.toJson(writer, `value`.points)
            writer.name("preFilterResponse")
            nullableListOfPreFilterResponseV1Adapter.toJson(writer, `value`.preFilterResponse)
            writer.name("tier")
            tierResponseAdapter.toJson(writer, `value`.tier)
            writer.name("tierDetails")
            listOfTierDetailAdapter.toJson(writer, `value`.tierDetails)
            writer.name("tierStaticRewards")
            nullableListOfStaticTierBenefitResponseAdapter.toJson(writer,
                    `value`.tierStaticRewards)
            writer.name("limoVoucher")
            nullableStringAdapter.toJson(writer, `value`.limoVoucher)
            writer.name("campaigns")
            campaignResponseAdapter.toJson(writer, `value`.campaigns)
            writer.name("sticker")
            nullableStickerAdapter.toJson(writer, `value`.sticker)
            writer.name("dashboardDecoration")
            nullableDashboardDecorationAdapter.toJson(writer, `value`.dashboardDecoration)
            writer.name("subscriptions")
            nullableListOfSubscriptionItemAdapter.toJson(writer, `value`.subscriptions)
            writer.name("tierometer")
            tierometerAdapter.toJson(writer, `value`.tierometer)
            // Closes the object opened at the start of this block.
            endObject()
        }
    }

    /**
     * The capacity of 43 equals the length of the returned string.
     */
    override fun toString(): kotlin.String {
        return buildString(43) { append("GeneratedJsonAdapter(LoyaltyMemberResponse)") }
    }
}
