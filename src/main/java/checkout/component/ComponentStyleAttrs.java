/*
 * Holds one static array of three attribute resource ids.
 */
package checkout.component;

public final class ComponentStyleAttrs {

    public static final int[] attrs = new int[]{2130968623, 2130968624, 2130968625};

}
