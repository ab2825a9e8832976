package app.dorneno

/** Dorneno events. */
sealed class DornenoEvent
