// Stand-in for Google Play services' com.google.android.gms.common.api.Api: a named API with its options type.
package com.google.android.gms.common.api

class Api<O>(val name: String)
