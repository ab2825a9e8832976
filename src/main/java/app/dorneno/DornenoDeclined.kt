/*
 * Stateless singleton DornenoEvent, the counterpart of DornenoAccepted in the sealed hierarchy.
 */
package app.dorneno

object DornenoDeclined : DornenoEvent()
