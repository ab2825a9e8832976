/*
 * Deletes every story whose id is in the given list with one DELETE statement whose IN clause
 * holds as many placeholders as there are ids.
 */
package app.dao;

import androidx.room.RoomDatabase;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;

public final class DeleteStoriesCallable implements Callable {
    public final StoriesDaoImpl dao;
    public final List ids;

    public DeleteStoriesCallable(StoriesDaoImpl storiesDaoImpl, ArrayList arrayList) {
        this.dao = storiesDaoImpl;
        this.ids = arrayList;
    }

    @Override
    public final Object call() {
        StringBuilder builder = new StringBuilder("DELETE FROM stories WHERE stories.id IN (");
        List list = this.ids;
        // one placeholder per id
        androidx.room.util.StringUtil.appendPlaceholders(builder, list.size());
        builder.append(")");
        String sql = builder.toString();
        RoomDatabase roomDatabase = this.dao.database;
        androidx.sqlite.db.SupportSQLiteStatement statement = roomDatabase.compileStatement(sql);
        // Binding starts at 1 and advances once per element, so each id fills its own placeholder;
        // a null element binds NULL, which the IN test never matches.
        int i = 1;
        for (Long l : (List<Long>) list) {
            if (l == null) {
                statement.bindNull(i);
            } else {
                statement.bindLong(i, l);
            }
            i++;
        }
        // The statement is compiled and bound before the transaction begins; only the execution
        // runs inside it, and an exception leaves the transaction unmarked so endTransaction rolls
        // it back.
        roomDatabase.beginTransaction();
        try {
            statement.executeUpdateDelete();
            roomDatabase.setTransactionSuccessful();
            return Unit.INSTANCE;
        } finally {
            roomDatabase.endTransaction();
        }
    }
}
