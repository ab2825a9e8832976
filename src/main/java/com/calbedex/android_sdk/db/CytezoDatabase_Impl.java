/*
 * Sets up the SQLite database behind CytezoDatabase through Room. It declares nine tables and
 * builds the open helper that creates, drops, validates and opens them, then hands out one lazily
 * built instance of each of four DAO classes. Opening goes through createOpenHelper. Its delegate
 * creates tables on a fresh file, drops them on a destructive migration, checks each table's live
 * shape against the expected one, and on open stores the connection and prepares the invalidation
 * tracker. The same nine table names appear in createInvalidationTracker, createAllTables,
 * dropAllTables, onValidateSchema and clearAllTables, and all five lists must change together.
 */
package com.calbedex.android_sdk.db;

import app.dao.BaseTemplateDao;
import app.dao.BaseTemplateDao2;
import app.dao.DaoBase;
import app.dao.DaoBase2;
import app.dao.StoriesDaoImpl;
import app.dao.WidgetConfigDao;
import app.dao.WidgetDaoBase;

import android.content.Context;

import com.calbedex.android_sdk.db.dao.StoriesDao;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

/**
 * Concrete database for schema version 1 with no automatic migrations. Every DAO it returns is
 * constructed with this instance, so the DAOs, the tracker and the open helper all belong to one
 * database object.
 */
public final class CytezoDatabase_Impl extends CytezoDatabase {
    /**
     * Cached StoriesDaoImpl, null until the first storiesDao call. It is volatile so that a thread
     * reading it non-null outside the lock sees a fully constructed object.
     */
    public volatile StoriesDaoImpl _storiesDao;

    /**
     * Follows the same lazy, volatile cache pattern as _storiesDao; widgetConfigDao fills it.
     */
    public volatile WidgetConfigDao _widgetConfigDao;

    /**
     * Filled by baseTemplateDao on first use and reused afterwards.
     */
    public volatile BaseTemplateDao _baseTemplateDao;

    /**
     * Filled by baseTemplateDao2. It is kept apart from _baseTemplateDao, so the two getters hand
     * out distinct objects.
     */
    public volatile BaseTemplateDao2 _baseTemplateDao2;

    /**
     * Builds the tracker that reports writes on the listed tables to observers. A table left off
     * this list is never reported as changed.
     */
    @Override
    protected InvalidationTracker createInvalidationTracker() {
        // Empty because no table here is backed by a shadow table, so no name has to be remapped
        // before tracking.
        final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
        // Empty because the schema defines no views, so no view needs expanding into the tables it
        // reads.
        final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
        // These nine names must match the table names in the SQL below exactly, including case
        // such as adConfigs. An observer that names a table missing from this list is rejected by
        // the tracker.
        return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "stories","seen","presentation","widgets","configurations","adConfigs","fonts","base_templates","widget_base_template");
    }

    /**
     * Wraps the schema callbacks in a RoomOpenHelper and asks the configured factory for the real
     * SQLite helper. The file itself is opened later, on the first read or write.
     */
    @Override
    protected SupportSQLiteOpenHelper createOpenHelper(final DatabaseConfiguration configuration) {
        // Delegate(1) declares schema version 1. RoomOpenHelper compares it with the version
        // stored in the file to choose between create, migrate and plain open, and it calls the
        // methods below at those points.
        final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
            @Override
            public void createAllTables(final SupportSQLiteDatabase _db) {
                // The composite key is id, widgetId, internalTags and contentType, so one story id
                // can appear several times. For example, id 7 under widgetId 3 with contentType
                // values a and b gives two rows. A second insert with the same four values
                // collides on the key. tags is NOT NULL but is not part of the key.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `stories` (`id` INTEGER NOT NULL, `widgetId` INTEGER NOT NULL, `internalTags` TEXT NOT NULL, `tags` TEXT NOT NULL, `contentType` TEXT NOT NULL, `handle` TEXT, `name` TEXT, `url` TEXT, `live` INTEGER, `originalPoster` TEXT, `resizedPoster` TEXT, `thumbnail` TEXT, `posterPortrait` TEXT, `posterLandscape` TEXT, `posterSquare` TEXT, `content` TEXT, `deeplink` TEXT, `published` INTEGER, `publishedAt` INTEGER, `updatedAt` INTEGER, `storyType` TEXT, PRIMARY KEY(`id`, `widgetId`, `internalTags`, `contentType`))");
                // Non-unique index on publishedAt. It must also be listed in onValidateSchema, or
                // validation fails against a database that has it.
                _db.execSQL("CREATE INDEX IF NOT EXISTS `index_stories_publishedAt` ON `stories` (`publishedAt`)");
                // seen holds at most one row per storyId. Unlike stories, it does not separate
                // rows by widget.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `seen` (`storyId` INTEGER NOT NULL, `seenAt` INTEGER, PRIMARY KEY(`storyId`))");
                // Same single-key shape as seen, with presentationDate as the only other column
                // and allowed to be NULL.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `presentation` (`storyId` INTEGER NOT NULL, `presentationDate` INTEGER, PRIMARY KEY(`storyId`))");
                // widgets keys on id, tags and contentType, so one widget id may have a row for
                // each tags and contentType pair. name, tags and contentType are NOT NULL, while
                // most descriptive fields allow NULL.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `widgets` (`id` INTEGER NOT NULL, `accountId` TEXT, `arrowStyle` TEXT, `autoplay` INTEGER NOT NULL, `autoplayDelay` INTEGER NOT NULL, `backgroundColor` TEXT, `itemEffect` TEXT, `name` TEXT NOT NULL, `openLinksInModal` INTEGER NOT NULL, `openLinksInModalDesktop` INTEGER NOT NULL, `planName` TEXT, `published` INTEGER NOT NULL, `showTitle` INTEGER NOT NULL, `skipBookend` INTEGER NOT NULL, `tags` TEXT NOT NULL, `contentType` TEXT NOT NULL, `defaultDirection` TEXT, `type` INTEGER, `experienceType` TEXT, `widgetTitle` TEXT, `updatedAt` INTEGER, `additionalProps` TEXT, `gridColumnsCount` INTEGER, PRIMARY KEY(`id`, `tags`, `contentType`))");
                // One configurations row per widgetId. Every INTEGER column here is NOT NULL and
                // every TEXT column allows NULL, so inserts must supply all numeric values.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `configurations` (`widgetId` INTEGER NOT NULL, `background` TEXT, `itemImgHeight` INTEGER NOT NULL, `itemImgWidth` INTEGER NOT NULL, `itemRadius` INTEGER NOT NULL, `itemRadiusUnit` TEXT, `itemFontSize` INTEGER NOT NULL, `itemColor` TEXT, `itemTextAlign` TEXT, `itemTitleShow` INTEGER NOT NULL, `itemBorderWidth` INTEGER NOT NULL, `itemBorderColor` TEXT, `itemBorderPadding` INTEGER NOT NULL, `itemOverlayColor` TEXT, `itemOverlayOpacity` INTEGER NOT NULL, `itemSeenOpacity` INTEGER NOT NULL, `itemSeenBorderColor` TEXT, `itemSeenBorderWidth` INTEGER NOT NULL, `itemMarkAsSeen` INTEGER NOT NULL, `itemLiveLabel` TEXT, `itemLiveBackground` TEXT, `itemLiveColor` TEXT, `itemLiveLabelSize` INTEGER NOT NULL, `itemLiveBorderWidth` INTEGER NOT NULL, `itemLiveBorderColor` TEXT, `itemLiveLabelPosition` TEXT, `itemNewLabelShow` INTEGER NOT NULL, `itemNewLabel` TEXT, `itemNewBackground` TEXT, `itemNewColor` TEXT, `itemNewLabelPosition` TEXT, `itemNewLabelSize` INTEGER NOT NULL, `borderRadius` INTEGER NOT NULL, `borderWidth` INTEGER NOT NULL, `borderColor` TEXT, `title` TEXT, `showTitle` INTEGER NOT NULL, `titleSize` INTEGER NOT NULL, `titleColor` TEXT, `storyTextPosition` TEXT, `verticalSpacing` INTEGER NOT NULL, `horizontalSpacing` INTEGER NOT NULL, `itemsGap` INTEGER NOT NULL, `headerBorderSize` INTEGER NOT NULL, `headerBorderColor` TEXT, `headerAlign` TEXT, `modalBackground` TEXT, `modalBtnWidth` INTEGER NOT NULL, `modalBtnHeight` INTEGER NOT NULL, `modalBtnBackground` TEXT, `modalBtnFill` TEXT, PRIMARY KEY(`widgetId`))");
                // One adConfigs row per widgetId, and every column is NOT NULL, so an insert with
                // any value missing fails.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `adConfigs` (`widgetId` INTEGER NOT NULL, `provider` TEXT NOT NULL, `startAdsAt` INTEGER NOT NULL, `frequency` INTEGER NOT NULL, `maxCount` INTEGER NOT NULL, `enabled` INTEGER NOT NULL, `adLabel` TEXT NOT NULL, `adLabelBackground` TEXT NOT NULL, `adLabelColor` TEXT NOT NULL, `allowAdSkip` INTEGER NOT NULL, `minAutoAdvance` INTEGER NOT NULL, `adLabelFontSize` INTEGER NOT NULL, `adUnitPath` TEXT NOT NULL, PRIMARY KEY(`widgetId`))");
                // fonts keys on widgetId plus configProperty, giving one font row per property of
                // a widget. fontId is the only nullable column.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `fonts` (`widgetId` INTEGER NOT NULL, `configProperty` TEXT NOT NULL, `type` TEXT NOT NULL, `family` TEXT NOT NULL, `fontId` TEXT, PRIMARY KEY(`widgetId`, `configProperty`))");
                // base_templates stores one non-null html text per id.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `base_templates` (`id` INTEGER NOT NULL, `html` TEXT NOT NULL, PRIMARY KEY(`id`))");
                // One widget_base_template row per id, with all four columns NOT NULL.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `widget_base_template` (`id` INTEGER NOT NULL, `mode` TEXT NOT NULL, `baseWidgetJsUrl` TEXT NOT NULL, `baseTemplateLastHash` TEXT NOT NULL, PRIMARY KEY(`id`))");
                // Bookkeeping table that RoomOpenHelper reads on open to confirm the file was
                // built for this schema.
                _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                // INSERT OR REPLACE keeps a single row with id 42. The hash written here must
                // equal the string passed to RoomOpenHelper after the delegate, or the identity
                // check fails when the database opens.
                _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'c996e2ee8c8d0229ff1fe5ce60fab4a0')");
            }

            // RoomOpenHelper calls this during a destructive migration and then rebuilds through
            // createAllTables, so this drop list must cover every created table.
            @Override
            public void dropAllTables(final SupportSQLiteDatabase _db) {
                // IF EXISTS lets each drop succeed on a file where that table was never created.
                _db.execSQL("DROP TABLE IF EXISTS `stories`");
                _db.execSQL("DROP TABLE IF EXISTS `seen`");
                _db.execSQL("DROP TABLE IF EXISTS `presentation`");
                _db.execSQL("DROP TABLE IF EXISTS `widgets`");
                _db.execSQL("DROP TABLE IF EXISTS `configurations`");
                _db.execSQL("DROP TABLE IF EXISTS `adConfigs`");
                _db.execSQL("DROP TABLE IF EXISTS `fonts`");
                _db.execSQL("DROP TABLE IF EXISTS `base_templates`");
                _db.execSQL("DROP TABLE IF EXISTS `widget_base_template`");
                // Reads the callback list once before looping; a null list skips notification
                // entirely.
                final List<? extends RoomDatabase.Callback> _callbacks = mCallbacks;
                if (_callbacks != null) {
                    for (RoomDatabase.Callback _callback : _callbacks) {
                        // Each registered callback is told about the destructive migration after
                        // the drops, so the old data is already gone when it runs.
                        _callback.onDestructiveMigration(_db);
                    }
                }
            }

            // Runs once on a brand-new file, after the tables have been created, so registered
            // callbacks see the empty schema.
            @Override
            public void onCreate(final SupportSQLiteDatabase _db) {
                // Uses the same null-guarded loop as dropAllTables, here forwarding the create
                // event.
                final List<? extends RoomDatabase.Callback> _callbacks = mCallbacks;
                if (_callbacks != null) {
                    for (RoomDatabase.Callback _callback : _callbacks) {
                        _callback.onCreate(_db);
                    }
                }
            }

            // The order matters here. The connection is stored and the tracker is set up before
            // user callbacks run. A callback that queries or writes through this database
            // therefore already has a usable connection and tracked changes.
            @Override
            public void onOpen(final SupportSQLiteDatabase _db) {
                // mDatabase becomes the connection that the rest of RoomDatabase uses from this
                // point on.
                mDatabase = _db;
                // Sets up the invalidation tracker on this connection, before any callback can
                // write.
                internalInitInvalidationTracker(_db);
                final List<? extends RoomDatabase.Callback> _callbacks = mCallbacks;
                if (_callbacks != null) {
                    for (RoomDatabase.Callback _callback : _callbacks) {
                        _callback.onOpen(_db);
                    }
                }
            }

            // Runs before migrations. No table in this schema is declared as FTS, and dropping FTS
            // sync triggers is a fixed preparatory step.
            @Override
            public void onPreMigrate(final SupportSQLiteDatabase _db) {
                DBUtil.dropFtsSyncTriggers(_db);
            }

            // Left empty because no FTS tables or triggers are declared, so nothing needs
            // restoring after a migration.
            @Override
            public void onPostMigrate(final SupportSQLiteDatabase _db) {
            }

            // Rebuilds the expected shape of each of the nine tables and compares it with what the
            // file holds, returning at the first mismatch. Tables are checked in the same order
            // they are created. In each Column, the fourth argument is the 1-based position in the
            // primary key, and 0 means the column is not in the key.
            @Override
            public RoomOpenHelper.ValidationResult onValidateSchema(final SupportSQLiteDatabase _db) {
                // Capacity 21 matches the column count. It only sizes the map, so a wrong number
                // changes allocation and nothing else.
                final HashMap<String, TableInfo.Column> _columnsStories = new HashMap<String, TableInfo.Column>(21);
                _columnsStories.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
                _columnsStories.put("widgetId", new TableInfo.Column("widgetId", "INTEGER", true, 2, null, 1));
                _columnsStories.put("internalTags", new TableInfo.Column("internalTags", "TEXT", true, 3, null, 1));
                // tags has key position 0 even though it is NOT NULL, which matches the stories
                // PRIMARY KEY clause that omits it.
                _columnsStories.put("tags", new TableInfo.Column("tags", "TEXT", true, 0, null, 1));
                // contentType is the fourth key column. Reordering the key in the CREATE statement
                // also means renumbering positions 1 to 4 here.
                _columnsStories.put("contentType", new TableInfo.Column("contentType", "TEXT", true, 4, null, 1));
                _columnsStories.put("handle", new TableInfo.Column("handle", "TEXT", false, 0, null, 1));
                _columnsStories.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, 1));
                _columnsStories.put("url", new TableInfo.Column("url", "TEXT", false, 0, null, 1));
                _columnsStories.put("live", new TableInfo.Column("live", "INTEGER", false, 0, null, 1));
                _columnsStories.put("originalPoster", new TableInfo.Column("originalPoster", "TEXT", false, 0, null, 1));
                _columnsStories.put("resizedPoster", new TableInfo.Column("resizedPoster", "TEXT", false, 0, null, 1));
                _columnsStories.put("thumbnail", new TableInfo.Column("thumbnail", "TEXT", false, 0, null, 1));
                _columnsStories.put("posterPortrait", new TableInfo.Column("posterPortrait", "TEXT", false, 0, null, 1));
                _columnsStories.put("posterLandscape", new TableInfo.Column("posterLandscape", "TEXT", false, 0, null, 1));
                _columnsStories.put("posterSquare", new TableInfo.Column("posterSquare", "TEXT", false, 0, null, 1));
                _columnsStories.put("content", new TableInfo.Column("content", "TEXT", false, 0, null, 1));
                _columnsStories.put("deeplink", new TableInfo.Column("deeplink", "TEXT", false, 0, null, 1));
                _columnsStories.put("published", new TableInfo.Column("published", "INTEGER", false, 0, null, 1));
                _columnsStories.put("publishedAt", new TableInfo.Column("publishedAt", "INTEGER", false, 0, null, 1));
                _columnsStories.put("updatedAt", new TableInfo.Column("updatedAt", "INTEGER", false, 0, null, 1));
                _columnsStories.put("storyType", new TableInfo.Column("storyType", "TEXT", false, 0, null, 1));
                // Empty because the CREATE statement declares no foreign keys. A foreign key added
                // there would also have to be added here.
                final HashSet<TableInfo.ForeignKey> _foreignKeysStories = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesStories = new HashSet<TableInfo.Index>(1);
                // Must mirror index_stories_publishedAt: same name, not unique, one column,
                // ascending. A renamed or reordered index makes validation fail.
                _indicesStories.add(new TableInfo.Index("index_stories_publishedAt", false, Arrays.asList("publishedAt"), Arrays.asList("ASC")));
                final TableInfo _infoStories = new TableInfo("stories", _columnsStories, _foreignKeysStories, _indicesStories);
                final TableInfo _existingStories = TableInfo.read(_db, "stories");
                // Any difference in a column's type, nullability or key position fails the check.
                // A CREATE statement edited without editing this block therefore breaks opening.
                if (!_infoStories.equals(_existingStories)) {
                    // The message names the table and its entity class and prints both
                    // descriptions, so a failure shows which column or index differs.
                    return new RoomOpenHelper.ValidationResult(false, "stories(com.calbedex.android_sdk.db.entity.StoryEntity).\n"
                            + " Expected:\n" + _infoStories + "\n"
                            + " Found:\n" + _existingStories);
                }
                // Expects storyId as the sole key column at position 1, with seenAt allowed to be
                // NULL.
                final HashMap<String, TableInfo.Column> _columnsSeen = new HashMap<String, TableInfo.Column>(2);
                _columnsSeen.put("storyId", new TableInfo.Column("storyId", "INTEGER", true, 1, null, 1));
                _columnsSeen.put("seenAt", new TableInfo.Column("seenAt", "INTEGER", false, 0, null, 1));
                final HashSet<TableInfo.ForeignKey> _foreignKeysSeen = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesSeen = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoSeen = new TableInfo("seen", _columnsSeen, _foreignKeysSeen, _indicesSeen);
                final TableInfo _existingSeen = TableInfo.read(_db, "seen");
                if (!_infoSeen.equals(_existingSeen)) {
                    return new RoomOpenHelper.ValidationResult(false, "seen(com.calbedex.android_sdk.db.entity.SeenEntity).\n"
                            + " Expected:\n" + _infoSeen + "\n"
                            + " Found:\n" + _existingSeen);
                }
                // presentation is checked the same way as seen: storyId as the key and a nullable
                // presentationDate.
                final HashMap<String, TableInfo.Column> _columnsPresentation = new HashMap<String, TableInfo.Column>(2);
                _columnsPresentation.put("storyId", new TableInfo.Column("storyId", "INTEGER", true, 1, null, 1));
                _columnsPresentation.put("presentationDate", new TableInfo.Column("presentationDate", "INTEGER", false, 0, null, 1));
                final HashSet<TableInfo.ForeignKey> _foreignKeysPresentation = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesPresentation = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoPresentation = new TableInfo("presentation", _columnsPresentation, _foreignKeysPresentation, _indicesPresentation);
                final TableInfo _existingPresentation = TableInfo.read(_db, "presentation");
                if (!_infoPresentation.equals(_existingPresentation)) {
                    return new RoomOpenHelper.ValidationResult(false, "presentation(com.calbedex.android_sdk.db.entity.PresentationEntity).\n"
                            + " Expected:\n" + _infoPresentation + "\n"
                            + " Found:\n" + _existingPresentation);
                }
                // 23 columns. Key positions 1 to 3 go to id, tags and contentType, following the
                // widgets PRIMARY KEY clause.
                final HashMap<String, TableInfo.Column> _columnsWidgets = new HashMap<String, TableInfo.Column>(23);
                _columnsWidgets.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
                _columnsWidgets.put("accountId", new TableInfo.Column("accountId", "TEXT", false, 0, null, 1));
                _columnsWidgets.put("arrowStyle", new TableInfo.Column("arrowStyle", "TEXT", false, 0, null, 1));
                _columnsWidgets.put("autoplay", new TableInfo.Column("autoplay", "INTEGER", true, 0, null, 1));
                _columnsWidgets.put("autoplayDelay", new TableInfo.Column("autoplayDelay", "INTEGER", true, 0, null, 1));
                _columnsWidgets.put("backgroundColor", new TableInfo.Column("backgroundColor", "TEXT", false, 0, null, 1));
                _columnsWidgets.put("itemEffect", new TableInfo.Column("itemEffect", "TEXT", false, 0, null, 1));
                _columnsWidgets.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, 1));
                _columnsWidgets.put("openLinksInModal", new TableInfo.Column("openLinksInModal", "INTEGER", true, 0, null, 1));
                _columnsWidgets.put("openLinksInModalDesktop", new TableInfo.Column("openLinksInModalDesktop", "INTEGER", true, 0, null, 1));
                _columnsWidgets.put("planName", new TableInfo.Column("planName", "TEXT", false, 0, null, 1));
                _columnsWidgets.put("published", new TableInfo.Column("published", "INTEGER", true, 0, null, 1));
                _columnsWidgets.put("showTitle", new TableInfo.Column("showTitle", "INTEGER", true, 0, null, 1));
                _columnsWidgets.put("skipBookend", new TableInfo.Column("skipBookend", "INTEGER", true, 0, null, 1));
                // tags is key position 2 here but 0 in stories, because the two tables declare
                // different primary keys.
                _columnsWidgets.put("tags", new TableInfo.Column("tags", "TEXT", true, 2, null, 1));
                _columnsWidgets.put("contentType", new TableInfo.Column("contentType", "TEXT", true, 3, null, 1));
                _columnsWidgets.put("defaultDirection", new TableInfo.Column("defaultDirection", "TEXT", false, 0, null, 1));
                _columnsWidgets.put("type", new TableInfo.Column("type", "INTEGER", false, 0, null, 1));
                _columnsWidgets.put("experienceType", new TableInfo.Column("experienceType", "TEXT", false, 0, null, 1));
                _columnsWidgets.put("widgetTitle", new TableInfo.Column("widgetTitle", "TEXT", false, 0, null, 1));
                _columnsWidgets.put("updatedAt", new TableInfo.Column("updatedAt", "INTEGER", false, 0, null, 1));
                _columnsWidgets.put("additionalProps", new TableInfo.Column("additionalProps", "TEXT", false, 0, null, 1));
                _columnsWidgets.put("gridColumnsCount", new TableInfo.Column("gridColumnsCount", "INTEGER", false, 0, null, 1));
                final HashSet<TableInfo.ForeignKey> _foreignKeysWidgets = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesWidgets = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoWidgets = new TableInfo("widgets", _columnsWidgets, _foreignKeysWidgets, _indicesWidgets);
                final TableInfo _existingWidgets = TableInfo.read(_db, "widgets");
                if (!_infoWidgets.equals(_existingWidgets)) {
                    return new RoomOpenHelper.ValidationResult(false, "widgets(com.calbedex.android_sdk.db.entity.WidgetEntity).\n"
                            + " Expected:\n" + _infoWidgets + "\n"
                            + " Found:\n" + _existingWidgets);
                }
                // 51 columns, the largest table, with only widgetId in the key. The notNull flags
                // mirror the CREATE text: true for every INTEGER column and false for every TEXT
                // column.
                final HashMap<String, TableInfo.Column> _columnsConfigurations = new HashMap<String, TableInfo.Column>(51);
                _columnsConfigurations.put("widgetId", new TableInfo.Column("widgetId", "INTEGER", true, 1, null, 1));
                _columnsConfigurations.put("background", new TableInfo.Column("background", "TEXT", false, 0, null, 1));
                _columnsConfigurations.put("itemImgHeight", new TableInfo.Column("itemImgHeight", "INTEGER", true, 0, null, 1));
                _columnsConfigurations.put("itemImgWidth", new TableInfo.Column("itemImgWidth", "INTEGER", true, 0, null, 1));
                _columnsConfigurations.put("itemRadius", new TableInfo.Column("itemRadius", "INTEGER", true, 0, null, 1));
                _columnsConfigurations.put("itemRadiusUnit", new TableInfo.Column("itemRadiusUnit", "TEXT", false, 0, null, 1));
                _columnsConfigurations.put("itemFontSize", new TableInfo.Column("itemFontSize", "INTEGER", true, 0, null, 1));
                _columnsConfigurations.put("itemColor", new TableInfo.Column("itemColor", "TEXT", false, 0, null, 1));
                _columnsConfigurations.put("itemTextAlign", new TableInfo.Column("itemTextAlign", "TEXT", false, 0, null, 1));
                _columnsConfigurations.put("itemTitleShow", new TableInfo.Column("itemTitleShow", "INTEGER", true, 0, null, 1));
                _columnsConfigurations.put("itemBorderWidth", new TableInfo.Column("itemBorderWidth", "INTEGER", true, 0, null, 1));
                _columnsConfigurations.put("itemBorderColor", new TableInfo.Column("itemBorderColor", "TEXT", false, 0, null, 1));
                _columnsConfigurations.put("itemBorderPadding", new TableInfo.Column("itemBorderPadding", "INTEGER", true, 0, null, 1));
                _columnsConfigurations.put("itemOverlayColor", new TableInfo.Column("itemOverlayColor", "TEXT", false, 0, null, 1));
                _columnsConfigurations.put("itemOverlayOpacity", new TableInfo.Column("itemOverlayOpacity", "INTEGER", true, 0, null, 1));
                _columnsConfigurations.put("itemSeenOpacity", new TableInfo.Column("itemSeenOpacity", "INTEGER", true, 0, null, 1));
                _columnsConfigurations.put("itemSeenBorderColor", new TableInfo.Column("itemSeenBorderColor", "TEXT", false, 0, null, 1));
                _columnsConfigurations.put("itemSeenBorderWidth", new TableInfo.Column("itemSeenBorderWidth", "INTEGER", true, 0, null, 1));
                _columnsConfigurations.put("itemMarkAsSeen", new TableInfo.Column("itemMarkAsSeen", "INTEGER", true, 0, null, 1));
                _columnsConfigurations.put("itemLiveLabel", new TableInfo.Column("itemLiveLabel", "TEXT", false, 0, null, 1));
                _columnsConfigurations.put("itemLiveBackground", new TableInfo.Column("itemLiveBackground", "TEXT", false, 0, null, 1));
                _columnsConfigurations.put("itemLiveColor", new TableInfo.Column("itemLiveColor", "TEXT", false, 0, null, 1));
                _columnsConfigurations.put("itemLiveLabelSize", new TableInfo.Column("itemLiveLabelSize", "INTEGER", true, 0, null, 1));
                _columnsConfigurations.put("itemLiveBorderWidth", new TableInfo.Column("itemLiveBorderWidth", "INTEGER", true, 0, null, 1));
                _columnsConfigurations.put("itemLiveBorderColor", new TableInfo.Column("itemLiveBorderColor", "TEXT", false, 0, null, 1));
                _columnsConfigurations.put("itemLiveLabelPosition", new TableInfo.Column("itemLiveLabelPosition", "TEXT", false, 0, null, 1));
                _columnsConfigurations.put("itemNewLabelShow", new TableInfo.Column("itemNewLabelShow", "INTEGER", true, 0, null, 1));
                _columnsConfigurations.put("itemNewLabel", new TableInfo.Column("itemNewLabel", "TEXT", false, 0, null, 1));
                _columnsConfigurations.put("itemNewBackground", new TableInfo.Column("itemNewBackground", "TEXT", false, 0, null, 1));
                _columnsConfigurations.put("itemNewColor", new TableInfo.Column("itemNewColor", "TEXT", false, 0, null, 1));
                _columnsConfigurations.put("itemNewLabelPosition", new TableInfo.Column("itemNewLabelPosition", "TEXT", false, 0, null, 1));
                _columnsConfigurations.put("itemNewLabelSize", new TableInfo.Column("itemNewLabelSize", "INTEGER", true, 0, null, 1));
                _columnsConfigurations.put("borderRadius", new TableInfo.Column("borderRadius", "INTEGER", true, 0, null, 1));
                _columnsConfigurations.put("borderWidth", new TableInfo.Column("borderWidth", "INTEGER", true, 0, null, 1));
                _columnsConfigurations.put("borderColor", new TableInfo.Column("borderColor", "TEXT", false, 0, null, 1));
                _columnsConfigurations.put("title", new TableInfo.Column("title", "TEXT", false, 0, null, 1));
                _columnsConfigurations.put("showTitle", new TableInfo.Column("showTitle", "INTEGER", true, 0, null, 1));
                _columnsConfigurations.put("titleSize", new TableInfo.Column("titleSize", "INTEGER", true, 0, null, 1));
                _columnsConfigurations.put("titleColor", new TableInfo.Column("titleColor", "TEXT", false, 0, null, 1));
                _columnsConfigurations.put("storyTextPosition", new TableInfo.Column("storyTextPosition", "TEXT", false, 0, null, 1));
                _columnsConfigurations.put("verticalSpacing", new TableInfo.Column("verticalSpacing", "INTEGER", true, 0, null, 1));
                _columnsConfigurations.put("horizontalSpacing", new TableInfo.Column("horizontalSpacing", "INTEGER", true, 0, null, 1));
                _columnsConfigurations.put("itemsGap", new TableInfo.Column("itemsGap", "INTEGER", true, 0, null, 1));
                _columnsConfigurations.put("headerBorderSize", new TableInfo.Column("headerBorderSize", "INTEGER", true, 0, null, 1));
                _columnsConfigurations.put("headerBorderColor", new TableInfo.Column("headerBorderColor", "TEXT", false, 0, null, 1));
                _columnsConfigurations.put("headerAlign", new TableInfo.Column("headerAlign", "TEXT", false, 0, null, 1));
                _columnsConfigurations.put("modalBackground", new TableInfo.Column("modalBackground", "TEXT", false, 0, null, 1));
                _columnsConfigurations.put("modalBtnWidth", new TableInfo.Column("modalBtnWidth", "INTEGER", true, 0, null, 1));
                _columnsConfigurations.put("modalBtnHeight", new TableInfo.Column("modalBtnHeight", "INTEGER", true, 0, null, 1));
                _columnsConfigurations.put("modalBtnBackground", new TableInfo.Column("modalBtnBackground", "TEXT", false, 0, null, 1));
                _columnsConfigurations.put("modalBtnFill", new TableInfo.Column("modalBtnFill", "TEXT", false, 0, null, 1));
                final HashSet<TableInfo.ForeignKey> _foreignKeysConfigurations = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesConfigurations = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoConfigurations = new TableInfo("configurations", _columnsConfigurations, _foreignKeysConfigurations, _indicesConfigurations);
                final TableInfo _existingConfigurations = TableInfo.read(_db, "configurations");
                if (!_infoConfigurations.equals(_existingConfigurations)) {
                    return new RoomOpenHelper.ValidationResult(false, "configurations(com.calbedex.android_sdk.db.entity.ConfigurationEntity).\n"
                            + " Expected:\n" + _infoConfigurations + "\n"
                            + " Found:\n" + _existingConfigurations);
                }
                // Expects all 13 adConfigs columns to be NOT NULL, matching its CREATE statement.
                final HashMap<String, TableInfo.Column> _columnsAdConfigs = new HashMap<String, TableInfo.Column>(13);
                _columnsAdConfigs.put("widgetId", new TableInfo.Column("widgetId", "INTEGER", true, 1, null, 1));
                _columnsAdConfigs.put("provider", new TableInfo.Column("provider", "TEXT", true, 0, null, 1));
                _columnsAdConfigs.put("startAdsAt", new TableInfo.Column("startAdsAt", "INTEGER", true, 0, null, 1));
                _columnsAdConfigs.put("frequency", new TableInfo.Column("frequency", "INTEGER", true, 0, null, 1));
                _columnsAdConfigs.put("maxCount", new TableInfo.Column("maxCount", "INTEGER", true, 0, null, 1));
                _columnsAdConfigs.put("enabled", new TableInfo.Column("enabled", "INTEGER", true, 0, null, 1));
                _columnsAdConfigs.put("adLabel", new TableInfo.Column("adLabel", "TEXT", true, 0, null, 1));
                _columnsAdConfigs.put("adLabelBackground", new TableInfo.Column("adLabelBackground", "TEXT", true, 0, null, 1));
                _columnsAdConfigs.put("adLabelColor", new TableInfo.Column("adLabelColor", "TEXT", true, 0, null, 1));
                _columnsAdConfigs.put("allowAdSkip", new TableInfo.Column("allowAdSkip", "INTEGER", true, 0, null, 1));
                _columnsAdConfigs.put("minAutoAdvance", new TableInfo.Column("minAutoAdvance", "INTEGER", true, 0, null, 1));
                _columnsAdConfigs.put("adLabelFontSize", new TableInfo.Column("adLabelFontSize", "INTEGER", true, 0, null, 1));
                _columnsAdConfigs.put("adUnitPath", new TableInfo.Column("adUnitPath", "TEXT", true, 0, null, 1));
                final HashSet<TableInfo.ForeignKey> _foreignKeysAdConfigs = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesAdConfigs = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoAdConfigs = new TableInfo("adConfigs", _columnsAdConfigs, _foreignKeysAdConfigs, _indicesAdConfigs);
                final TableInfo _existingAdConfigs = TableInfo.read(_db, "adConfigs");
                if (!_infoAdConfigs.equals(_existingAdConfigs)) {
                    return new RoomOpenHelper.ValidationResult(false, "adConfigs(com.calbedex.android_sdk.db.entity.AdsConfigEntity).\n"
                            + " Expected:\n" + _infoAdConfigs + "\n"
                            + " Found:\n" + _existingAdConfigs);
                }
                // fonts expects a two-column key, with widgetId at position 1 and configProperty
                // at position 2.
                final HashMap<String, TableInfo.Column> _columnsFonts = new HashMap<String, TableInfo.Column>(5);
                _columnsFonts.put("widgetId", new TableInfo.Column("widgetId", "INTEGER", true, 1, null, 1));
                _columnsFonts.put("configProperty", new TableInfo.Column("configProperty", "TEXT", true, 2, null, 1));
                _columnsFonts.put("type", new TableInfo.Column("type", "TEXT", true, 0, null, 1));
                _columnsFonts.put("family", new TableInfo.Column("family", "TEXT", true, 0, null, 1));
                // fontId is the one fonts column checked as nullable.
                _columnsFonts.put("fontId", new TableInfo.Column("fontId", "TEXT", false, 0, null, 1));
                final HashSet<TableInfo.ForeignKey> _foreignKeysFonts = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesFonts = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoFonts = new TableInfo("fonts", _columnsFonts, _foreignKeysFonts, _indicesFonts);
                final TableInfo _existingFonts = TableInfo.read(_db, "fonts");
                if (!_infoFonts.equals(_existingFonts)) {
                    return new RoomOpenHelper.ValidationResult(false, "fonts(com.calbedex.android_sdk.db.entity.Font).\n"
                            + " Expected:\n" + _infoFonts + "\n"
                            + " Found:\n" + _existingFonts);
                }
                // base_templates is checked for an id key plus a non-null html column.
                final HashMap<String, TableInfo.Column> _columnsBaseTemplates = new HashMap<String, TableInfo.Column>(2);
                _columnsBaseTemplates.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
                _columnsBaseTemplates.put("html", new TableInfo.Column("html", "TEXT", true, 0, null, 1));
                final HashSet<TableInfo.ForeignKey> _foreignKeysBaseTemplates = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesBaseTemplates = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoBaseTemplates = new TableInfo("base_templates", _columnsBaseTemplates, _foreignKeysBaseTemplates, _indicesBaseTemplates);
                final TableInfo _existingBaseTemplates = TableInfo.read(_db, "base_templates");
                if (!_infoBaseTemplates.equals(_existingBaseTemplates)) {
                    return new RoomOpenHelper.ValidationResult(false, "base_templates(com.calbedex.android_sdk.db.entity.BaseTemplate).\n"
                            + " Expected:\n" + _infoBaseTemplates + "\n"
                            + " Found:\n" + _existingBaseTemplates);
                }
                // widget_base_template is checked for an id key plus three non-null text columns.
                final HashMap<String, TableInfo.Column> _columnsWidgetBaseTemplate = new HashMap<String, TableInfo.Column>(4);
                _columnsWidgetBaseTemplate.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
                _columnsWidgetBaseTemplate.put("mode", new TableInfo.Column("mode", "TEXT", true, 0, null, 1));
                _columnsWidgetBaseTemplate.put("baseWidgetJsUrl", new TableInfo.Column("baseWidgetJsUrl", "TEXT", true, 0, null, 1));
                _columnsWidgetBaseTemplate.put("baseTemplateLastHash", new TableInfo.Column("baseTemplateLastHash", "TEXT", true, 0, null, 1));
                final HashSet<TableInfo.ForeignKey> _foreignKeysWidgetBaseTemplate = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesWidgetBaseTemplate = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoWidgetBaseTemplate = new TableInfo("widget_base_template", _columnsWidgetBaseTemplate, _foreignKeysWidgetBaseTemplate, _indicesWidgetBaseTemplate);
                final TableInfo _existingWidgetBaseTemplate = TableInfo.read(_db, "widget_base_template");
                if (!_infoWidgetBaseTemplate.equals(_existingWidgetBaseTemplate)) {
                    return new RoomOpenHelper.ValidationResult(false, "widget_base_template(com.calbedex.android_sdk.db.entity.WidgetBaseTemplateEntity).\n"
                            + " Expected:\n" + _infoWidgetBaseTemplate + "\n"
                            + " Found:\n" + _existingWidgetBaseTemplate);
                }
                // Reached only when all nine tables match. The null message signals there is
                // nothing to report.
                return new RoomOpenHelper.ValidationResult(true, null);
            }
        }, "c996e2ee8c8d0229ff1fe5ce60fab4a0", "c996e2ee8c8d0229ff1fe5ce60fab4a0");
        // The context comes from the configuration, and a missing one is rejected before any
        // helper is built.
        final Context _context = configuration.context;
        if (_context == null) {
            throw new IllegalArgumentException("Must set a non-null context to create the configuration.");
        }
        // The factory in the configuration chooses the SQLite helper implementation. The name
        // passes through unchanged, and a null name gives an in-memory database.
        return configuration.sqliteOpenHelperFactory.create(SupportSQLiteOpenHelper.Configuration.builder(_context).name(configuration.name).callback(_openCallback).build());
    }

    /**
     * No automatic migrations are declared, so the supplied specs map is ignored.
     */
    @Override
    public List<Migration> getAutoMigrations(final Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
        // Returns a fixed-size empty list; adding to it throws.
        return Arrays.asList(new Migration[0]);
    }

    /**
     * Returns an empty set because, with no automatic migrations, there are no spec classes the
     * builder must supply.
     */
    @Override
    public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
        final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
        return _autoMigrationSpecsSet;
    }

    /**
     * Maps DAO classes to the type converters they require. Every list is empty, so no converter
     * has to be registered for any of the four keys.
     */
    @Override
    protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
        final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
        _typeConvertersMap.put(StoriesDao.class, Collections.emptyList());
        _typeConvertersMap.put(WidgetDaoBase.class, Collections.emptyList());
        _typeConvertersMap.put(DaoBase.class, Collections.emptyList());
        _typeConvertersMap.put(DaoBase2.class, Collections.emptyList());
        return _typeConvertersMap;
    }

    /**
     * Deletes every row from all nine tables in one transaction while keeping the tables
     * themselves, then compacts the file.
     */
    @Override
    public void clearAllTables() {
        // Throws when called on the main thread, unless the builder allowed main-thread queries.
        super.assertNotMainThread();
        // The writable connection is obtained before the try, so the finally block can still
        // checkpoint and vacuum through it.
        final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
        try {
            // If any DELETE throws, setTransactionSuccessful is skipped and endTransaction in
            // finally rolls back all nine deletes together.
            super.beginTransaction();
            // No foreign keys are declared, so the delete order is free.
            _db.execSQL("DELETE FROM `stories`");
            _db.execSQL("DELETE FROM `seen`");
            _db.execSQL("DELETE FROM `presentation`");
            _db.execSQL("DELETE FROM `widgets`");
            _db.execSQL("DELETE FROM `configurations`");
            _db.execSQL("DELETE FROM `adConfigs`");
            _db.execSQL("DELETE FROM `fonts`");
            _db.execSQL("DELETE FROM `base_templates`");
            _db.execSQL("DELETE FROM `widget_base_template`");
            super.setTransactionSuccessful();
        } finally {
            // The transaction must end before the checkpoint and VACUUM run.
            super.endTransaction();
            // A FULL checkpoint copies the write-ahead log back into the main file. The cursor is
            // closed at once because only the side effect is wanted.
            _db.query("PRAGMA wal_checkpoint(FULL)").close();
            // VACUUM fails inside an open transaction, so it is skipped while a caller's outer
            // transaction is still active. In that case the freed pages stay in the file.
            if (!_db.inTransaction()) {
                _db.execSQL("VACUUM");
            }
        }
    }

    /**
     * Double-checked lazy getter. The unsynchronized read returns the cached DAO once it is built.
     * The second check inside the lock stops two racing threads from each creating one.
     */
    @Override
    public final BaseTemplateDao baseTemplateDao() {
        if (_baseTemplateDao != null) {
            return _baseTemplateDao;
        } else {
            // Locks on the database object itself, the same lock the other three DAO getters use,
            // so their first calls wait on each other.
            synchronized(this) {
                if(_baseTemplateDao == null) {
                    // Built once per database instance with this database passed in; every later
                    // call returns the same object.
                    _baseTemplateDao = new BaseTemplateDao(this);
                }
                return _baseTemplateDao;
            }
        }
    }

    /**
     * Same pattern as baseTemplateDao; the declared return type is the concrete StoriesDaoImpl.
     */
    @Override
    public final StoriesDaoImpl storiesDao() {
        if (_storiesDao != null) {
            return _storiesDao;
        } else {
            synchronized(this) {
                if(_storiesDao == null) {
                    _storiesDao = new StoriesDaoImpl(this);
                }
                return _storiesDao;
            }
        }
    }

    /**
     * Same pattern for BaseTemplateDao2. It has its own field, so it never returns the
     * _baseTemplateDao instance.
     */
    @Override
    public final BaseTemplateDao2 baseTemplateDao2() {
        if (_baseTemplateDao2 != null) {
            return _baseTemplateDao2;
        } else {
            synchronized(this) {
                if(_baseTemplateDao2 == null) {
                    _baseTemplateDao2 = new BaseTemplateDao2(this);
                }
                return _baseTemplateDao2;
            }
        }
    }

    /**
     * Same pattern for WidgetConfigDao. The first caller pays the construction cost while holding
     * the shared lock.
     */
    @Override
    public final WidgetConfigDao widgetConfigDao() {
        if (_widgetConfigDao != null) {
            return _widgetConfigDao;
        } else {
            synchronized(this) {
                if(_widgetConfigDao == null) {
                    _widgetConfigDao = new WidgetConfigDao(this);
                }
                return _widgetConfigDao;
            }
        }
    }
}
