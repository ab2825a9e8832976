/*
 * An empty final class with no fields, methods or behavior.
 */
package app.view.nested;

public final class EmptyMarkerD {
}
