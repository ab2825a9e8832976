/*
 * An empty class with no members, fields or bindings of its own.
 */
package app.mapping

class ModelMapperModule
