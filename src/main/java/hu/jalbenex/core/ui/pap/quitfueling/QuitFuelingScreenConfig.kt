/*
 * Holds, for each entry, the string resources of the quit fueling dialog: its title, subtitle,
 * button text and description. A caller picks the entry that matches where the dialog is opened
 * and passes it inside QuitFuelingDialogData. The pump QR scanner does this with BEFORE_PAYMENT.
 */
package hu.jalbenex.core.ui.pap.quitfueling

import androidx.annotation.StringRes
import hu.jalbenex.core.R

// Texts of the quit fueling dialog for each place it is shown from.
enum class QuitFuelingScreenConfig(
    @StringRes val title: Int,
    @StringRes val subtitle: Int,
    @StringRes val subtitleRes: Int?,
    @StringRes val buttonText: Int,
    @StringRes val description: Int
) {
    /**
     * Each entry passes its subtitle string as both subtitle and subtitleRes, so the two fields
     * hold the same resource. subtitleRes is nullable, but no entry sets it to null.
     */
    BEFORE_PAYMENT(R.string.quit_fueling_before_payment_title, R.string.quit_fueling_before_payment_subtitle, R.string.quit_fueling_before_payment_subtitle, R.string.quit_fueling_before_payment_button_text, R.string.quit_fueling_before_payment_description),
    SETUP_FLOW(R.string.quit_fueling_setup_flow_title, R.string.quit_fueling_setup_flow_subtitle, R.string.quit_fueling_setup_flow_subtitle, R.string.quit_fueling_setup_flow_button_text, R.string.quit_fueling_setup_flow_description),
    SUBSCRIPTION_SETUP_FLOW(R.string.quit_fueling_subscription_setup_flow_title, R.string.quit_fueling_subscription_setup_flow_subtitle, R.string.quit_fueling_subscription_setup_flow_subtitle, R.string.quit_fueling_subscription_setup_flow_button_text, R.string.quit_fueling_subscription_setup_flow_description),
    SUBSCRIPTION_PURCHASE_FLOW(R.string.quit_fueling_subscription_purchase_flow_title, R.string.quit_fueling_subscription_purchase_flow_subtitle, R.string.quit_fueling_subscription_purchase_flow_subtitle, R.string.quit_fueling_subscription_purchase_flow_button_text, R.string.quit_fueling_subscription_purchase_flow_description);
}
