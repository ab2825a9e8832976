/*
 * Empty class whose only content is implementing AutoLoginModel.
 */
package app.dashboard

import app.di.AutoLoginModel

class DashboardItemMarker : AutoLoginModel
