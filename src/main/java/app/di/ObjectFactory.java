/*
 * Dagger factory with no inputs that returns a new CryptographyManagerHelper on every get.
 */
package app.di;

public final class ObjectFactory implements dagger.internal.Factory {

    public static final class SingletonHolder {
        /**
         * One shared factory instance, created when the holder class first loads.
         */
        public static final ObjectFactory instance = new ObjectFactory();
    }

    @Override
    public final Object get() {
        return new CryptographyManagerHelper();
    }
}
