package app.component

import app.service.ServiceComponent

/**
 * Subclasses ServiceComponent without adding any members.
 */
class ServiceModule : ServiceComponent()
