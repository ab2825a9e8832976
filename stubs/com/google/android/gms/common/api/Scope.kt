// Stand-in for Google Play services' com.google.android.gms.common.api.Scope: an OAuth scope by its URI.
package com.google.android.gms.common.api

data class Scope(val scopeUri: String)
