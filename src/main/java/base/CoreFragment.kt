package base

// Name of the compose fragment base; callers use it only as CoreFragment::class.simpleName in error messages.
object CoreFragment
