package app.dao;

import android.database.Cursor;

import androidx.room.RoomDatabase;

import com.calbedex.android_sdk.shared.StoryType;

import converters.PermissionChecker;
import app.entity.StoryEntity;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.concurrent.Callable;

public final class StoriesQueryCallable implements Callable {
    public final StoriesDaoImpl dao;
    public final m2.n_2 query;

    public StoriesQueryCallable(StoriesDaoImpl storiesDaoImpl, m2.n_2 roomSQLiteQuery) {
        this.dao = storiesDaoImpl;
        this.query = roomSQLiteQuery;
    }

    @Override
    public final Object call() {
        List<String> tags;
        StoryType storyType;
        StoriesDaoImpl storiesDaoImpl = this.dao;
        RoomDatabase roomDatabase = storiesDaoImpl.database;
        PermissionChecker permissionChecker = storiesDaoImpl.dateConverter;
        m2.n_2 roomSQLiteQuery = this.query;
        Cursor cursor = roomDatabase.j(roomSQLiteQuery);
        try {
            int idIndex = o2.a_2.b(cursor, "id");
            int widgetIdIndex = o2.a_2.b(cursor, "widgetId");
            int internalTagsIndex = o2.a_2.b(cursor, "internalTags");
            int tagsIndex = o2.a_2.b(cursor, "tags");
            int contentTypeIndex = o2.a_2.b(cursor, "contentType");
            int handleIndex = o2.a_2.b(cursor, "handle");
            int nameIndex = o2.a_2.b(cursor, "name");
            int urlIndex = o2.a_2.b(cursor, "url");
            int liveIndex = o2.a_2.b(cursor, "live");
            int originalPosterIndex = o2.a_2.b(cursor, "originalPoster");
            int resizedPosterIndex = o2.a_2.b(cursor, "resizedPoster");
            int thumbnailIndex = o2.a_2.b(cursor, "thumbnail");
            int posterPortraitIndex = o2.a_2.b(cursor, "posterPortrait");
            int posterLandscapeIndex = o2.a_2.b(cursor, "posterLandscape");
            int posterSquareIndex = o2.a_2.b(cursor, "posterSquare");
            int contentIndex = o2.a_2.b(cursor, "content");
            int deeplinkIndex = o2.a_2.b(cursor, "deeplink");
            int publishedIndex = o2.a_2.b(cursor, "published");
            int publishedAtIndex = o2.a_2.b(cursor, "publishedAt");
            int updatedAtIndex = o2.a_2.b(cursor, "updatedAt");
            int storyTypeIndex = o2.a_2.b(cursor, "storyType");
            ArrayList arrayList = new ArrayList(cursor.getCount());
            while (cursor.moveToNext()) {
                long id = cursor.getLong(idIndex);
                long widgetId = cursor.getLong(widgetIdIndex);
                String internalTags = cursor.isNull(internalTagsIndex) ? null : cursor.getString(internalTagsIndex);
                String joinedTags = cursor.isNull(tagsIndex) ? null : cursor.getString(tagsIndex);
                storiesDaoImpl.tagConverter.getClass();
                if (joinedTags != null) {
                    tags = zh.p_2.G(joinedTags, new String[]{","}, 0, 6);
                } else {
                    tags = null;
                }
                String contentType = cursor.isNull(contentTypeIndex) ? null : cursor.getString(contentTypeIndex);
                String handle = cursor.isNull(handleIndex) ? null : cursor.getString(handleIndex);
                String name = cursor.isNull(nameIndex) ? null : cursor.getString(nameIndex);
                String url = cursor.isNull(urlIndex) ? null : cursor.getString(urlIndex);
                Integer liveValue = cursor.isNull(liveIndex) ? null : Integer.valueOf(cursor.getInt(liveIndex));
                Boolean live = liveValue == null ? null : Boolean.valueOf(liveValue.intValue() != 0);
                String originalPoster = cursor.isNull(originalPosterIndex) ? null : cursor.getString(originalPosterIndex);
                String resizedPoster = cursor.isNull(resizedPosterIndex) ? null : cursor.getString(resizedPosterIndex);
                String thumbnail = cursor.isNull(thumbnailIndex) ? null : cursor.getString(thumbnailIndex);
                String posterPortrait = cursor.isNull(posterPortraitIndex) ? null : cursor.getString(posterPortraitIndex);
                String posterLandscape = cursor.isNull(posterLandscapeIndex) ? null : cursor.getString(posterLandscapeIndex);
                String posterSquare = cursor.isNull(posterSquareIndex) ? null : cursor.getString(posterSquareIndex);
                String content = cursor.isNull(contentIndex) ? null : cursor.getString(contentIndex);
                String deeplink = cursor.isNull(deeplinkIndex) ? null : cursor.getString(deeplinkIndex);
                Integer publishedValue = cursor.isNull(publishedIndex) ? null : Integer.valueOf(cursor.getInt(publishedIndex));
                Boolean published = publishedValue == null ? null : Boolean.valueOf(publishedValue.intValue() != 0);
                Long publishedAtMillis = cursor.isNull(publishedAtIndex) ? null : Long.valueOf(cursor.getLong(publishedAtIndex));
                permissionChecker.getClass();
                Date publishedAt = PermissionChecker.toDate(publishedAtMillis);
                Long updatedAtMillis = cursor.isNull(updatedAtIndex) ? null : Long.valueOf(cursor.getLong(updatedAtIndex));
                permissionChecker.getClass();
                Date updatedAt = PermissionChecker.toDate(updatedAtMillis);
                String storyTypeName = cursor.getString(storyTypeIndex);
                if (storyTypeName == null) {
                    storyType = null;
                } else {
                    switch (storyTypeName) {
                        case "DEFAULT":
                            storyType = StoryType.DEFAULT;
                            break;
                        case "AD":
                            storyType = StoryType.AD;
                            break;
                        case "CUSTOM_AD":
                            storyType = StoryType.CUSTOM_AD;
                            break;
                        default:
                            throw new IllegalArgumentException("Can't convert value to enum, unknown value: ".concat(storyTypeName));
                    }
                }
                arrayList.add(new StoryEntity(id, widgetId, internalTags, tags, contentType, handle, name, url, live, originalPoster, resizedPoster, thumbnail, posterPortrait, posterLandscape, posterSquare, content, deeplink, published, publishedAt, updatedAt, storyType));
            }
            return arrayList;
        } finally {
            cursor.close();
            roomSQLiteQuery.d();
        }
    }
}
