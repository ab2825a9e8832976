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
        StringBuilder builder = b1.a_2.b("DELETE FROM stories WHERE stories.id IN (");
        List list = this.ids;
        // one placeholder per id
        com.google.android.gms.internal.measurement.o_2.a(list.size(), builder);
        builder.append(")");
        String sql = builder.toString();
        RoomDatabase roomDatabase = this.dao.database;
        roomDatabase.a();
        if (!roomDatabase.d.S().o0() && roomDatabase.j.get() != null) {
            throw new IllegalStateException("Cannot access database on a different coroutine context inherited from a suspending transaction.");
        }
        s2.e_2 statement = roomDatabase.d.S().s(sql);
        int i = 1;
        for (Long l : (List<Long>) list) {
            if (l == null) {
                statement.h0(i);
            } else {
                statement.I(i, l);
            }
            i++;
        }
        roomDatabase.b();
        try {
            statement.b();
            roomDatabase.k();
            return Unit.a;
        } finally {
            roomDatabase.h();
        }
    }
}
