package app.interaction

// Told of the user's interactions with a list item (see ItemDelegateFactory).
interface ItemInteractionListener
