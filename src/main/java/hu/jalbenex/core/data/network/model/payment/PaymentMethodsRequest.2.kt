/*
 * Declares a top-level string constant naming the Android channel.
 */
package hu.jalbenex.core.data.network.model.payment

const val CHANNEL_NAME = "Android"
