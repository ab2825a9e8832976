package app.di

import com.salesforce.marketingcloud.sfmcsdk.SFMCSdk

/** Sets the Marketing Cloud profile (contact key) of the signed-in customer. */
class ContactKeyUpdate(private val contactKey: String) : (SFMCSdk) -> Unit {
    override fun invoke(sdk: SFMCSdk) {
        sdk.identity.setProfileId(contactKey)
    }
}
