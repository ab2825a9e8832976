/*
 * Runs one BaseTemplate insert inside a database transaction and returns Unit, which the suspend
 * caller receives as its result.
 */
package app.dao;

import androidx.room.RoomDatabase;

import app.entity.BaseTemplate;

import java.util.concurrent.Callable;

import kotlin.Unit;

public final class BaseTemplateInsertCallable implements Callable {
    public final BaseTemplateDao dao;
    public final BaseTemplate template;

    public BaseTemplateInsertCallable(BaseTemplateDao baseTemplateDao, BaseTemplate baseTemplate) {
        this.dao = baseTemplateDao;
        this.template = baseTemplate;
    }

    @Override
    public final Object call() {
        BaseTemplateDao baseTemplateDao = this.dao;
        RoomDatabase roomDatabase = baseTemplateDao.database;
        roomDatabase.beginTransaction();
        try {
            baseTemplateDao.insertAdapter.insert(this.template);
            // Without this mark, endTransaction in finally rolls the insert back, which is what
            // happens when insert throws before reaching it.
            roomDatabase.setTransactionSuccessful();
            return Unit.INSTANCE;
        } finally {
            roomDatabase.endTransaction();
        }
    }
}
