package hu.jalbenex.core.domain.model.profile

object ContactAndSupport : BaseProfileBlockData(
    icon = R.drawable.ic_contact,
    title = R.string.contact_support_title,
    menuId = R.id.action_contact_and_support
)
