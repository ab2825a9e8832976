package app.dashboard.actions

// The dashboard's agency game card opens the game's details once consented, else the consent screen
typealias ActionDashboardToAgencyGame = AgencyDetailsNavAction

typealias ActionDashboardToAgencyGameConsent = AgencyConsentNavAction
