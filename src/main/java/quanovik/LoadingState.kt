package quanovik

// The card request is running; the state before it is kept to return to.
internal typealias LoadingState = Loading
