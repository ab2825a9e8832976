package app.entity

data class WidgetBaseTemplateEntity private constructor(
    val id: Long,
    val mode: String,
    val baseWidgetJsUrl: String,
    val baseTemplateLastHash: String
) {
    // There is only ever one base template, so its id is fixed at 1.
    constructor(
        mode: String,
        baseWidgetJsUrl: String,
        baseTemplateLastHash: String
    ) : this(1L, mode, baseWidgetJsUrl, baseTemplateLastHash)
}
