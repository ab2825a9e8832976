package context

import android.content.Context

// The screen a payment component runs in.
class ComponentContext(val context: Context)
