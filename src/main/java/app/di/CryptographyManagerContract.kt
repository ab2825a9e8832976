package app.di

/** The payment PIN's cryptography, which some screens know by this name. */
typealias CryptographyManagerContract = CryptographyManagerHelper
