/*
 * Stateless class that implements AutoLoginModel and declares no members of its own.
 */
package app.adapters2

import app.di.AutoLoginModel

class BasicAutoLoginModel : AutoLoginModel
