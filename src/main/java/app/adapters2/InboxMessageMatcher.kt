/*
 * Lambda matcher that accepts only InboxMessage values; the list and position are ignored.
 */
package app.adapters2

import hu.jalbenex.core.domain.model.InboxMessage

val InboxMessageMatcher: (Any, List<Any>, Int) -> Boolean = { value: Any, _: List<Any>, _: Int -> value is InboxMessage }
