/*
 * Binds a Font entity into the INSERT OR REPLACE statement for the fonts table used by Room's
 * insertion adapter. There is one placeholder per column, in the order widgetId, configProperty,
 * type, family, fontId.
 */
package app.dao;

import androidx.room.RoomDatabase;

import app.entity.Font;

public final class FontInsertAdapter extends androidx.room.EntityInsertionAdapter {
    public FontInsertAdapter(RoomDatabase roomDatabase) {
        super(roomDatabase);
    }

    @Override
    public final void bind(androidx.sqlite.db.SupportSQLiteStatement supportSQLiteStatement, Object obj) {
        Font font = (Font) obj;
        // widgetId is bound as a long with no null check. Each of the four text fields binds SQL
        // NULL when its getter returns null.
        supportSQLiteStatement.bindLong(1, font.getWidgetId());
        if (font.getConfigProperty() == null) {
            supportSQLiteStatement.bindNull(2);
        } else {
            supportSQLiteStatement.bindString(2, font.getConfigProperty());
        }
        if (font.getType() == null) {
            supportSQLiteStatement.bindNull(3);
        } else {
            supportSQLiteStatement.bindString(3, font.getType());
        }
        if (font.getFamily() == null) {
            supportSQLiteStatement.bindNull(4);
        } else {
            supportSQLiteStatement.bindString(4, font.getFamily());
        }
        if (font.getFontId() == null) {
            supportSQLiteStatement.bindNull(5);
        } else {
            supportSQLiteStatement.bindString(5, font.getFontId());
        }
    }

    @Override
    public final String createQuery() {
        // A row that conflicts on a unique key replaces the stored one instead of aborting the
        // insert.
        return "INSERT OR REPLACE INTO `fonts` (`widgetId`,`configProperty`,`type`,`family`,`fontId`) VALUES (?,?,?,?,?)";
    }
}
