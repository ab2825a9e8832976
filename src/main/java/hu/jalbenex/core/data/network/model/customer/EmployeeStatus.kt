/*
 * Employee statuses, and only HOST reports isEmployee as true.
 */
package hu.jalbenex.core.data.network.model.customer

enum class EmployeeStatus(val isEmployee: Boolean) {
    HOST(true),

    EXEMP(false),

    EMPTY(false),

    INVALID(false)
}
