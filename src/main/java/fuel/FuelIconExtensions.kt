package fuel

import app.di.FuelIconMapper
import hu.jalbenex.core.domain.model.MapBrand

// Icon of a fuel product id (e.g. "EVO_95_PLUS") for the map brand shown.
fun String.getIconResId(brand: MapBrand): Int = FuelIconMapper.getIconResId(this, brand)
