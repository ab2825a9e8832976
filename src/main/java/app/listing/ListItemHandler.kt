package app.listing

// Handles the items of a generic list (see ItemDelegateFactory.createListItemDelegate).
interface ListItemHandler
