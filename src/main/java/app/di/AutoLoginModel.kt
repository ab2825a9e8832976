/*
 * Declares AutoLoginModel, an interface with no members or default methods.
 */
package app.di

interface AutoLoginModel
