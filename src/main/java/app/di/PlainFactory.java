/*
 * Dagger factory with no inputs that returns a new EncryptionUtil on every get; the holder class
 * keeps one shared factory.
 */
package app.di;

public final class PlainFactory implements dagger.internal.Factory {

    public static final class SingletonHolder {
        public static final PlainFactory instance = new PlainFactory();
    }

    @Override
    public final Object get() {
        return new EncryptionUtil();
    }
}
