package app.dao;

import androidx.room.RoomDatabase;

import app.entity.Font;

public final class FontInsertAdapter extends m2.g_2 {
    public FontInsertAdapter(RoomDatabase roomDatabase) {
        super(roomDatabase);
    }

    @Override
    public final void b(s2.e_2 supportSQLiteStatement, Object obj) {
        Font font = (Font) obj;
        supportSQLiteStatement.I(1, font.widgetId);
        if (font.configProperty == null) {
            supportSQLiteStatement.h0(2);
        } else {
            supportSQLiteStatement.k(2, font.configProperty);
        }
        if (font.type == null) {
            supportSQLiteStatement.h0(3);
        } else {
            supportSQLiteStatement.k(3, font.type);
        }
        if (font.family == null) {
            supportSQLiteStatement.h0(4);
        } else {
            supportSQLiteStatement.k(4, font.family);
        }
        if (font.fontId == null) {
            supportSQLiteStatement.h0(5);
        } else {
            supportSQLiteStatement.k(5, font.fontId);
        }
    }

    @Override
    public final String c() {
        return "INSERT OR REPLACE INTO `fonts` (`widgetId`,`configProperty`,`type`,`family`,`fontId`) VALUES (?,?,?,?,?)";
    }
}
