/*
 * Writes a widget base template row (id, mode, script URL and last hash) into widget_base_template
 * for Room, binding the four values at positions 1 to 4 in the column order of the query.
 */
package app.dao;

import androidx.room.RoomDatabase;

import app.entity.WidgetBaseTemplateEntity;

public final class WidgetBaseTemplateInsertAdapter extends androidx.room.EntityInsertionAdapter {
    public WidgetBaseTemplateInsertAdapter(RoomDatabase roomDatabase) {
        super(roomDatabase);
    }

    @Override
    public final void bind(androidx.sqlite.db.SupportSQLiteStatement supportSQLiteStatement, Object obj) {
        // The adapter is declared without a type argument, so Room hands bind a plain Object;
        // anything other than a WidgetBaseTemplateEntity fails this cast with a
        // ClassCastException.
        WidgetBaseTemplateEntity widgetBaseTemplateEntity = (WidgetBaseTemplateEntity) obj;
        supportSQLiteStatement.bindLong(1, widgetBaseTemplateEntity.getId());
        if (widgetBaseTemplateEntity.getMode() == null) {
            supportSQLiteStatement.bindNull(2);
        } else {
            supportSQLiteStatement.bindString(2, widgetBaseTemplateEntity.getMode());
        }
        if (widgetBaseTemplateEntity.getBaseWidgetJsUrl() == null) {
            supportSQLiteStatement.bindNull(3);
        } else {
            supportSQLiteStatement.bindString(3, widgetBaseTemplateEntity.getBaseWidgetJsUrl());
        }
        if (widgetBaseTemplateEntity.getBaseTemplateLastHash() == null) {
            supportSQLiteStatement.bindNull(4);
        } else {
            supportSQLiteStatement.bindString(4, widgetBaseTemplateEntity.getBaseTemplateLastHash());
        }
    }

    @Override
    public final String createQuery() {
        // A row that clashes on a key is replaced rather than rejected.
        return "INSERT OR REPLACE INTO `widget_base_template` (`id`,`mode`,`baseWidgetJsUrl`,`baseTemplateLastHash`) VALUES (?,?,?,?)";
    }
}
