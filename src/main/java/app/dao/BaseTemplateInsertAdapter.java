/*
 * Binds a BaseTemplate to an insert-or-replace on base_templates, so a row that conflicts on a key
 * is overwritten rather than rejected.
 */
package app.dao;

import androidx.room.RoomDatabase;

import app.entity.BaseTemplate;

public final class BaseTemplateInsertAdapter extends androidx.room.EntityInsertionAdapter {
    @Override
    public final void bind(androidx.sqlite.db.SupportSQLiteStatement sqlStatement, Object entity) {
        BaseTemplate baseTemplate = (BaseTemplate) entity;
        // Indexes are one-based and follow the column order in createQuery: 1 is id, 2 is html; a
        // null html is stored as SQL NULL.
        sqlStatement.bindLong(1, baseTemplate.getId());
        String str = baseTemplate.getHtml();
        if (str == null) {
            sqlStatement.bindNull(2);
        } else {
            sqlStatement.bindString(2, str);
        }
    }

    @Override
    public final String createQuery() {
        return "INSERT OR REPLACE INTO `base_templates` (`id`,`html`) VALUES (?,?)";
    }

    public BaseTemplateInsertAdapter(RoomDatabase database) {
        super(database);
    }
}
