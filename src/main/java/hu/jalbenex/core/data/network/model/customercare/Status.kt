/*
 * Three result levels: OK, WARNING and ERROR.
 */
package hu.jalbenex.core.data.network.model.customercare

enum class Status {
    OK,
    WARNING,
    ERROR
}
