package com.calbedex.android_sdk.db;

import app.dao.BaseTemplateDao;
import app.dao.BaseTemplateDao2;
import app.dao.CouponAdapterHolder;
import app.dao.DaoBase;
import app.dao.StoriesDaoImpl;
import app.dao.WidgetConfigDao;
import app.dao.WidgetDaoBase;

import android.content.Context;

import com.calbedex.android_sdk.db.dao.StoriesDao;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import m2.j_2;

public final class CytezoDatabase_Impl extends CytezoDatabase {
    public volatile StoriesDaoImpl _storiesDao;

    public volatile WidgetConfigDao _widgetConfigDao;

    public volatile BaseTemplateDao _baseTemplateDao;

    public volatile BaseTemplateDao2 _baseTemplateDao2;

    @Override
    public final j_2 c() {
        final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
        final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
        return new j_2(this, _shadowTablesMap, _viewTables, "stories","seen","presentation","widgets","configurations","adConfigs","fonts","base_templates","widget_base_template");
    }

    @Override
    public final r2.c_2 d(final androidx.room.a_2 configuration) {
        final androidx.room.b_2 _openCallback = new androidx.room.b_2(configuration, new androidx.room.b_2.a_2() {
            @Override
            public final void a(final s2.a_2 _db) {
                _db.q("CREATE TABLE IF NOT EXISTS `stories` (`id` INTEGER NOT NULL, `widgetId` INTEGER NOT NULL, `internalTags` TEXT NOT NULL, `tags` TEXT NOT NULL, `contentType` TEXT NOT NULL, `handle` TEXT, `name` TEXT, `url` TEXT, `live` INTEGER, `originalPoster` TEXT, `resizedPoster` TEXT, `thumbnail` TEXT, `posterPortrait` TEXT, `posterLandscape` TEXT, `posterSquare` TEXT, `content` TEXT, `deeplink` TEXT, `published` INTEGER, `publishedAt` INTEGER, `updatedAt` INTEGER, `storyType` TEXT, PRIMARY KEY(`id`, `widgetId`, `internalTags`, `contentType`))");
                _db.q("CREATE INDEX IF NOT EXISTS `index_stories_publishedAt` ON `stories` (`publishedAt`)");
                _db.q("CREATE TABLE IF NOT EXISTS `seen` (`storyId` INTEGER NOT NULL, `seenAt` INTEGER, PRIMARY KEY(`storyId`))");
                _db.q("CREATE TABLE IF NOT EXISTS `presentation` (`storyId` INTEGER NOT NULL, `presentationDate` INTEGER, PRIMARY KEY(`storyId`))");
                _db.q("CREATE TABLE IF NOT EXISTS `widgets` (`id` INTEGER NOT NULL, `accountId` TEXT, `arrowStyle` TEXT, `autoplay` INTEGER NOT NULL, `autoplayDelay` INTEGER NOT NULL, `backgroundColor` TEXT, `itemEffect` TEXT, `name` TEXT NOT NULL, `openLinksInModal` INTEGER NOT NULL, `openLinksInModalDesktop` INTEGER NOT NULL, `planName` TEXT, `published` INTEGER NOT NULL, `showTitle` INTEGER NOT NULL, `skipBookend` INTEGER NOT NULL, `tags` TEXT NOT NULL, `contentType` TEXT NOT NULL, `defaultDirection` TEXT, `type` INTEGER, `experienceType` TEXT, `widgetTitle` TEXT, `updatedAt` INTEGER, `additionalProps` TEXT, `gridColumnsCount` INTEGER, PRIMARY KEY(`id`, `tags`, `contentType`))");
                _db.q("CREATE TABLE IF NOT EXISTS `configurations` (`widgetId` INTEGER NOT NULL, `background` TEXT, `itemImgHeight` INTEGER NOT NULL, `itemImgWidth` INTEGER NOT NULL, `itemRadius` INTEGER NOT NULL, `itemRadiusUnit` TEXT, `itemFontSize` INTEGER NOT NULL, `itemColor` TEXT, `itemTextAlign` TEXT, `itemTitleShow` INTEGER NOT NULL, `itemBorderWidth` INTEGER NOT NULL, `itemBorderColor` TEXT, `itemBorderPadding` INTEGER NOT NULL, `itemOverlayColor` TEXT, `itemOverlayOpacity` INTEGER NOT NULL, `itemSeenOpacity` INTEGER NOT NULL, `itemSeenBorderColor` TEXT, `itemSeenBorderWidth` INTEGER NOT NULL, `itemMarkAsSeen` INTEGER NOT NULL, `itemLiveLabel` TEXT, `itemLiveBackground` TEXT, `itemLiveColor` TEXT, `itemLiveLabelSize` INTEGER NOT NULL, `itemLiveBorderWidth` INTEGER NOT NULL, `itemLiveBorderColor` TEXT, `itemLiveLabelPosition` TEXT, `itemNewLabelShow` INTEGER NOT NULL, `itemNewLabel` TEXT, `itemNewBackground` TEXT, `itemNewColor` TEXT, `itemNewLabelPosition` TEXT, `itemNewLabelSize` INTEGER NOT NULL, `borderRadius` INTEGER NOT NULL, `borderWidth` INTEGER NOT NULL, `borderColor` TEXT, `title` TEXT, `showTitle` INTEGER NOT NULL, `titleSize` INTEGER NOT NULL, `titleColor` TEXT, `storyTextPosition` TEXT, `verticalSpacing` INTEGER NOT NULL, `horizontalSpacing` INTEGER NOT NULL, `itemsGap` INTEGER NOT NULL, `headerBorderSize` INTEGER NOT NULL, `headerBorderColor` TEXT, `headerAlign` TEXT, `modalBackground` TEXT, `modalBtnWidth` INTEGER NOT NULL, `modalBtnHeight` INTEGER NOT NULL, `modalBtnBackground` TEXT, `modalBtnFill` TEXT, PRIMARY KEY(`widgetId`))");
                _db.q("CREATE TABLE IF NOT EXISTS `adConfigs` (`widgetId` INTEGER NOT NULL, `provider` TEXT NOT NULL, `startAdsAt` INTEGER NOT NULL, `frequency` INTEGER NOT NULL, `maxCount` INTEGER NOT NULL, `enabled` INTEGER NOT NULL, `adLabel` TEXT NOT NULL, `adLabelBackground` TEXT NOT NULL, `adLabelColor` TEXT NOT NULL, `allowAdSkip` INTEGER NOT NULL, `minAutoAdvance` INTEGER NOT NULL, `adLabelFontSize` INTEGER NOT NULL, `adUnitPath` TEXT NOT NULL, PRIMARY KEY(`widgetId`))");
                _db.q("CREATE TABLE IF NOT EXISTS `fonts` (`widgetId` INTEGER NOT NULL, `configProperty` TEXT NOT NULL, `type` TEXT NOT NULL, `family` TEXT NOT NULL, `fontId` TEXT, PRIMARY KEY(`widgetId`, `configProperty`))");
                _db.q("CREATE TABLE IF NOT EXISTS `base_templates` (`id` INTEGER NOT NULL, `html` TEXT NOT NULL, PRIMARY KEY(`id`))");
                _db.q("CREATE TABLE IF NOT EXISTS `widget_base_template` (`id` INTEGER NOT NULL, `mode` TEXT NOT NULL, `baseWidgetJsUrl` TEXT NOT NULL, `baseTemplateLastHash` TEXT NOT NULL, PRIMARY KEY(`id`))");
                _db.q("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                _db.q("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'c996e2ee8c8d0229ff1fe5ce60fab4a0')");
            }

            @Override
            public final androidx.room.b_2.b_3 b(final s2.a_2 _db) {
                final HashMap<String, o2.c_2.a_2> _columnsStories = new HashMap<String, o2.c_2.a_2>(21);
                _columnsStories.put("id", new o2.c_2.a_2(1, 1, "id", "INTEGER", null, true));
                _columnsStories.put("widgetId", new o2.c_2.a_2(2, 1, "widgetId", "INTEGER", null, true));
                _columnsStories.put("internalTags", new o2.c_2.a_2(3, 1, "internalTags", "TEXT", null, true));
                _columnsStories.put("tags", new o2.c_2.a_2(0, 1, "tags", "TEXT", null, true));
                _columnsStories.put("contentType", new o2.c_2.a_2(4, 1, "contentType", "TEXT", null, true));
                _columnsStories.put("handle", new o2.c_2.a_2(0, 1, "handle", "TEXT", null, false));
                _columnsStories.put("name", new o2.c_2.a_2(0, 1, "name", "TEXT", null, false));
                _columnsStories.put("url", new o2.c_2.a_2(0, 1, "url", "TEXT", null, false));
                _columnsStories.put("live", new o2.c_2.a_2(0, 1, "live", "INTEGER", null, false));
                _columnsStories.put("originalPoster", new o2.c_2.a_2(0, 1, "originalPoster", "TEXT", null, false));
                _columnsStories.put("resizedPoster", new o2.c_2.a_2(0, 1, "resizedPoster", "TEXT", null, false));
                _columnsStories.put("thumbnail", new o2.c_2.a_2(0, 1, "thumbnail", "TEXT", null, false));
                _columnsStories.put("posterPortrait", new o2.c_2.a_2(0, 1, "posterPortrait", "TEXT", null, false));
                _columnsStories.put("posterLandscape", new o2.c_2.a_2(0, 1, "posterLandscape", "TEXT", null, false));
                _columnsStories.put("posterSquare", new o2.c_2.a_2(0, 1, "posterSquare", "TEXT", null, false));
                _columnsStories.put("content", new o2.c_2.a_2(0, 1, "content", "TEXT", null, false));
                _columnsStories.put("deeplink", new o2.c_2.a_2(0, 1, "deeplink", "TEXT", null, false));
                _columnsStories.put("published", new o2.c_2.a_2(0, 1, "published", "INTEGER", null, false));
                _columnsStories.put("publishedAt", new o2.c_2.a_2(0, 1, "publishedAt", "INTEGER", null, false));
                _columnsStories.put("updatedAt", new o2.c_2.a_2(0, 1, "updatedAt", "INTEGER", null, false));
                _columnsStories.put("storyType", new o2.c_2.a_2(0, 1, "storyType", "TEXT", null, false));
                final HashSet _foreignKeysStories = new HashSet<>(0);
                final HashSet<o2.c_2.d_2> _indicesStories = new HashSet<o2.c_2.d_2>(1);
                _indicesStories.add(new o2.c_2.d_2("index_stories_publishedAt", false, Arrays.asList("publishedAt"), Arrays.asList("ASC")));
                final o2.c_2 _infoStories = new o2.c_2("stories", _columnsStories, _foreignKeysStories, _indicesStories);
                final o2.c_2 _existingStories = o2.c_2.a(_db, "stories");
                if (!_infoStories.equals(_existingStories)) {
                    return new androidx.room.b_2.b_3(false, "stories(com.calbedex.android_sdk.db.entity.StoryEntity).\n"
                            + " Expected:\n" + _infoStories + "\n"
                            + " Found:\n" + _existingStories);
                }
                final HashMap<String, o2.c_2.a_2> _columnsSeen = new HashMap<String, o2.c_2.a_2>(2);
                _columnsSeen.put("storyId", new o2.c_2.a_2(1, 1, "storyId", "INTEGER", null, true));
                _columnsSeen.put("seenAt", new o2.c_2.a_2(0, 1, "seenAt", "INTEGER", null, false));
                final HashSet _foreignKeysSeen = new HashSet<>(0);
                final HashSet<o2.c_2.d_2> _indicesSeen = new HashSet<o2.c_2.d_2>(0);
                final o2.c_2 _infoSeen = new o2.c_2("seen", _columnsSeen, _foreignKeysSeen, _indicesSeen);
                final o2.c_2 _existingSeen = o2.c_2.a(_db, "seen");
                if (!_infoSeen.equals(_existingSeen)) {
                    return new androidx.room.b_2.b_3(false, "seen(com.calbedex.android_sdk.db.entity.SeenEntity).\n"
                            + " Expected:\n" + _infoSeen + "\n"
                            + " Found:\n" + _existingSeen);
                }
                final HashMap<String, o2.c_2.a_2> _columnsPresentation = new HashMap<String, o2.c_2.a_2>(2);
                _columnsPresentation.put("storyId", new o2.c_2.a_2(1, 1, "storyId", "INTEGER", null, true));
                _columnsPresentation.put("presentationDate", new o2.c_2.a_2(0, 1, "presentationDate", "INTEGER", null, false));
                final HashSet _foreignKeysPresentation = new HashSet<>(0);
                final HashSet<o2.c_2.d_2> _indicesPresentation = new HashSet<o2.c_2.d_2>(0);
                final o2.c_2 _infoPresentation = new o2.c_2("presentation", _columnsPresentation, _foreignKeysPresentation, _indicesPresentation);
                final o2.c_2 _existingPresentation = o2.c_2.a(_db, "presentation");
                if (!_infoPresentation.equals(_existingPresentation)) {
                    return new androidx.room.b_2.b_3(false, "presentation(com.calbedex.android_sdk.db.entity.PresentationEntity).\n"
                            + " Expected:\n" + _infoPresentation + "\n"
                            + " Found:\n" + _existingPresentation);
                }
                final HashMap<String, o2.c_2.a_2> _columnsWidgets = new HashMap<String, o2.c_2.a_2>(23);
                _columnsWidgets.put("id", new o2.c_2.a_2(1, 1, "id", "INTEGER", null, true));
                _columnsWidgets.put("accountId", new o2.c_2.a_2(0, 1, "accountId", "TEXT", null, false));
                _columnsWidgets.put("arrowStyle", new o2.c_2.a_2(0, 1, "arrowStyle", "TEXT", null, false));
                _columnsWidgets.put("autoplay", new o2.c_2.a_2(0, 1, "autoplay", "INTEGER", null, true));
                _columnsWidgets.put("autoplayDelay", new o2.c_2.a_2(0, 1, "autoplayDelay", "INTEGER", null, true));
                _columnsWidgets.put("backgroundColor", new o2.c_2.a_2(0, 1, "backgroundColor", "TEXT", null, false));
                _columnsWidgets.put("itemEffect", new o2.c_2.a_2(0, 1, "itemEffect", "TEXT", null, false));
                _columnsWidgets.put("name", new o2.c_2.a_2(0, 1, "name", "TEXT", null, true));
                _columnsWidgets.put("openLinksInModal", new o2.c_2.a_2(0, 1, "openLinksInModal", "INTEGER", null, true));
                _columnsWidgets.put("openLinksInModalDesktop", new o2.c_2.a_2(0, 1, "openLinksInModalDesktop", "INTEGER", null, true));
                _columnsWidgets.put("planName", new o2.c_2.a_2(0, 1, "planName", "TEXT", null, false));
                _columnsWidgets.put("published", new o2.c_2.a_2(0, 1, "published", "INTEGER", null, true));
                _columnsWidgets.put("showTitle", new o2.c_2.a_2(0, 1, "showTitle", "INTEGER", null, true));
                _columnsWidgets.put("skipBookend", new o2.c_2.a_2(0, 1, "skipBookend", "INTEGER", null, true));
                _columnsWidgets.put("tags", new o2.c_2.a_2(2, 1, "tags", "TEXT", null, true));
                _columnsWidgets.put("contentType", new o2.c_2.a_2(3, 1, "contentType", "TEXT", null, true));
                _columnsWidgets.put("defaultDirection", new o2.c_2.a_2(0, 1, "defaultDirection", "TEXT", null, false));
                _columnsWidgets.put("type", new o2.c_2.a_2(0, 1, "type", "INTEGER", null, false));
                _columnsWidgets.put("experienceType", new o2.c_2.a_2(0, 1, "experienceType", "TEXT", null, false));
                _columnsWidgets.put("widgetTitle", new o2.c_2.a_2(0, 1, "widgetTitle", "TEXT", null, false));
                _columnsWidgets.put("updatedAt", new o2.c_2.a_2(0, 1, "updatedAt", "INTEGER", null, false));
                _columnsWidgets.put("additionalProps", new o2.c_2.a_2(0, 1, "additionalProps", "TEXT", null, false));
                _columnsWidgets.put("gridColumnsCount", new o2.c_2.a_2(0, 1, "gridColumnsCount", "INTEGER", null, false));
                final HashSet _foreignKeysWidgets = new HashSet<>(0);
                final HashSet<o2.c_2.d_2> _indicesWidgets = new HashSet<o2.c_2.d_2>(0);
                final o2.c_2 _infoWidgets = new o2.c_2("widgets", _columnsWidgets, _foreignKeysWidgets, _indicesWidgets);
                final o2.c_2 _existingWidgets = o2.c_2.a(_db, "widgets");
                if (!_infoWidgets.equals(_existingWidgets)) {
                    return new androidx.room.b_2.b_3(false, "widgets(com.calbedex.android_sdk.db.entity.WidgetEntity).\n"
                            + " Expected:\n" + _infoWidgets + "\n"
                            + " Found:\n" + _existingWidgets);
                }
                final HashMap<String, o2.c_2.a_2> _columnsConfigurations = new HashMap<String, o2.c_2.a_2>(51);
                _columnsConfigurations.put("widgetId", new o2.c_2.a_2(1, 1, "widgetId", "INTEGER", null, true));
                _columnsConfigurations.put("background", new o2.c_2.a_2(0, 1, "background", "TEXT", null, false));
                _columnsConfigurations.put("itemImgHeight", new o2.c_2.a_2(0, 1, "itemImgHeight", "INTEGER", null, true));
                _columnsConfigurations.put("itemImgWidth", new o2.c_2.a_2(0, 1, "itemImgWidth", "INTEGER", null, true));
                _columnsConfigurations.put("itemRadius", new o2.c_2.a_2(0, 1, "itemRadius", "INTEGER", null, true));
                _columnsConfigurations.put("itemRadiusUnit", new o2.c_2.a_2(0, 1, "itemRadiusUnit", "TEXT", null, false));
                _columnsConfigurations.put("itemFontSize", new o2.c_2.a_2(0, 1, "itemFontSize", "INTEGER", null, true));
                _columnsConfigurations.put("itemColor", new o2.c_2.a_2(0, 1, "itemColor", "TEXT", null, false));
                _columnsConfigurations.put("itemTextAlign", new o2.c_2.a_2(0, 1, "itemTextAlign", "TEXT", null, false));
                _columnsConfigurations.put("itemTitleShow", new o2.c_2.a_2(0, 1, "itemTitleShow", "INTEGER", null, true));
                _columnsConfigurations.put("itemBorderWidth", new o2.c_2.a_2(0, 1, "itemBorderWidth", "INTEGER", null, true));
                _columnsConfigurations.put("itemBorderColor", new o2.c_2.a_2(0, 1, "itemBorderColor", "TEXT", null, false));
                _columnsConfigurations.put("itemBorderPadding", new o2.c_2.a_2(0, 1, "itemBorderPadding", "INTEGER", null, true));
                _columnsConfigurations.put("itemOverlayColor", new o2.c_2.a_2(0, 1, "itemOverlayColor", "TEXT", null, false));
                _columnsConfigurations.put("itemOverlayOpacity", new o2.c_2.a_2(0, 1, "itemOverlayOpacity", "INTEGER", null, true));
                _columnsConfigurations.put("itemSeenOpacity", new o2.c_2.a_2(0, 1, "itemSeenOpacity", "INTEGER", null, true));
                _columnsConfigurations.put("itemSeenBorderColor", new o2.c_2.a_2(0, 1, "itemSeenBorderColor", "TEXT", null, false));
                _columnsConfigurations.put("itemSeenBorderWidth", new o2.c_2.a_2(0, 1, "itemSeenBorderWidth", "INTEGER", null, true));
                _columnsConfigurations.put("itemMarkAsSeen", new o2.c_2.a_2(0, 1, "itemMarkAsSeen", "INTEGER", null, true));
                _columnsConfigurations.put("itemLiveLabel", new o2.c_2.a_2(0, 1, "itemLiveLabel", "TEXT", null, false));
                _columnsConfigurations.put("itemLiveBackground", new o2.c_2.a_2(0, 1, "itemLiveBackground", "TEXT", null, false));
                _columnsConfigurations.put("itemLiveColor", new o2.c_2.a_2(0, 1, "itemLiveColor", "TEXT", null, false));
                _columnsConfigurations.put("itemLiveLabelSize", new o2.c_2.a_2(0, 1, "itemLiveLabelSize", "INTEGER", null, true));
                _columnsConfigurations.put("itemLiveBorderWidth", new o2.c_2.a_2(0, 1, "itemLiveBorderWidth", "INTEGER", null, true));
                _columnsConfigurations.put("itemLiveBorderColor", new o2.c_2.a_2(0, 1, "itemLiveBorderColor", "TEXT", null, false));
                _columnsConfigurations.put("itemLiveLabelPosition", new o2.c_2.a_2(0, 1, "itemLiveLabelPosition", "TEXT", null, false));
                _columnsConfigurations.put("itemNewLabelShow", new o2.c_2.a_2(0, 1, "itemNewLabelShow", "INTEGER", null, true));
                _columnsConfigurations.put("itemNewLabel", new o2.c_2.a_2(0, 1, "itemNewLabel", "TEXT", null, false));
                _columnsConfigurations.put("itemNewBackground", new o2.c_2.a_2(0, 1, "itemNewBackground", "TEXT", null, false));
                _columnsConfigurations.put("itemNewColor", new o2.c_2.a_2(0, 1, "itemNewColor", "TEXT", null, false));
                _columnsConfigurations.put("itemNewLabelPosition", new o2.c_2.a_2(0, 1, "itemNewLabelPosition", "TEXT", null, false));
                _columnsConfigurations.put("itemNewLabelSize", new o2.c_2.a_2(0, 1, "itemNewLabelSize", "INTEGER", null, true));
                _columnsConfigurations.put("borderRadius", new o2.c_2.a_2(0, 1, "borderRadius", "INTEGER", null, true));
                _columnsConfigurations.put("borderWidth", new o2.c_2.a_2(0, 1, "borderWidth", "INTEGER", null, true));
                _columnsConfigurations.put("borderColor", new o2.c_2.a_2(0, 1, "borderColor", "TEXT", null, false));
                _columnsConfigurations.put("title", new o2.c_2.a_2(0, 1, "title", "TEXT", null, false));
                _columnsConfigurations.put("showTitle", new o2.c_2.a_2(0, 1, "showTitle", "INTEGER", null, true));
                _columnsConfigurations.put("titleSize", new o2.c_2.a_2(0, 1, "titleSize", "INTEGER", null, true));
                _columnsConfigurations.put("titleColor", new o2.c_2.a_2(0, 1, "titleColor", "TEXT", null, false));
                _columnsConfigurations.put("storyTextPosition", new o2.c_2.a_2(0, 1, "storyTextPosition", "TEXT", null, false));
                _columnsConfigurations.put("verticalSpacing", new o2.c_2.a_2(0, 1, "verticalSpacing", "INTEGER", null, true));
                _columnsConfigurations.put("horizontalSpacing", new o2.c_2.a_2(0, 1, "horizontalSpacing", "INTEGER", null, true));
                _columnsConfigurations.put("itemsGap", new o2.c_2.a_2(0, 1, "itemsGap", "INTEGER", null, true));
                _columnsConfigurations.put("headerBorderSize", new o2.c_2.a_2(0, 1, "headerBorderSize", "INTEGER", null, true));
                _columnsConfigurations.put("headerBorderColor", new o2.c_2.a_2(0, 1, "headerBorderColor", "TEXT", null, false));
                _columnsConfigurations.put("headerAlign", new o2.c_2.a_2(0, 1, "headerAlign", "TEXT", null, false));
                _columnsConfigurations.put("modalBackground", new o2.c_2.a_2(0, 1, "modalBackground", "TEXT", null, false));
                _columnsConfigurations.put("modalBtnWidth", new o2.c_2.a_2(0, 1, "modalBtnWidth", "INTEGER", null, true));
                _columnsConfigurations.put("modalBtnHeight", new o2.c_2.a_2(0, 1, "modalBtnHeight", "INTEGER", null, true));
                _columnsConfigurations.put("modalBtnBackground", new o2.c_2.a_2(0, 1, "modalBtnBackground", "TEXT", null, false));
                _columnsConfigurations.put("modalBtnFill", new o2.c_2.a_2(0, 1, "modalBtnFill", "TEXT", null, false));
                final HashSet _foreignKeysConfigurations = new HashSet<>(0);
                final HashSet<o2.c_2.d_2> _indicesConfigurations = new HashSet<o2.c_2.d_2>(0);
                final o2.c_2 _infoConfigurations = new o2.c_2("configurations", _columnsConfigurations, _foreignKeysConfigurations, _indicesConfigurations);
                final o2.c_2 _existingConfigurations = o2.c_2.a(_db, "configurations");
                if (!_infoConfigurations.equals(_existingConfigurations)) {
                    return new androidx.room.b_2.b_3(false, "configurations(com.calbedex.android_sdk.db.entity.ConfigurationEntity).\n"
                            + " Expected:\n" + _infoConfigurations + "\n"
                            + " Found:\n" + _existingConfigurations);
                }
                final HashMap<String, o2.c_2.a_2> _columnsAdConfigs = new HashMap<String, o2.c_2.a_2>(13);
                _columnsAdConfigs.put("widgetId", new o2.c_2.a_2(1, 1, "widgetId", "INTEGER", null, true));
                _columnsAdConfigs.put("provider", new o2.c_2.a_2(0, 1, "provider", "TEXT", null, true));
                _columnsAdConfigs.put("startAdsAt", new o2.c_2.a_2(0, 1, "startAdsAt", "INTEGER", null, true));
                _columnsAdConfigs.put("frequency", new o2.c_2.a_2(0, 1, "frequency", "INTEGER", null, true));
                _columnsAdConfigs.put("maxCount", new o2.c_2.a_2(0, 1, "maxCount", "INTEGER", null, true));
                _columnsAdConfigs.put("enabled", new o2.c_2.a_2(0, 1, "enabled", "INTEGER", null, true));
                _columnsAdConfigs.put("adLabel", new o2.c_2.a_2(0, 1, "adLabel", "TEXT", null, true));
                _columnsAdConfigs.put("adLabelBackground", new o2.c_2.a_2(0, 1, "adLabelBackground", "TEXT", null, true));
                _columnsAdConfigs.put("adLabelColor", new o2.c_2.a_2(0, 1, "adLabelColor", "TEXT", null, true));
                _columnsAdConfigs.put("allowAdSkip", new o2.c_2.a_2(0, 1, "allowAdSkip", "INTEGER", null, true));
                _columnsAdConfigs.put("minAutoAdvance", new o2.c_2.a_2(0, 1, "minAutoAdvance", "INTEGER", null, true));
                _columnsAdConfigs.put("adLabelFontSize", new o2.c_2.a_2(0, 1, "adLabelFontSize", "INTEGER", null, true));
                _columnsAdConfigs.put("adUnitPath", new o2.c_2.a_2(0, 1, "adUnitPath", "TEXT", null, true));
                final HashSet _foreignKeysAdConfigs = new HashSet<>(0);
                final HashSet<o2.c_2.d_2> _indicesAdConfigs = new HashSet<o2.c_2.d_2>(0);
                final o2.c_2 _infoAdConfigs = new o2.c_2("adConfigs", _columnsAdConfigs, _foreignKeysAdConfigs, _indicesAdConfigs);
                final o2.c_2 _existingAdConfigs = o2.c_2.a(_db, "adConfigs");
                if (!_infoAdConfigs.equals(_existingAdConfigs)) {
                    return new androidx.room.b_2.b_3(false, "adConfigs(com.calbedex.android_sdk.db.entity.AdsConfigEntity).\n"
                            + " Expected:\n" + _infoAdConfigs + "\n"
                            + " Found:\n" + _existingAdConfigs);
                }
                final HashMap<String, o2.c_2.a_2> _columnsFonts = new HashMap<String, o2.c_2.a_2>(5);
                _columnsFonts.put("widgetId", new o2.c_2.a_2(1, 1, "widgetId", "INTEGER", null, true));
                _columnsFonts.put("configProperty", new o2.c_2.a_2(2, 1, "configProperty", "TEXT", null, true));
                _columnsFonts.put("type", new o2.c_2.a_2(0, 1, "type", "TEXT", null, true));
                _columnsFonts.put("family", new o2.c_2.a_2(0, 1, "family", "TEXT", null, true));
                _columnsFonts.put("fontId", new o2.c_2.a_2(0, 1, "fontId", "TEXT", null, false));
                final HashSet _foreignKeysFonts = new HashSet<>(0);
                final HashSet<o2.c_2.d_2> _indicesFonts = new HashSet<o2.c_2.d_2>(0);
                final o2.c_2 _infoFonts = new o2.c_2("fonts", _columnsFonts, _foreignKeysFonts, _indicesFonts);
                final o2.c_2 _existingFonts = o2.c_2.a(_db, "fonts");
                if (!_infoFonts.equals(_existingFonts)) {
                    return new androidx.room.b_2.b_3(false, "fonts(com.calbedex.android_sdk.db.entity.Font).\n"
                            + " Expected:\n" + _infoFonts + "\n"
                            + " Found:\n" + _existingFonts);
                }
                final HashMap<String, o2.c_2.a_2> _columnsBaseTemplates = new HashMap<String, o2.c_2.a_2>(2);
                _columnsBaseTemplates.put("id", new o2.c_2.a_2(1, 1, "id", "INTEGER", null, true));
                _columnsBaseTemplates.put("html", new o2.c_2.a_2(0, 1, "html", "TEXT", null, true));
                final HashSet _foreignKeysBaseTemplates = new HashSet<>(0);
                final HashSet<o2.c_2.d_2> _indicesBaseTemplates = new HashSet<o2.c_2.d_2>(0);
                final o2.c_2 _infoBaseTemplates = new o2.c_2("base_templates", _columnsBaseTemplates, _foreignKeysBaseTemplates, _indicesBaseTemplates);
                final o2.c_2 _existingBaseTemplates = o2.c_2.a(_db, "base_templates");
                if (!_infoBaseTemplates.equals(_existingBaseTemplates)) {
                    return new androidx.room.b_2.b_3(false, "base_templates(com.calbedex.android_sdk.db.entity.BaseTemplate).\n"
                            + " Expected:\n" + _infoBaseTemplates + "\n"
                            + " Found:\n" + _existingBaseTemplates);
                }
                final HashMap<String, o2.c_2.a_2> _columnsWidgetBaseTemplate = new HashMap<String, o2.c_2.a_2>(4);
                _columnsWidgetBaseTemplate.put("id", new o2.c_2.a_2(1, 1, "id", "INTEGER", null, true));
                _columnsWidgetBaseTemplate.put("mode", new o2.c_2.a_2(0, 1, "mode", "TEXT", null, true));
                _columnsWidgetBaseTemplate.put("baseWidgetJsUrl", new o2.c_2.a_2(0, 1, "baseWidgetJsUrl", "TEXT", null, true));
                _columnsWidgetBaseTemplate.put("baseTemplateLastHash", new o2.c_2.a_2(0, 1, "baseTemplateLastHash", "TEXT", null, true));
                final HashSet _foreignKeysWidgetBaseTemplate = new HashSet<>(0);
                final HashSet<o2.c_2.d_2> _indicesWidgetBaseTemplate = new HashSet<o2.c_2.d_2>(0);
                final o2.c_2 _infoWidgetBaseTemplate = new o2.c_2("widget_base_template", _columnsWidgetBaseTemplate, _foreignKeysWidgetBaseTemplate, _indicesWidgetBaseTemplate);
                final o2.c_2 _existingWidgetBaseTemplate = o2.c_2.a(_db, "widget_base_template");
                if (!_infoWidgetBaseTemplate.equals(_existingWidgetBaseTemplate)) {
                    return new androidx.room.b_2.b_3(false, "widget_base_template(com.calbedex.android_sdk.db.entity.WidgetBaseTemplateEntity).\n"
                            + " Expected:\n" + _infoWidgetBaseTemplate + "\n"
                            + " Found:\n" + _existingWidgetBaseTemplate);
                }
                return new androidx.room.b_2.b_3(true, null);
            }
        });
        final Context _context = configuration.b;
        if (_context == null) {
            throw new IllegalArgumentException("Must set a non-null context to create the configuration.");
        }
        return new s2.b_2(_context, configuration.c, _openCallback);
    }

    @Override
    public final List e() {
        return Arrays.asList(new n2.b_2[0]);
    }

    @Override
    public final Set<Class<? extends n2.a_2>> f() {
        final HashSet<Class<? extends n2.a_2>> _autoMigrationSpecsSet = new HashSet<Class<? extends n2.a_2>>();
        return _autoMigrationSpecsSet;
    }

    @Override
    public final Map<Class<?>, List<Class<?>>> g() {
        final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
        _typeConvertersMap.put(StoriesDao.class, Collections.emptyList());
        _typeConvertersMap.put(WidgetDaoBase.class, Collections.emptyList());
        _typeConvertersMap.put(DaoBase.class, Collections.emptyList());
        _typeConvertersMap.put(CouponAdapterHolder.class, Collections.emptyList());
        return _typeConvertersMap;
    }

    @Override
    public final BaseTemplateDao baseTemplateDao() {
        if (_baseTemplateDao != null) {
            return _baseTemplateDao;
        } else {
            synchronized(this) {
                if(_baseTemplateDao == null) {
                    _baseTemplateDao = new BaseTemplateDao(this);
                }
                return _baseTemplateDao;
            }
        }
    }

    @Override
    public final StoriesDaoImpl storiesDao() {
        if (_storiesDao != null) {
            return _storiesDao;
        } else {
            synchronized(this) {
                if(_storiesDao == null) {
                    _storiesDao = new StoriesDaoImpl(this);
                }
                return _storiesDao;
            }
        }
    }

    @Override
    public final BaseTemplateDao2 baseTemplateDao2() {
        if (_baseTemplateDao2 != null) {
            return _baseTemplateDao2;
        } else {
            synchronized(this) {
                if(_baseTemplateDao2 == null) {
                    _baseTemplateDao2 = new BaseTemplateDao2(this);
                }
                return _baseTemplateDao2;
            }
        }
    }

    @Override
    public final WidgetConfigDao widgetConfigDao() {
        if (_widgetConfigDao != null) {
            return _widgetConfigDao;
        } else {
            synchronized(this) {
                if(_widgetConfigDao == null) {
                    _widgetConfigDao = new WidgetConfigDao(this);
                }
                return _widgetConfigDao;
            }
        }
    }
}
