/*
 * Passes a list of items to handleMultiple on the object returned by getWidgetDeleter of
 * WidgetConfigDao. The call runs inside a single transaction on that DAO's database and returns
 * Unit.
 */
package app.dao;

import androidx.room.RoomDatabase;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;

public final class WidgetInsertCallable implements Callable {
    public final WidgetConfigDao widgetDao;
    public final List items;

    public WidgetInsertCallable(WidgetConfigDao bannerItemFactory, ArrayList arrayList) {
        this.widgetDao = bannerItemFactory;
        this.items = arrayList;
    }

    @Override
    public final Object call() {
        WidgetConfigDao bannerItemFactory = this.widgetDao;
        RoomDatabase database = bannerItemFactory.get__db();
        database.beginTransaction();
        try {
            // The transaction is marked successful only after handleMultiple returns. If it
            // throws, endTransaction ends the transaction unsuccessfully and its changes are
            // rolled back.
            bannerItemFactory.getWidgetDeleter().handleMultiple(this.items);
            database.setTransactionSuccessful();
            return Unit.INSTANCE;
        } finally {
            database.endTransaction();
        }
    }
}
