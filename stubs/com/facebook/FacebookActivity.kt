// Stand-in for Facebook SDK's com.facebook.FacebookActivity (facebook-common): its login page can't be had; it shows nothing.
package com.facebook

import android.app.Activity

class FacebookActivity : Activity()
