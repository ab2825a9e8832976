/*
 * PunchcardState variant that carries a Punchcard in data.
 */
package app.punchcard

import hu.jalbenex.core.domain.model.Punchcard

data class PunchcardReady(val data: Punchcard) : PunchcardState()
