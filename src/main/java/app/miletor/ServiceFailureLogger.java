/*
 * Logs any exception from a failed Play services task through Timber at error level and swallows
 * it.
 */
package app.miletor;

import com.google.android.gms.tasks.OnFailureListener;

import timber.log.Timber;

public final class ServiceFailureLogger implements OnFailureListener {
    @Override
    public final void onFailure(final Exception error) {
        Timber.e(error);
    }
}
