/*
 * Holds two mutable int offsets, both zero until set.
 */
package app.view.nested;

public final class Offset {

    public int offsetY;
    public int offsetX;
}
