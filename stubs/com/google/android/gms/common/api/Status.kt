// Stand-in for Google Play services' com.google.android.gms.common.api.Status: the status code of a call.
package com.google.android.gms.common.api

class Status(val statusCode: Int)
