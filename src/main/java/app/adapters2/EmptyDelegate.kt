package app.adapters2

import app.di.DelegateMarker

object EmptyDelegate : DelegateMarker
