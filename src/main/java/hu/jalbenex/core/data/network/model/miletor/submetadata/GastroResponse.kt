package hu.jalbenex.core.data.network.model.miletor.submetadata

import com.squareup.moshi.JsonClass

/**
 * Gastro response
 *
 * @param coffee Coffee
 * @param hotDog Hot dog
 * @param restaurant Restaurant
 * @param sandwich Sandwich
 */
@JsonClass(generateAdapter = true)
class GastroResponse(
    val coffee: String,
    val hotDog: String,
    val restaurant: String,
    val sandwich: String
)
