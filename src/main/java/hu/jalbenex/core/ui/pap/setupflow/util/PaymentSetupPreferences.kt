package hu.jalbenex.core.ui.pap.setupflow.util

import app.data.AppPreferences

// Biometric payment is on when the payment authorization, encrypted with the biometric key, is stored.
fun AppPreferences.isBiometricEnabled(): Boolean = hasPaymentAuthorization

// The setup flow counts as completed once its final screen was shown.
fun AppPreferences.isSetupFlowCompleted(): Boolean = paymentFinalSetupScreenDisplayed
