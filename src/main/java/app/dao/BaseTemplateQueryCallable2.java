package app.dao;

import android.database.Cursor;

import androidx.room.RoomDatabase;

import com.google.android.gms.internal.measurement.T3_2;
import com.google.android.gms.internal.measurement.d5_2;

import d9.A2_2;

import java.util.concurrent.Callable;

import ads.model.WidgetBaseTemplate;

public final class BaseTemplateQueryCallable2 implements Callable {
    public final int kind;
    public Object widgetId;
    public Object widgetDao;

    public BaseTemplateQueryCallable2() {
        this.kind = 1;
    }

    public BaseTemplateQueryCallable2(BaseTemplateDao2 baseTemplateDao, m2.n_2 roomSQLiteQuery) {
        this.kind = 0;
        this.widgetId = baseTemplateDao;
        this.widgetDao = roomSQLiteQuery;
    }

    @Override
    public final Object call() {
        switch (this.kind) {
            case 0: {
                RoomDatabase database = ((BaseTemplateDao2) this.widgetId).database;
                m2.n_2 roomSQLiteQuery = (m2.n_2) this.widgetDao;
                Cursor cursor = database.query(roomSQLiteQuery);
                try {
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
                    cursor.close();
                    roomSQLiteQuery.d();
                }
            }
            default: {
                com.google.android.gms.measurement.internal.d_2 target = (com.google.android.gms.measurement.internal.d_2) this.widgetDao;
                String argument = (String) this.widgetId;
                A2_2 getter = new A2_2(target, argument);
                com.google.android.gms.internal.measurement.m_2 remoteConfig = new T3_2("internal.remoteConfig");
                remoteConfig.e.put("getValue", new d5_2(getter));
                return remoteConfig;
            }
        }
    }
}
