package app.dao;

import android.database.Cursor;

import androidx.room.RoomDatabase;

import app.entity.BaseTemplate;

import java.util.concurrent.Callable;

public final class BaseTemplateQueryCallable implements Callable {
    public final BaseTemplateDao dao;
    public final m2.n_2 query;

    public BaseTemplateQueryCallable(BaseTemplateDao baseTemplateDao, m2.n_2 roomSQLiteQuery) {
        this.dao = baseTemplateDao;
        this.query = roomSQLiteQuery;
    }

    @Override
    public final Object call() {
        BaseTemplate baseTemplate;
        RoomDatabase roomDatabase = this.dao.database;
        m2.n_2 roomSQLiteQuery = this.query;
        Cursor cursor = roomDatabase.j(roomSQLiteQuery);
        try {
            if (cursor.moveToFirst()) {
                long id = cursor.getLong(0);
                String html = !cursor.isNull(1) ? cursor.getString(1) : null;
                baseTemplate = new BaseTemplate(id, html);
            } else {
                baseTemplate = null;
            }
            return baseTemplate;
        } finally {
            cursor.close();
            roomSQLiteQuery.d();
        }
    }
}
