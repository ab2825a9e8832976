package of

import hu.jalbenex.core.domain.model.pap.summary.FuelingTransaction

data class PostPaymentFuelingOverviewDataReady(val summaryData: FuelingTransaction?) : BannerClickListener()
