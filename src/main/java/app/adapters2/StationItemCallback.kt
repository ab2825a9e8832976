package app.adapters2

// What a station row calls when it is tapped (StationClickListener2 reports the tap to it).
typealias StationItemCallback = StationClickListener
