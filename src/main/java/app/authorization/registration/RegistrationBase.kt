/*
 * Declares an empty abstract base class with no members.
 */
package app.authorization.registration

abstract class RegistrationBase
