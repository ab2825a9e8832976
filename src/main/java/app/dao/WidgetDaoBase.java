/*
 * Empty abstract base type that declares no fields or methods.
 */
package app.dao;

public abstract class WidgetDaoBase {
}
