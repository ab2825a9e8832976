package app.dao;

import androidx.room.RoomDatabase;

import app.entity.WidgetBaseTemplateEntity;

public final class BaseTemplateInsertAdapter extends m2.g_2 {
    public BaseTemplateInsertAdapter(RoomDatabase roomDatabase) {
        super(roomDatabase);
    }

    @Override
    public final void b(s2.e_2 supportSQLiteStatement, Object obj) {
        WidgetBaseTemplateEntity widgetBaseTemplateEntity = (WidgetBaseTemplateEntity) obj;
        supportSQLiteStatement.I(1, widgetBaseTemplateEntity.id);
        if (widgetBaseTemplateEntity.mode == null) {
            supportSQLiteStatement.h0(2);
        } else {
            supportSQLiteStatement.k(2, widgetBaseTemplateEntity.mode);
        }
        if (widgetBaseTemplateEntity.baseWidgetJsUrl == null) {
            supportSQLiteStatement.h0(3);
        } else {
            supportSQLiteStatement.k(3, widgetBaseTemplateEntity.baseWidgetJsUrl);
        }
        if (widgetBaseTemplateEntity.baseTemplateLastHash == null) {
            supportSQLiteStatement.h0(4);
        } else {
            supportSQLiteStatement.k(4, widgetBaseTemplateEntity.baseTemplateLastHash);
        }
    }

    @Override
    public final String c() {
        return "INSERT OR REPLACE INTO `widget_base_template` (`id`,`mode`,`baseWidgetJsUrl`,`baseTemplateLastHash`) VALUES (?,?,?,?)";
    }
}
