/*
 * Display state of a station's opening status on the map. Each state carries theme attributes for
 * the background and text colours, an optional hint string and a marker z-index. OpenState.of
 * converts the network OpeningStatus into a state and treats null or any unlisted status as
 * CLOSED. NON_STOP shares every display value with OPEN, so the two look identical on the map.
 */
package hu.jalbenex.core.domain.model

import hu.jalbenex.core.R

import androidx.annotation.AttrRes
import androidx.annotation.StringRes
import hu.jalbenex.core.data.network.model.miletor.OpeningStatus

/**
 * The colours are theme attribute IDs, not colour values, so they must be resolved against the
 * current theme. markerZIndex orders overlapping markers: open and non-stop get 3, closing gets 2,
 * and closed and temporarily closed get 1.
 */
enum class OpenState(
    @AttrRes val bgColorAttr: Int,
    @AttrRes val textColorAttr: Int,
    @StringRes val bubbleTextRes: Int?,
    val markerZIndex: Float,
) {
    /**
     * A null bubbleTextRes means no hint text is shown, which applies to OPEN and NON_STOP.
     */
    OPEN(
        bgColorAttr = R.attr.openBg,
        textColorAttr = R.attr.openTextAndIcon,
        bubbleTextRes = null,
        markerZIndex = 3f
    ),
    CLOSING(
        bgColorAttr = R.attr.closingBg,
        textColorAttr = R.attr.closingAndClosedTextAndIcon,
        bubbleTextRes = R.string.filter_hint_closing_soon,
        markerZIndex = 2f
    ),
    CLOSED(
        bgColorAttr = R.attr.closedBg,
        textColorAttr = R.attr.openingClosingTextAndIcon,
        bubbleTextRes = R.string.filter_hint_closed,
        markerZIndex = 1f
    ),
    NON_STOP(
        bgColorAttr = R.attr.openBg,
        textColorAttr = R.attr.openTextAndIcon,
        bubbleTextRes = null,
        markerZIndex = 3f
    ),
    TEMPORARILY_CLOSED(
        bgColorAttr = R.attr.closedBg,
        textColorAttr = R.attr.openingClosingTextAndIcon,
        bubbleTextRes = R.string.filter_hint_temporarily_closed,
        markerZIndex = 1f
    );

    companion object {
        /**
         * Because the when has an else branch, a null status or any status not listed here,
         * including a value added later, resolves to CLOSED rather than throwing.
         */
        fun of(status: OpeningStatus?) = when (status) {
            OpeningStatus.open -> OPEN
            OpeningStatus.closing -> CLOSING
            OpeningStatus.nonstop -> NON_STOP
            OpeningStatus.temporarilyClosed -> TEMPORARILY_CLOSED
            else -> CLOSED
        }
    }
}
