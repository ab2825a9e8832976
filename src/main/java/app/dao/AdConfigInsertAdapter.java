package app.dao;

import com.calbedex.android_sdk.db.CytezoDatabase;
import com.calbedex.android_sdk.shared.AdsConfigProvider;

import app.entity.AdsConfigEntity;

public final class AdConfigInsertAdapter extends m2.g_2 {
    public final BannerItemFactory widgetDao;

    public AdConfigInsertAdapter(BannerItemFactory bannerItemFactory, CytezoDatabase cytezoDatabase) {
        super(cytezoDatabase);
        this.widgetDao = bannerItemFactory;
    }

    @Override
    public final void b(s2.e_2 supportSQLiteStatement, Object obj) {
        String str;
        AdsConfigEntity adsConfigEntity = (AdsConfigEntity) obj;
        supportSQLiteStatement.I(1, adsConfigEntity.widgetId);
        AdsConfigProvider provider = adsConfigEntity.provider;
        if (provider == null) {
            supportSQLiteStatement.h0(2);
        } else {
            this.widgetDao.getClass();
            if (provider == null) {
                str = null;
            } else {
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
            supportSQLiteStatement.k(2, str);
        }
        supportSQLiteStatement.I(3, adsConfigEntity.startAdsAt);
        supportSQLiteStatement.I(4, adsConfigEntity.frequency);
        supportSQLiteStatement.I(5, adsConfigEntity.maxCount);
        supportSQLiteStatement.I(6, adsConfigEntity.enabled ? 1L : 0L);
        if (adsConfigEntity.adLabel == null) {
            supportSQLiteStatement.h0(7);
        } else {
            supportSQLiteStatement.k(7, adsConfigEntity.adLabel);
        }
        if (adsConfigEntity.adLabelBackground == null) {
            supportSQLiteStatement.h0(8);
        } else {
            supportSQLiteStatement.k(8, adsConfigEntity.adLabelBackground);
        }
        if (adsConfigEntity.adLabelColor == null) {
            supportSQLiteStatement.h0(9);
        } else {
            supportSQLiteStatement.k(9, adsConfigEntity.adLabelColor);
        }
        supportSQLiteStatement.I(10, adsConfigEntity.allowAdSkip ? 1L : 0L);
        supportSQLiteStatement.I(11, adsConfigEntity.minAutoAdvance);
        supportSQLiteStatement.I(12, adsConfigEntity.adLabelFontSize);
        if (adsConfigEntity.adUnitPath == null) {
            supportSQLiteStatement.h0(13);
        } else {
            supportSQLiteStatement.k(13, adsConfigEntity.adUnitPath);
        }
    }

    @Override
    public final String c() {
        return "INSERT OR REPLACE INTO `adConfigs` (`widgetId`,`provider`,`startAdsAt`,`frequency`,`maxCount`,`enabled`,`adLabel`,`adLabelBackground`,`adLabelColor`,`allowAdSkip`,`minAutoAdvance`,`adLabelFontSize`,`adUnitPath`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?)";
    }
}
