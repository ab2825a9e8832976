package quanovik

import app.remote.CustomerInteractor

internal class CustomerInteractorHolder(val customerInteractor: CustomerInteractor)
