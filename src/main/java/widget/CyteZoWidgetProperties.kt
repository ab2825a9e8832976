/*
 * Holds a story's optional width, height and corner radius.
 */
package widget

data class CyteZoWidgetProperties(
    val storyWidth: Int?,
    val storyHeight: Int?,
    val storyRadius: Int?,
)
