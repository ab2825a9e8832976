package cytezo.sdk

// An activity that hosts the story viewer; the viewer closes it when the last story ends.
interface StoryHost
