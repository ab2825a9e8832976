package app.di;

public final class PlainFactory implements Rc.e_2 {

    public static final class SingletonHolder {
        public static final PlainFactory instance = new PlainFactory();
    }

    @Override
    public final Object get() {
        return new EncryptionUtil();
    }
}
