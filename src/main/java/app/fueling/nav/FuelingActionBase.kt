package app.fueling.nav

abstract class FuelingActionBase
