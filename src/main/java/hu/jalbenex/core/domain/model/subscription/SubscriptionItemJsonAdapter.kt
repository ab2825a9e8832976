/*
 * Converts SubscriptionItem to and from a JSON object with Moshi, passing each field to an adapter
 * that is looked up once in the constructor. fromJson walks the object's names in any order and
 * matches them against options by index. It holds each value in a local and builds the item only
 * after the object is closed, so it can tell absent required fields from present ones. toJson
 * writes every field under the same names and in the same order as options. Nested values such as
 * the voucher definition and subscription instance go through whatever adapters the Moshi instance
 * supplies for their types.
 */
package hu.jalbenex.core.domain.model.subscription

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.Moshi
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.internal.Util

/**
 * Uses the Moshi instance only to obtain the field adapters below. The class holds nothing else
 * besides those adapters and the name table.
 */
class SubscriptionItemJsonAdapter(moshi: Moshi) : JsonAdapter<SubscriptionItem>() {
  /**
   * The position of each name is the index selectName returns, and the when branches 0 to 20 in
   * fromJson depend on it. Inserting or reordering a name here means renumbering those branches; a
   * name not listed yields -1.
   */
  private val options: JsonReader.Options = JsonReader.Options.of(
      "id",
      "status",
      "title",
      "name",
      "description",
      "localDescription",
      "reusability",
      "discountedPriceTimeFrame",
      "discountedPrice",
      "price",
      "imagePrimary",
      "imageSecondary",
      "subscriptionTag",
      "renewalPeriod",
      "country",
      "company",
      "type",
      "voucherDefinition",
      "subscriptionInstance",
      "vatRate",
      "isSubscribed"
  )

  /**
   * Shared by the four required text fields: id, title, imagePrimary and company. A null it yields
   * is turned into an error by the calling branch, not here.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "id")

  private val subscriptionStatusAdapter: JsonAdapter<SubscriptionStatus> =
      moshi.adapter(SubscriptionStatus::class.java, emptySet(), "status")

  /**
   * Same JSON type as stringAdapter but declared nullable. It is used for the optional text fields
   * name, description, localDescription and imageSecondary.
   */
  private val nullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "name")

  /**
   * The boxed Int type lets a JSON null come back as null. It serves reusability,
   * discountedPriceTimeFrame, renewalPeriod and vatRate.
   */
  private val nullableIntAdapter: JsonAdapter<Int?> =
      moshi.adapter(Int::class.javaObjectType, emptySet(), "reusability")

  /**
   * Boxed Long for the optional discountedPrice, while the required price uses the primitive
   * adapter below.
   */
  private val nullableLongAdapter: JsonAdapter<Long?> =
      moshi.adapter(Long::class.javaObjectType, emptySet(), "discountedPrice")

  private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaPrimitiveType!!,
      emptySet(), "price")

  private val nullableSubscriptionTagAdapter: JsonAdapter<SubscriptionTag?> =
      moshi.adapter(SubscriptionTag::class.java, emptySet(), "subscriptionTag")

  /**
   * country is required, unlike subscriptionTag and type, so if it is missing or null the read
   * fails.
   */
  private val memberCountryAdapter: JsonAdapter<MemberCountry> =
      moshi.adapter(MemberCountry::class.java, emptySet(), "country")

  private val nullableSubscriptionTypeAdapter: JsonAdapter<SubscriptionType?> =
      moshi.adapter(SubscriptionType::class.java, emptySet(), "type")

  private val nullableVoucherDefinitionAdapter: JsonAdapter<VoucherDefinition?> =
      moshi.adapter(VoucherDefinition::class.java, emptySet(), "voucherDefinition")

  private val nullableSubscriptionInstanceAdapter: JsonAdapter<SubscriptionInstance?> =
      moshi.adapter(SubscriptionInstance::class.java, emptySet(), "subscriptionInstance")

  /**
   * Primitive boolean for the required isSubscribed field, which the list filters in
   * SubscriptionItemKt test directly.
   */
  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType!!,
      emptySet(), "isSubscribed")

  override fun toString(): String = "GeneratedJsonAdapter(SubscriptionItem)"

  override fun fromJson(reader: JsonReader): SubscriptionItem {
    // Every local starts as null, meaning "not seen yet". This is how the build step below tells a
    // missing required field from a present one.
    var id: String? = null
    var status: SubscriptionStatus? = null
    var title: String? = null
    var name: String? = null
    var description: String? = null
    var localDescription: String? = null
    var reusability: Int? = null
    var discountedPriceTimeFrame: Int? = null
    var discountedPrice: Long? = null
    var price: Long? = null
    var imagePrimary: String? = null
    var imageSecondary: String? = null
    var subscriptionTag: SubscriptionTag? = null
    var renewalPeriod: Int? = null
    var country: MemberCountry? = null
    var company: String? = null
    var type: SubscriptionType? = null
    var voucherDefinition: VoucherDefinition? = null
    var subscriptionInstance: SubscriptionInstance? = null
    var vatRate: Int? = null
    var isSubscribed: Boolean? = null
    reader.beginObject()
    // Names may arrive in any order. If a name repeats, the later value overwrites the earlier
    // one.
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Both calls are needed. skipName drops the name and skipValue drops the whole value
          // after it, even a nested object or array, so the next hasNext starts at the following
          // name.
          reader.skipValue()
        }
        0 -> {
          // A required name that is present with a null value fails here at once through
          // unexpectedNull. A required name that is absent is caught only later, by
          // missingProperty.
          id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
        }
        1 -> {
          status = subscriptionStatusAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("status", "status", reader)
        }
        2 -> {
          title = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("title", "title",
              reader)
        }
        3 -> {
          // For optional fields an explicit JSON null gives the same null as a missing name, so
          // the two cases cannot be told apart afterwards.
          name = nullableStringAdapter.fromJson(reader)
        }
        4 -> {
          description = nullableStringAdapter.fromJson(reader)
        }
        5 -> {
          localDescription = nullableStringAdapter.fromJson(reader)
        }
        6 -> {
          reusability = nullableIntAdapter.fromJson(reader)
        }
        7 -> {
          discountedPriceTimeFrame = nullableIntAdapter.fromJson(reader)
        }
        8 -> {
          discountedPrice = nullableLongAdapter.fromJson(reader)
        }
        9 -> {
          price = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("price", "price",
              reader)
        }
        10 -> {
          imagePrimary = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("imagePrimary",
              "imagePrimary", reader)
        }
        11 -> {
          imageSecondary = nullableStringAdapter.fromJson(reader)
        }
        12 -> {
          subscriptionTag = nullableSubscriptionTagAdapter.fromJson(reader)
        }
        13 -> {
          renewalPeriod = nullableIntAdapter.fromJson(reader)
        }
        14 -> {
          country = memberCountryAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("country", "country", reader)
        }
        15 -> {
          company = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("company",
              "company", reader)
        }
        16 -> {
          type = nullableSubscriptionTypeAdapter.fromJson(reader)
        }
        17 -> {
          voucherDefinition = nullableVoucherDefinitionAdapter.fromJson(reader)
        }
        18 -> {
          subscriptionInstance = nullableSubscriptionInstanceAdapter.fromJson(reader)
        }
        19 -> {
          vatRate = nullableIntAdapter.fromJson(reader)
        }
        20 -> {
          isSubscribed = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isSubscribed",
              "isSubscribed", reader)
        }
      }
    }
    // Consumes the closing brace. Required fields are checked only after this, so a missing-field
    // error is raised once the whole object has been read.
    reader.endObject()
    // Arguments are checked in order, so the first missing required field decides the error.
    // Example: {"id":"1","status":"ACTIVE","title":"t","price":100} passes id, status, title and
    // price, then throws from missingProperty for imagePrimary.
    return SubscriptionItem(
        id = id ?: throw Util.missingProperty("id", "id", reader),
        status = status ?: throw Util.missingProperty("status", "status", reader),
        title = title ?: throw Util.missingProperty("title", "title", reader),
        name = name,
        description = description,
        localDescription = localDescription,
        reusability = reusability,
        discountedPriceTimeFrame = discountedPriceTimeFrame,
        discountedPrice = discountedPrice,
        price = price ?: throw Util.missingProperty("price", "price", reader),
        imagePrimary = imagePrimary ?: throw Util.missingProperty("imagePrimary", "imagePrimary",
            reader),
        imageSecondary = imageSecondary,
        subscriptionTag = subscriptionTag,
        renewalPeriod = renewalPeriod,
        country = country ?: throw Util.missingProperty("country", "country", reader),
        company = company ?: throw Util.missingProperty("company", "company", reader),
        type = type,
        voucherDefinition = voucherDefinition,
        subscriptionInstance = subscriptionInstance,
        vatRate = vatRate,
        isSubscribed = isSubscribed ?: throw Util.missingProperty("isSubscribed", "isSubscribed",
            reader)
    )
  }

  override fun toJson(writer: JsonWriter, value: SubscriptionItem?) {
    // A null item cannot be written as an object, so it is rejected here. To emit a JSON null
    // instead, the adapter has to be wrapped with nullSafe().
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Every field's name is written, optional ones included, and their nulls are passed to the
    // nullable adapters. Whether a name with a null value stays in the output follows the writer's
    // serializeNulls setting.
    writer.beginObject()
    writer.name("id")
    stringAdapter.toJson(writer, value.id)
    writer.name("status")
    subscriptionStatusAdapter.toJson(writer, value.status)
    writer.name("title")
    stringAdapter.toJson(writer, value.title)
    writer.name("name")
    nullableStringAdapter.toJson(writer, value.name)
    writer.name("description")
    nullableStringAdapter.toJson(writer, value.description)
    writer.name("localDescription")
    nullableStringAdapter.toJson(writer, value.localDescription)
    writer.name("reusability")
    nullableIntAdapter.toJson(writer, value.reusability)
    writer.name("discountedPriceTimeFrame")
    nullableIntAdapter.toJson(writer, value.discountedPriceTimeFrame)
    writer.name("discountedPrice")
    nullableLongAdapter.toJson(writer, value.discountedPrice)
    writer.name("price")
    longAdapter.toJson(writer, value.price)
    writer.name("imagePrimary")
    stringAdapter.toJson(writer, value.imagePrimary)
    writer.name("imageSecondary")
    nullableStringAdapter.toJson(writer, value.imageSecondary)
    writer.name("subscriptionTag")
    nullableSubscriptionTagAdapter.toJson(writer, value.subscriptionTag)
    writer.name("renewalPeriod")
    nullableIntAdapter.toJson(writer, value.renewalPeriod)
    writer.name("country")
    memberCountryAdapter.toJson(writer, value.country)
    writer.name("company")
    stringAdapter.toJson(writer, value.company)
    writer.name("type")
    nullableSubscriptionTypeAdapter.toJson(writer, value.type)
    writer.name("voucherDefinition")
    nullableVoucherDefinitionAdapter.toJson(writer, value.voucherDefinition)
    writer.name("subscriptionInstance")
    nullableSubscriptionInstanceAdapter.toJson(writer, value.subscriptionInstance)
    writer.name("vatRate")
    nullableIntAdapter.toJson(writer, value.vatRate)
    writer.name("isSubscribed")
    booleanAdapter.toJson(writer, value.isSubscribed)
    writer.endObject()
  }
}
