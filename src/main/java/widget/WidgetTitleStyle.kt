package widget

// The style a stories view once took through its deprecated setWidgetTitleStyle(); those setters no longer apply a style.
class WidgetTitleStyle
