package widget

// The style a stories view once took through its deprecated setStoryStyle(); those setters no longer apply a style.
class StoryStyle
