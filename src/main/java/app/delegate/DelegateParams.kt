package app.delegate

// What ItemDelegateFactory.createDelegate needs to make a list delegate.
interface DelegateParams
