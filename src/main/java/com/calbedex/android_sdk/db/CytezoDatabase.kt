/*
 * Room database holding templates, widget configs and stories, opened as one process-wide
 * instance. getDatabase checks the volatile instance field before and after locking, so concurrent
 * first callers build only one database. It is built on the application context, and a schema
 * change with no migration drops and recreates the tables, losing stored rows.
 */
package com.calbedex.android_sdk.db

import android.content.Context
import androidx.room.Room
import androidx.room.RoomDatabase
import app.dao.BaseTemplateDao
import app.dao.StoriesDaoImpl
import app.dao.BaseTemplateDao2
import app.dao.WidgetConfigDao

abstract class CytezoDatabase : RoomDatabase() {
  abstract fun baseTemplateDao(): BaseTemplateDao
  abstract fun widgetConfigDao(): WidgetConfigDao
  abstract fun baseTemplateDao2(): BaseTemplateDao2
  abstract fun storiesDao(): StoriesDaoImpl

  // The DAOs under the names the story loading reads them by.
  fun widgetDao(): WidgetConfigDao = widgetConfigDao()

  fun storyDao(): StoriesDaoImpl = storiesDao()

  fun templateDao(): BaseTemplateDao2 = baseTemplateDao2()

  companion object {
    @Volatile
    var instance: CytezoDatabase? = null

    // Using the application context keeps the database from holding on to an activity passed in by
    // the caller.
    fun getDatabase(context: Context): CytezoDatabase = instance ?: synchronized(this) {
      instance ?: Room.databaseBuilder(context.applicationContext, CytezoDatabase::class.java, "cytezo_database")
        .fallbackToDestructiveMigration().build().also { instance = it }
    }
  }
}
