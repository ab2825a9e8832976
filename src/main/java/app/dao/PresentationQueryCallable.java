/*
 * Executes a prepared story query for StoriesDaoImpl and turns each result row into a Story that
 * pairs a StoryEntity with the row's seenAt and presentationDate. Column indexes are looked up by
 * name once, and then every row is read in a loop. Numeric timestamps go through
 * PermissionChecker.toDate, comma-joined tags become a list, integer flags become Booleans and the
 * storyType text becomes a StoryType constant. The read runs inside a transaction that is marked
 * successful only after the last row is mapped.
 */
package app.dao;

import android.database.Cursor;

import androidx.room.RoomDatabase;

import com.calbedex.android_sdk.db.CytezoDatabase;
import com.calbedex.android_sdk.shared.StoryType;

import app.converter.PermissionChecker;
import app.entity.StoryEntity;
import app.model.Story;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.concurrent.Callable;

public final class PresentationQueryCallable implements Callable {
    public final StoriesDaoImpl widgetDao;
    /**
     * Owned by this callable: call releases it in a finally block whether or not the read
     * succeeds.
     */
    public final androidx.room.RoomSQLiteQuery _statement;

    public PresentationQueryCallable(StoriesDaoImpl storiesDaoImpl, androidx.room.RoomSQLiteQuery roomSQLiteQuery) {
        this.widgetDao = storiesDaoImpl;
        this._statement = roomSQLiteQuery;
    }

    @Override
    public final Object call() {
        StoriesDaoImpl storiesDaoImpl = this.widgetDao;
        RoomDatabase database = storiesDaoImpl.database;
        PermissionChecker dateConverter = storiesDaoImpl.dateConverter;
        // The read is wrapped in a transaction. setTransactionSuccessful is reached only when
        // every row has been mapped, and the outer finally ends the transaction even if opening
        // the cursor throws.
        database.beginTransaction();
        try {
            // The false argument tells DBUtil.query not to copy the cursor into memory, and the
            // null argument passes no cancellation signal.
            Cursor cursor = androidx.room.util.DBUtil.query((CytezoDatabase) database, this._statement, false, null);
            try {
                // getColumnIndexOrThrow throws if the query did not select a column of that name,
                // so the result set must include all twenty-three columns looked up below. Looking
                // them up by name keeps the mapping independent of the column order in the query.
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
                int seenAtIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "seenAt");
                int presentationDateIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "presentationDate");
                // getCount pre-sizes the list to the number of rows. An empty result yields an
                // empty list, never null.
                ArrayList arrayList = new ArrayList(cursor.getCount());
                while (cursor.moveToNext()) {
                    // seenAt and presentationDate are read before the story check because they are
                    // kept even when the row has no story data.
                    Long seenAtValue = cursor.isNull(seenAtIndex) ? null : Long.valueOf(cursor.getLong(seenAtIndex));
                    dateConverter.getClass();
                    Date seenAt = PermissionChecker.toDate(seenAtValue);
                    Long presentationValue = cursor.isNull(presentationDateIndex) ? null
                            : Long.valueOf(cursor.getLong(presentationDateIndex));
                    dateConverter.getClass();
                    Date presentationDate = PermissionChecker.toDate(presentationValue);
                    StoryEntity story;
                    // A story without any stored column is an outer-joined empty row.
                    if (cursor.isNull(idIndex) && cursor.isNull(widgetIdIndex) && cursor.isNull(internalTagsIndex) && cursor.isNull(tagsIndex) && cursor.isNull(contentTypeIndex) && cursor.isNull(handleIndex) && cursor.isNull(nameIndex) && cursor.isNull(urlIndex) && cursor.isNull(liveIndex) && cursor.isNull(originalPosterIndex) && cursor.isNull(resizedPosterIndex) && cursor.isNull(thumbnailIndex) && cursor.isNull(posterPortraitIndex) && cursor.isNull(posterLandscapeIndex) && cursor.isNull(posterSquareIndex) && cursor.isNull(contentIndex) && cursor.isNull(deeplinkIndex) && cursor.isNull(publishedIndex) && cursor.isNull(publishedAtIndex) && cursor.isNull(updatedAtIndex) && cursor.isNull(storyTypeIndex)) {
                        // Such a row still produces a Story, holding a null entity and whatever
                        // seenAt and presentationDate it carries.
                        story = null;
                    } else {
                        // Once any story column is set, id and widgetId are read as primitive
                        // longs without a null check, while every other column turns NULL into
                        // null.
                        long id = cursor.getLong(idIndex);
                        long widgetId = cursor.getLong(widgetIdIndex);
                        String internalTags = cursor.isNull(internalTagsIndex) ? null : cursor.getString(internalTagsIndex);
                        String tagsValue = cursor.isNull(tagsIndex) ? null : cursor.getString(tagsIndex);
                        storiesDaoImpl.tagConverter.getClass();
                        // tags is stored as one comma-separated string. "a,b" gives two items, an
                        // empty string gives an empty list and NULL gives null. The -1 limit keeps
                        // empty parts, so "a,,b" gives three items with an empty middle one and
                        // "a," gives "a" plus an empty item. The list returned by Arrays.asList
                        // has a fixed size.
                        List tags = tagsValue != null ? (tagsValue.isEmpty() ? new ArrayList<String>() : java.util.Arrays.asList(tagsValue.split(",", -1))) : null;
                        String contentType = cursor.isNull(contentTypeIndex) ? null : cursor.getString(contentTypeIndex);
                        String handle = cursor.isNull(handleIndex) ? null : cursor.getString(handleIndex);
                        String name = cursor.isNull(nameIndex) ? null : cursor.getString(nameIndex);
                        String url = cursor.isNull(urlIndex) ? null : cursor.getString(urlIndex);
                        Integer liveValue = cursor.isNull(liveIndex) ? null : Integer.valueOf(cursor.getInt(liveIndex));
                        // The integer flag maps 0 to false, any other value to true and NULL to a
                        // null Boolean; published below follows the same rule.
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
                        Long publishedAtValue = cursor.isNull(publishedAtIndex) ? null : Long.valueOf(cursor.getLong(publishedAtIndex));
                        dateConverter.getClass();
                        Date publishedAt = PermissionChecker.toDate(publishedAtValue);
                        Long updatedAtValue = cursor.isNull(updatedAtIndex) ? null : Long.valueOf(cursor.getLong(updatedAtIndex));
                        dateConverter.getClass();
                        Date updatedAt = PermissionChecker.toDate(updatedAtValue);
                        // storyType is fetched with getString without a null check. If that
                        // returns null, storyType stays null. A text other than DEFAULT, AD or
                        // CUSTOM_AD throws IllegalArgumentException, which aborts the whole read
                        // and ends the transaction without marking it successful.
                        String storyTypeValue = cursor.getString(storyTypeIndex);
                        StoryType storyType = null;
                        if (storyTypeValue != null) {
                            switch (storyTypeValue) {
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
                                    throw new IllegalArgumentException("Can't convert value to enum, unknown value: ".concat(storyTypeValue));
                            }
                        }
                        // The argument order must match the StoryEntity constructor. tags is
                        // passed as the converted list, not the stored string.
                        story = new StoryEntity(id, widgetId, internalTags, tags, contentType, handle, name, url, live, originalPoster, resizedPoster, thumbnail, posterPortrait, posterLandscape, posterSquare, content, deeplink, published, publishedAt, updatedAt, storyType);
                    }
                    // Every row adds exactly one Story, so the result has as many entries as the
                    // cursor has rows.
                    arrayList.add(new Story(story, seenAt, presentationDate));
                }
                database.setTransactionSuccessful();
                return arrayList;
            } finally {
                // The cursor is closed and the statement released before the outer finally ends
                // the transaction, whether mapping finished or threw.
                cursor.close();
                this._statement.release();
            }
        } finally {
            database.endTransaction();
        }
    }
}
