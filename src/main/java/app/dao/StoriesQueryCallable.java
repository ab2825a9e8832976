/*
 * Runs a stories query and maps every row back to a StoryEntity, undoing the encodings
 * StoriesInsertAdapter applies when writing. Column positions are looked up by name once before
 * the loop, so the query may return columns in any order but must include all 21. The list is
 * presized to the row count and comes back empty when nothing matches. The cursor and the pooled
 * query are released in finally, so the query passed in is spent after one call.
 */
package app.dao;

import android.database.Cursor;

import androidx.room.RoomDatabase;

import com.calbedex.android_sdk.shared.StoryType;

import app.converter.PermissionChecker;
import app.entity.StoryEntity;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.concurrent.Callable;

public final class StoriesQueryCallable implements Callable {
    public final StoriesDaoImpl dao;
    public final androidx.room.RoomSQLiteQuery query;

    public StoriesQueryCallable(StoriesDaoImpl storiesDaoImpl, androidx.room.RoomSQLiteQuery roomSQLiteQuery) {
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
        androidx.room.RoomSQLiteQuery roomSQLiteQuery = this.query;
        Cursor cursor = roomDatabase.query(roomSQLiteQuery, null);
        try {
            // A missing column makes getColumnIndexOrThrow throw IllegalArgumentException before
            // any row is read.
            int idIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "id");
            int widgetIdIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "widgetId");
            int internalTagsIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "internalTags");
            int tagsIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "tags");
            int contentTypeIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "contentType");
            int handleIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "handle");
            int nameIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "name");
            int urlIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "url");
            int liveIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "live");
            int originalPosterIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "originalPoster");
            int resizedPosterIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "resizedPoster");
            int thumbnailIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "thumbnail");
            int posterPortraitIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "posterPortrait");
            int posterLandscapeIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "posterLandscape");
            int posterSquareIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "posterSquare");
            int contentIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "content");
            int deeplinkIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "deeplink");
            int publishedIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "published");
            int publishedAtIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "publishedAt");
            int updatedAtIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "updatedAt");
            int storyTypeIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "storyType");
            // The cursor starts before the first row, so moveToNext visits each row exactly once
            // and the loop ends after the last.
            ArrayList arrayList = new ArrayList(cursor.getCount());
            while (cursor.moveToNext()) {
                long id = cursor.getLong(idIndex);
                long widgetId = cursor.getLong(widgetIdIndex);
                String internalTags = cursor.isNull(internalTagsIndex) ? null : cursor.getString(internalTagsIndex);
                String joinedTags = cursor.isNull(tagsIndex) ? null : cursor.getString(tagsIndex);
                storiesDaoImpl.tagConverter.getClass();
                // Reverses the comma join: NULL stays null, "" becomes an empty list, "a,b"
                // becomes [a, b], and limit -1 keeps trailing empties so "a," becomes [a, ""].
                // Arrays.asList returns a fixed-size list, so callers cannot add to or remove from
                // it.
                if (joinedTags != null) {
                    tags = joinedTags.isEmpty() ? new ArrayList<String>() : java.util.Arrays.asList(joinedTags.split(",", -1));
                } else {
                    tags = null;
                }
                String contentType = cursor.isNull(contentTypeIndex) ? null : cursor.getString(contentTypeIndex);
                String handle = cursor.isNull(handleIndex) ? null : cursor.getString(handleIndex);
                String name = cursor.isNull(nameIndex) ? null : cursor.getString(nameIndex);
                String url = cursor.isNull(urlIndex) ? null : cursor.getString(urlIndex);
                Integer liveValue = cursor.isNull(liveIndex) ? null : Integer.valueOf(cursor.getInt(liveIndex));
                // Any non-zero integer reads as true, so the writer's 1 round-trips; NULL stays
                // null rather than becoming false.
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
                // Dates are read as longs only when the column is non-NULL, then turned back into
                // Date by the static toDate, the inverse of the writer's toTimestamp.
                Long publishedAtMillis = cursor.isNull(publishedAtIndex) ? null : Long.valueOf(cursor.getLong(publishedAtIndex));
                permissionChecker.getClass();
                Date publishedAt = PermissionChecker.toDate(publishedAtMillis);
                Long updatedAtMillis = cursor.isNull(updatedAtIndex) ? null : Long.valueOf(cursor.getLong(updatedAtIndex));
                permissionChecker.getClass();
                Date updatedAt = PermissionChecker.toDate(updatedAtMillis);
                // getString returns null for a NULL column, which maps to a null story type.
                String storyTypeName = cursor.getString(storyTypeIndex);
                if (storyTypeName == null) {
                    storyType = null;
                } else {
                    // Matching is exact and case-sensitive: "ad" falls to the default branch and
                    // throws, which aborts the whole query and discards the rows already mapped.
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
                // Arguments follow the insert column order, the same order StoriesInsertAdapter
                // binds them in.
                arrayList.add(new StoryEntity(id, widgetId, internalTags, tags, contentType, handle, name, url, live, originalPoster, resizedPoster, thumbnail, posterPortrait, posterLandscape, posterSquare, content, deeplink, published, publishedAt, updatedAt, storyType));
            }
            return arrayList;
        } finally {
            // Runs even when a row fails to map, so the cursor is always closed and the pooled
            // query is returned to Room.
            cursor.close();
            roomSQLiteQuery.release();
        }
    }
}
