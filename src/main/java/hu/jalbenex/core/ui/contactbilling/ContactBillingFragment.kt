package hu.jalbenex.core.ui.contactbilling

import androidx.fragment.app.Fragment
import hu.jalbenex.core.R

// The contact page's billing row: how to reach customer care about invoices and payments.
class ContactBillingFragment : Fragment(R.layout.fragment_contact_billing)
