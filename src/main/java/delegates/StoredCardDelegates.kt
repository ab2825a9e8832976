package delegates

import fuelamount.adapter.ItemDelegate
import paymentdetails.PaymentDelegates
import paymentdetails.PaymentDetailsDelegate
import paymentdetails.PaymentDetailsSummaryDelegate

// The rows of the stored card selection list besides the cards themselves (the payment details rows).

/** The row shown when there is no stored card. */
fun createCardDelegate(): ItemDelegate<*, *> = PaymentDelegates.createCardDelegate()

/** The section header rows. */
fun createCardDelegate2(): ItemDelegate<*, *> = PaymentDetailsDelegate.create()

/** The "add a new card" button row at the end of the list. */
fun createAddNewCardDelegate(): ItemDelegate<*, *> = PaymentDetailsSummaryDelegate.create()
