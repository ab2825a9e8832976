package app.dao;

import com.calbedex.android_sdk.db.CytezoDatabase;
import com.calbedex.android_sdk.shared.StoryType;

import converters.PermissionChecker;
import app.entity.StoryEntity;

import java.util.Date;
import java.util.List;

public final class StoriesInsertAdapter extends m2.g_2 {
    public final StoriesDaoImpl dao;

    public StoriesInsertAdapter(StoriesDaoImpl storiesDaoImpl, CytezoDatabase cytezoDatabase) {
        super(cytezoDatabase);
        this.dao = storiesDaoImpl;
    }

    @Override
    public final void b(s2.e_2 sqlStatement, Object entity) {
        StoryEntity storyEntity = (StoryEntity) entity;
        Integer liveValue;
        Integer publishedValue;
        String storyTypeName;
        sqlStatement.I(1, storyEntity.id);
        sqlStatement.I(2, storyEntity.widgetId);
        String internalTags = storyEntity.internalTags;
        if (internalTags == null) {
            sqlStatement.h0(3);
        } else {
            sqlStatement.k(3, internalTags);
        }
        StoriesDaoImpl storiesDaoImpl = this.dao;
        storiesDaoImpl.tagConverter.getClass();
        List<String> list = storyEntity.tags;
        String joinedTags = list != null ? nh.o_2.F(list, ",", null, null, null, 62) : null;
        if (joinedTags == null) {
            sqlStatement.h0(4);
        } else {
            sqlStatement.k(4, joinedTags);
        }
        String contentType = storyEntity.contentType;
        if (contentType == null) {
            sqlStatement.h0(5);
        } else {
            sqlStatement.k(5, contentType);
        }
        String handle = storyEntity.handle;
        if (handle == null) {
            sqlStatement.h0(6);
        } else {
            sqlStatement.k(6, handle);
        }
        String name = storyEntity.name;
        if (name == null) {
            sqlStatement.h0(7);
        } else {
            sqlStatement.k(7, name);
        }
        String url = storyEntity.url;
        if (url == null) {
            sqlStatement.h0(8);
        } else {
            sqlStatement.k(8, url);
        }
        Boolean live = storyEntity.live;
        if (live == null) {
            liveValue = null;
        } else {
            liveValue = Integer.valueOf(live.booleanValue() ? 1 : 0);
        }
        if (liveValue == null) {
            sqlStatement.h0(9);
        } else {
            sqlStatement.I(9, liveValue.intValue());
        }
        String originalPoster = storyEntity.originalPoster;
        if (originalPoster == null) {
            sqlStatement.h0(10);
        } else {
            sqlStatement.k(10, originalPoster);
        }
        String resizedPoster = storyEntity.resizedPoster;
        if (resizedPoster == null) {
            sqlStatement.h0(11);
        } else {
            sqlStatement.k(11, resizedPoster);
        }
        String thumbnail = storyEntity.thumbnail;
        if (thumbnail == null) {
            sqlStatement.h0(12);
        } else {
            sqlStatement.k(12, thumbnail);
        }
        String posterPortrait = storyEntity.posterPortrait;
        if (posterPortrait == null) {
            sqlStatement.h0(13);
        } else {
            sqlStatement.k(13, posterPortrait);
        }
        String posterLandscape = storyEntity.posterLandscape;
        if (posterLandscape == null) {
            sqlStatement.h0(14);
        } else {
            sqlStatement.k(14, posterLandscape);
        }
        String posterSquare = storyEntity.posterSquare;
        if (posterSquare == null) {
            sqlStatement.h0(15);
        } else {
            sqlStatement.k(15, posterSquare);
        }
        String content = storyEntity.content;
        if (content == null) {
            sqlStatement.h0(16);
        } else {
            sqlStatement.k(16, content);
        }
        String deeplink = storyEntity.deeplink;
        if (deeplink == null) {
            sqlStatement.h0(17);
        } else {
            sqlStatement.k(17, deeplink);
        }
        Boolean published = storyEntity.published;
        if (published == null) {
            publishedValue = null;
        } else {
            publishedValue = Integer.valueOf(published.booleanValue() ? 1 : 0);
        }
        if (publishedValue == null) {
            sqlStatement.h0(18);
        } else {
            sqlStatement.I(18, publishedValue.intValue());
        }
        PermissionChecker permissionChecker = storiesDaoImpl.dateConverter;
        Date date = storyEntity.publishedAt;
        permissionChecker.getClass();
        Long publishedAtMillis = PermissionChecker.toTimestamp(date);
        if (publishedAtMillis == null) {
            sqlStatement.h0(19);
        } else {
            sqlStatement.I(19, publishedAtMillis);
        }
        Date date2 = storyEntity.updatedAt;
        permissionChecker.getClass();
        Long updatedAtMillis = PermissionChecker.toTimestamp(date2);
        if (updatedAtMillis == null) {
            sqlStatement.h0(20);
        } else {
            sqlStatement.I(20, updatedAtMillis);
        }
        StoryType storyType = storyEntity.storyType;
        if (storyType == null) {
            sqlStatement.h0(21);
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
            throw new IllegalArgumentException("Can't convert enum to string, unknown enum value: " + storyType);
        }
        sqlStatement.k(21, storyTypeName);
    }

    @Override
    public final String c() {
        return "INSERT OR REPLACE INTO `stories` (`id`,`widgetId`,`internalTags`,`tags`,`contentType`,`handle`,`name`,`url`,`live`,`originalPoster`,`resizedPoster`,`thumbnail`,`posterPortrait`,`posterLandscape`,`posterSquare`,`content`,`deeplink`,`published`,`publishedAt`,`updatedAt`,`storyType`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
    }
}
