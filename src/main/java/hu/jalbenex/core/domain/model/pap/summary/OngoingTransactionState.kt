/*
 * Lists the four states an ongoing fueling transaction can report.
 */
package hu.jalbenex.core.domain.model.pap.summary

enum class OngoingTransactionState() {
    PARTIAL,
    COMPLETE,
    INVOICED,
    RECEIVED,
}
