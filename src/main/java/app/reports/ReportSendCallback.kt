package app.reports

import com.facebook.GraphRequest
import com.facebook.GraphResponse
import com.facebook.internal.instrument.InstrumentData as TokenParser
import org.json.JSONException

/**
 * [GraphRequest.Callback] which clears each sent report once the response reports success.
 */
class ReportSendCallback
/**
 * Top level constructor.
 *
 * @param validReports List of [TokenParser]
 */
    (val validReports: ArrayList<TokenParser>) : GraphRequest.Callback {

    override fun onCompleted(response: GraphResponse) {
        try {
            if (response.error == null) {
                response.jsonObject?.getBoolean("success")
                    ?.let { success: Boolean ->
                        if (success) {
                            for (report: TokenParser in validReports) {
                                report.clear()
                            }
                        }
                    }
            }
        } catch (jsonEx: JSONException) {
            // A malformed response is ignored
        }
    }
}
