/*
 * Enumerates the four kinds of attribute a survey item can have.
 */
package hu.jalbenex.core.data.network.model.customer

enum class SurveyAttributeType {
  Picklist, MultiPicklist, Boolean, String
}
