package mvi

// One-off event a view model sends to its view (navigation, dialogs, toasts).
interface UiEvent

typealias UIEvent = UiEvent
