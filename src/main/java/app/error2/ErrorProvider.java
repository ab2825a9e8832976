package app.error2;

/**
 * Abstract source of a Throwable; each subclass decides which error getError returns.
 */
public abstract class ErrorProvider {
    public abstract Throwable getError();
}
