/*
 * Converts a Station to and from a JSON object through Moshi. The constructor asks the Moshi
 * instance once for one delegate adapter per property type, and fromJson and toJson then share
 * those delegates. fromJson matches each key against options by index and keeps the values in
 * local variables. It builds the Station only after the closing brace, so keys may arrive in any
 * order, and a key listed twice keeps its last value. toJson writes every property under the same
 * key names, in the order options lists them.
 */
package hu.jalbenex.core.data.network.model.miletor

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.Moshi

import com.squareup.moshi.JsonWriter

import com.squareup.moshi.internal.Util

class StationJsonAdapter(
    moshi: Moshi
) : JsonAdapter<Station>() {
    /**
     * Key names for selectName. Each position is the branch number in fromJson's when, so address
     * is 0, distance is 4 and hasFreshCorner is 24. Inserting, removing or reordering a name
     * shifts every later index, and those branches must then be renumbered.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("address", "brand",
        "city", "company", "distance", "distanceTime", "email", "faxNum", "fuelsAndAdditives",
        "gpsPosition", "migrated", "mobileNum", "internationalPhoneNum", "name", "openedHours",
        "openingStatus", "phoneNum", "services", "id", "crossBorderRegCode",
        "availablePayAtPump", "customerCareAddress", "customerCareCity", "hasFuel",
        "hasFreshCorner")

    /**
     * One delegate serves every required string property. String::class.java carries no
     * nullability, so fromJson itself rejects a null result for those keys.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java, emptySet(),
        "address")

    /**
     * javaObjectType asks for the boxed Double, so a JSON null can come back as null. distance is
     * the only property read through it.
     */
    private val nullableDoubleAdapter: JsonAdapter<Double?> = moshi.adapter(
        Double::class.javaObjectType, emptySet(), "distance")

    /**
     * Boxed Int delegate for distanceTime, which may be absent or null.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(
        Int::class.javaObjectType, emptySet(), "distanceTime")

    /**
     * Shared by fuelsAndAdditives and services, both of which are required in fromJson.
     */
    private val idNamePairsAdapter: JsonAdapter<IdNamePairs> = moshi.adapter(
        IdNamePairs::class.java, emptySet(),
        "fuelsAndAdditives")

    /**
     * Delegate for the required gpsPosition value.
     */
    private val gpsPositionAdapter: JsonAdapter<GpsPosition> = moshi.adapter(
        GpsPosition::class.java,
        emptySet(), "gpsPosition")

    /**
     * Boxed Boolean delegate shared by the optional migrated and availablePayAtPump keys.
     */
    private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(
        Boolean::class.javaObjectType, emptySet(), "migrated")

    /**
     * Has the same Java type as stringAdapter and differs only in its declared nullable type. The
     * properties read through it (internationalPhoneNum, id, crossBorderRegCode,
     * customerCareAddress, customerCareCity) get no null check.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java, emptySet(),
        "internationalPhoneNum")

    /**
     * Delegate for the required openedHours value.
     */
    private val openedHoursAdapter: JsonAdapter<OpenedHours> = moshi.adapter(
        OpenedHours::class.java,
        emptySet(), "openedHours")

    /**
     * Delegate for openingStatus, the only OpeningStatus property, which may be absent or null.
     */
    private val nullableOpeningStatusAdapter: JsonAdapter<OpeningStatus?> =
        moshi.adapter(OpeningStatus::class.java, emptySet(), "openingStatus")

    // Primitive boolean type
    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(
        Boolean::class.java,
        emptySet(), "hasFuel")

    /**
     * The capacity 29 is exactly the length of the result: 21 characters for the prefix with its
     * parenthesis, 7 for Station and 1 for the closing parenthesis.
     */
    override fun toString(): String = buildString(29) {
        append("GeneratedJsonAdapter(").append("Station").append(')')
    }

    /**
     * run makes the reader the receiver, so the bare beginObject, hasNext and selectName calls,
     * and each this handed to a delegate or to Util, all refer to reader. It throws when the next
     * token is not an object, when a required key is missing or null, or when a delegate fails on
     * its value.
     */
    @Suppress("UNCHECKED_CAST")
    override fun fromJson(reader: JsonReader): Station = reader.run {
        // Each local stays null until its key is read. After the loop, null therefore means absent
        // for required properties and absent-or-null for optional ones.
        var address: String? = null
        var brand: String? = null
        var city: String? = null
        var company: String? = null
        var distance: Double? = null
        var distanceTime: Int? = null
        var email: String? = null
        var faxNum: String? = null
        var fuelsAndAdditives: IdNamePairs? = null
        var gpsPosition: GpsPosition? = null
        var migrated: Boolean? = null
        var mobileNum: String? = null
        var internationalPhoneNum: String? = null
        var name: String? = null
        var openedHours: OpenedHours? = null
        var openingStatus: OpeningStatus? = null
        var phoneNum: String? = null
        var services: IdNamePairs? = null
        var id: String? = null
        var crossBorderRegCode: String? = null
        var availablePayAtPump: Boolean? = null
        var customerCareAddress: String? = null
        var customerCareCity: String? = null
        var hasFuel: Boolean? = null
        var hasFreshCorner: Boolean? = null
        // The input must start with an object; any other token makes beginObject throw.
        beginObject()
        while (hasNext()) {
            // selectName returns the index of the matching name in options, or -1 for a key not
            // listed there.
            when (selectName(options)) {
                0 -> {
                    address = stringAdapter.fromJson(this)
                    // A required key given as null fails here as an unexpected null, rather than
                    // later as a missing property.
                    if (address == null) {
                        throw Util.unexpectedNull("address", "address", this)
                    }
                }

                1 -> {
                    brand = stringAdapter.fromJson(this)
                    if (brand == null) {
                        throw Util.unexpectedNull("brand", "brand", this)
                    }
                }

                2 -> {
                    city = stringAdapter.fromJson(this)
                    if (city == null) {
                        throw Util.unexpectedNull("city", "city", this)
                    }
                }

                3 -> {
                    company = stringAdapter.fromJson(this)
                    if (company == null) {
                        throw Util.unexpectedNull("company", "company", this)
                    }
                }

                // Optional keys take whatever the delegate returns, so a later null for the same
                // key overwrites an earlier number.
                4 -> distance = nullableDoubleAdapter.fromJson(this)
                5 -> distanceTime = nullableIntAdapter.fromJson(this)
                6 -> {
                    email = stringAdapter.fromJson(this)
                    if (email == null) {
                        throw Util.unexpectedNull("email", "email", this)
                    }
                }

                7 -> {
                    faxNum = stringAdapter.fromJson(this)
                    if (faxNum == null) {
                        throw Util.unexpectedNull("faxNum", "faxNum", this)
                    }
                }

                8 -> {
                    fuelsAndAdditives = idNamePairsAdapter.fromJson(this)
                    if (fuelsAndAdditives == null) {
                        throw Util.unexpectedNull("fuelsAndAdditives", "fuelsAndAdditives",
                            this)
                    }
                }

                9 -> {
                    gpsPosition = gpsPositionAdapter.fromJson(this)
                    if (gpsPosition == null) {
                        throw Util.unexpectedNull("gpsPosition", "gpsPosition", this)
                    }
                }

                10 -> migrated = nullableBooleanAdapter.fromJson(this)
                11 -> {
                    mobileNum = stringAdapter.fromJson(this)
                    if (mobileNum == null) {
                        throw Util.unexpectedNull("mobileNum", "mobileNum", this)
                    }
                }

                12 -> internationalPhoneNum = nullableStringAdapter.fromJson(this)
                13 -> {
                    name = stringAdapter.fromJson(this)
                    if (name == null) {
                        throw Util.unexpectedNull("name", "name", this)
                    }
                }

                14 -> {
                    openedHours = openedHoursAdapter.fromJson(this)
                    if (openedHours == null) {
                        throw Util.unexpectedNull("openedHours", "openedHours", this)
                    }
                }

                15 -> openingStatus = nullableOpeningStatusAdapter.fromJson(this)
                16 -> {
                    phoneNum = stringAdapter.fromJson(this)
                    if (phoneNum == null) {
                        throw Util.unexpectedNull("phoneNum", "phoneNum", this)
                    }
                }

                17 -> {
                    services = idNamePairsAdapter.fromJson(this)
                    if (services == null) {
                        throw Util.unexpectedNull("services", "services", this)
                    }
                }

                18 -> id = nullableStringAdapter.fromJson(this)
                19 -> crossBorderRegCode = nullableStringAdapter.fromJson(this)
                20 -> availablePayAtPump = nullableBooleanAdapter.fromJson(this)
                21 -> customerCareAddress =
                    nullableStringAdapter.fromJson(this)

                22 -> customerCareCity = nullableStringAdapter.fromJson(this)
                23 -> {
                    // hasFuel and hasFreshCorner are the only required booleans, and both go
                    // through the primitive delegate.
                    hasFuel = booleanAdapter.fromJson(this)
                    if (hasFuel == null) {
                        throw Util.unexpectedNull("hasFuel", "hasFuel", this)
                    }
                }

                24 -> {
                    hasFreshCorner = booleanAdapter.fromJson(this)
                    if (hasFreshCorner == null) {
                        throw Util.unexpectedNull("hasFreshCorner", "hasFreshCorner",
                            this)
                    }
                }

                // Unknown name: skip it and its value
                -1 -> {
                    // Consuming both the name and its value keeps the reader aligned, so keys
                    // outside options are ignored instead of failing the parse.
                    skipName()
                    skipValue()
                }
            }
        }
        // endObject consumes the closing brace before construction, so on success the reader sits
        // just after this object.
        endObject()
        // Required properties that never appeared throw missingProperty here, while optional ones
        // pass through as null. For example, input lacking "email" fails on the email argument,
        // whereas input lacking "distance" builds a Station with distance null. Arguments are
        // evaluated in the written order, so when several keys are missing, the first one listed
        // here is reported.
        Station(
            address = address ?: throw Util.missingProperty("address", "address",
                this),
            brand = brand ?: throw Util.missingProperty("brand", "brand", this),
            city = city ?: throw Util.missingProperty("city", "city", this),
            company = company ?: throw Util.missingProperty("company", "company", this),
            email = email ?: throw Util.missingProperty("email", "email", this),
            faxNum = faxNum ?: throw Util.missingProperty("faxNum", "faxNum", this),
            fuelsAndAdditives = fuelsAndAdditives ?: throw Util.missingProperty(
                "fuelsAndAdditives", "fuelsAndAdditives", this),
            gpsPosition = gpsPosition ?: throw Util.missingProperty("gpsPosition",
                "gpsPosition", this),
            mobileNum = mobileNum ?: throw Util.missingProperty("mobileNum", "mobileNum", this),
            name = name ?: throw Util.missingProperty("name", "name", this),
            openedHours = openedHours ?: throw Util.missingProperty("openedHours", "openedHours",
                this),
            phoneNum = phoneNum ?: throw Util.missingProperty("phoneNum", "phoneNum", this),
            services = services ?: throw Util.missingProperty("services", "services", this),
            hasFuel = hasFuel ?: throw Util.missingProperty("hasFuel", "hasFuel", this),
            hasFreshCorner = hasFreshCorner ?: throw Util.missingProperty("hasFreshCorner",
                "hasFreshCorner", this),
            distance = distance, distanceTime = distanceTime, migrated = migrated,
            internationalPhoneNum = internationalPhoneNum, openingStatus = openingStatus,
            id = id, crossBorderRegCode = crossBorderRegCode,
            availablePayAtPump = availablePayAtPump, customerCareAddress = customerCareAddress,
            customerCareCity = customerCareCity,
        )
    }

    override fun toJson(
        writer: JsonWriter,
        value_: Station?
    ) {
        // Only a non-null Station can be written; callers with a nullable value need the nullSafe
        // wrapper the message names.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Every key is written each time, optional ones included, in the order options lists them.
        // Required values come straight from value_ with no checks.
        writer.beginObject()
        writer.name("address")
        stringAdapter.toJson(writer, value_.address)
        writer.name("brand")
        stringAdapter.toJson(writer, value_.brand)
        writer.name("city")
        stringAdapter.toJson(writer, value_.city)
        writer.name("company")
        stringAdapter.toJson(writer, value_.company)
        writer.name("distance")
        nullableDoubleAdapter.toJson(writer, value_.distance)
        writer.name("distanceTime")
        nullableIntAdapter.toJson(writer, value_.distanceTime)
        writer.name("email")
        stringAdapter.toJson(writer, value_.email)
        writer.name("faxNum")
        stringAdapter.toJson(writer, value_.faxNum)
        writer.name("fuelsAndAdditives")
        idNamePairsAdapter.toJson(writer, value_.fuelsAndAdditives)
        writer.name("gpsPosition")
        gpsPositionAdapter.toJson(writer, value_.gpsPosition)
        writer.name("migrated")
        nullableBooleanAdapter.toJson(writer, value_.migrated)
        writer.name("mobileNum")
        stringAdapter.toJson(writer, value_.mobileNum)
        writer.name("internationalPhoneNum")
        nullableStringAdapter.toJson(writer, value_.internationalPhoneNum)
        writer.name("name")
        stringAdapter.toJson(writer, value_.name)
        writer.name("openedHours")
        openedHoursAdapter.toJson(writer, value_.openedHours)
        writer.name("openingStatus")
        nullableOpeningStatusAdapter.toJson(writer, value_.openingStatus)
        writer.name("phoneNum")
        stringAdapter.toJson(writer, value_.phoneNum)
        writer.name("services")
        idNamePairsAdapter.toJson(writer, value_.services)
        writer.name("id")
        nullableStringAdapter.toJson(writer, value_.id)
        writer.name("crossBorderRegCode")
        nullableStringAdapter.toJson(writer, value_.crossBorderRegCode)
        writer.name("availablePayAtPump")
        nullableBooleanAdapter.toJson(writer, value_.availablePayAtPump)
        writer.name("customerCareAddress")
        nullableStringAdapter.toJson(writer, value_.customerCareAddress)
        writer.name("customerCareCity")
        nullableStringAdapter.toJson(writer, value_.customerCareCity)
        writer.name("hasFuel")
        booleanAdapter.toJson(writer, value_.hasFuel)
        writer.name("hasFreshCorner")
        booleanAdapter.toJson(writer, value_.hasFreshCorner)
        writer.endObject()
    }
}
