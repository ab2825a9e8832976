package widget

// The style a stories view once took through its deprecated setStoryTextStyle(); those setters no longer apply a style.
class StoryTextStyle
