/*
 * Passes a list of items to the storyInsertAdapter of StoriesDaoImpl inside one database
 * transaction and returns Unit, so the list is written together or not at all.
 */
package app.dao;

import androidx.room.RoomDatabase;

import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;

public final class PresentationInsertCallable implements Callable {
    public final StoriesDaoImpl widgetDao;
    public final List items;

    public PresentationInsertCallable(StoriesDaoImpl storiesDaoImpl, List list) {
        this.widgetDao = storiesDaoImpl;
        this.items = list;
    }

    @Override
    public final Object call() {
        StoriesDaoImpl storiesDaoImpl = this.widgetDao;
        RoomDatabase database = storiesDaoImpl.database;
        database.beginTransaction();
        try {
            // setTransactionSuccessful follows the insert, so if insert throws, endTransaction
            // rolls back every row of the list.
            storiesDaoImpl.storyInsertAdapter.insert(this.items);
            database.setTransactionSuccessful();
            return Unit.INSTANCE;
        } finally {
            database.endTransaction();
        }
    }
}
