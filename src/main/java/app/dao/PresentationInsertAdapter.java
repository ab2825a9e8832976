package app.dao;

import app.converter.PermissionChecker;
import app.entity.PresentationEntity;

import com.calbedex.android_sdk.db.CytezoDatabase;

public final class PresentationInsertAdapter extends m2.g_2 {
    public final StoriesDaoImpl widgetDao;

    public PresentationInsertAdapter(StoriesDaoImpl storiesDaoImpl, CytezoDatabase cytezoDatabase) {
        super(cytezoDatabase);
        this.widgetDao = storiesDaoImpl;
    }

    @Override
    public final void b(s2.e_2 supportSQLiteStatement, Object obj) {
        PresentationEntity presentationEntity = (PresentationEntity) obj;
        supportSQLiteStatement.I(1, presentationEntity.storyId);
        StoriesDaoImpl storiesDaoImpl = this.widgetDao;
        storiesDaoImpl.dateConverter.getClass();
        Long timestamp = PermissionChecker.toTimestamp(presentationEntity.presentationDate);
        if (timestamp == null) {
            supportSQLiteStatement.h0(2);
        } else {
            supportSQLiteStatement.I(2, timestamp);
        }
    }

    @Override
    public final String c() {
        return "INSERT OR REPLACE INTO `presentation` (`storyId`,`presentationDate`) VALUES (?,?)";
    }
}
