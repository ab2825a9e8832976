/*
 * Stores widget records and loads each widget's ad settings, display configuration and fonts from
 * a Room database. Writes and single lookups are suspend functions that run through
 * CoroutinesRoom.execute, and each one opens its own transaction. Insertion adapters and
 * converters are created once in the constructor and reused for every call. The three load methods
 * instead fill a caller-supplied LongSparseArray keyed by widget id, splitting large key sets into
 * batches of at most 999 keys and running one IN query per batch. Stored enum text is turned back
 * into values either inline, with fixed spellings, or through the converter fields.
 */
package app.dao

import android.database.Cursor
import android.os.CancellationSignal
import androidx.collection.LongSparseArray
import androidx.room.CoroutinesRoom
import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.query
import app.converter.EnumConverter
import app.converter.LabelPositionConverter
import app.converter.PermissionChecker
import app.converter.StoryTextPositionConverter
import app.converter.TextAlignConverter
import app.converter.TitleAlignConverter
import app.entity.AdsConfigEntity
import app.entity.ConfigurationEntity
import app.entity.Font
import app.entity.WidgetEntity
import app.relation.CachedWidgetHolder
import com.calbedex.android_sdk.db.CytezoDatabase
import com.calbedex.android_sdk.shared.AdsConfigProvider
import com.calbedex.android_sdk.shared.LabelPosition
import com.calbedex.android_sdk.shared.StoryTextPosition
import com.calbedex.android_sdk.shared.TextAlign
import com.calbedex.android_sdk.ui.theme.TitleAlign
import java.util.Locale
import java.util.concurrent.Callable

/**
 * Every field is a val set during construction and never reassigned, so one instance can serve
 * repeated calls against the same database.
 */
class WidgetConfigDao(db: CytezoDatabase) : WidgetDaoBase() {

    /**
     * The database that was passed in, typed as RoomDatabase; every query, transaction and execute
     * call in this class goes through this reference.
     */
    val __db: RoomDatabase = db
    /**
     * Insertion adapters are built once here and reused by each insert method; the widget,
     * ad-config and configuration adapters also receive this dao instance, while the font adapter
     * gets only the database.
     */
    val __insertionAdapterOfFont: FontInsertAdapter = FontInsertAdapter(db)
    val __insertionAdapterOfWidgetEntity: WidgetInsertAdapter = WidgetInsertAdapter(this, db)
    val __insertionAdapterOfAdsConfigEntity: AdConfigInsertAdapter = AdConfigInsertAdapter(this, db)
    val __insertionAdapterOfConfigurationEntity: ConfigurationInsertAdapter = ConfigurationInsertAdapter(this, db)
    val widgetDeleter: WidgetDeleteAdapter = WidgetDeleteAdapter(db)
    /**
     * Converters are plain instances kept for the life of the dao. Of these, loadConfigurations
     * calls only the label position converter, for both the live and the new label position. The
     * provider, text alignment, story text position and header alignment columns in this class are
     * mapped inline with fixed spellings.
     */
    val __enumConverter: EnumConverter = EnumConverter()
    val __providerConverter: PermissionChecker = PermissionChecker()
    val __textAlignConverter: TextAlignConverter = TextAlignConverter()
    val __labelPositionConverter: LabelPositionConverter = LabelPositionConverter()
    val __storyTextPositionConverter: StoryTextPositionConverter = StoryTextPositionConverter()
    val __titleAlignConverter: TitleAlignConverter = TitleAlignConverter()

    /**
     * Looks up one cached widget by the combined key of id, tags, content type and account id. The
     * actual row-to-holder mapping happens in WidgetLoadCallable, which receives this dao and the
     * prepared statement. A null result means the callable found nothing to return.
     */
    suspend fun getWidget(id: Long, tags: String?, contentType: String, accountId: String): CachedWidgetHolder? {
        val _sql: String = "SELECT * FROM widgets WHERE id=? AND tags=? AND contentType=? AND accountId=?"
        // acquire borrows a statement from Room's shared pool, sized for four arguments to match
        // the four placeholders; reordering the WHERE clause means reordering the binds below.
        val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 4)
        _statement.bindLong(1, id)
        // A null tags value is bound with bindNull so the parameter becomes SQL NULL instead of a
        // string.
        if (tags == null) {
            _statement.bindNull(2)
        } else {
            _statement.bindString(2, tags)
        }
        _statement.bindString(3, contentType)
        _statement.bindString(4, accountId)
        // The signal is handed to execute so that cancelling the calling coroutine can cancel the
        // running query; a new signal is created on each call because a cancelled signal stays
        // cancelled.
        val _cancellationSignal: CancellationSignal = CancellationSignal()
        // Passing true runs the callable inside a transaction on Room's transaction executor. The
        // cast to a nullable holder lets the callable's null result pass through.
        return CoroutinesRoom.execute(__db, true, _cancellationSignal, WidgetLoadCallable(this, _statement)) as CachedWidgetHolder?
    }

    /**
     * Inserts one widget inside an explicit transaction. setTransactionSuccessful is reached only
     * if insert returns normally, so when the insert throws, endTransaction in the finally block
     * rolls the write back and the exception propagates to the suspended caller.
     */
    suspend fun insertWidget(widget: WidgetEntity) {
        CoroutinesRoom.execute(__db, true, object : Callable<Unit> {
            override fun call() {
                __db.beginTransaction()
                try {
                    __insertionAdapterOfWidgetEntity.insert(widget)
                    __db.setTransactionSuccessful()
                } finally {
                    __db.endTransaction()
                }
            }
        })
    }

    /**
     * Same transaction shape as insertWidget, applied to one ad-config row; the nullable parameter
     * is passed to the adapter unchanged.
     */
    suspend fun insertAdConfig(adConfig: AdsConfigEntity?) {
        CoroutinesRoom.execute(__db, true, object : Callable<Unit> {
            override fun call() {
                __db.beginTransaction()
                try {
                    __insertionAdapterOfAdsConfigEntity.insert(adConfig)
                    __db.setTransactionSuccessful()
                } finally {
                    __db.endTransaction()
                }
            }
        })
    }

    /**
     * Same transaction shape again for one configuration row. A failed insert leaves nothing
     * committed, and the exception propagates to the caller.
     */
    suspend fun insertConfiguration(configuration: ConfigurationEntity?) {
        CoroutinesRoom.execute(__db, true, object : Callable<Unit> {
            override fun call() {
                __db.beginTransaction()
                try {
                    __insertionAdapterOfConfigurationEntity.insert(configuration)
                    __db.setTransactionSuccessful()
                } finally {
                    __db.endTransaction()
                }
            }
        })
    }

    /**
     * Returns the ad settings stored for one widget id, or null when no row has that widgetId.
     * Only the first matching row is read, and any further rows are ignored.
     */
    suspend fun getAdConfig(id: Long): AdsConfigEntity? {
        val _sql: String = "SELECT * FROM adConfigs WHERE widgetId=?"
        // One argument for the single widgetId placeholder; this pooled statement is released in
        // the callable's inner finally block once the cursor is done.
        val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 1)
        _statement.bindLong(1, id)
        val _cancellationSignal: CancellationSignal = CancellationSignal()
        // This lookup opens its own transaction inside the callable, unlike the loaders below. It
        // ends that transaction last, after the cursor is closed and the statement released.
        return CoroutinesRoom.execute(__db, true, _cancellationSignal, object : Callable<AdsConfigEntity?> {
            override fun call(): AdsConfigEntity? {
                __db.beginTransaction()
                try {
                    val _cursor: Cursor = query(__db, _statement, false, null)
                    try {
                        // Columns are located by name, so the SELECT * column order does not
                        // matter. A column missing from the table throws IllegalArgumentException
                        // before any row is read.
                        val _cursorIndexOfWidgetId: Int = getColumnIndexOrThrow(_cursor, "widgetId")
                        val _cursorIndexOfProvider: Int = getColumnIndexOrThrow(_cursor, "provider")
                        val _cursorIndexOfStartAdsAt: Int = getColumnIndexOrThrow(_cursor, "startAdsAt")
                        val _cursorIndexOfFrequency: Int = getColumnIndexOrThrow(_cursor, "frequency")
                        val _cursorIndexOfMaxCount: Int = getColumnIndexOrThrow(_cursor, "maxCount")
                        val _cursorIndexOfEnabled: Int = getColumnIndexOrThrow(_cursor, "enabled")
                        val _cursorIndexOfAdLabel: Int = getColumnIndexOrThrow(_cursor, "adLabel")
                        val _cursorIndexOfAdLabelBackground: Int = getColumnIndexOrThrow(_cursor, "adLabelBackground")
                        val _cursorIndexOfAdLabelColor: Int = getColumnIndexOrThrow(_cursor, "adLabelColor")
                        val _cursorIndexOfAllowAdSkip: Int = getColumnIndexOrThrow(_cursor, "allowAdSkip")
                        val _cursorIndexOfMinAutoAdvance: Int = getColumnIndexOrThrow(_cursor, "minAutoAdvance")
                        val _cursorIndexOfAdLabelFontSize: Int = getColumnIndexOrThrow(_cursor, "adLabelFontSize")
                        val _cursorIndexOfAdUnitPath: Int = getColumnIndexOrThrow(_cursor, "adUnitPath")
                        // Assigned exactly once on either branch, so the value returned after
                        // setTransactionSuccessful is always defined.
                        val _result: AdsConfigEntity?
                        if (_cursor.moveToFirst()) {
                            val _tmpWidgetId: Long = _cursor.getLong(_cursorIndexOfWidgetId)
                            val _tmp: String? = _cursor.getString(_cursorIndexOfProvider)
                            // Provider text must match one of four exact upper-case spellings. SQL
                            // NULL maps to null here, but that null then fails the non-null
                            // assertion when the entity is built. Any other text, for example
                            // lowercase admanager, throws IllegalArgumentException.
                            val _tmpProvider: AdsConfigProvider? = when (_tmp) {
                                null -> null
                                "ADMANAGER" -> AdsConfigProvider.ADMANAGER
                                "ADSENSE" -> AdsConfigProvider.ADSENSE
                                "CYTEZO" -> AdsConfigProvider.CYTEZO
                                "CUSTOM" -> AdsConfigProvider.CUSTOM
                                else -> throw IllegalArgumentException("Can't convert value to enum, unknown value: " + _tmp)
                            }
                            val _tmpStartAdsAt: Int = _cursor.getInt(_cursorIndexOfStartAdsAt)
                            val _tmpFrequency: Int = _cursor.getInt(_cursorIndexOfFrequency)
                            val _tmpMaxCount: Int = _cursor.getInt(_cursorIndexOfMaxCount)
                            // Booleans are stored as integers: 0 reads as false and any other
                            // value, for example 1 or 2, reads as true.
                            val _tmpEnabled: Boolean = _cursor.getInt(_cursorIndexOfEnabled) != 0
                            // Nullable text columns are checked with isNull first, so SQL NULL
                            // stays null instead of being read as a string.
                            val _tmpAdLabel: String? = if (_cursor.isNull(_cursorIndexOfAdLabel)) null else _cursor.getString(_cursorIndexOfAdLabel)
                            val _tmpAdLabelBackground: String? = if (_cursor.isNull(_cursorIndexOfAdLabelBackground)) null else _cursor.getString(_cursorIndexOfAdLabelBackground)
                            val _tmpAdLabelColor: String? = if (_cursor.isNull(_cursorIndexOfAdLabelColor)) null else _cursor.getString(_cursorIndexOfAdLabelColor)
                            val _tmpAllowAdSkip: Boolean = _cursor.getInt(_cursorIndexOfAllowAdSkip) != 0
                            val _tmpMinAutoAdvance: Int = _cursor.getInt(_cursorIndexOfMinAutoAdvance)
                            val _tmpAdLabelFontSize: Int = _cursor.getInt(_cursorIndexOfAdLabelFontSize)
                            val _tmpAdUnitPath: String? = if (_cursor.isNull(_cursorIndexOfAdUnitPath)) null else _cursor.getString(_cursorIndexOfAdUnitPath)
                            // adLabel, adLabelBackground, adLabelColor and adUnitPath are read as
                            // nullable but asserted non-null here. A row with NULL in any of them,
                            // or in provider, therefore throws NullPointerException instead of
                            // producing an entity.
                            _result = AdsConfigEntity(_tmpWidgetId,_tmpProvider!!,_tmpStartAdsAt,_tmpFrequency,_tmpMaxCount,_tmpEnabled,_tmpAdLabel!!,_tmpAdLabelBackground!!,_tmpAdLabelColor!!,_tmpAllowAdSkip,_tmpMinAutoAdvance,_tmpAdLabelFontSize,_tmpAdUnitPath!!)
                        } else {
                            // An empty result is not an error; null is returned and the
                            // transaction is still marked successful.
                            _result = null
                        }
                        // Marking success is the last step before returning, so any exception
                        // thrown while mapping skips it, and the transaction ends without
                        // committing.
                        __db.setTransactionSuccessful()
                        return _result
                    } finally {
                        // The cursor and the pooled statement are freed in this inner finally on
                        // every path, before endTransaction runs in the outer one.
                        _cursor.close()
                        _statement.release()
                    }
                } finally {
                    __db.endTransaction()
                }
            }
        })
    }

    /**
     * Runs the callable built from this dao and the given items inside a transaction on Room's
     * transaction executor. The list is untyped, so only that callable decides which element types
     * it accepts.
     */
    suspend fun deleteWidgets(items: ArrayList<*>) {
        CoroutinesRoom.execute(__db, true, WidgetInsertCallable(this, items))
    }

    /**
     * Fills _map in place: each key is a widget id, and a matching row sets that key's value to
     * the parsed ad config. Rows are matched back to keys through the widgetId column, so key
     * order and row order need not agree. In the single-query path, a key with no row keeps its
     * prior value. In the chunked path, such a key ends up null, because each chunk starts with
     * null values and is copied back in full.
     */
    fun loadAdConfigs(_map: LongSparseArray<AdsConfigEntity?>) {
        // An empty map returns before any SQL is built, so an IN clause with zero placeholders is
        // never run.
        if (_map.isEmpty()) {
            return
        }

        // SQLite allows at most 999 bound variables, so larger key sets are loaded in chunks.
        if (_map.size() > 999) {
            // The chunk map is pre-sized to 999 and receives keys only, with null values; results
            // come back through the recursive call and are copied into _map with putAll.
            var __tmpMap: LongSparseArray<AdsConfigEntity?> = LongSparseArray<AdsConfigEntity?>(999)
            val __mapSize: Int = _map.size()
            var __mapIndex: Int = 0
            var __tmpIndex: Int = 0
            // __mapIndex walks all of _map, while __tmpIndex counts the keys in the current chunk
            // and resets to 0 after each flush.
            while (__mapIndex < __mapSize) {
                __tmpMap.put(_map.keyAt(__mapIndex), null)
                __mapIndex++
                __tmpIndex++
                if (__tmpIndex == 999) {
                    // Each recursive call receives at most 999 keys and so takes the single-query
                    // path. Worked example: 2,500 keys give chunks of 999, 999 and 502. The first
                    // two are flushed here when the counter reaches 999, and the remaining 502 are
                    // flushed after the loop.
                    loadAdConfigs(__tmpMap)
                    // Every chunk key already exists in _map, so putAll only replaces values. The
                    // key order that keyAt relies on stays unchanged, which lets the loop keep
                    // walking _map by index.
                    _map.putAll(__tmpMap)
                    // A fresh chunk map is allocated after each flush, because the previous one's
                    // results have already been copied into _map.
                    __tmpMap = LongSparseArray<AdsConfigEntity?>(999)
                    __tmpIndex = 0
                }
            }

            // Flushes the final partial chunk. When the size is an exact multiple of 999, for
            // example 1,998, the counter is 0 here and nothing is left to load.
            if (__tmpIndex > 0) {
                loadAdConfigs(__tmpMap)
                _map.putAll(__tmpMap)
            }

            // Returns without running the single-query path below, since every key was handled by
            // a chunk.
            return
        }

        val _stringBuilder: StringBuilder = StringBuilder()
        // The column list is explicit, and its order fixes the hard-coded cursor indices 0 to 12
        // read below; adding or moving a column here requires changing those indices and the
        // constructor call.
        _stringBuilder.append("SELECT `widgetId`,`provider`,`startAdsAt`,`frequency`,`maxCount`,`enabled`,`adLabel`,`adLabelBackground`,`adLabelColor`,`allowAdSkip`,`minAutoAdvance`,`adLabelFontSize`,`adUnitPath` FROM `adConfigs` WHERE `widgetId` IN (")
        // _inputSize is at most 999 here, because larger maps took the chunked branch above.
        val _inputSize: Int = _map.size()
        // appendPlaceholders writes one question mark per key, separated by commas; for example,
        // three keys give IN (?,?,?).
        androidx.room.util.appendPlaceholders(_stringBuilder, _inputSize)
        _stringBuilder.append(")")
        val _sql: String = _stringBuilder.toString()
        // The argument count passed to acquire must equal the number of placeholders just written.
        val _stmt: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, _inputSize)
        // SQLite bind indices start at 1, so the key at map position i is bound at index i + 1.
        var _argIndex: Int = 1
        for (i in 0 until _map.size()) {
            val _item: Long = _map.keyAt(i)
            _stmt.bindLong(_argIndex, _item)
            _argIndex++
        }

        // This is a plain query with no transaction or cancellation signal; no transaction is
        // opened anywhere in this method.
        val _cursor: Cursor = __db.query(_stmt)
        try {
            // getColumnIndex, unlike the OrThrow variant, returns -1 when the column is missing.
            // The method then returns with the map untouched, and the finally block still closes
            // the cursor.
            val _itemKeyIndex: Int = androidx.room.util.getColumnIndex(_cursor, "widgetId")
            if (_itemKeyIndex == -1) {
                return
            }

            // These are fixed positions matching the SELECT list above, not lookups by name.
            val _cursorIndexOfWidgetId: Int = 0
            val _cursorIndexOfProvider: Int = 1
            val _cursorIndexOfStartAdsAt: Int = 2
            val _cursorIndexOfFrequency: Int = 3
            val _cursorIndexOfMaxCount: Int = 4
            val _cursorIndexOfEnabled: Int = 5
            val _cursorIndexOfAdLabel: Int = 6
            val _cursorIndexOfAdLabelBackground: Int = 7
            val _cursorIndexOfAdLabelColor: Int = 8
            val _cursorIndexOfAllowAdSkip: Int = 9
            val _cursorIndexOfMinAutoAdvance: Int = 10
            val _cursorIndexOfAdLabelFontSize: Int = 11
            val _cursorIndexOfAdUnitPath: Int = 12
            // moveToNext starts before the first row and visits each result row once; an empty
            // result leaves every value in the map as it was.
            while (_cursor.moveToNext()) {
                // Rows whose widgetId is not a key of the map are skipped without being parsed.
                val _tmpKey: Long = _cursor.getLong(_itemKeyIndex)
                if (!_map.containsKey(_tmpKey)) {
                    continue
                }

                val _item_1: AdsConfigEntity
                val _tmpWidgetId: Long
                _tmpWidgetId = _cursor.getLong(_cursorIndexOfWidgetId)
                val _tmp: String?
                _tmp = _cursor.getString(_cursorIndexOfProvider)
                // Same provider mapping as getAdConfig: NULL gives null, which later fails the
                // non-null assertion, and unknown text throws IllegalArgumentException, ending the
                // whole load.
                val _tmpProvider: AdsConfigProvider?
                _tmpProvider = when (_tmp) {
                    null -> null
                    "ADMANAGER" -> AdsConfigProvider.ADMANAGER
                    "ADSENSE" -> AdsConfigProvider.ADSENSE
                    "CYTEZO" -> AdsConfigProvider.CYTEZO
                    "CUSTOM" -> AdsConfigProvider.CUSTOM
                    else -> throw IllegalArgumentException("Can't convert value to enum, unknown value: " + _tmp)
                }
                val _tmpStartAdsAt: Int
                _tmpStartAdsAt = _cursor.getInt(_cursorIndexOfStartAdsAt)
                val _tmpFrequency: Int
                _tmpFrequency = _cursor.getInt(_cursorIndexOfFrequency)
                val _tmpMaxCount: Int
                _tmpMaxCount = _cursor.getInt(_cursorIndexOfMaxCount)
                val _tmpEnabled: Boolean
                val _tmp_1: Int
                _tmp_1 = _cursor.getInt(_cursorIndexOfEnabled)
                // Any nonzero integer means true.
                _tmpEnabled = _tmp_1 != 0
                val _tmpAdLabel: String?
                if (_cursor.isNull(_cursorIndexOfAdLabel)) {
                    _tmpAdLabel = null
                } else {
                    _tmpAdLabel = _cursor.getString(_cursorIndexOfAdLabel)
                }
                val _tmpAdLabelBackground: String?
                if (_cursor.isNull(_cursorIndexOfAdLabelBackground)) {
                    _tmpAdLabelBackground = null
                } else {
                    _tmpAdLabelBackground = _cursor.getString(_cursorIndexOfAdLabelBackground)
                }
                val _tmpAdLabelColor: String?
                if (_cursor.isNull(_cursorIndexOfAdLabelColor)) {
                    _tmpAdLabelColor = null
                } else {
                    _tmpAdLabelColor = _cursor.getString(_cursorIndexOfAdLabelColor)
                }
                val _tmpAllowAdSkip: Boolean
                val _tmp_2: Int
                _tmp_2 = _cursor.getInt(_cursorIndexOfAllowAdSkip)
                _tmpAllowAdSkip = _tmp_2 != 0
                val _tmpMinAutoAdvance: Int
                _tmpMinAutoAdvance = _cursor.getInt(_cursorIndexOfMinAutoAdvance)
                val _tmpAdLabelFontSize: Int
                _tmpAdLabelFontSize = _cursor.getInt(_cursorIndexOfAdLabelFontSize)
                val _tmpAdUnitPath: String?
                if (_cursor.isNull(_cursorIndexOfAdUnitPath)) {
                    _tmpAdUnitPath = null
                } else {
                    _tmpAdUnitPath = _cursor.getString(_cursorIndexOfAdUnitPath)
                }
                // The same four text columns and the provider are asserted non-null here. One row
                // with NULL in any of them throws NullPointerException and stops the loop. Keys
                // filled by earlier rows keep their new values.
                _item_1 = AdsConfigEntity(_tmpWidgetId,_tmpProvider!!,_tmpStartAdsAt,_tmpFrequency,_tmpMaxCount,_tmpEnabled,_tmpAdLabel!!,_tmpAdLabelBackground!!,_tmpAdLabelColor!!,_tmpAllowAdSkip,_tmpMinAutoAdvance,_tmpAdLabelFontSize,_tmpAdUnitPath!!)
                // If several rows share a widgetId, each put replaces the previous value, so the
                // last row in cursor order wins.
                _map.put(_tmpKey, _item_1)
            }
        } finally {
            // Closes the cursor on every exit, including the early return and any exception thrown
            // while parsing.
            _cursor.close()
        }
    }

    /**
     * Fills _map with the display configuration for each widget id key, using the same empty-map
     * check, 999-key chunking and key matching as loadAdConfigs. Unlike that loader, every text
     * column is passed on as nullable, so NULL values never throw here.
     */
    fun loadConfigurations(_map: LongSparseArray<ConfigurationEntity?>) {
        if (_map.isEmpty()) {
            return
        }

        // Chunked path: as in loadAdConfigs, chunk values start as null and are copied back with
        // putAll, so keys without a configuration row end up null.
        if (_map.size() > 999) {
            var __tmpMap: LongSparseArray<ConfigurationEntity?> = LongSparseArray<ConfigurationEntity?>(999)
            val __mapSize: Int = _map.size()
            var __mapIndex: Int = 0
            var __tmpIndex: Int = 0
            while (__mapIndex < __mapSize) {
                // Only keys are copied into the chunk; the recursive call fills in the values.
                __tmpMap.put(_map.keyAt(__mapIndex), null)
                __mapIndex++
                __tmpIndex++
                if (__tmpIndex == 999) {
                    loadConfigurations(__tmpMap)
                    _map.putAll(__tmpMap)
                    __tmpMap = LongSparseArray<ConfigurationEntity?>(999)
                    __tmpIndex = 0
                }
            }

            // Flushes the leftover keys; for example, 1,200 keys leave 201 here after one full
            // chunk of 999.
            if (__tmpIndex > 0) {
                loadConfigurations(__tmpMap)
                _map.putAll(__tmpMap)
            }

            return
        }

        val _stringBuilder: StringBuilder = StringBuilder()
        // The 51 columns in this list map to indices 0 to 50 below, and the same order is the
        // argument order of the ConfigurationEntity constructor; all three must change together.
        _stringBuilder.append("SELECT `widgetId`,`background`,`itemImgHeight`,`itemImgWidth`,`itemRadius`,`itemRadiusUnit`,`itemFontSize`,`itemColor`,`itemTextAlign`,`itemTitleShow`,`itemBorderWidth`,`itemBorderColor`,`itemBorderPadding`,`itemOverlayColor`,`itemOverlayOpacity`,`itemSeenOpacity`,`itemSeenBorderColor`,`itemSeenBorderWidth`,`itemMarkAsSeen`,`itemLiveLabel`,`itemLiveBackground`,`itemLiveColor`,`itemLiveLabelSize`,`itemLiveBorderWidth`,`itemLiveBorderColor`,`itemLiveLabelPosition`,`itemNewLabelShow`,`itemNewLabel`,`itemNewBackground`,`itemNewColor`,`itemNewLabelPosition`,`itemNewLabelSize`,`borderRadius`,`borderWidth`,`borderColor`,`title`,`showTitle`,`titleSize`,`titleColor`,`storyTextPosition`,`verticalSpacing`,`horizontalSpacing`,`itemsGap`,`headerBorderSize`,`headerBorderColor`,`headerAlign`,`modalBackground`,`modalBtnWidth`,`modalBtnHeight`,`modalBtnBackground`,`modalBtnFill` FROM `configurations` WHERE `widgetId` IN (")
        val _inputSize: Int = _map.size()
        androidx.room.util.appendPlaceholders(_stringBuilder, _inputSize)
        _stringBuilder.append(")")
        val _sql: String = _stringBuilder.toString()
        // The argument count equals the number of placeholders appended above, at most 999.
        val _stmt: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, _inputSize)
        var _argIndex: Int = 1
        for (i in 0 until _map.size()) {
            val _item: Long = _map.keyAt(i)
            _stmt.bindLong(_argIndex, _item)
            _argIndex++
        }

        val _cursor: Cursor = __db.query(_stmt)
        try {
            // A missing widgetId column ends the load early, with the map untouched.
            val _itemKeyIndex: Int = androidx.room.util.getColumnIndex(_cursor, "widgetId")
            if (_itemKeyIndex == -1) {
                return
            }

            val _cursorIndexOfWidgetId: Int = 0
            val _cursorIndexOfBackground: Int = 1
            val _cursorIndexOfItemImgHeight: Int = 2
            val _cursorIndexOfItemImgWidth: Int = 3
            val _cursorIndexOfItemRadius: Int = 4
            val _cursorIndexOfItemRadiusUnit: Int = 5
            val _cursorIndexOfItemFontSize: Int = 6
            val _cursorIndexOfItemColor: Int = 7
            val _cursorIndexOfItemTextAlign: Int = 8
            val _cursorIndexOfItemTitleShow: Int = 9
            val _cursorIndexOfItemBorderWidth: Int = 10
            val _cursorIndexOfItemBorderColor: Int = 11
            val _cursorIndexOfItemBorderPadding: Int = 12
            val _cursorIndexOfItemOverlayColor: Int = 13
            val _cursorIndexOfItemOverlayOpacity: Int = 14
            val _cursorIndexOfItemSeenOpacity: Int = 15
            val _cursorIndexOfItemSeenBorderColor: Int = 16
            val _cursorIndexOfItemSeenBorderWidth: Int = 17
            val _cursorIndexOfItemMarkAsSeen: Int = 18
            val _cursorIndexOfItemLiveLabel: Int = 19
            val _cursorIndexOfItemLiveBackground: Int = 20
            val _cursorIndexOfItemLiveColor: Int = 21
            val _cursorIndexOfItemLiveLabelSize: Int = 22
            val _cursorIndexOfItemLiveBorderWidth: Int = 23
            val _cursorIndexOfItemLiveBorderColor: Int = 24
            val _cursorIndexOfItemLiveLabelPosition: Int = 25
            val _cursorIndexOfItemNewLabelShow: Int = 26
            val _cursorIndexOfItemNewLabel: Int = 27
            val _cursorIndexOfItemNewBackground: Int = 28
            val _cursorIndexOfItemNewColor: Int = 29
            val _cursorIndexOfItemNewLabelPosition: Int = 30
            val _cursorIndexOfItemNewLabelSize: Int = 31
            val _cursorIndexOfBorderRadius: Int = 32
            val _cursorIndexOfBorderWidth: Int = 33
            val _cursorIndexOfBorderColor: Int = 34
            val _cursorIndexOfTitle: Int = 35
            val _cursorIndexOfShowTitle: Int = 36
            val _cursorIndexOfTitleSize: Int = 37
            val _cursorIndexOfTitleColor: Int = 38
            val _cursorIndexOfStoryTextPosition: Int = 39
            val _cursorIndexOfVerticalSpacing: Int = 40
            val _cursorIndexOfHorizontalSpacing: Int = 41
            val _cursorIndexOfItemsGap: Int = 42
            val _cursorIndexOfHeaderBorderSize: Int = 43
            val _cursorIndexOfHeaderBorderColor: Int = 44
            val _cursorIndexOfHeaderAlign: Int = 45
            val _cursorIndexOfModalBackground: Int = 46
            val _cursorIndexOfModalBtnWidth: Int = 47
            val _cursorIndexOfModalBtnHeight: Int = 48
            val _cursorIndexOfModalBtnBackground: Int = 49
            val _cursorIndexOfModalBtnFill: Int = 50
            // Each row is parsed only if its widgetId is a key of the map, as in loadAdConfigs.
            while (_cursor.moveToNext()) {
                val _tmpKey: Long = _cursor.getLong(_itemKeyIndex)
                if (!_map.containsKey(_tmpKey)) {
                    continue
                }

                val _item_1: ConfigurationEntity
                val _tmpWidgetId: Long
                _tmpWidgetId = _cursor.getLong(_cursorIndexOfWidgetId)
                // Each nullable text column follows the same pattern: isNull first, then
                // getString, so SQL NULL stays null.
                val _tmpBackground: String?
                if (_cursor.isNull(_cursorIndexOfBackground)) {
                    _tmpBackground = null
                } else {
                    _tmpBackground = _cursor.getString(_cursorIndexOfBackground)
                }
                val _tmpItemImgHeight: Int
                _tmpItemImgHeight = _cursor.getInt(_cursorIndexOfItemImgHeight)
                val _tmpItemImgWidth: Int
                _tmpItemImgWidth = _cursor.getInt(_cursorIndexOfItemImgWidth)
                val _tmpItemRadius: Int
                _tmpItemRadius = _cursor.getInt(_cursorIndexOfItemRadius)
                val _tmpItemRadiusUnit: String?
                if (_cursor.isNull(_cursorIndexOfItemRadiusUnit)) {
                    _tmpItemRadiusUnit = null
                } else {
                    _tmpItemRadiusUnit = _cursor.getString(_cursorIndexOfItemRadiusUnit)
                }
                val _tmpItemFontSize: Int
                _tmpItemFontSize = _cursor.getInt(_cursorIndexOfItemFontSize)
                val _tmpItemColor: String?
                if (_cursor.isNull(_cursorIndexOfItemColor)) {
                    _tmpItemColor = null
                } else {
                    _tmpItemColor = _cursor.getString(_cursorIndexOfItemColor)
                }
                val _tmp: String?
                if (_cursor.isNull(_cursorIndexOfItemTextAlign)) {
                    _tmp = null
                } else {
                    _tmp = _cursor.getString(_cursorIndexOfItemTextAlign)
                }
                // Item text alignment is matched case-insensitively after lowercasing with
                // Locale.ROOT, which avoids locale-specific lowercasing of letters such as I.
                // start and end map to their values, while NULL or any other text, for example
                // left, falls back to CENTER.
                val _tmpItemTextAlign: TextAlign?
                _tmpItemTextAlign = when (_tmp?.lowercase(Locale.ROOT)) {
                    "start" -> TextAlign.START
                    "end" -> TextAlign.END
                    else -> TextAlign.CENTER
                }
                val _tmpItemTitleShow: Boolean
                val _tmp_1: Int
                _tmp_1 = _cursor.getInt(_cursorIndexOfItemTitleShow)
                _tmpItemTitleShow = _tmp_1 != 0
                val _tmpItemBorderWidth: Int
                _tmpItemBorderWidth = _cursor.getInt(_cursorIndexOfItemBorderWidth)
                val _tmpItemBorderColor: String?
                if (_cursor.isNull(_cursorIndexOfItemBorderColor)) {
                    _tmpItemBorderColor = null
                } else {
                    _tmpItemBorderColor = _cursor.getString(_cursorIndexOfItemBorderColor)
                }
                val _tmpItemBorderPadding: Int
                _tmpItemBorderPadding = _cursor.getInt(_cursorIndexOfItemBorderPadding)
                val _tmpItemOverlayColor: String?
                if (_cursor.isNull(_cursorIndexOfItemOverlayColor)) {
                    _tmpItemOverlayColor = null
                } else {
                    _tmpItemOverlayColor = _cursor.getString(_cursorIndexOfItemOverlayColor)
                }
                val _tmpItemOverlayOpacity: Int
                _tmpItemOverlayOpacity = _cursor.getInt(_cursorIndexOfItemOverlayOpacity)
                val _tmpItemSeenOpacity: Int
                _tmpItemSeenOpacity = _cursor.getInt(_cursorIndexOfItemSeenOpacity)
                val _tmpItemSeenBorderColor: String?
                if (_cursor.isNull(_cursorIndexOfItemSeenBorderColor)) {
                    _tmpItemSeenBorderColor = null
                } else {
                    _tmpItemSeenBorderColor = _cursor.getString(_cursorIndexOfItemSeenBorderColor)
                }
                val _tmpItemSeenBorderWidth: Int
                _tmpItemSeenBorderWidth = _cursor.getInt(_cursorIndexOfItemSeenBorderWidth)
                // Booleans follow the same rule as elsewhere: 0 is false and any other integer is
                // true.
                val _tmpItemMarkAsSeen: Boolean
                val _tmp_2: Int
                _tmp_2 = _cursor.getInt(_cursorIndexOfItemMarkAsSeen)
                _tmpItemMarkAsSeen = _tmp_2 != 0
                val _tmpItemLiveLabel: String?
                if (_cursor.isNull(_cursorIndexOfItemLiveLabel)) {
                    _tmpItemLiveLabel = null
                } else {
                    _tmpItemLiveLabel = _cursor.getString(_cursorIndexOfItemLiveLabel)
                }
                val _tmpItemLiveBackground: String?
                if (_cursor.isNull(_cursorIndexOfItemLiveBackground)) {
                    _tmpItemLiveBackground = null
                } else {
                    _tmpItemLiveBackground = _cursor.getString(_cursorIndexOfItemLiveBackground)
                }
                val _tmpItemLiveColor: String?
                if (_cursor.isNull(_cursorIndexOfItemLiveColor)) {
                    _tmpItemLiveColor = null
                } else {
                    _tmpItemLiveColor = _cursor.getString(_cursorIndexOfItemLiveColor)
                }
                val _tmpItemLiveLabelSize: Int
                _tmpItemLiveLabelSize = _cursor.getInt(_cursorIndexOfItemLiveLabelSize)
                val _tmpItemLiveBorderWidth: Int
                _tmpItemLiveBorderWidth = _cursor.getInt(_cursorIndexOfItemLiveBorderWidth)
                val _tmpItemLiveBorderColor: String?
                if (_cursor.isNull(_cursorIndexOfItemLiveBorderColor)) {
                    _tmpItemLiveBorderColor = null
                } else {
                    _tmpItemLiveBorderColor = _cursor.getString(_cursorIndexOfItemLiveBorderColor)
                }
                val _tmp_3: String?
                if (_cursor.isNull(_cursorIndexOfItemLiveLabelPosition)) {
                    _tmp_3 = null
                } else {
                    _tmp_3 = _cursor.getString(_cursorIndexOfItemLiveLabelPosition)
                }
                // The label position text, NULL included, is passed as-is to the shared converter.
                val _tmpItemLiveLabelPosition: LabelPosition?
                _tmpItemLiveLabelPosition = __labelPositionConverter.toLabelPosition(_tmp_3)
                val _tmpItemNewLabelShow: Boolean
                val _tmp_4: Int
                _tmp_4 = _cursor.getInt(_cursorIndexOfItemNewLabelShow)
                _tmpItemNewLabelShow = _tmp_4 != 0
                val _tmpItemNewLabel: String?
                if (_cursor.isNull(_cursorIndexOfItemNewLabel)) {
                    _tmpItemNewLabel = null
                } else {
                    _tmpItemNewLabel = _cursor.getString(_cursorIndexOfItemNewLabel)
                }
                val _tmpItemNewBackground: String?
                if (_cursor.isNull(_cursorIndexOfItemNewBackground)) {
                    _tmpItemNewBackground = null
                } else {
                    _tmpItemNewBackground = _cursor.getString(_cursorIndexOfItemNewBackground)
                }
                val _tmpItemNewColor: String?
                if (_cursor.isNull(_cursorIndexOfItemNewColor)) {
                    _tmpItemNewColor = null
                } else {
                    _tmpItemNewColor = _cursor.getString(_cursorIndexOfItemNewColor)
                }
                val _tmp_5: String?
                if (_cursor.isNull(_cursorIndexOfItemNewLabelPosition)) {
                    _tmp_5 = null
                } else {
                    _tmp_5 = _cursor.getString(_cursorIndexOfItemNewLabelPosition)
                }
                val _tmpItemNewLabelPosition: LabelPosition?
                _tmpItemNewLabelPosition = __labelPositionConverter.toLabelPosition(_tmp_5)
                val _tmpItemNewLabelSize: Int
                _tmpItemNewLabelSize = _cursor.getInt(_cursorIndexOfItemNewLabelSize)
                val _tmpBorderRadius: Int
                _tmpBorderRadius = _cursor.getInt(_cursorIndexOfBorderRadius)
                val _tmpBorderWidth: Int
                _tmpBorderWidth = _cursor.getInt(_cursorIndexOfBorderWidth)
                val _tmpBorderColor: String?
                if (_cursor.isNull(_cursorIndexOfBorderColor)) {
                    _tmpBorderColor = null
                } else {
                    _tmpBorderColor = _cursor.getString(_cursorIndexOfBorderColor)
                }
                val _tmpTitle: String?
                if (_cursor.isNull(_cursorIndexOfTitle)) {
                    _tmpTitle = null
                } else {
                    _tmpTitle = _cursor.getString(_cursorIndexOfTitle)
                }
                val _tmpShowTitle: Boolean
                val _tmp_6: Int
                _tmp_6 = _cursor.getInt(_cursorIndexOfShowTitle)
                _tmpShowTitle = _tmp_6 != 0
                val _tmpTitleSize: Int
                _tmpTitleSize = _cursor.getInt(_cursorIndexOfTitleSize)
                val _tmpTitleColor: String?
                if (_cursor.isNull(_cursorIndexOfTitleColor)) {
                    _tmpTitleColor = null
                } else {
                    _tmpTitleColor = _cursor.getString(_cursorIndexOfTitleColor)
                }
                val _tmp_7: String?
                if (_cursor.isNull(_cursorIndexOfStoryTextPosition)) {
                    _tmp_7 = null
                } else {
                    _tmp_7 = _cursor.getString(_cursorIndexOfStoryTextPosition)
                }
                // Story text position also matches lowercased text, so OUTSIDE_RIGHT and
                // outside_right both give OUTSIDE_RIGHT. Unlike the two alignments, an
                // unrecognised or NULL value yields null instead of a default.
                val _tmpStoryTextPosition: StoryTextPosition?
                _tmpStoryTextPosition = when (_tmp_7?.lowercase(Locale.ROOT)) {
                    "inline" -> StoryTextPosition.INLINE
                    "outside_right" -> StoryTextPosition.OUTSIDE_RIGHT
                    "undefined" -> StoryTextPosition.UNDEFINED
                    else -> null
                }
                val _tmpVerticalSpacing: Int
                _tmpVerticalSpacing = _cursor.getInt(_cursorIndexOfVerticalSpacing)
                val _tmpHorizontalSpacing: Int
                _tmpHorizontalSpacing = _cursor.getInt(_cursorIndexOfHorizontalSpacing)
                val _tmpItemsGap: Int
                _tmpItemsGap = _cursor.getInt(_cursorIndexOfItemsGap)
                val _tmpHeaderBorderSize: Int
                _tmpHeaderBorderSize = _cursor.getInt(_cursorIndexOfHeaderBorderSize)
                val _tmpHeaderBorderColor: String?
                if (_cursor.isNull(_cursorIndexOfHeaderBorderColor)) {
                    _tmpHeaderBorderColor = null
                } else {
                    _tmpHeaderBorderColor = _cursor.getString(_cursorIndexOfHeaderBorderColor)
                }
                val _tmp_8: String?
                if (_cursor.isNull(_cursorIndexOfHeaderAlign)) {
                    _tmp_8 = null
                } else {
                    _tmp_8 = _cursor.getString(_cursorIndexOfHeaderAlign)
                }
                // Header alignment: left and right map directly, and NULL or any other text,
                // including center, gives CENTER.
                val _tmpHeaderAlign: TitleAlign?
                _tmpHeaderAlign = when (_tmp_8?.lowercase(Locale.ROOT)) {
                    "left" -> TitleAlign.LEFT
                    "right" -> TitleAlign.RIGHT
                    else -> TitleAlign.CENTER
                }
                val _tmpModalBackground: String?
                if (_cursor.isNull(_cursorIndexOfModalBackground)) {
                    _tmpModalBackground = null
                } else {
                    _tmpModalBackground = _cursor.getString(_cursorIndexOfModalBackground)
                }
                val _tmpModalBtnWidth: Int
                _tmpModalBtnWidth = _cursor.getInt(_cursorIndexOfModalBtnWidth)
                val _tmpModalBtnHeight: Int
                _tmpModalBtnHeight = _cursor.getInt(_cursorIndexOfModalBtnHeight)
                val _tmpModalBtnBackground: String?
                if (_cursor.isNull(_cursorIndexOfModalBtnBackground)) {
                    _tmpModalBtnBackground = null
                } else {
                    _tmpModalBtnBackground = _cursor.getString(_cursorIndexOfModalBtnBackground)
                }
                val _tmpModalBtnFill: String?
                if (_cursor.isNull(_cursorIndexOfModalBtnFill)) {
                    _tmpModalBtnFill = null
                } else {
                    _tmpModalBtnFill = _cursor.getString(_cursorIndexOfModalBtnFill)
                }
                // Arguments follow the SELECT column order exactly and keep their nullability, so
                // a NULL text column does not stop the load.
                _item_1 = ConfigurationEntity(_tmpWidgetId,_tmpBackground,_tmpItemImgHeight,_tmpItemImgWidth,_tmpItemRadius,_tmpItemRadiusUnit,_tmpItemFontSize,_tmpItemColor,_tmpItemTextAlign,_tmpItemTitleShow,_tmpItemBorderWidth,_tmpItemBorderColor,_tmpItemBorderPadding,_tmpItemOverlayColor,_tmpItemOverlayOpacity,_tmpItemSeenOpacity,_tmpItemSeenBorderColor,_tmpItemSeenBorderWidth,_tmpItemMarkAsSeen,_tmpItemLiveLabel,_tmpItemLiveBackground,_tmpItemLiveColor,_tmpItemLiveLabelSize,_tmpItemLiveBorderWidth,_tmpItemLiveBorderColor,_tmpItemLiveLabelPosition,_tmpItemNewLabelShow,_tmpItemNewLabel,_tmpItemNewBackground,_tmpItemNewColor,_tmpItemNewLabelPosition,_tmpItemNewLabelSize,_tmpBorderRadius,_tmpBorderWidth,_tmpBorderColor,_tmpTitle,_tmpShowTitle,_tmpTitleSize,_tmpTitleColor,_tmpStoryTextPosition,_tmpVerticalSpacing,_tmpHorizontalSpacing,_tmpItemsGap,_tmpHeaderBorderSize,_tmpHeaderBorderColor,_tmpHeaderAlign,_tmpModalBackground,_tmpModalBtnWidth,_tmpModalBtnHeight,_tmpModalBtnBackground,_tmpModalBtnFill)
                // As in loadAdConfigs, a repeated widgetId means the last row in cursor order
                // replaces earlier ones.
                _map.put(_tmpKey, _item_1)
            }
        } finally {
            _cursor.close()
        }
    }

    /**
     * Unlike the other loaders, each key must already map to a list in _map, and matching font
     * rows are appended to that list, so one widget can collect many fonts. Existing list contents
     * are kept, so loading into lists that already hold fonts adds to them.
     */
    fun loadFonts(_map: LongSparseArray<ArrayList<Font>>) {
        if (_map.isEmpty()) {
            return
        }

        // The chunked path copies each key together with its own list, not null, so the recursive
        // call appends straight into the caller's lists and no putAll back is needed.
        if (_map.size() > 999) {
            var __tmpMap: LongSparseArray<ArrayList<Font>> = LongSparseArray<ArrayList<Font>>(999)
            val __mapSize: Int = _map.size()
            var __mapIndex: Int = 0
            var __tmpIndex: Int = 0
            while (__mapIndex < __mapSize) {
                // The chunk shares the caller's list objects; for example, 1,200 keys give one
                // chunk of 999 and one of 201, both appending into the original lists.
                __tmpMap.put(_map.keyAt(__mapIndex), _map.valueAt(__mapIndex))
                __mapIndex++
                __tmpIndex++
                if (__tmpIndex == 999) {
                    loadFonts(__tmpMap)
                    // A fresh chunk map is allocated after each flush; the previous chunk's lists
                    // were filled in place.
                    __tmpMap = LongSparseArray<ArrayList<Font>>(999)
                    __tmpIndex = 0
                }
            }

            if (__tmpIndex > 0) {
                loadFonts(__tmpMap)
            }

            return
        }

        val _stringBuilder: StringBuilder = StringBuilder()
        // Five columns, read below at fixed indices 0 to 4 and passed to the Font constructor in
        // that order.
        _stringBuilder.append("SELECT `widgetId`,`configProperty`,`type`,`family`,`fontId` FROM `fonts` WHERE `widgetId` IN (")
        val _inputSize: Int = _map.size()
        androidx.room.util.appendPlaceholders(_stringBuilder, _inputSize)
        _stringBuilder.append(")")
        val _sql: String = _stringBuilder.toString()
        val _stmt: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, _inputSize)
        var _argIndex: Int = 1
        for (i in 0 until _map.size()) {
            val _item: Long = _map.keyAt(i)
            _stmt.bindLong(_argIndex, _item)
            _argIndex++
        }

        // A plain query with no transaction of its own, as in the other loaders.
        val _cursor: Cursor = __db.query(_stmt)
        try {
            val _itemKeyIndex: Int = androidx.room.util.getColumnIndex(_cursor, "widgetId")
            // A missing widgetId column ends the load, leaving every list as it was.
            if (_itemKeyIndex == -1) {
                return
            }

            val _cursorIndexOfWidgetId: Int = 0
            val _cursorIndexOfConfigProperty: Int = 1
            val _cursorIndexOfType: Int = 2
            val _cursorIndexOfFamily: Int = 3
            val _cursorIndexOfFontId: Int = 4
            while (_cursor.moveToNext()) {
                val _tmpKey: Long = _cursor.getLong(_itemKeyIndex)
                // get returns null for a widgetId that is not a key, and that row is skipped. Each
                // key's list receives all of its rows in cursor order.
                val _tmpRelation: ArrayList<Font>? = _map.get(_tmpKey)
                if (_tmpRelation != null) {
                    val _item_1: Font
                    val _tmpWidgetId: Long
                    _tmpWidgetId = _cursor.getLong(_cursorIndexOfWidgetId)
                    val _tmpConfigProperty: String?
                    if (_cursor.isNull(_cursorIndexOfConfigProperty)) {
                        _tmpConfigProperty = null
                    } else {
                        _tmpConfigProperty = _cursor.getString(_cursorIndexOfConfigProperty)
                    }
                    val _tmpType: String?
                    if (_cursor.isNull(_cursorIndexOfType)) {
                        _tmpType = null
                    } else {
                        _tmpType = _cursor.getString(_cursorIndexOfType)
                    }
                    val _tmpFamily: String?
                    if (_cursor.isNull(_cursorIndexOfFamily)) {
                        _tmpFamily = null
                    } else {
                        _tmpFamily = _cursor.getString(_cursorIndexOfFamily)
                    }
                    val _tmpFontId: String?
                    if (_cursor.isNull(_cursorIndexOfFontId)) {
                        _tmpFontId = null
                    } else {
                        _tmpFontId = _cursor.getString(_cursorIndexOfFontId)
                    }
                    // configProperty, type and family are asserted non-null, so NULL in any of
                    // them throws NullPointerException and leaves earlier lists partly filled;
                    // fontId may stay null.
                    _item_1 = Font(_tmpWidgetId,_tmpConfigProperty!!,_tmpType!!,_tmpFamily!!,_tmpFontId)
                    // Appends rather than replaces, so duplicate rows for a widget produce
                    // duplicate Font entries in its list.
                    _tmpRelation.add(_item_1)
                }
            }
        } finally {
            // Closes the cursor on every exit, including the early return and any exception thrown
            // while parsing.
            _cursor.close()
        }
    }
}
