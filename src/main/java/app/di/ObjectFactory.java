package app.di;

public final class ObjectFactory implements Rc.e_2 {

    public static final class SingletonHolder {
        public static final ObjectFactory instance = new ObjectFactory();
    }

    @Override
    public final Object get() {
        return new PaymentCryptoKt();
    }
}
