package app.dao;

import com.calbedex.android_sdk.db.CytezoDatabase;

import converters.PermissionChecker;
import app.entity.SeenEntity;

public final class SeenInsertAdapter extends m2.g_2 {
    public final StoriesDaoImpl dao;

    public SeenInsertAdapter(StoriesDaoImpl storiesDaoImpl, CytezoDatabase cytezoDatabase) {
        super(cytezoDatabase);
        this.dao = storiesDaoImpl;
    }

    @Override
    public final void b(s2.e_2 sqlStatement, Object entity) {
        SeenEntity seenEntity = (SeenEntity) entity;
        sqlStatement.I(1, seenEntity.storyId);
        StoriesDaoImpl storiesDaoImpl = this.dao;
        storiesDaoImpl.dateConverter.getClass();
        Long seenAtMillis = PermissionChecker.toTimestamp(seenEntity.seenAt);
        if (seenAtMillis == null) {
            sqlStatement.h0(2);
        } else {
            sqlStatement.I(2, seenAtMillis);
        }
    }

    @Override
    public final String c() {
        return "INSERT OR REPLACE INTO `seen` (`storyId`,`seenAt`) VALUES (?,?)";
    }
}
