/*
 * Holds the Marketing Cloud helper used to request inbox messages.
 */
package inbox

import app.di.MarketingCloudHelper

class InboxPresenter(
    val marketingCloudManager: MarketingCloudHelper
)
