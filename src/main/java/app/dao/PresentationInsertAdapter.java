/*
 * Stores a story id and its presentation date into the presentation table through an INSERT OR
 * REPLACE statement, converting the date with the converter held by StoriesDaoImpl.
 */
package app.dao;

import app.converter.PermissionChecker;
import app.entity.PresentationEntity;

import com.calbedex.android_sdk.db.CytezoDatabase;

public final class PresentationInsertAdapter extends androidx.room.EntityInsertionAdapter {
    public final StoriesDaoImpl widgetDao;

    public PresentationInsertAdapter(StoriesDaoImpl storiesDaoImpl, CytezoDatabase cytezoDatabase) {
        super(cytezoDatabase);
        this.widgetDao = storiesDaoImpl;
    }

    @Override
    public final void bind(androidx.sqlite.db.SupportSQLiteStatement supportSQLiteStatement, Object obj) {
        PresentationEntity presentationEntity = (PresentationEntity) obj;
        supportSQLiteStatement.bindLong(1, presentationEntity.getStoryId());
        StoriesDaoImpl storiesDaoImpl = this.widgetDao;
        storiesDaoImpl.dateConverter.getClass();
        // The date goes through PermissionChecker.toTimestamp. When that yields null the column is
        // bound as SQL NULL; otherwise it is bound as the returned long.
        Long timestamp = PermissionChecker.toTimestamp(presentationEntity.getPresentationDate());
        if (timestamp == null) {
            supportSQLiteStatement.bindNull(2);
        } else {
            supportSQLiteStatement.bindLong(2, timestamp);
        }
    }

    @Override
    public final String createQuery() {
        // An existing row that conflicts on a unique key is replaced.
        return "INSERT OR REPLACE INTO `presentation` (`storyId`,`presentationDate`) VALUES (?,?)";
    }
}
