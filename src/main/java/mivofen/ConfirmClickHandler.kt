package mivofen

import android.view.View

// Continues with the entered amount once it is within the station's limits
class ConfirmClickHandler(private val view: MivoFenView, private val onConfirm: () -> Unit) : View.OnClickListener {
    override fun onClick(v: View) {
        if (view.isAmountValid(view.amountInput.floatValue)) onConfirm()
    }
}
