package listitems

// An entry of the station filter lists (the dashboard's pre-filters and the station finder's filters).
interface StationFilterListItem
