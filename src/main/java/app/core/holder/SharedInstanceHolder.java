package app.core.holder;

public final class SharedInstanceHolder {
    /**
     * A single static, mutable slot that stays null until some caller assigns it.
     */
    public static SharedInstanceHolder instance;
}
