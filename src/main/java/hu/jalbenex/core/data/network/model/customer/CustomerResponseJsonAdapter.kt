/*
 * Converts between a customer JSON object and CustomerResponse using Moshi, with one property per
 * known key. The constructor asks the given Moshi for one child adapter per value type, and both
 * fromJson and toJson send every property through those shared adapters. Reading matches each key
 * against the options table by position and collects the values in local nullable variables. It
 * builds the CustomerResponse only after the object is closed. Writing emits the same 37 keys in
 * the same order as the table, and the adapter keeps no per-call state in its fields.
 */
package hu.jalbenex.core.data.network.model.customer

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

import hu.jalbenex.core.domain.model.profile.ProfileBlockName

/**
 * The Moshi passed in must supply adapters for every type listed below, including the enums,
 * Consent, FeatureFlag and ProfileBlockName. If Moshi cannot resolve one of them, construction
 * fails, not the first parse.
 */
class CustomerResponseJsonAdapter(moshi: Moshi) : JsonAdapter<CustomerResponse>() {
    /**
     * Key table for selectName: a key's position here is the number its branch uses in fromJson,
     * so "country" is 0 and "featureFlags" is 36. Inserting or reordering a name shifts every
     * later index and sends values into the wrong variables. A new key must be appended here and
     * given the next number in the when block. Matching is exact and case-sensitive.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "country",
        "lastName",
        "gender",
        "mailingCity",
        "dateOfBirthStr",
        "privacyPolicyConsent",
        "mailingCode",
        "termsConditionsConsent",
        "preferredCommunicationChannel",
        "referralCode",
        "gdprGeneralMarketingConsent",
        "firstName",
        "firstNameVocative",
        "phoneNumber",
        "registrationType",
        "id",
        "isNewRegistration",
        "email",
        "gdprLegalAgeConsent",
        "gdprPersonalizedMarketingConsent",
        "loyaltyCard",
        "loyaltyCardType",
        "consents",
        "contactKey",
        "status",
        "employeeStatus",
        "fraudLevel",
        "migrated",
        "pictureUrl",
        "paymentEnabled",
        "postPaymentEnabled",
        "limoLinkStatus",
        "plugeeLinkStatus",
        "defaultPaymentCardId",
        "profileMenuBlocks",
        "loyaltyProgramMemberId",
        "featureFlags"
    )

    /**
     * One adapter is shared by all 18 String properties. The last argument is only a label for
     * this lookup and does not limit which keys the adapter reads.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "country")
    /**
     * javaObjectType asks for java.lang.Boolean rather than the primitive, so a JSON null reads as
     * null instead of failing. This adapter serves all nine Boolean properties.
     */
    private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType, emptySet(), "privacyPolicyConsent")
    /**
     * The boxed Long lets an absent or null loyaltyCard stay null instead of becoming 0.
     */
    private val nullableLongAdapter: JsonAdapter<Long?> = moshi.adapter(Long::class.javaObjectType, emptySet(), "loyaltyCard")
    private val nullableLoyaltyCardTypeAdapter: JsonAdapter<LoyaltyCardType?> = moshi.adapter(LoyaltyCardType::class.java, emptySet(), "loyaltyCardType")
    /**
     * Consents arrive as a JSON array, and the list adapter hands each element to whatever Consent
     * adapter this Moshi resolves.
     */
    private val nullableListOfConsentAdapter: JsonAdapter<List<Consent>?> = moshi.adapter(
        Types.newParameterizedType(List::class.java, Consent::class.java),
        emptySet(),
        "consents"
    )
    /**
     * Each enum property gets an adapter resolved for its own enum type. Which JSON strings map to
     * which constant, and what happens with an unrecognised string, depends on how this Moshi
     * instance handles that enum.
     */
    private val nullableCustomerStatusAdapter: JsonAdapter<CustomerStatus?> = moshi.adapter(CustomerStatus::class.java, emptySet(), "status")
    private val nullableEmployeeStatusAdapter: JsonAdapter<EmployeeStatus?> = moshi.adapter(EmployeeStatus::class.java, emptySet(), "employeeStatus")
    private val nullableCustomerFraudLevelAdapter: JsonAdapter<CustomerFraudLevel?> = moshi.adapter(CustomerFraudLevel::class.java, emptySet(), "fraudLevel")
    /**
     * A single adapter serves both limoLinkStatus and plugeeLinkStatus, since both hold
     * MobilityLinkStatus.
     */
    private val nullableMobilityLinkStatusAdapter: JsonAdapter<MobilityLinkStatus?> = moshi.adapter(MobilityLinkStatus::class.java, emptySet(), "limoLinkStatus")
    /**
     * Nested list type: profileMenuBlocks is read as a list of groups, each group a list of
     * ProfileBlockName values. For example, a JSON array holding two arrays yields two inner
     * lists.
     */
    private val nullableListOfListOfProfileBlockNameAdapter: JsonAdapter<List<List<ProfileBlockName>>?> = moshi.adapter(
        Types.newParameterizedType(List::class.java, Types.newParameterizedType(List::class.java, ProfileBlockName::class.java)),
        emptySet(),
        "profileMenuBlocks"
    )
    private val nullableListOfFeatureFlagAdapter: JsonAdapter<List<FeatureFlag>?> = moshi.adapter(
        Types.newParameterizedType(List::class.java, FeatureFlag::class.java),
        emptySet(),
        "featureFlags"
    )

    override fun toString(): String = "GeneratedJsonAdapter(CustomerResponse)"

    /**
     * Expects the reader to be at the start of a JSON object. beginObject throws on anything else,
     * including a JSON null, so callers that need null support must wrap this adapter in
     * nullSafe().
     */
    override fun fromJson(reader: JsonReader): CustomerResponse {
        reader.beginObject()

        // Every property starts as null, so a key missing from the JSON and a key sent as null
        // both end up null in the result. Nothing here tells the two cases apart or rejects a
        // missing field.
        var country: String? = null
        var lastName: String? = null
        var gender: String? = null
        var mailingCity: String? = null
        var dateOfBirthStr: String? = null
        var privacyPolicyConsent: Boolean? = null
        var mailingCode: String? = null
        var termsConditionsConsent: Boolean? = null
        var preferredCommunicationChannel: String? = null
        var referralCode: String? = null
        var gdprGeneralMarketingConsent: Boolean? = null
        var firstName: String? = null
        var firstNameVocative: String? = null
        var phoneNumber: String? = null
        var registrationType: String? = null
        var id: String? = null
        var isNewRegistration: Boolean? = null
        var email: String? = null
        var gdprLegalAgeConsent: Boolean? = null
        var gdprPersonalizedMarketingConsent: Boolean? = null
        var loyaltyCard: Long? = null
        var loyaltyCardType: LoyaltyCardType? = null
        var consents: List<Consent>? = null
        var contactKey: String? = null
        var status: CustomerStatus? = null
        var employeeStatus: EmployeeStatus? = null
        var fraudLevel: CustomerFraudLevel? = null
        var migrated: Boolean? = null
        var pictureUrl: String? = null
        var paymentEnabled: Boolean? = null
        var postPaymentEnabled: Boolean? = null
        var limoLinkStatus: MobilityLinkStatus? = null
        var plugeeLinkStatus: MobilityLinkStatus? = null
        var defaultPaymentCardId: String? = null
        var profileMenuBlocks: List<List<ProfileBlockName>>? = null
        var loyaltyProgramMemberId: String? = null
        var featureFlags: List<FeatureFlag>? = null

        // Walks the members in whatever order the JSON lists them. If a key appears twice, the
        // later value overwrites the earlier one.
        while (reader.hasNext()) {
            // selectName returns the key's index in options, or -1 when the key is not in the
            // table. Each matched branch then lets the type's adapter consume the value, including
            // a JSON null.
            when (reader.selectName(options)) {
                0 -> country = nullableStringAdapter.fromJson(reader)
                1 -> lastName = nullableStringAdapter.fromJson(reader)
                2 -> gender = nullableStringAdapter.fromJson(reader)
                3 -> mailingCity = nullableStringAdapter.fromJson(reader)
                4 -> dateOfBirthStr = nullableStringAdapter.fromJson(reader)
                5 -> privacyPolicyConsent = nullableBooleanAdapter.fromJson(reader)
                6 -> mailingCode = nullableStringAdapter.fromJson(reader)
                7 -> termsConditionsConsent = nullableBooleanAdapter.fromJson(reader)
                8 -> preferredCommunicationChannel = nullableStringAdapter.fromJson(reader)
                9 -> referralCode = nullableStringAdapter.fromJson(reader)
                10 -> gdprGeneralMarketingConsent = nullableBooleanAdapter.fromJson(reader)
                11 -> firstName = nullableStringAdapter.fromJson(reader)
                12 -> firstNameVocative = nullableStringAdapter.fromJson(reader)
                13 -> phoneNumber = nullableStringAdapter.fromJson(reader)
                14 -> registrationType = nullableStringAdapter.fromJson(reader)
                15 -> id = nullableStringAdapter.fromJson(reader)
                16 -> isNewRegistration = nullableBooleanAdapter.fromJson(reader)
                17 -> email = nullableStringAdapter.fromJson(reader)
                18 -> gdprLegalAgeConsent = nullableBooleanAdapter.fromJson(reader)
                19 -> gdprPersonalizedMarketingConsent = nullableBooleanAdapter.fromJson(reader)
                20 -> loyaltyCard = nullableLongAdapter.fromJson(reader)
                21 -> loyaltyCardType = nullableLoyaltyCardTypeAdapter.fromJson(reader)
                22 -> consents = nullableListOfConsentAdapter.fromJson(reader)
                23 -> contactKey = nullableStringAdapter.fromJson(reader)
                24 -> status = nullableCustomerStatusAdapter.fromJson(reader)
                25 -> employeeStatus = nullableEmployeeStatusAdapter.fromJson(reader)
                26 -> fraudLevel = nullableCustomerFraudLevelAdapter.fromJson(reader)
                27 -> migrated = nullableBooleanAdapter.fromJson(reader)
                28 -> pictureUrl = nullableStringAdapter.fromJson(reader)
                29 -> paymentEnabled = nullableBooleanAdapter.fromJson(reader)
                30 -> postPaymentEnabled = nullableBooleanAdapter.fromJson(reader)
                31 -> limoLinkStatus = nullableMobilityLinkStatusAdapter.fromJson(reader)
                32 -> plugeeLinkStatus = nullableMobilityLinkStatusAdapter.fromJson(reader)
                33 -> defaultPaymentCardId = nullableStringAdapter.fromJson(reader)
                34 -> profileMenuBlocks = nullableListOfListOfProfileBlockNameAdapter.fromJson(reader)
                35 -> loyaltyProgramMemberId = nullableStringAdapter.fromJson(reader)
                36 -> featureFlags = nullableListOfFeatureFlagAdapter.fromJson(reader)
                else -> {
                    // For an unknown key, selectName leaves the name unread, so it must be skipped
                    // before its value; otherwise the next selectName would land on the value
                    // instead of a name. Skipping both lets JSON with extra keys parse without
                    // error.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }

        // Consumes the closing brace, since the loop exits only once hasNext reports no more
        // members.
        reader.endObject()

        // Built only after the whole object has been read, so the result never reflects a
        // half-parsed object. If any child adapter throws, no CustomerResponse is created.
        return CustomerResponse(
            country = country,
            lastName = lastName,
            gender = gender,
            mailingCity = mailingCity,
            dateOfBirthStr = dateOfBirthStr,
            privacyPolicyConsent = privacyPolicyConsent,
            mailingCode = mailingCode,
            termsConditionsConsent = termsConditionsConsent,
            preferredCommunicationChannel = preferredCommunicationChannel,
            referralCode = referralCode,
            gdprGeneralMarketingConsent = gdprGeneralMarketingConsent,
            firstName = firstName,
            firstNameVocative = firstNameVocative,
            phoneNumber = phoneNumber,
            registrationType = registrationType,
            id = id,
            isNewRegistration = isNewRegistration,
            email = email,
            gdprLegalAgeConsent = gdprLegalAgeConsent,
            gdprPersonalizedMarketingConsent = gdprPersonalizedMarketingConsent,
            loyaltyCard = loyaltyCard,
            loyaltyCardType = loyaltyCardType,
            consents = consents,
            contactKey = contactKey,
            status = status,
            employeeStatus = employeeStatus,
            fraudLevel = fraudLevel,
            migrated = migrated,
            pictureUrl = pictureUrl,
            paymentEnabled = paymentEnabled,
            postPaymentEnabled = postPaymentEnabled,
            limoLinkStatus = limoLinkStatus,
            plugeeLinkStatus = plugeeLinkStatus,
            defaultPaymentCardId = defaultPaymentCardId,
            profileMenuBlocks = profileMenuBlocks,
            loyaltyProgramMemberId = loyaltyProgramMemberId,
            featureFlags = featureFlags
        )
    }

    /**
     * Writes all 37 properties in options order, and the value passed in must not be null.
     */
    override fun toJson(writer: JsonWriter, response: CustomerResponse?) {
        // A null response is rejected rather than written as JSON null. Wrapping this adapter with
        // nullSafe() handles null before this method is reached.
        if (response == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()

        // Each name is followed by its value through the same adapter that reads it, so the output
        // uses the JSON forms fromJson accepts. For a null property the adapter writes a JSON
        // null. The writer drops that null together with its name unless serializeNulls is on.
        writer.name("country")
        nullableStringAdapter.toJson(writer, response.country)

        writer.name("lastName")
        nullableStringAdapter.toJson(writer, response.lastName)

        writer.name("gender")
        nullableStringAdapter.toJson(writer, response.gender)

        writer.name("mailingCity")
        nullableStringAdapter.toJson(writer, response.mailingCity)

        writer.name("dateOfBirthStr")
        nullableStringAdapter.toJson(writer, response.dateOfBirthStr)

        writer.name("privacyPolicyConsent")
        nullableBooleanAdapter.toJson(writer, response.privacyPolicyConsent)

        writer.name("mailingCode")
        nullableStringAdapter.toJson(writer, response.mailingCode)

        writer.name("termsConditionsConsent")
        nullableBooleanAdapter.toJson(writer, response.termsConditionsConsent)

        writer.name("preferredCommunicationChannel")
        nullableStringAdapter.toJson(writer, response.preferredCommunicationChannel)

        writer.name("referralCode")
        nullableStringAdapter.toJson(writer, response.referralCode)

        writer.name("gdprGeneralMarketingConsent")
        nullableBooleanAdapter.toJson(writer, response.gdprGeneralMarketingConsent)

        writer.name("firstName")
        nullableStringAdapter.toJson(writer, response.firstName)

        writer.name("firstNameVocative")
        nullableStringAdapter.toJson(writer, response.firstNameVocative)

        writer.name("phoneNumber")
        nullableStringAdapter.toJson(writer, response.phoneNumber)

        writer.name("registrationType")
        nullableStringAdapter.toJson(writer, response.registrationType)

        writer.name("id")
        nullableStringAdapter.toJson(writer, response.id)

        writer.name("isNewRegistration")
        nullableBooleanAdapter.toJson(writer, response.isNewRegistration)

        writer.name("email")
        nullableStringAdapter.toJson(writer, response.email)

        writer.name("gdprLegalAgeConsent")
        nullableBooleanAdapter.toJson(writer, response.gdprLegalAgeConsent)

        writer.name("gdprPersonalizedMarketingConsent")
        nullableBooleanAdapter.toJson(writer, response.gdprPersonalizedMarketingConsent)

        writer.name("loyaltyCard")
        nullableLongAdapter.toJson(writer, response.loyaltyCard)

        writer.name("loyaltyCardType")
        nullableLoyaltyCardTypeAdapter.toJson(writer, response.loyaltyCardType)

        writer.name("consents")
        nullableListOfConsentAdapter.toJson(writer, response.consents)

        writer.name("contactKey")
        nullableStringAdapter.toJson(writer, response.contactKey)

        writer.name("status")
        nullableCustomerStatusAdapter.toJson(writer, response.status)

        writer.name("employeeStatus")
        nullableEmployeeStatusAdapter.toJson(writer, response.employeeStatus)

        writer.name("fraudLevel")
        nullableCustomerFraudLevelAdapter.toJson(writer, response.fraudLevel)

        writer.name("migrated")
        nullableBooleanAdapter.toJson(writer, response.migrated)

        writer.name("pictureUrl")
        nullableStringAdapter.toJson(writer, response.pictureUrl)

        writer.name("paymentEnabled")
        nullableBooleanAdapter.toJson(writer, response.paymentEnabled)

        writer.name("postPaymentEnabled")
        nullableBooleanAdapter.toJson(writer, response.postPaymentEnabled)

        writer.name("limoLinkStatus")
        nullableMobilityLinkStatusAdapter.toJson(writer, response.limoLinkStatus)

        writer.name("plugeeLinkStatus")
        nullableMobilityLinkStatusAdapter.toJson(writer, response.plugeeLinkStatus)

        writer.name("defaultPaymentCardId")
        nullableStringAdapter.toJson(writer, response.defaultPaymentCardId)

        writer.name("profileMenuBlocks")
        nullableListOfListOfProfileBlockNameAdapter.toJson(writer, response.profileMenuBlocks)

        writer.name("loyaltyProgramMemberId")
        nullableStringAdapter.toJson(writer, response.loyaltyProgramMemberId)

        writer.name("featureFlags")
        nullableListOfFeatureFlagAdapter.toJson(writer, response.featureFlags)

        // Names and values above must strictly alternate, or the writer throws when the object is
        // closed.
        writer.endObject()
    }
}
