package achstate

import addressoutput.AnalyticsManager

// Output of the ACH direct debit form; input holds its address part.
class RiveScreenParams(val input: AnalyticsManager)
