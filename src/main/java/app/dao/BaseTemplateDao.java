/*
 * Reads the first row of base_templates and writes rows into it through Room's coroutine executor.
 * A read acquires a pooled query with no bind arguments and hands it to BaseTemplateQueryCallable,
 * which yields null on an empty table. A write hands the entity to BaseTemplateInsertCallable,
 * which runs the insert adapter built once here inside a transaction.
 */
package app.dao;

import android.os.CancellationSignal;

import androidx.room.RoomDatabase;

import kotlin.coroutines.Continuation;

import app.entity.BaseTemplate;

public final class BaseTemplateDao extends DaoBase {
    public final RoomDatabase database;
    public final BaseTemplateInsertAdapter insertAdapter;

    public BaseTemplateDao(RoomDatabase database) {
        this.database = database;
        this.insertAdapter = new BaseTemplateInsertAdapter(database);
    }

    public final Object getBaseTemplate(Continuation continuation) {
        androidx.room.RoomSQLiteQuery query = androidx.room.RoomSQLiteQuery.acquire("SELECT `base_templates`.`id` AS `id`, `base_templates`.`html` AS `html` FROM base_templates LIMIT 1", 0);
        // The false flag runs the read outside a transaction, and the CancellationSignal lets Room
        // abort the query when the coroutine is cancelled.
        return androidx.room.CoroutinesRoom.execute(this.database, false, new CancellationSignal(), new BaseTemplateQueryCallable(this, query), continuation);
    }

    public final Object insertBaseTemplate(BaseTemplate baseTemplate, Continuation continuation) {
        return androidx.room.CoroutinesRoom.execute(this.database, true, new BaseTemplateInsertCallable(this, baseTemplate), continuation);
    }
}
