package app.miletor;

import callbacks.FailureCallback;

import logging.Logger;

public final class ErrorLogListener implements FailureCallback {
    @Override
    public final void onFailure(final Exception error) {
        Logger.shared.e(error);
    }
}
