package app.dao;

import android.os.CancellationSignal;

import androidx.room.RoomDatabase;

import com.calbedex.android_sdk.db.CytezoDatabase;
import com.calbedex.sdk.internal.RepositoryContinuation;

import app.entity.WidgetBaseTemplateEntity;

import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public final class BaseTemplateDao2 extends DaoBase2 {
    public final RoomDatabase database;
    public final BaseTemplateInsertAdapter insertAdapter;

    public BaseTemplateDao2(CytezoDatabase cytezoDatabase) {
        this.database = cytezoDatabase;
        this.insertAdapter = new BaseTemplateInsertAdapter(cytezoDatabase);
    }

    public final Object getBaseTemplate(RepositoryContinuation repositoryContinuation) {
        return m2.e_2.b(this.database, false, new CancellationSignal(), new BaseTemplateQueryCallable2(this, m2.n_2.c(0, "SELECT `mode`, `baseWidgetJsUrl`, `baseTemplateLastHash` FROM widget_base_template LIMIT 1")), repositoryContinuation);
    }

    public final Object saveBaseTemplate(WidgetBaseTemplateEntity widgetBaseTemplateEntity, Continuation<? super Unit> continuation) {
        return m2.e_2.a(this.database, new Callable() {
            @Override
            public final Object call() {
                BaseTemplateDao2.this.database.beginTransaction();
                try {
                    BaseTemplateDao2.this.insertAdapter.e(widgetBaseTemplateEntity);
                    BaseTemplateDao2.this.database.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    BaseTemplateDao2.this.database.endTransaction();
                }
            }
        }, continuation);
    }
}
