/*
 * Runs the base-template query for BaseTemplateDao2 and maps the first result row to a
 * WidgetBaseTemplate. The kind field selects the behaviour. The two-argument constructor sets kind
 * 0 and stores the DAO in widgetId and the query in widgetDao. The no-argument constructor sets
 * kind 1, and for that kind call throws IllegalStateException.
 */
package app.dao;

import android.database.Cursor;

import androidx.room.RoomDatabase;



import java.util.concurrent.Callable;

import ads.model.WidgetBaseTemplate;

public final class BaseTemplateQueryCallable2 implements Callable {
    public final int kind;
    public Object widgetId;
    public Object widgetDao;

    public BaseTemplateQueryCallable2() {
        this.kind = 1;
    }

    public BaseTemplateQueryCallable2(BaseTemplateDao2 baseTemplateDao, androidx.room.RoomSQLiteQuery roomSQLiteQuery) {
        this.kind = 0;
        this.widgetId = baseTemplateDao;
        this.widgetDao = roomSQLiteQuery;
    }

    @Override
    public final Object call() {
        switch (this.kind) {
            case 0: {
                RoomDatabase database = ((BaseTemplateDao2) this.widgetId).database;
                androidx.room.RoomSQLiteQuery roomSQLiteQuery = (androidx.room.RoomSQLiteQuery) this.widgetDao;
                Cursor cursor = database.query(roomSQLiteQuery);
                try {
                    // Only the first row is read, and with no rows the result is null. Each of the
                    // three columns may be NULL, which gives a null field.
                    if (cursor.moveToFirst()) {
                        String mode = cursor.isNull(0) ? null : cursor.getString(0);
                        String baseWidgetJsUrl = cursor.isNull(1) ? null : cursor.getString(1);
                        String baseTemplateLastHash = null;
                        if (!cursor.isNull(2)) {
                            baseTemplateLastHash = cursor.getString(2);
                        }
                        WidgetBaseTemplate widgetBaseTemplate = new WidgetBaseTemplate(mode, baseWidgetJsUrl, baseTemplateLastHash);
                        return widgetBaseTemplate;
                    }
                    return null;
                } finally {
                    // The cursor is closed and the acquired RoomSQLiteQuery released even when
                    // reading throws.
                    cursor.close();
                    roomSQLiteQuery.release();
                }
            }
            default: {
                throw new IllegalStateException("No query bound to this callable");
            }
        }
    }
}
