package app.tier

/** Receives the actions of a tier item in a list (see ItemDelegateFactory.createTierActionDelegate). */
interface TierActionListener
