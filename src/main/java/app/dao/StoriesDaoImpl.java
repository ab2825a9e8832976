/*
 * Implements the stories DAO on Room by wrapping each operation in a Callable or function and
 * handing it to Room's coroutine helpers, which run it and resume the caller's continuation with
 * the result. The three insertion adapters are built once in the constructor and keep a reference
 * back to this object to reach its shared converters. Reads bind widget id, internal tags and
 * content type into pooled queries; writes run in transactions. replaceWidgetStories runs
 * removeStaleStories from the StoriesDao base inside a single Room transaction.
 */
package app.dao;

import android.os.CancellationSignal;

import androidx.room.RoomDatabase;

import com.calbedex.android_sdk.db.CytezoDatabase;
import com.calbedex.android_sdk.db.dao.StoriesDao;
import com.calbedex.android_sdk.shared.CyteZoWidgetContentType;

import app.converter.PermissionChecker;
import app.converter.TagConverter;
import app.entity.PresentationEntity;
import app.entity.SeenEntity;
import app.entity.StoryEntity;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.atomic.AtomicBoolean;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public final class StoriesDaoImpl extends StoriesDao {
    /**
     * Shared by the adapters and query callables; the conversions they need are static, so these
     * fields are only null-checked through getClass.
     */
    public final TagConverter tagConverter = new TagConverter();
    public final PermissionChecker dateConverter = new PermissionChecker();
    public final RoomDatabase database;
    public final PresentationInsertAdapter presentationInsertAdapter;
    public final SeenInsertAdapter seenInsertAdapter;
    public final StoriesInsertAdapter storyInsertAdapter;

    public StoriesDaoImpl(CytezoDatabase cytezoDatabase) {
        this.database = cytezoDatabase;
        // The adapters receive this before the constructor finishes, but they only store the
        // reference, and the converters are already set because field initializers run before the
        // constructor body.
        this.storyInsertAdapter = new StoriesInsertAdapter(this, cytezoDatabase);
        this.seenInsertAdapter = new SeenInsertAdapter(this, cytezoDatabase);
        this.presentationInsertAdapter = new PresentationInsertAdapter(this, cytezoDatabase);
        new AtomicBoolean(false);
    }

    @Override
    public final Object insertStories(List list, Continuation continuation) {
        // The true flag makes Room run PresentationInsertCallable inside a transaction.
        return androidx.room.CoroutinesRoom.execute(this.database, true, new PresentationInsertCallable(this, list), continuation);
    }

    @Override
    public final Object deleteStoryIds(ArrayList arrayList, Continuation continuation) {
        return androidx.room.CoroutinesRoom.execute(this.database, true, new DeleteStoriesCallable(this, arrayList), continuation);
    }

    @Override
    public final Object getStories(long widgetId, String internalTags, String contentType, Continuation storiesDaoContinuation) {
        // Matching uses =, so a null internalTags or contentType binds NULL and returns no rows,
        // because NULL = NULL is not true in SQL.
        androidx.room.RoomSQLiteQuery query = androidx.room.RoomSQLiteQuery.acquire("SELECT * FROM stories WHERE widgetId=? AND internalTags=? AND contentType=?", 3);
        query.bindLong(1, widgetId);
        if (internalTags == null) {
            query.bindNull(2);
        } else {
            query.bindString(2, internalTags);
        }
        if (contentType == null) {
            query.bindNull(3);
        } else {
            query.bindString(3, contentType);
        }
        return androidx.room.CoroutinesRoom.execute(this.database, false, new CancellationSignal(), new StoriesQueryCallable(this, query), storiesDaoContinuation);
    }

    public final Object getStoriesWithSeen(long widgetId, String internalTags, String contentType, Continuation repositoryContinuation) {
        // The seen join attaches seenAt only when it is later than updatedAt: with updatedAt 1000
        // and seenAt 900 the story comes back with a null seenAt. Each matching presentation row
        // repeats the story.
        androidx.room.RoomSQLiteQuery query = androidx.room.RoomSQLiteQuery.acquire("SELECT stories.*, seen.seenAt, presentation.presentationDate FROM STORIES LEFT JOIN seen ON stories.id = seen.storyId AND stories.updatedAt < seen.seenAt LEFT JOIN presentation ON stories.id = presentation.storyId WHERE stories.widgetId = ? AND stories.internalTags = ? AND stories.contentType = ?", 3);
        query.bindLong(1, widgetId);
        if (internalTags == null) {
            query.bindNull(2);
        } else {
            query.bindString(2, internalTags);
        }
        // contentType must be non-null here, since it is bound with bindString and has no NULL
        // branch.
        query.bindString(3, contentType);
        return androidx.room.CoroutinesRoom.execute(this.database, true, new CancellationSignal(), new PresentationQueryCallable(this, query), repositoryContinuation);
    }

    public final Object insertPresentation(final PresentationEntity presentationEntity, Continuation<? super Unit> continuation) {
        // The explicit transaction commits only after insert returns; if it throws, endTransaction
        // in finally rolls the row back.
        return androidx.room.CoroutinesRoom.execute(this.database, true, new Callable() {
            @Override
            public final Object call() {
                RoomDatabase database = StoriesDaoImpl.this.database;
                database.beginTransaction();
                try {
                    StoriesDaoImpl.this.presentationInsertAdapter.insert(presentationEntity);
                    database.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    database.endTransaction();
                }
            }
        }, continuation);
    }

    public final Object insertSeen(final SeenEntity seenEntity, Continuation<? super Unit> continuation) {
        // Same pattern as insertPresentation, using the seen adapter.
        return androidx.room.CoroutinesRoom.execute(this.database, true, new Callable() {
            @Override
            public final Object call() {
                RoomDatabase database = StoriesDaoImpl.this.database;
                database.beginTransaction();
                try {
                    StoriesDaoImpl.this.seenInsertAdapter.insert(seenEntity);
                    database.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    database.endTransaction();
                }
            }
        }, continuation);
    }

    public final Object replaceWidgetStories(long widgetId, List<StoryEntity> list, String internalTags, CyteZoWidgetContentType cyteZoWidgetContentType, Continuation<? super Unit> continuation) {
        // withTransaction runs the function as a suspend block inside one transaction, so
        // everything removeStaleStories does commits or rolls back together.
        return androidx.room.RoomDatabaseKt.withTransaction(this.database, new StoriesInsertFunction(this, widgetId, list, internalTags, cyteZoWidgetContentType), continuation);
    }
}
