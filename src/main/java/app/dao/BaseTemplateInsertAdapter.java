package app.dao;

import androidx.room.RoomDatabase;

import app.entity.BaseTemplate;

public final class BaseTemplateInsertAdapter extends m2.g_2 {
    @Override
    public final void b(s2.e_2 sqlStatement, Object entity) {
        BaseTemplate baseTemplate = (BaseTemplate) entity;
        sqlStatement.I(1, baseTemplate.templateId);
        String str = baseTemplate.html;
        if (str == null) {
            sqlStatement.h0(2);
        } else {
            sqlStatement.k(2, str);
        }
    }

    @Override
    public final String c() {
        return "INSERT OR REPLACE INTO `base_templates` (`id`,`html`) VALUES (?,?)";
    }

    public BaseTemplateInsertAdapter(RoomDatabase database) {
        super(database);
    }
}
