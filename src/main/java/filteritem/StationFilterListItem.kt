package filteritem

/**
 * An entry of the station filter's lists: a fuel type, a fuel sub-type or a service option; the lists' adapters
 * tell them apart by their class.
 */
typealias StationFilterListItem = Any
