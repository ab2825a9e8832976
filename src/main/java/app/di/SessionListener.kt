/*
 * Interface with no members, so implementers provide no methods.
 */
package app.di

interface SessionListener
