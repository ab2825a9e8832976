/*
 * Adds no behaviour to PlatformAdapter and only passes sslSocketClass through.
 */
package ssl.negotiation

class ReflectionAdapter(
    sslSocketClass: Class<*>
) : PlatformAdapter(sslSocketClass)
