package widget

// The style of the story titles (taken by the deprecated StoriesView.setStoryTextStyle).
class StoryTextStyle
