// Stand-in for Facebook SDK's com.facebook.FacebookActivity (never declared in this app's manifest).
package com.facebook

import android.app.Activity

class FacebookActivity : Activity()
