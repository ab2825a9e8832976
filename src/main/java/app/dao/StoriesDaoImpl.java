package app.dao;

import android.os.CancellationSignal;

import androidx.room.RoomDatabase;

import com.calbedex.android_sdk.db.CytezoDatabase;
import com.calbedex.android_sdk.db.dao.StoriesDao;
import com.calbedex.android_sdk.db.dao.StoriesDaoContinuation;
import com.calbedex.android_sdk.shared.CyteZoWidgetContentType;
import com.calbedex.sdk.internal.RepositoryContinuation;

import converters.PermissionChecker;
import converters.TagConverter;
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
    public final TagConverter tagConverter = new TagConverter();
    public final PermissionChecker dateConverter = new PermissionChecker();
    public final RoomDatabase database;
    public final PresentationInsertAdapter presentationInsertAdapter;
    public final SeenInsertAdapter seenInsertAdapter;
    public final StoriesInsertAdapter storyInsertAdapter;

    public StoriesDaoImpl(CytezoDatabase cytezoDatabase) {
        this.database = cytezoDatabase;
        this.storyInsertAdapter = new StoriesInsertAdapter(this, cytezoDatabase);
        this.seenInsertAdapter = new SeenInsertAdapter(this, cytezoDatabase);
        this.presentationInsertAdapter = new PresentationInsertAdapter(this, cytezoDatabase);
        new AtomicBoolean(false);
    }

    @Override
    public final Object deleteStories(List list, StoriesDaoContinuation continuation) {
        return m2.e_2.a(this.database, new PresentationInsertCallable(this, list), continuation);
    }

    @Override
    public final Object deleteStoryIds(ArrayList arrayList, StoriesDaoContinuation continuation) {
        return m2.e_2.a(this.database, new DeleteStoriesCallable(this, arrayList), continuation);
    }

    @Override
    public final Object getStories(long widgetId, String internalTags, String contentType, StoriesDaoContinuation storiesDaoContinuation) {
        m2.n_2 query = m2.n_2.c(3, "SELECT * FROM stories WHERE widgetId=? AND internalTags=? AND contentType=?");
        query.I(1, widgetId);
        if (internalTags == null) {
            query.h0(2);
        } else {
            query.k(2, internalTags);
        }
        if (contentType == null) {
            query.h0(3);
        } else {
            query.k(3, contentType);
        }
        return m2.e_2.b(this.database, false, new CancellationSignal(), new StoriesQueryCallable(this, query), storiesDaoContinuation);
    }

    public final Object getStoriesWithSeen(long widgetId, String internalTags, String contentType, RepositoryContinuation repositoryContinuation) {
        m2.n_2 query = m2.n_2.c(3, "SELECT stories.*, seen.seenAt, presentation.presentationDate FROM STORIES LEFT JOIN seen ON stories.id = seen.storyId AND stories.updatedAt < seen.seenAt LEFT JOIN presentation ON stories.id = presentation.storyId WHERE stories.widgetId = ? AND stories.internalTags = ? AND stories.contentType = ?");
        query.I(1, widgetId);
        if (internalTags == null) {
            query.h0(2);
        } else {
            query.k(2, internalTags);
        }
        query.k(3, contentType);
        return m2.e_2.b(this.database, true, new CancellationSignal(), new PresentationQueryCallable(this, query), repositoryContinuation);
    }

    public final Object insertPresentation(final PresentationEntity presentationEntity, Continuation<? super Unit> continuation) {
        return m2.e_2.a(this.database, new Callable() {
            @Override
            public final Object call() {
                RoomDatabase database = StoriesDaoImpl.this.database;
                database.b();
                try {
                    StoriesDaoImpl.this.presentationInsertAdapter.e(presentationEntity);
                    database.k();
                    return Unit.a;
                } finally {
                    database.h();
                }
            }
        }, continuation);
    }

    public final Object insertSeen(final SeenEntity seenEntity, Continuation<? super Unit> continuation) {
        return m2.e_2.a(this.database, new Callable() {
            @Override
            public final Object call() {
                RoomDatabase database = StoriesDaoImpl.this.database;
                database.b();
                try {
                    StoriesDaoImpl.this.seenInsertAdapter.e(seenEntity);
                    database.k();
                    return Unit.a;
                } finally {
                    database.h();
                }
            }
        }, continuation);
    }

    public final Object replaceWidgetStories(long widgetId, List<StoryEntity> list, String internalTags, CyteZoWidgetContentType cyteZoWidgetContentType, Continuation<? super Unit> continuation) {
        return m2.m_2.b(this.database, new StoriesInsertFunction(this, widgetId, list, internalTags, cyteZoWidgetContentType), continuation);
    }
}
