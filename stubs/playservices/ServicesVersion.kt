// Stand-in for Google Play services' GOOGLE_PLAY_SERVICES_VERSION_CODE (com.google.android.gms:play-services-basement), not served here.
package playservices

object ServicesVersion {
    const val minimumVersion = 12451000
}
