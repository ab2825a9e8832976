// Stand-in for Google Play services' com.google.android.gms.auth.api.identity.SignInOptions.
package identityrequest

class SignInClientOptions
