package cytezo.sdk

// Told of a stories widget's size; the stories view keeps no listener (its sizeListener reads null).
interface WidgetSizeListener
