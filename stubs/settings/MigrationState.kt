// Stand-in for Adyen checkout's state of the migration between its component versions, as its factories take it
// (Adyen checkout isn't served): no caller reads a member.
package settings

class MigrationState
