/*
 * Runs the base-template query and maps its first row, if there is one, to a BaseTemplate,
 * returning null when no row comes back.
 */
package app.dao;

import android.database.Cursor;

import androidx.room.RoomDatabase;

import app.entity.BaseTemplate;

import java.util.concurrent.Callable;

public final class BaseTemplateQueryCallable implements Callable {
    public final BaseTemplateDao dao;
    public final androidx.room.RoomSQLiteQuery query;

    public BaseTemplateQueryCallable(BaseTemplateDao baseTemplateDao, androidx.room.RoomSQLiteQuery roomSQLiteQuery) {
        this.dao = baseTemplateDao;
        this.query = roomSQLiteQuery;
    }

    @Override
    public final Object call() {
        BaseTemplate baseTemplate;
        RoomDatabase roomDatabase = this.dao.database;
        androidx.room.RoomSQLiteQuery roomSQLiteQuery = this.query;
        Cursor cursor = roomDatabase.query(roomSQLiteQuery, null);
        try {
            if (cursor.moveToFirst()) {
                // Columns are read by position, 0 for id and 1 for html, so they must stay in the
                // order the SELECT lists them.
                long id = cursor.getLong(0);
                String html = !cursor.isNull(1) ? cursor.getString(1) : null;
                baseTemplate = new BaseTemplate(id, html);
            } else {
                baseTemplate = null;
            }
            return baseTemplate;
        } finally {
            // Runs even when mapping throws, so the cursor never leaks and the pooled query is
            // returned; the query must not be reused afterwards.
            cursor.close();
            roomSQLiteQuery.release();
        }
    }
}
