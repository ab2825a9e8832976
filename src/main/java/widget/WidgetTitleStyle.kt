package widget

// The style of a widget's title (taken by the deprecated StoriesView.setWidgetTitleStyle).
class WidgetTitleStyle
