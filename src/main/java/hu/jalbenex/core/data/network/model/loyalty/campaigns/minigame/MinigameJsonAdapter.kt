/*
 * Converts a Minigame to and from a JSON object through Moshi, using one delegate adapter per
 * distinct field type taken from the given Moshi instance. fromJson matches each key to its index
 * in the options table, keeps the value in a local variable, and builds the Minigame only once the
 * whole object has been read. toJson writes all eighteen keys in the table's order. Required
 * fields fail on a JSON null or when absent; optional fields stay null, and keys outside the table
 * are skipped.
 */
package hu.jalbenex.core.data.network.model.loyalty.campaigns.minigame

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import hu.jalbenex.core.data.network.model.loyalty.campaigns.CampaignStatus
import hu.jalbenex.core.data.network.model.loyalty.campaigns.CampaignViewType
import hu.jalbenex.core.data.network.model.loyalty.campaigns.ChallengeType

public class MinigameJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<Minigame>() {
  /**
   * The position of each name is the index selectName returns, so this order must match the branch
   * numbers in fromJson; for example "status" sits at index 12 and is handled by branch 12.
   * Matching is exact, including the "mileStone" spelling of two keys.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("campaignDateFrom",
      "campaignDateTo", "campaignDescription", "campaignGroupName", "campaignId", "campaignName",
      "category", "completedCredits", "memberCompletionDate", "mileStoneDescription",
      "mileStoneName", "requiredCredits", "status", "viewType", "availableInMainScreen",
      "iconUrl", "minigameAttributes", "loyaltyProgramMemberId")

  /**
   * Shared by campaignDateFrom and campaignDateTo; the name argument only labels the lookup.
   */
  private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java, emptySet(),
      "campaignDateFrom")

  /**
   * Shared by every optional text field: campaignDescription, category, both mileStone keys and
   * iconUrl.
   */
  private val nullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "campaignDescription")

  private val challengeTypeAdapter: JsonAdapter<ChallengeType> =
      moshi.adapter(ChallengeType::class.java, emptySet(), "campaignGroupName")

  /**
   * Shared by campaignId, campaignName and loyaltyProgramMemberId, all of which reject a JSON
   * null.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "campaignId")

  /**
   * The boxed Integer type lets a JSON null come back as null; it is used for completedCredits and
   * requiredCredits.
   */
  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(),
      "completedCredits")

  /**
   * Boxed Long for memberCompletionDate, so a null or missing date stays null.
   */
  private val nullableLongAdapter: JsonAdapter<Long?> = moshi.adapter(Long::class.javaObjectType, emptySet(),
      "memberCompletionDate")

  private val campaignStatusAdapter: JsonAdapter<CampaignStatus> =
      moshi.adapter(CampaignStatus::class.java, emptySet(), "status")

  private val campaignViewTypeAdapter: JsonAdapter<CampaignViewType> =
      moshi.adapter(CampaignViewType::class.java, emptySet(), "viewType")

  /**
   * Non-null Boolean; it feeds the required availableInMainScreen flag.
   */
  private val booleanAdapter: JsonAdapter<Boolean> =
      moshi.adapter(Boolean::class.java, emptySet(), "availableInMainScreen")

  /**
   * Delegates the nested minigameAttributes object to whatever adapter Moshi resolves for that
   * type.
   */
  private val minigameAttributesAdapter: JsonAdapter<MinigameAttributes> =
      moshi.adapter(MinigameAttributes::class.java, emptySet(), "minigameAttributes")

  /**
   * The capacity 30 is exactly the length of "GeneratedJsonAdapter(Minigame)": 20 + 1 + 8 + 1.
   */
  public override fun toString(): String = buildString(30) {
      append("GeneratedJsonAdapter").append('(').append("Minigame").append(')')
  }

  public override fun fromJson(reader: JsonReader): Minigame {
    // Every local starts as null, so a required field still null after the loop means its key
    // never appeared. For optional fields an absent key and an explicit null give the same result.
    var campaignDateFrom: Long? = null
    var campaignDateTo: Long? = null
    var campaignDescription: String? = null
    var campaignGroupName: ChallengeType? = null
    var campaignId: String? = null
    var campaignName: String? = null
    var category: String? = null
    var completedCredits: Int? = null
    var memberCompletionDate: Long? = null
    var milestoneDescription: String? = null
    var milestoneName: String? = null
    var requiredCredits: Int? = null
    var status: CampaignStatus? = null
    var viewType: CampaignViewType? = null
    var availableInMainScreen: Boolean? = null
    var iconUrl: String? = null
    var minigameAttributes: MinigameAttributes? = null
    var loyaltyProgramMemberId: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // Unknown keys yield -1. A key that repeats overwrites the earlier value, so the last
      // occurrence wins.
      when (reader.selectName(options)) {
        // Required branch: a JSON null throws unexpectedNull at once, naming the field and the
        // reader's path.
        0 -> {
          // campaignDateFrom
          campaignDateFrom = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("campaignDateFrom", "campaignDateFrom", reader)
        }
        1 -> {
          // campaignDateTo
          campaignDateTo = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("campaignDateTo", "campaignDateTo", reader)
        }
        // Optional branch: a null is stored as is, with no error.
        2 -> {
          // campaignDescription
          campaignDescription = nullableStringAdapter.fromJson(reader)
        }
        3 -> {
          // campaignGroupName
          campaignGroupName = challengeTypeAdapter.fromJson(reader) ?: throw Util.unexpectedNull("campaignGroupName", "campaignGroupName", reader)
        }
        4 -> {
          // campaignId
          campaignId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("campaignId", "campaignId", reader)
        }
        5 -> {
          // campaignName
          campaignName = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("campaignName", "campaignName", reader)
        }
        6 -> {
          // category
          category = nullableStringAdapter.fromJson(reader)
        }
        7 -> {
          // completedCredits
          completedCredits = nullableIntAdapter.fromJson(reader)
        }
        8 -> {
          // memberCompletionDate
          memberCompletionDate = nullableLongAdapter.fromJson(reader)
        }
        9 -> {
          // mileStoneDescription
          milestoneDescription = nullableStringAdapter.fromJson(reader)
        }
        10 -> {
          // mileStoneName
          milestoneName = nullableStringAdapter.fromJson(reader)
        }
        11 -> {
          // requiredCredits
          requiredCredits = nullableIntAdapter.fromJson(reader)
        }
        12 -> {
          // status
          status = campaignStatusAdapter.fromJson(reader) ?: throw Util.unexpectedNull("status", "status", reader)
        }
        13 -> {
          // viewType
          viewType = campaignViewTypeAdapter.fromJson(reader) ?: throw Util.unexpectedNull("viewType", "viewType", reader)
        }
        14 -> {
          // availableInMainScreen
          availableInMainScreen = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("availableInMainScreen", "availableInMainScreen", reader)
        }
        15 -> {
          // iconUrl
          iconUrl = nullableStringAdapter.fromJson(reader)
        }
        16 -> {
          // minigameAttributes
          minigameAttributes = minigameAttributesAdapter.fromJson(reader) ?: throw Util.unexpectedNull("minigameAttributes", "minigameAttributes", reader)
        }
        17 -> {
          // loyaltyProgramMemberId
          loyaltyProgramMemberId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("loyaltyProgramMemberId", "loyaltyProgramMemberId", reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // The value must be consumed as well as the name, or the next hasNext/selectName would
          // land on a value instead of a name.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Missing required fields are checked in argument order, so only the first one is reported; an
    // object lacking both campaignId and status fails on campaignId.
    return Minigame(
        campaignDateFrom = campaignDateFrom ?: throw Util.missingProperty("campaignDateFrom", "campaignDateFrom", reader),
        campaignDateTo = campaignDateTo ?: throw Util.missingProperty("campaignDateTo", "campaignDateTo", reader),
        campaignDescription = campaignDescription,
        campaignGroupName = campaignGroupName ?: throw Util.missingProperty("campaignGroupName", "campaignGroupName", reader),
        campaignId = campaignId ?: throw Util.missingProperty("campaignId", "campaignId", reader),
        campaignName = campaignName ?: throw Util.missingProperty("campaignName", "campaignName", reader),
        category = category,
        completedCredits = completedCredits,
        memberCompletionDate = memberCompletionDate,
        mileStoneDescription = milestoneDescription,
        mileStoneName = milestoneName,
        requiredCredits = requiredCredits,
        status = status ?: throw Util.missingProperty("status", "status", reader),
        viewType = viewType ?: throw Util.missingProperty("viewType", "viewType", reader),
        availableInMainScreen = availableInMainScreen ?: throw Util.missingProperty("availableInMainScreen", "availableInMainScreen", reader),
        iconUrl = iconUrl,
        minigameAttributes = minigameAttributes ?: throw Util.missingProperty("minigameAttributes", "minigameAttributes", reader),
        loyaltyProgramMemberId = loyaltyProgramMemberId ?: throw Util.missingProperty("loyaltyProgramMemberId", "loyaltyProgramMemberId", reader)
    )
  }

  /**
   * A null Minigame throws; callers must use nullSafe() to write null.
   */
  public override fun toJson(writer: JsonWriter, `value_`: Minigame?): Unit {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Optional fields are still named and passed down as null; whether the pair shows up in the
    // output depends on the writer's serializeNulls setting.
    writer.beginObject()
    writer.name("campaignDateFrom")
    longAdapter.toJson(writer, value_.campaignDateFrom)
    writer.name("campaignDateTo")
    longAdapter.toJson(writer, value_.campaignDateTo)
    writer.name("campaignDescription")
    nullableStringAdapter.toJson(writer, value_.campaignDescription)
    writer.name("campaignGroupName")
    challengeTypeAdapter.toJson(writer, value_.campaignGroupName)
    writer.name("campaignId")
    stringAdapter.toJson(writer, value_.campaignId)
    writer.name("campaignName")
    stringAdapter.toJson(writer, value_.campaignName)
    writer.name("category")
    nullableStringAdapter.toJson(writer, value_.category)
    writer.name("completedCredits")
    nullableIntAdapter.toJson(writer, value_.completedCredits)
    writer.name("memberCompletionDate")
    nullableLongAdapter.toJson(writer, value_.memberCompletionDate)
    writer.name("mileStoneDescription")
    nullableStringAdapter.toJson(writer, value_.mileStoneDescription)
    writer.name("mileStoneName")
    nullableStringAdapter.toJson(writer, value_.mileStoneName)
    writer.name("requiredCredits")
    nullableIntAdapter.toJson(writer, value_.requiredCredits)
    writer.name("status")
    campaignStatusAdapter.toJson(writer, value_.status)
    writer.name("viewType")
    campaignViewTypeAdapter.toJson(writer, value_.viewType)
    writer.name("availableInMainScreen")
    booleanAdapter.toJson(writer, value_.availableInMainScreen)
    writer.name("iconUrl")
    nullableStringAdapter.toJson(writer, value_.iconUrl)
    writer.name("minigameAttributes")
    minigameAttributesAdapter.toJson(writer, value_.minigameAttributes)
    writer.name("loyaltyProgramMemberId")
    // Key order here mirrors the options table, so output read back through fromJson hits the same
    // branches.
    stringAdapter.toJson(writer, value_.loyaltyProgramMemberId)
    writer.endObject()
  }
}
