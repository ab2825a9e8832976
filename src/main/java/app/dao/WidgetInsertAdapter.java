/*
 * Writes one widget into the widgets table for Room, replacing a row that clashes on a key. Room
 * compiles createQuery's statement and calls bind per entity, which fills the 23 positions in the
 * order of the query's column list. Nullable strings and numbers become NULL when absent and flags
 * become 1 or 0. The widget type, experience type and update time pass through converters before
 * binding.
 */
package app.dao;

import androidx.room.EntityInsertionAdapter;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.converter.PermissionChecker;
import app.entity.WidgetEntity;

import com.calbedex.android_sdk.db.CytezoDatabase;

public final class WidgetInsertAdapter extends EntityInsertionAdapter<WidgetEntity> {
    /**
     * Holds the enum converter that bind reads on each call for the type and experience type
     * columns.
     */
    public final WidgetConfigDao dao;

    public WidgetInsertAdapter(WidgetConfigDao widgetConfigDao, CytezoDatabase cytezoDatabase) {
        super(cytezoDatabase);
        this.dao = widgetConfigDao;
    }

    @Override
    public final void bind(SupportSQLiteStatement statement, WidgetEntity entity) {
        // Position 1 is id, the first column of createQuery's list; the order of the binds that
        // follow must match that list.
        statement.bindLong(1, entity.getId());
        final String _tmpAccountId = entity.getAccountId();
        if (_tmpAccountId == null) {
            statement.bindNull(2);
        } else {
            statement.bindString(2, _tmpAccountId);
        }
        final String _tmpArrowStyle = entity.getArrowStyle();
        if (_tmpArrowStyle == null) {
            statement.bindNull(3);
        } else {
            statement.bindString(3, _tmpArrowStyle);
        }
        // Flags are stored as integers: autoplay on writes 1, off writes 0.
        statement.bindLong(4, entity.getAutoplay() ? 1L : 0L);
        statement.bindLong(5, entity.getAutoplayDelay());
        final String _tmpBackgroundColor = entity.getBackgroundColor();
        if (_tmpBackgroundColor == null) {
            statement.bindNull(6);
        } else {
            statement.bindString(6, _tmpBackgroundColor);
        }
        final String _tmpItemEffect = entity.getItemEffect();
        if (_tmpItemEffect == null) {
            statement.bindNull(7);
        } else {
            statement.bindString(7, _tmpItemEffect);
        }
        final String _tmpName = entity.getName();
        if (_tmpName == null) {
            statement.bindNull(8);
        } else {
            statement.bindString(8, _tmpName);
        }
        statement.bindLong(9, entity.getOpenLinksInModal() ? 1L : 0L);
        statement.bindLong(10, entity.getOpenLinksInModalDesktop() ? 1L : 0L);
        final String _tmpPlanName = entity.getPlanName();
        if (_tmpPlanName == null) {
            statement.bindNull(11);
        } else {
            statement.bindString(11, _tmpPlanName);
        }
        statement.bindLong(12, entity.getPublished() ? 1L : 0L);
        statement.bindLong(13, entity.getShowTitle() ? 1L : 0L);
        statement.bindLong(14, entity.getSkipBookend() ? 1L : 0L);
        // Tags and content type are the same columns WidgetDeleteAdapter matches on when deleting.
        final String _tmpTags = entity.getTags();
        if (_tmpTags == null) {
            statement.bindNull(15);
        } else {
            statement.bindString(15, _tmpTags);
        }
        final String _tmpContentType = entity.getContentType();
        if (_tmpContentType == null) {
            statement.bindNull(16);
        } else {
            statement.bindString(16, _tmpContentType);
        }
        final String _tmpDefaultDirection = entity.getDefaultDirection();
        if (_tmpDefaultDirection == null) {
            statement.bindNull(17);
        } else {
            statement.bindString(17, _tmpDefaultDirection);
        }
        // The widget type converts to an Integer and is bound as a number, whereas the experience
        // type below converts to a string; a null from either converter stores NULL.
        final Integer _tmpType = dao.get__enumConverter().fromWidgetType(entity.getType());
        if (_tmpType == null) {
            statement.bindNull(18);
        } else {
            statement.bindLong(18, _tmpType);
        }
        final String _tmpExperienceType = dao.get__enumConverter().fromExperienceType(entity.getExperienceType());
        if (_tmpExperienceType == null) {
            statement.bindNull(19);
        } else {
            statement.bindString(19, _tmpExperienceType);
        }
        final String _tmpWidgetTitle = entity.getWidgetTitle();
        if (_tmpWidgetTitle == null) {
            statement.bindNull(20);
        } else {
            statement.bindString(20, _tmpWidgetTitle);
        }
        // The update time is stored as a number rather than a date object; when the conversion
        // gives null, updatedAt is NULL.
        final Long _tmpUpdatedAt = PermissionChecker.toTimestamp(entity.getUpdatedAt());
        if (_tmpUpdatedAt == null) {
            statement.bindNull(21);
        } else {
            statement.bindLong(21, _tmpUpdatedAt);
        }
        final String _tmpAdditionalProps = entity.getAdditionalProps();
        if (_tmpAdditionalProps == null) {
            statement.bindNull(22);
        } else {
            statement.bindString(22, _tmpAdditionalProps);
        }
        // The column count is an Integer that may be absent, so a widget without one stores NULL
        // instead of a number.
        final Integer _tmpGridColumnsCount = entity.getGridColumnsCount();
        if (_tmpGridColumnsCount == null) {
            statement.bindNull(23);
        } else {
            statement.bindLong(23, _tmpGridColumnsCount);
        }
    }

    @Override
    public final String createQuery() {
        // INSERT OR REPLACE deletes an existing row that clashes on a primary key or unique
        // constraint and writes this one, so saving a widget again overwrites it.
        return "INSERT OR REPLACE INTO `widgets` (`id`,`accountId`,`arrowStyle`,`autoplay`,`autoplayDelay`,`backgroundColor`,`itemEffect`,`name`,`openLinksInModal`,`openLinksInModalDesktop`,`planName`,`published`,`showTitle`,`skipBookend`,`tags`,`contentType`,`defaultDirection`,`type`,`experienceType`,`widgetTitle`,`updatedAt`,`additionalProps`,`gridColumnsCount`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
    }
}
