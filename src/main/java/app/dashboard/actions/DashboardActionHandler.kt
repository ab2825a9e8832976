package app.dashboard.actions

// Handles the actions of the dashboard's action items (see ItemDelegateFactory.createDashboardActionDelegate).
interface DashboardActionHandler
