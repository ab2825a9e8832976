// Stand-in for Google Play services' One Tap sign-out call: clears the client's stored sign-in.
package identity

class SignOutCall(private val client: OneTapClient) : Runnable {
    override fun run() {
        client.context.getSharedPreferences("com.google.android.gms.signin", 0).edit().clear().apply()
    }
}
