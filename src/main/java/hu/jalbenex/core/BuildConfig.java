/**
 * The build constants the Android Gradle plugin generates; this Maven build writes them here.
 */
package hu.jalbenex.core;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "hu.jalbenex.core";
  public static final String BUILD_TYPE = "release";
}
