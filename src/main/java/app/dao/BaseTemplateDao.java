package app.dao;

import android.os.CancellationSignal;

import androidx.room.RoomDatabase;

import com.calbedex.android_sdk.ui.slider.WaitContinuation;

import app.entity.BaseTemplate;

public final class BaseTemplateDao extends DaoBase {
    public final RoomDatabase database;
    public final BaseTemplateInsertAdapter insertAdapter;

    public BaseTemplateDao(RoomDatabase database) {
        this.database = database;
        this.insertAdapter = new BaseTemplateInsertAdapter(database);
    }

    public final Object getBaseTemplate(WaitContinuation continuation) {
        m2.n_2 query = m2.n_2.c(0, "SELECT `base_templates`.`id` AS `id`, `base_templates`.`html` AS `html` FROM base_templates LIMIT 1");
        return m2.e_2.b(this.database, false, new CancellationSignal(), new BaseTemplateQueryCallable(this, query), continuation);
    }

    public final Object insertBaseTemplate(BaseTemplate baseTemplate, InsertTemplateContinuation continuation) {
        return m2.e_2.a(this.database, new BaseTemplateInsertCallable(this, baseTemplate), continuation);
    }
}
