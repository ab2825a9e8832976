package app.dashboard.actions

// Handles the items of a dashboard list block (see ItemDelegateFactory.createDashboardListDelegate).
interface DashboardListHandler
