package com.calbedex.android_sdk.db

import androidx.room.RoomDatabase
import app.dao.BaseTemplateDao
import app.dao.StoriesDaoImpl
import dao.TemplateLayerDao
import app.dao.WidgetConfigDao

internal abstract class CytezoDatabase : RoomDatabase() {
  abstract val templatesDao: BaseTemplateDao
  abstract val widgetsDao: WidgetConfigDao
  abstract val pagesDao: TemplateLayerDao
  abstract val configDao: StoriesDaoImpl

  companion object {
    @Volatile
    var instance: CytezoDatabase? = null
  }
}
