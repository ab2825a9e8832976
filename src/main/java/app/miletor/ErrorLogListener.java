package app.miletor;

import callbacks.FailureCallback;

import timber.log.Timber;

public final class ErrorLogListener implements FailureCallback {
    @Override
    public final void onFailure(final Exception error) {
        Timber.e(error);
    }
}
