package app.adapters2

// What a MileTor filter badge calls when its icon is tapped (StationFilterClickListener reports to it).
typealias MileTorFilterCallback = MileTorFilterListener
