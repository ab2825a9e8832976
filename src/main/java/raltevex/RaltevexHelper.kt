package raltevex

import fraud.FraudsterHelper

/** The fraud-level helper, which some screens know by this name. */
typealias RaltevexHelper = FraudsterHelper
