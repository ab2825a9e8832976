/*
 * Empty abstract base extended by BaseTemplateDao; it declares no members.
 */
package app.dao;

public abstract class DaoBase {
}
