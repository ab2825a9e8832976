package boletostate

import addressoutput.AnalyticsManager

// Output of the Boleto form; input holds its address part.
class RiveScreenParams(val input: AnalyticsManager)
