package app.di

object StationDefaults : StationState()
