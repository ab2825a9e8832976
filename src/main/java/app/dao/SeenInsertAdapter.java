/*
 * Binds a SeenEntity to an insert-or-replace on the seen table, so a row that conflicts on a key
 * replaces the stored one.
 */
package app.dao;

import com.calbedex.android_sdk.db.CytezoDatabase;

import app.converter.PermissionChecker;
import app.entity.SeenEntity;

public final class SeenInsertAdapter extends androidx.room.EntityInsertionAdapter {
    public final StoriesDaoImpl dao;

    /**
     * The DAO is kept only to reach its shared date converter while binding.
     */
    public SeenInsertAdapter(StoriesDaoImpl storiesDaoImpl, CytezoDatabase cytezoDatabase) {
        super(cytezoDatabase);
        this.dao = storiesDaoImpl;
    }

    @Override
    public final void bind(androidx.sqlite.db.SupportSQLiteStatement sqlStatement, Object entity) {
        SeenEntity seenEntity = (SeenEntity) entity;
        sqlStatement.bindLong(1, seenEntity.getStoryId());
        StoriesDaoImpl storiesDaoImpl = this.dao;
        // getClass merely throws if the converter field is null; the conversion itself is the
        // static toTimestamp.
        storiesDaoImpl.dateConverter.getClass();
        Long seenAtMillis = PermissionChecker.toTimestamp(seenEntity.getSeenAt());
        // A null seenAt, or one that toTimestamp maps to null, is stored as SQL NULL.
        if (seenAtMillis == null) {
            sqlStatement.bindNull(2);
        } else {
            sqlStatement.bindLong(2, seenAtMillis);
        }
    }

    @Override
    public final String createQuery() {
        return "INSERT OR REPLACE INTO `seen` (`storyId`,`seenAt`) VALUES (?,?)";
    }
}
