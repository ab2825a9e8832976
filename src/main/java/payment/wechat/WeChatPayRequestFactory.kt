package payment.wechat

import com.adyen.checkout.components.core.action.WeChatPaySdkData
import com.tencent.mm.opensdk.modelbase.BaseReq
import com.tencent.mm.opensdk.modelpay.PayReq

/**
 * Creates WeChat Pay requests.
 *
 * @param T The type of [BaseReq] this factory is for.
 */
interface WeChatPayRequestFactory<T : BaseReq?> {
    /**
     * Creates a [PayReq] for a WeChat Pay request.
     *
     * @param paySdkData Pay SDK data used to fill the request.
     * @param reference  Reference used for the request.
     * @return The created [PayReq].
     */
    fun createPayRequest(paySdkData: WeChatPaySdkData?, reference: String): PayReq
}
