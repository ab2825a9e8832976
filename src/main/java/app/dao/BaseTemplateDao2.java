/*
 * Reads and saves the single widget base template row through Room coroutine calls.
 * getBaseTemplate hands a prepared SELECT with LIMIT 1 to BaseTemplateQueryCallable2, and
 * saveBaseTemplate inserts through WidgetBaseTemplateInsertAdapter inside a transaction. Both
 * suspend on the continuation they are given.
 */
package app.dao;

import android.os.CancellationSignal;

import androidx.room.RoomDatabase;

import com.calbedex.android_sdk.db.CytezoDatabase;

import app.entity.WidgetBaseTemplateEntity;

import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public final class BaseTemplateDao2 extends DaoBase2 {
    public final RoomDatabase database;
    public final WidgetBaseTemplateInsertAdapter insertAdapter;

    public BaseTemplateDao2(CytezoDatabase cytezoDatabase) {
        this.database = cytezoDatabase;
        this.insertAdapter = new WidgetBaseTemplateInsertAdapter(cytezoDatabase);
    }

    public final Object getBaseTemplate(Continuation repositoryContinuation) {
        // The false flag runs the read outside a transaction. The callable releases the acquired
        // query once it has read it, and the result is null when the table has no row.
        return androidx.room.CoroutinesRoom.execute(this.database, false, new CancellationSignal(), new BaseTemplateQueryCallable2(this, androidx.room.RoomSQLiteQuery.acquire("SELECT `mode`, `baseWidgetJsUrl`, `baseTemplateLastHash` FROM widget_base_template LIMIT 1", 0)), repositoryContinuation);
    }

    public final Object saveBaseTemplate(WidgetBaseTemplateEntity widgetBaseTemplateEntity, Continuation<? super Unit> continuation) {
        return androidx.room.CoroutinesRoom.execute(this.database, true, new Callable() {
            @Override
            public final Object call() {
                // endTransaction in finally rolls the insert back if it throws, because
                // setTransactionSuccessful is reached only after insert returns.
                BaseTemplateDao2.this.database.beginTransaction();
                try {
                    BaseTemplateDao2.this.insertAdapter.insert(widgetBaseTemplateEntity);
                    BaseTemplateDao2.this.database.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    BaseTemplateDao2.this.database.endTransaction();
                }
            }
        }, continuation);
    }
}
