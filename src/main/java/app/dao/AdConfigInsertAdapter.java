/*
 * Writes one ads-configuration entity into the adConfigs table through Room's insertion adapter.
 * createQuery supplies an INSERT OR REPLACE statement with thirteen placeholders, and bind fills
 * them from the entity's getters in the same column order. The provider enum is stored as its
 * constant name, booleans as 1 or 0, and absent strings as SQL NULL.
 */
package app.dao;

import com.calbedex.android_sdk.db.CytezoDatabase;
import com.calbedex.android_sdk.shared.AdsConfigProvider;

import app.entity.AdsConfigEntity;

public final class AdConfigInsertAdapter extends androidx.room.EntityInsertionAdapter {
    public final WidgetConfigDao widgetDao;

    public AdConfigInsertAdapter(WidgetConfigDao bannerItemFactory, CytezoDatabase cytezoDatabase) {
        super(cytezoDatabase);
        this.widgetDao = bannerItemFactory;
    }

    @Override
    public final void bind(androidx.sqlite.db.SupportSQLiteStatement supportSQLiteStatement, Object obj) {
        String str;
        AdsConfigEntity adsConfigEntity = (AdsConfigEntity) obj;
        supportSQLiteStatement.bindLong(1, adsConfigEntity.getWidgetId());
        AdsConfigProvider provider = adsConfigEntity.getProvider();
        if (provider == null) {
            supportSQLiteStatement.bindNull(2);
        } else {
            this.widgetDao.getClass();
            if (provider == null) {
                str = null;
            } else {
                // Maps each provider constant to its name string, so ADSENSE binds as "ADSENSE". A
                // constant not listed here throws IllegalArgumentException, which aborts this
                // insert.
                switch (provider) {
                    case CYTEZO:
                        str = "CYTEZO";
                        break;
                    case ADMANAGER:
                        str = "ADMANAGER";
                        break;
                    case ADSENSE:
                        str = "ADSENSE";
                        break;
                    case CUSTOM:
                        str = "CUSTOM";
                        break;
                    default:
                        throw new IllegalArgumentException("Can't convert enum to string, unknown enum value: " + provider);
                }
            }
            supportSQLiteStatement.bindString(2, str);
        }
        supportSQLiteStatement.bindLong(3, adsConfigEntity.getStartAdsAt());
        supportSQLiteStatement.bindLong(4, adsConfigEntity.getFrequency());
        supportSQLiteStatement.bindLong(5, adsConfigEntity.getMaxCount());
        // SQLite has no boolean type, so enabled is stored as 1 for true and 0 for false;
        // allowAdSkip below uses the same rule.
        supportSQLiteStatement.bindLong(6, adsConfigEntity.getEnabled() ? 1L : 0L);
        // Nullable text columns bind SQL NULL instead of calling bindString with null; the label
        // background, label color and ad unit path follow the same pattern.
        if (adsConfigEntity.getAdLabel() == null) {
            supportSQLiteStatement.bindNull(7);
        } else {
            supportSQLiteStatement.bindString(7, adsConfigEntity.getAdLabel());
        }
        if (adsConfigEntity.getAdLabelBackground() == null) {
            supportSQLiteStatement.bindNull(8);
        } else {
            supportSQLiteStatement.bindString(8, adsConfigEntity.getAdLabelBackground());
        }
        if (adsConfigEntity.getAdLabelColor() == null) {
            supportSQLiteStatement.bindNull(9);
        } else {
            supportSQLiteStatement.bindString(9, adsConfigEntity.getAdLabelColor());
        }
        supportSQLiteStatement.bindLong(10, adsConfigEntity.getAllowAdSkip() ? 1L : 0L);
        supportSQLiteStatement.bindLong(11, adsConfigEntity.getMinAutoAdvance());
        supportSQLiteStatement.bindLong(12, adsConfigEntity.getAdLabelFontSize());
        if (adsConfigEntity.getAdUnitPath() == null) {
            supportSQLiteStatement.bindNull(13);
        } else {
            supportSQLiteStatement.bindString(13, adsConfigEntity.getAdUnitPath());
        }
    }

    @Override
    public final String createQuery() {
        // With INSERT OR REPLACE, a row that conflicts with a stored one on a unique key replaces
        // it instead of failing the insert.
        return "INSERT OR REPLACE INTO `adConfigs` (`widgetId`,`provider`,`startAdsAt`,`frequency`,`maxCount`,`enabled`,`adLabel`,`adLabelBackground`,`adLabelColor`,`allowAdSkip`,`minAutoAdvance`,`adLabelFontSize`,`adUnitPath`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?)";
    }
}
