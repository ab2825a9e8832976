package resources

import android.content.Context

// Where a payment component finds its texts and images.
class ComponentResources(val context: Context)
