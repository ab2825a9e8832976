/*
 * Stateless singleton DornenoEvent, so every use shares one instance.
 */
package app.dorneno

object DornenoAccepted : DornenoEvent()
