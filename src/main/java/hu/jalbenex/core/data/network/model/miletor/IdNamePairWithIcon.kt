/*
 * Adds an icon and optional description; IdNamePairJsonAdapter writes neither.
 */
package hu.jalbenex.core.data.network.model.miletor

class IdNamePairWithIcon(
    id: String,
    name: String,
    val icon: Int,
    val contentDescription: String? = null,
) : IdNamePair(id, name)
