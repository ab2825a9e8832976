package app.network;

import com.calbedex.android_sdk.network.RequestStatus;

public class Resource<T> {
    public final T data;
    public final Exception error;
    public final RequestStatus status;

    // Bit 1 of mask drops data, bit 2 drops error.
    public Resource(Object data, Exception error, RequestStatus status, int mask) {
        if ((mask & 1) != 0) data = null;
        if ((mask & 2) != 0) error = null;
        this.data = (T) data;
        this.error = error;
        this.status = status;
    }

    // Not meant to be called; the subclasses use the constructor above.
    public Resource() {
        throw null;
    }

    public static final class Success<T> extends Resource<T> {
        public Success(T data) {
            super(data, null, RequestStatus.SUCCESS, 2);
        }
    }

    public static final class Failure<T> extends Resource<T> {
        public Failure(Exception exception) {
            super(null, exception, RequestStatus.FAILED, 1);
        }
    }
}
