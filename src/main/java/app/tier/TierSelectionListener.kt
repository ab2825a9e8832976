package app.tier

/** Receives the choice of a tier in a tier selection list (see ItemDelegateFactory.createTierSelectionDelegate). */
interface TierSelectionListener
