package app.reports

import analytics.AnalyticsLogger
import com.facebook.GraphResponse
import org.json.JSONException
import requests.ReportRequest

/**
 * [ReportRequest.ReportResponseListener] which passes each report to [AnalyticsLogger] once the response reports success.
 */
class ReportSendCallback
/**
 * Top level constructor.
 *
 * @param validReports List of [TokenParser]
 */
    (val validReports: ArrayList<TokenParser>) : ReportRequest.ReportResponseListener {

    override fun onResponse(response: GraphResponse) {
        try {
            if (response.c == null) {
                response.jsonObject?.getBoolean("success")
                    ?.let { success: Boolean ->
                        if (success) {
                            for (report: TokenParser in validReports) {
                                AnalyticsLogger.logReportSent(report.reportId)
                            }
                        }
                    }
            }
        } catch (jsonEx: JSONException) {
            // A malformed response is ignored
        }
    }
}
