package app.view;

/**
 * Exposes one checked-state query. ViewState expects implementers to also be Views.
 */
public interface Checkable {
    boolean isChecked();
}
