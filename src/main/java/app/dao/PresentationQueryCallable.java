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
    public final m2.n_2 _statement;

    public PresentationQueryCallable(StoriesDaoImpl storiesDaoImpl, m2.n_2 roomSQLiteQuery) {
        this.widgetDao = storiesDaoImpl;
        this._statement = roomSQLiteQuery;
    }

    @Override
    public final Object call() {
        StoriesDaoImpl storiesDaoImpl = this.widgetDao;
        RoomDatabase database = storiesDaoImpl.database;
        PermissionChecker dateConverter = storiesDaoImpl.dateConverter;
        database.beginTransaction();
        try {
            Cursor cursor = o2.b_2.a((CytezoDatabase) database, this._statement, false);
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
                int seenAtIndex = o2.a_2.b(cursor, "seenAt");
                int presentationDateIndex = o2.a_2.b(cursor, "presentationDate");
                ArrayList arrayList = new ArrayList(cursor.getCount());
                while (cursor.moveToNext()) {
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
                        story = null;
                    } else {
                        long id = cursor.getLong(idIndex);
                        long widgetId = cursor.getLong(widgetIdIndex);
                        String internalTags = cursor.isNull(internalTagsIndex) ? null : cursor.getString(internalTagsIndex);
                        String tagsValue = cursor.isNull(tagsIndex) ? null : cursor.getString(tagsIndex);
                        storiesDaoImpl.tagsConverter.getClass();
                        List tags = tagsValue != null ? zh.p_2.G(tagsValue, new String[]{","}, 0, 6) : null;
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
                        Long publishedAtValue = cursor.isNull(publishedAtIndex) ? null : Long.valueOf(cursor.getLong(publishedAtIndex));
                        dateConverter.getClass();
                        Date publishedAt = PermissionChecker.toDate(publishedAtValue);
                        Long updatedAtValue = cursor.isNull(updatedAtIndex) ? null : Long.valueOf(cursor.getLong(updatedAtIndex));
                        dateConverter.getClass();
                        Date updatedAt = PermissionChecker.toDate(updatedAtValue);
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
                        story = new StoryEntity(id, widgetId, internalTags, tags, contentType, handle, name, url, live, originalPoster, resizedPoster, thumbnail, posterPortrait, posterLandscape, posterSquare, content, deeplink, published, publishedAt, updatedAt, storyType);
                    }
                    arrayList.add(new Story(story, seenAt, presentationDate));
                }
                database.setTransactionSuccessful();
                return arrayList;
            } finally {
                cursor.close();
                this._statement.d();
            }
        } finally {
            database.endTransaction();
        }
    }
}
