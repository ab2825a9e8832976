/*
 * Loads one cached widget with its related rows by running a Room query inside a transaction and
 * reading the cursor twice. The first pass collects every widget id as a key in three maps, which
 * the DAO then fills from the configuration, ad-config and font tables. The second pass turns only
 * the first row into a WidgetEntity and bundles it with the entries stored under its id. The
 * result is a CachedWidgetHolder, or null when the query returns no rows.
 */
package app.dao;

import android.database.Cursor;

import androidx.room.RoomDatabase;

import com.calbedex.android_sdk.shared.WidgetExperienceType;
import com.calbedex.android_sdk.shared.WidgetType;

import app.converter.PermissionChecker;
import app.entity.AdsConfigEntity;
import app.entity.ConfigurationEntity;
import app.entity.WidgetEntity;
import app.relation.CachedWidgetHolder;

import java.util.ArrayList;
import java.util.concurrent.Callable;

public final class WidgetLoadCallable implements Callable {
    /**
     * Source of the database, the two converters and the three relation loaders used by call.
     */
    public final WidgetConfigDao repository;
    /**
     * Prepared query run by call and released in its finally block.
     */
    public final androidx.room.RoomSQLiteQuery statement;

    /**
     * Constructor for WidgetLoadCallable.
     *
     * @param repository The WidgetConfigDao repository.
     * @param statement Room query statement
     */
    public WidgetLoadCallable(WidgetConfigDao repository, androidx.room.RoomSQLiteQuery statement) {
        this.repository = repository;
        this.statement = statement;
    }

    @Override
    public final Object call() {
        // The transaction wraps the main query and the three relation loads so they read the same
        // state of the database.
        RoomDatabase database = this.repository.get__db();
        database.beginTransaction();
        try {
            WidgetEntity widgetEntity;
            Cursor query = androidx.room.util.DBUtil.query(database, this.statement, true, null);
            try {
                // Each lookup throws IllegalArgumentException if the result lacks the named
                // column, so the statement must select all 23 widget columns.
                int columnIndexOrThrow = androidx.room.util.CursorUtil.getColumnIndexOrThrow(query, "id");
                int columnIndexOrThrow2 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(query, "accountId");
                int columnIndexOrThrow3 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(query, "arrowStyle");
                int columnIndexOrThrow4 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(query, "autoplay");
                int columnIndexOrThrow5 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(query, "autoplayDelay");
                int columnIndexOrThrow6 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(query, "backgroundColor");
                int columnIndexOrThrow7 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(query, "itemEffect");
                int columnIndexOrThrow8 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(query, "name");
                int columnIndexOrThrow9 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(query, "openLinksInModal");
                int columnIndexOrThrow10 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(query, "openLinksInModalDesktop");
                int columnIndexOrThrow11 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(query, "planName");
                int columnIndexOrThrow12 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(query, "published");
                int columnIndexOrThrow13 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(query, "showTitle");
                int columnIndexOrThrow14 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(query, "skipBookend");
                int columnIndexOrThrow15 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(query, "tags");
                int columnIndexOrThrow16 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(query, "contentType");
                int columnIndexOrThrow17 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(query, "defaultDirection");
                int columnIndexOrThrow18 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(query, "type");
                int columnIndexOrThrow19 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(query, "experienceType");
                int columnIndexOrThrow20 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(query, "widgetTitle");
                int columnIndexOrThrow21 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(query, "updatedAt");
                int columnIndexOrThrow22 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(query, "additionalProps");
                int columnIndexOrThrow23 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(query, "gridColumnsCount");
                // Keyed by widget id; the first pass stores only keys with null values, or empty
                // lists for fonts, so the loaders can see which ids are wanted.
                androidx.collection.LongSparseArray configurations = new androidx.collection.LongSparseArray();
                androidx.collection.LongSparseArray adConfigs = new androidx.collection.LongSparseArray();
                androidx.collection.LongSparseArray fonts = new androidx.collection.LongSparseArray();
                // First pass only registers keys; no widget fields are read here.
                while (query.moveToNext()) {
                    configurations.put(query.getLong(columnIndexOrThrow), null);
                    adConfigs.put(query.getLong(columnIndexOrThrow), null);
                    long j = query.getLong(columnIndexOrThrow);
                    // A repeated id keeps its existing list instead of getting a new one, so each
                    // id maps to one list.
                    if (((ArrayList) fonts.get(j)) == null) {
                        fonts.put(j, new ArrayList());
                    }
                }
                // Rewinds the cursor after the key pass; the read below starts again from the
                // first row.
                query.moveToPosition(-1);
                // The maps are read back below by the same ids, so whatever each loader stores
                // under an id becomes that widget's relation.
                this.repository.loadConfigurations(configurations);
                this.repository.loadAdConfigs(adConfigs);
                this.repository.loadFonts(fonts);
                CachedWidgetHolder cachedWidgetHolder = null;
                // Only the first row becomes the result; later rows only contributed keys. With no
                // rows the holder stays null and null is returned.
                if (query.moveToFirst()) {
                    // A row whose columns are all null carries no widget
                    if (query.isNull(columnIndexOrThrow) && query.isNull(columnIndexOrThrow2) && query.isNull(columnIndexOrThrow3) && query.isNull(columnIndexOrThrow4) && query.isNull(columnIndexOrThrow5) && query.isNull(columnIndexOrThrow6) && query.isNull(columnIndexOrThrow7) && query.isNull(columnIndexOrThrow8) && query.isNull(columnIndexOrThrow9) && query.isNull(columnIndexOrThrow10) && query.isNull(columnIndexOrThrow11) && query.isNull(columnIndexOrThrow12) && query.isNull(columnIndexOrThrow13) && query.isNull(columnIndexOrThrow14) && query.isNull(columnIndexOrThrow15) && query.isNull(columnIndexOrThrow16) && query.isNull(columnIndexOrThrow17) && query.isNull(columnIndexOrThrow18) && query.isNull(columnIndexOrThrow19) && query.isNull(columnIndexOrThrow20) && query.isNull(columnIndexOrThrow21) && query.isNull(columnIndexOrThrow22) && query.isNull(columnIndexOrThrow23)) {
                        widgetEntity = null;
                    } else {
                        long j2 = query.getLong(columnIndexOrThrow);
                        String string = query.isNull(columnIndexOrThrow2) ? null : query.getString(columnIndexOrThrow2);
                        String string2 = query.isNull(columnIndexOrThrow3) ? null : query.getString(columnIndexOrThrow3);
                        // Boolean columns are stored as integers: any nonzero value means true, so
                        // 2 and -1 both read as true.
                        boolean z = query.getInt(columnIndexOrThrow4) != 0;
                        int i = query.getInt(columnIndexOrThrow5);
                        String string3 = query.isNull(columnIndexOrThrow6) ? null : query.getString(columnIndexOrThrow6);
                        String string4 = query.isNull(columnIndexOrThrow7) ? null : query.getString(columnIndexOrThrow7);
                        String string5 = query.isNull(columnIndexOrThrow8) ? null : query.getString(columnIndexOrThrow8);
                        boolean z2 = query.getInt(columnIndexOrThrow9) != 0;
                        boolean z3 = query.getInt(columnIndexOrThrow10) != 0;
                        String string6 = query.isNull(columnIndexOrThrow11) ? null : query.getString(columnIndexOrThrow11);
                        boolean z4 = query.getInt(columnIndexOrThrow12) != 0;
                        boolean z5 = query.getInt(columnIndexOrThrow13) != 0;
                        boolean z6 = query.getInt(columnIndexOrThrow14) != 0;
                        String string7 = query.isNull(columnIndexOrThrow15) ? null : query.getString(columnIndexOrThrow15);
                        String string8 = query.isNull(columnIndexOrThrow16) ? null : query.getString(columnIndexOrThrow16);
                        String string9 = query.isNull(columnIndexOrThrow17) ? null : query.getString(columnIndexOrThrow17);
                        int i2 = query.getInt(columnIndexOrThrow18);
                        this.repository.get__enumConverter().getClass();
                        // The type column is an integer: 0 gives CAROUSEL and every other value,
                        // such as 1 or 7, gives GRID.
                        WidgetType widgetType = i2 == 0 ? WidgetType.CAROUSEL : WidgetType.GRID;
                        // Experience type is read without an isNull check: null maps to null, the
                        // exact strings SHORTS and STORY map to their constants, and anything
                        // else, for example shorts in lower case, throws IllegalArgumentException.
                        // That exception leaves call before setTransactionSuccessful, so the
                        // transaction ends unmarked while the finally blocks still close the
                        // cursor and statement.
                        String string10 = query.getString(columnIndexOrThrow19);
                        WidgetExperienceType experienceType;
                        if (string10 == null) {
                            experienceType = null;
                        } else if (string10.equals("SHORTS")) {
                            experienceType = WidgetExperienceType.SHORTS;
                        } else if (string10.equals("STORY")) {
                            experienceType = WidgetExperienceType.STORY;
                        } else {
                            throw new IllegalArgumentException("Can't convert value to enum, unknown value: ".concat(string10));
                        }
                        String string11 = query.isNull(columnIndexOrThrow20) ? null : query.getString(columnIndexOrThrow20);
                        // updatedAt is kept as a nullable Long and handed to
                        // PermissionChecker.toDate for the entity's date field.
                        Long valueOf2 = query.isNull(columnIndexOrThrow21) ? null : Long.valueOf(query.getLong(columnIndexOrThrow21));
                        this.repository.get__providerConverter().getClass();
                        // Arguments follow the column order above; additionalProps and
                        // gridColumnsCount are read inline, with gridColumnsCount boxed to Integer
                        // so a null column yields null.
                        widgetEntity = new WidgetEntity(j2, string, string2, z, i, string3, string4, string5, z2, z3, string6, z4, z5, z6, string7, string8, string9, widgetType, experienceType, string11, PermissionChecker.toDate(valueOf2), query.isNull(columnIndexOrThrow22) ? null : query.getString(columnIndexOrThrow22), query.isNull(columnIndexOrThrow23) ? null : Integer.valueOf(query.getInt(columnIndexOrThrow23)));
                    }
                    // Relations are looked up by the first row's id even when the all-null check
                    // left the entity null, so the holder can carry relations beside a null
                    // widget; an id the loaders left unset gives null here.
                    ConfigurationEntity configurationEntity = (ConfigurationEntity) configurations.get(query.getLong(columnIndexOrThrow));
                    AdsConfigEntity adsConfigEntity = (AdsConfigEntity) adConfigs.get(query.getLong(columnIndexOrThrow));
                    ArrayList arrayList = (ArrayList) fonts.get(query.getLong(columnIndexOrThrow));
                    // The font list in the holder is never null; a missing entry becomes an empty
                    // list.
                    if (arrayList == null) {
                        arrayList = new ArrayList();
                    }
                    cachedWidgetHolder = new CachedWidgetHolder(widgetEntity, configurationEntity, adsConfigEntity, arrayList);
                }
                // Marked successful only after the holder is built; the inner finally then closes
                // the cursor and releases the statement before the outer one ends the transaction.
                database.setTransactionSuccessful();
                return cachedWidgetHolder;
            } finally {
                query.close();
                this.statement.release();
            }
        } finally {
            // Runs on both success and failure; without the success mark the transaction is rolled
            // back.
            database.endTransaction();
        }
    }
}
