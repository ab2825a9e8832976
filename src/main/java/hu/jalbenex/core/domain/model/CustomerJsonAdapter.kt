/*
 * Converts Customer to and from a JSON object of twenty optional fields. One adapter per value
 * type is fetched from Moshi once at construction and shared by every field of that type: String,
 * boxed Long, boxed Boolean, the three customer enums and a list of Feature. fromJson collects
 * each value into a nullable local chosen by its index in options, then builds Customer with named
 * arguments. toJson writes every field back in the same order as options. Between calls, the
 * adapter holds only these adapters and options.
 */
package hu.jalbenex.core.domain.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import hu.jalbenex.core.data.network.model.customer.CustomerFraudLevel
import hu.jalbenex.core.data.network.model.customer.EmployeeStatus
import hu.jalbenex.core.data.network.model.customer.Feature
import hu.jalbenex.core.data.network.model.customer.LoyaltyCardType

class CustomerJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<Customer>() {

    /**
     * The position of each name is the number its branch in fromJson uses, running from 0 for
     * firstName to 19 for enabledFeatures. Inserting a name anywhere but at the end shifts every
     * later index, so the branches must be renumbered with it. For example, "customerID" sits at
     * position 11, so selectName returns 11 and the value lands in customerID.
     */
    @org.jetbrains.annotations.NotNull
    private val options: JsonReader.Options = JsonReader.Options.of("firstName", "firstNameVocative",
		"lastName", "loyaltyCardNumber", "loyaltyCardType", "email", "isVerified",
		"isGeneralOffersConsentAccepted", "isPersonalizedOffersConsentAccepted",
		"isTelleTixConsentAccepted", "contactKey", "customerID", "employeeStatus",
		"fraudLevel", "migrated", "paymentEnabled", "postPaymentEnabled",
		"defaultPaymentCardId", "loyaltyProgramMemberId", "enabledFeatures")

    /**
     * Shared by all eight String fields; the last argument names only the first field that uses
     * it.
     */
    @org.jetbrains.annotations.NotNull
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
		emptySet(), "firstName")

    /**
     * javaObjectType yields the boxed java.lang.Long, matching the nullable Long? type; only
     * loyaltyCardNumber uses this adapter.
     */
    @org.jetbrains.annotations.NotNull
    private val nullableLongAdapter: JsonAdapter<Long?> = moshi.adapter(Long::class.javaObjectType,
		emptySet(), "loyaltyCardNumber")

    @org.jetbrains.annotations.NotNull
    private val nullableLoyaltyCardTypeAdapter: JsonAdapter<LoyaltyCardType?> =
        moshi.adapter(LoyaltyCardType::class.java, emptySet(), "loyaltyCardType")

    /**
     * Shared by all seven Boolean fields, boxed for the same reason as the Long adapter.
     */
    @org.jetbrains.annotations.NotNull
    private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
        moshi.adapter(Boolean::class.javaObjectType, emptySet(), "isVerified")

    @org.jetbrains.annotations.NotNull
    private val nullableEmployeeStatusAdapter: JsonAdapter<EmployeeStatus?> =
        moshi.adapter(EmployeeStatus::class.java, emptySet(), "employeeStatus")

    @org.jetbrains.annotations.NotNull
    private val nullableCustomerFraudLevelAdapter: JsonAdapter<CustomerFraudLevel?> =
        moshi.adapter(CustomerFraudLevel::class.java, emptySet(), "fraudLevel")

    /**
     * Types.newParameterizedType builds the full List<Feature> type, so Moshi resolves an adapter
     * for Feature elements rather than for a raw List.
     */
    @org.jetbrains.annotations.NotNull
    private val nullableListOfFeatureAdapter: JsonAdapter<List<Feature>?> =
        moshi.adapter(Types.newParameterizedType(List::class.java, Feature::class.java),
		emptySet(), "enabledFeatures")

    override fun toString(): String = "GeneratedJsonAdapter(Customer)"

    /**
     * No key is required, so the empty object {} yields a Customer whose every field is null. Each
     * absent key passes a null to the constructor.
     */
    override fun fromJson(@org.jetbrains.annotations.NotNull reader: JsonReader): Customer {
        var firstName: String? = null
        var firstNameVocative: String? = null
        var lastName: String? = null
        var loyaltyCardNumber: Long? = null
        var loyaltyCardType: LoyaltyCardType? = null
        var email: String? = null
        var isVerified: Boolean? = null
        var isGeneralOffersConsentAccepted: Boolean? = null
        var isPersonalizedOffersConsentAccepted: Boolean? = null
        var isTelleTixConsentAccepted: Boolean? = null
        var contactKey: String? = null
        var customerID: String? = null
        var employeeStatus: EmployeeStatus? = null
        var fraudLevel: CustomerFraudLevel? = null
        var migrated: Boolean? = null
        var paymentEnabled: Boolean? = null
        var postPaymentEnabled: Boolean? = null
        var defaultPaymentCardId: String? = null
        var loyaltyProgramMemberId: String? = null
        var enabledFeatures: List<Feature>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // An unmatched key returns -1. A repeated key just reassigns its local, so its last
            // occurrence wins.
            when (reader.selectName(options)) {
            -1 -> {
                // Unknown name, skip it.
                reader.skipName()
                // Consumes the unknown key's value, whatever its shape, so the loop resumes at the
                // next key.
                reader.skipValue()
            }
            0 -> firstName = nullableStringAdapter.fromJson(reader)
            1 -> firstNameVocative = nullableStringAdapter.fromJson(reader)
            2 -> lastName = nullableStringAdapter.fromJson(reader)
            3 -> loyaltyCardNumber = nullableLongAdapter.fromJson(reader)
            4 -> loyaltyCardType = nullableLoyaltyCardTypeAdapter.fromJson(reader)
            5 -> email = nullableStringAdapter.fromJson(reader)
            6 -> isVerified = nullableBooleanAdapter.fromJson(reader)
            7 -> isGeneralOffersConsentAccepted = nullableBooleanAdapter.fromJson(reader)
            8 -> isPersonalizedOffersConsentAccepted = nullableBooleanAdapter.fromJson(reader)
            9 -> isTelleTixConsentAccepted = nullableBooleanAdapter.fromJson(reader)
            10 -> contactKey = nullableStringAdapter.fromJson(reader)
            11 -> customerID = nullableStringAdapter.fromJson(reader)
            12 -> employeeStatus = nullableEmployeeStatusAdapter.fromJson(reader)
            13 -> fraudLevel = nullableCustomerFraudLevelAdapter.fromJson(reader)
            14 -> migrated = nullableBooleanAdapter.fromJson(reader)
            15 -> paymentEnabled = nullableBooleanAdapter.fromJson(reader)
            16 -> postPaymentEnabled = nullableBooleanAdapter.fromJson(reader)
            17 -> defaultPaymentCardId = nullableStringAdapter.fromJson(reader)
            18 -> loyaltyProgramMemberId = nullableStringAdapter.fromJson(reader)
            19 -> enabledFeatures = nullableListOfFeatureAdapter.fromJson(reader)
            }
        }
        // Consumes the closing brace, leaving the reader positioned after this object for any
        // enclosing parse.
        reader.endObject()
        return Customer(
            firstName = firstName,
            firstNameVocative = firstNameVocative,
            lastName = lastName,
            loyaltyCardNumber = loyaltyCardNumber,
            loyaltyCardType = loyaltyCardType,
            email = email,
            isVerified = isVerified,
            isGeneralOffersConsentAccepted = isGeneralOffersConsentAccepted,
            isPersonalizedOffersConsentAccepted = isPersonalizedOffersConsentAccepted,
            isTelleTixConsentAccepted = isTelleTixConsentAccepted,
            contactKey = contactKey,
            customerID = customerID,
            employeeStatus = employeeStatus,
            fraudLevel = fraudLevel,
            migrated = migrated,
            paymentEnabled = paymentEnabled,
            postPaymentEnabled = postPaymentEnabled,
            defaultPaymentCardId = defaultPaymentCardId,
            loyaltyProgramMemberId = loyaltyProgramMemberId,
            enabledFeatures = enabledFeatures,
        )
    }

    /**
     * A null Customer throws NullPointerException instead of being written as JSON null.
     */
    override fun toJson(@org.jetbrains.annotations.NotNull writer: JsonWriter, value: Customer?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Keys are written in options order, so each one reads back into the same index in
        // fromJson. Null properties go to their adapters, and the writer's serializeNulls setting
        // decides whether they appear as null or are dropped.
        writer.beginObject()
        writer.name("firstName")
        nullableStringAdapter.toJson(writer, value.firstName)
        writer.name("firstNameVocative")
        nullableStringAdapter.toJson(writer, value.firstNameVocative)
        writer.name("lastName")
        nullableStringAdapter.toJson(writer, value.lastName)
        writer.name("loyaltyCardNumber")
        nullableLongAdapter.toJson(writer, value.loyaltyCardNumber)
        writer.name("loyaltyCardType")
        nullableLoyaltyCardTypeAdapter.toJson(writer, value.loyaltyCardType)
        writer.name("email")
        nullableStringAdapter.toJson(writer, value.email)
        writer.name("isVerified")
        nullableBooleanAdapter.toJson(writer, value.isVerified)
        writer.name("isGeneralOffersConsentAccepted")
        nullableBooleanAdapter.toJson(writer, value.isGeneralOffersConsentAccepted)
        writer.name("isPersonalizedOffersConsentAccepted")
        nullableBooleanAdapter.toJson(writer, value.isPersonalizedOffersConsentAccepted)
        writer.name("isTelleTixConsentAccepted")
        nullableBooleanAdapter.toJson(writer, value.isTelleTixConsentAccepted)
        writer.name("contactKey")
        nullableStringAdapter.toJson(writer, value.contactKey)
        writer.name("customerID")
        nullableStringAdapter.toJson(writer, value.customerID)
        writer.name("employeeStatus")
        nullableEmployeeStatusAdapter.toJson(writer, value.employeeStatus)
        writer.name("fraudLevel")
        nullableCustomerFraudLevelAdapter.toJson(writer, value.fraudLevel)
        writer.name("migrated")
        nullableBooleanAdapter.toJson(writer, value.migrated)
        writer.name("paymentEnabled")
        nullableBooleanAdapter.toJson(writer, value.paymentEnabled)
        writer.name("postPaymentEnabled")
        nullableBooleanAdapter.toJson(writer, value.postPaymentEnabled)
        writer.name("defaultPaymentCardId")
        nullableStringAdapter.toJson(writer, value.defaultPaymentCardId)
        writer.name("loyaltyProgramMemberId")
        nullableStringAdapter.toJson(writer, value.loyaltyProgramMemberId)
        writer.name("enabledFeatures")
        // An empty enabledFeatures list is written as [], which fromJson reads back as an empty
        // list rather than null.
        nullableListOfFeatureAdapter.toJson(writer, value.enabledFeatures)
        writer.endObject()
    }
}
