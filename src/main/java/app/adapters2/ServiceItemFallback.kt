package app.adapters2

import hu.jalbenex.core.domain.model.ServiceItem

// The icon StationItemMapper gives a service it has no own icon for.
private const val FALLBACK_SERVICE_ICON = 2131231429

// Whether the service shows the general fallback icon (such services go to the end of a station's icon row).
val ServiceItem.isFallbackIcon: Boolean
    get() = serviceIcon == FALLBACK_SERVICE_ICON
