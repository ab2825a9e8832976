package widget

import app.ui.callbacks2.RemoteTextFieldView

// A view whose text is set from a (remotely translated) string resource, e.g. RemoteTextView.
typealias RemoteTextHolder = RemoteTextFieldView
