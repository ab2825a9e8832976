/*
 * Binds all 21 fields of a StoryEntity, in the column order of the insert-or-replace on stories,
 * to a compiled statement. Absent fields become SQL NULL; booleans are stored as 1 or 0, the tag
 * list as one comma-joined string, dates as the longs PermissionChecker.toTimestamp returns, and
 * the story type as its constant name. StoriesQueryCallable reverses each of these encodings, so a
 * change on one side must be mirrored on the other.
 */
package app.dao;

import com.calbedex.android_sdk.db.CytezoDatabase;
import com.calbedex.android_sdk.shared.StoryType;

import app.converter.PermissionChecker;
import app.entity.StoryEntity;

import java.util.Date;
import java.util.List;

public final class StoriesInsertAdapter extends androidx.room.EntityInsertionAdapter {
    public final StoriesDaoImpl dao;

    public StoriesInsertAdapter(StoriesDaoImpl storiesDaoImpl, CytezoDatabase cytezoDatabase) {
        // The DAO is kept to reach its shared tag and date converters during bind.
        super(cytezoDatabase);
        this.dao = storiesDaoImpl;
    }

    @Override
    public final void bind(androidx.sqlite.db.SupportSQLiteStatement sqlStatement, Object entity) {
        StoryEntity storyEntity = (StoryEntity) entity;
        Integer liveValue;
        Integer publishedValue;
        String storyTypeName;
        // Indexes are one-based and must match the column list in createQuery; id and widgetId are
        // bound as longs with no NULL branch.
        sqlStatement.bindLong(1, storyEntity.getId());
        sqlStatement.bindLong(2, storyEntity.getWidgetId());
        String internalTags = storyEntity.getInternalTags();
        if (internalTags == null) {
            sqlStatement.bindNull(3);
        } else {
            sqlStatement.bindString(3, internalTags);
        }
        StoriesDaoImpl storiesDaoImpl = this.dao;
        // getClass only throws if tagConverter is null; the join is done inline below.
        storiesDaoImpl.tagConverter.getClass();
        List<String> list = storyEntity.getTags();
        // Tags are comma-joined: [a, b] becomes "a,b" and an empty list becomes "", which the
        // reader turns back into an empty list; a tag containing a comma comes back as two tags.
        String joinedTags = list != null ? String.join(",", list) : null;
        if (joinedTags == null) {
            sqlStatement.bindNull(4);
        } else {
            sqlStatement.bindString(4, joinedTags);
        }
        String contentType = storyEntity.getContentType();
        if (contentType == null) {
            sqlStatement.bindNull(5);
        } else {
            sqlStatement.bindString(5, contentType);
        }
        String handle = storyEntity.getHandle();
        if (handle == null) {
            sqlStatement.bindNull(6);
        } else {
            sqlStatement.bindString(6, handle);
        }
        String name = storyEntity.getName();
        if (name == null) {
            sqlStatement.bindNull(7);
        } else {
            sqlStatement.bindString(7, name);
        }
        String url = storyEntity.getUrl();
        if (url == null) {
            sqlStatement.bindNull(8);
        } else {
            sqlStatement.bindString(8, url);
        }
        Boolean live = storyEntity.getLive();
        if (live == null) {
            liveValue = null;
        } else {
            // Encodes true as 1 and false as 0 and keeps null as NULL, matching the reader's
            // non-zero test.
            liveValue = Integer.valueOf(live.booleanValue() ? 1 : 0);
        }
        if (liveValue == null) {
            sqlStatement.bindNull(9);
        } else {
            sqlStatement.bindLong(9, liveValue.intValue());
        }
        String originalPoster = storyEntity.getOriginalPoster();
        if (originalPoster == null) {
            sqlStatement.bindNull(10);
        } else {
            sqlStatement.bindString(10, originalPoster);
        }
        String resizedPoster = storyEntity.getResizedPoster();
        if (resizedPoster == null) {
            sqlStatement.bindNull(11);
        } else {
            sqlStatement.bindString(11, resizedPoster);
        }
        String thumbnail = storyEntity.getThumbnail();
        if (thumbnail == null) {
            sqlStatement.bindNull(12);
        } else {
            sqlStatement.bindString(12, thumbnail);
        }
        String posterPortrait = storyEntity.getPosterPortrait();
        if (posterPortrait == null) {
            sqlStatement.bindNull(13);
        } else {
            sqlStatement.bindString(13, posterPortrait);
        }
        String posterLandscape = storyEntity.getPosterLandscape();
        if (posterLandscape == null) {
            sqlStatement.bindNull(14);
        } else {
            sqlStatement.bindString(14, posterLandscape);
        }
        String posterSquare = storyEntity.getPosterSquare();
        if (posterSquare == null) {
            sqlStatement.bindNull(15);
        } else {
            sqlStatement.bindString(15, posterSquare);
        }
        String content = storyEntity.getContent();
        if (content == null) {
            sqlStatement.bindNull(16);
        } else {
            sqlStatement.bindString(16, content);
        }
        String deeplink = storyEntity.getDeeplink();
        if (deeplink == null) {
            sqlStatement.bindNull(17);
        } else {
            sqlStatement.bindString(17, deeplink);
        }
        Boolean published = storyEntity.getPublished();
        if (published == null) {
            publishedValue = null;
        } else {
            // Same 1, 0 or NULL encoding as live.
            publishedValue = Integer.valueOf(published.booleanValue() ? 1 : 0);
        }
        if (publishedValue == null) {
            sqlStatement.bindNull(18);
        } else {
            sqlStatement.bindLong(18, publishedValue.intValue());
        }
        PermissionChecker permissionChecker = storiesDaoImpl.dateConverter;
        Date date = storyEntity.getPublishedAt();
        permissionChecker.getClass();
        // Both dates go through the static toTimestamp; a null Date, or one it maps to null, is
        // bound as NULL.
        Long publishedAtMillis = PermissionChecker.toTimestamp(date);
        if (publishedAtMillis == null) {
            sqlStatement.bindNull(19);
        } else {
            sqlStatement.bindLong(19, publishedAtMillis);
        }
        Date date2 = storyEntity.getUpdatedAt();
        permissionChecker.getClass();
        Long updatedAtMillis = PermissionChecker.toTimestamp(date2);
        if (updatedAtMillis == null) {
            sqlStatement.bindNull(20);
        } else {
            sqlStatement.bindLong(20, updatedAtMillis);
        }
        StoryType storyType = storyEntity.getStoryType();
        if (storyType == null) {
            // A null type binds NULL and returns early, skipping the name mapping.
            sqlStatement.bindNull(21);
            return;
        }
        // stored by enum constant name
        int ordinal = storyType.ordinal();
        if (ordinal == 0) {
            storyTypeName = "DEFAULT";
        } else if (ordinal == 1) {
            storyTypeName = "AD";
        } else if (ordinal == 2) {
            storyTypeName = "CUSTOM_AD";
        } else {
            // Any constant past ordinal 2 throws and aborts the insert instead of storing a name
            // the reader cannot parse.
            throw new IllegalArgumentException("Can't convert enum to string, unknown enum value: " + storyType);
        }
        sqlStatement.bindString(21, storyTypeName);
    }

    @Override
    public final String createQuery() {
        // OR REPLACE deletes any row that conflicts on a unique or primary key and inserts this
        // one, so re-inserting a story overwrites all 21 columns.
        return "INSERT OR REPLACE INTO `stories` (`id`,`widgetId`,`internalTags`,`tags`,`contentType`,`handle`,`name`,`url`,`live`,`originalPoster`,`resizedPoster`,`thumbnail`,`posterPortrait`,`posterLandscape`,`posterSquare`,`content`,`deeplink`,`published`,`publishedAt`,`updatedAt`,`storyType`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
    }
}
