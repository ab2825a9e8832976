package widget

// The style of featured stories (taken by StoriesView.setStoryFeaturedStyle).
class StoryStyle
