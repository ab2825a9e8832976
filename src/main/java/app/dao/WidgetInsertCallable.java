package app.dao;

import androidx.room.RoomDatabase;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;

public final class WidgetInsertCallable implements Callable {
    public final BannerItemFactory widgetDao;
    public final List items;

    public WidgetInsertCallable(BannerItemFactory bannerItemFactory, ArrayList arrayList) {
        this.widgetDao = bannerItemFactory;
        this.items = arrayList;
    }

    @Override
    public final Object call() {
        BannerItemFactory bannerItemFactory = this.widgetDao;
        RoomDatabase database = bannerItemFactory.database;
        database.beginTransaction();
        try {
            bannerItemFactory.widgetDeleter.d(this.items);
            database.setTransactionSuccessful();
            return Unit.INSTANCE;
        } finally {
            database.endTransaction();
        }
    }
}
