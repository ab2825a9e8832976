package hu.jalbenex.core.ui.contactpopularenquiries

import androidx.fragment.app.Fragment
import hu.jalbenex.core.R

// The contact page's popular enquiries row: the questions customers ask most.
class ContactPopularEnquiriesFragment : Fragment(R.layout.fragment_contact_popular_enquiries)
