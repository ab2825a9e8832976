/*
 * Writes a widget's styling settings (item images, borders, live and new labels, title, spacing,
 * header and modal button) into the configurations table for Room. Room compiles the statement
 * from createQuery and calls bind with each entity before running it, so each of the 51 bind
 * positions must line up with the column at the same place in the query's list. Plain numbers are
 * bound directly, flags as 1 or 0, and nullable strings as NULL when absent. The alignment and
 * position fields are first turned into strings by converters held on the WidgetConfigDao.
 */
package app.dao;

import androidx.room.EntityInsertionAdapter;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.converter.PermissionChecker;
import app.entity.ConfigurationEntity;

import com.calbedex.android_sdk.db.CytezoDatabase;

/**
 * Extends Room's insertion adapter, whose insert methods acquire the statement, call bind and
 * execute it; this class only supplies the SQL and the values.
 */
public final class ConfigurationInsertAdapter extends EntityInsertionAdapter<ConfigurationEntity> {
    /**
     * Gives bind access to the DAO's text alignment, label position, story text position and title
     * alignment converters, which it reads afresh on every call.
     */
    public final WidgetConfigDao dao;

    /**
     * The database handed to the superclass is the one the insert statement is compiled and run
     * against.
     */
    public ConfigurationInsertAdapter(WidgetConfigDao widgetConfigDao, CytezoDatabase cytezoDatabase) {
        super(cytezoDatabase);
        this.dao = widgetConfigDao;
    }

    @Override
    public final void bind(SupportSQLiteStatement statement, ConfigurationEntity entity) {
        // Positions start at 1; widgetId goes to position 1 because it is first in createQuery's
        // column list.
        statement.bindLong(1, entity.getWidgetId());
        // Every nullable string follows this pattern: bindNull when the value is absent, otherwise
        // bindString, so a missing color, label or text is stored as SQL NULL.
        final String _tmpBackground = entity.getBackground();
        if (_tmpBackground == null) {
            statement.bindNull(2);
        } else {
            statement.bindString(2, _tmpBackground);
        }
        // Sizes, radii, widths, opacities and spacings are bound straight as integers, with no
        // null branch.
        statement.bindLong(3, entity.getItemImgHeight());
        statement.bindLong(4, entity.getItemImgWidth());
        statement.bindLong(5, entity.getItemRadius());
        final String _tmpItemRadiusUnit = entity.getItemRadiusUnit();
        if (_tmpItemRadiusUnit == null) {
            statement.bindNull(6);
        } else {
            statement.bindString(6, _tmpItemRadiusUnit);
        }
        statement.bindLong(7, entity.getItemFontSize());
        final String _tmpItemColor = entity.getItemColor();
        if (_tmpItemColor == null) {
            statement.bindNull(8);
        } else {
            statement.bindString(8, _tmpItemColor);
        }
        // The item text alignment is converted to a string by the DAO's converter first; a null
        // from the converter stores NULL in itemTextAlign.
        final String _tmpItemTextAlign = dao.get__textAlignConverter().fromTextAlign(entity.getItemTextAlign());
        if (_tmpItemTextAlign == null) {
            statement.bindNull(9);
        } else {
            statement.bindString(9, _tmpItemTextAlign);
        }
        // Flags are stored as integers: a shown item title writes 1 to itemTitleShow, a hidden one
        // writes 0.
        statement.bindLong(10, entity.getItemTitleShow() ? 1L : 0L);
        statement.bindLong(11, entity.getItemBorderWidth());
        final String _tmpItemBorderColor = entity.getItemBorderColor();
        if (_tmpItemBorderColor == null) {
            statement.bindNull(12);
        } else {
            statement.bindString(12, _tmpItemBorderColor);
        }
        statement.bindLong(13, entity.getItemBorderPadding());
        final String _tmpItemOverlayColor = entity.getItemOverlayColor();
        if (_tmpItemOverlayColor == null) {
            statement.bindNull(14);
        } else {
            statement.bindString(14, _tmpItemOverlayColor);
        }
        statement.bindLong(15, entity.getItemOverlayOpacity());
        statement.bindLong(16, entity.getItemSeenOpacity());
        final String _tmpItemSeenBorderColor = entity.getItemSeenBorderColor();
        if (_tmpItemSeenBorderColor == null) {
            statement.bindNull(17);
        } else {
            statement.bindString(17, _tmpItemSeenBorderColor);
        }
        statement.bindLong(18, entity.getItemSeenBorderWidth());
        statement.bindLong(19, entity.getItemMarkAsSeen() ? 1L : 0L);
        final String _tmpItemLiveLabel = entity.getItemLiveLabel();
        if (_tmpItemLiveLabel == null) {
            statement.bindNull(20);
        } else {
            statement.bindString(20, _tmpItemLiveLabel);
        }
        final String _tmpItemLiveBackground = entity.getItemLiveBackground();
        if (_tmpItemLiveBackground == null) {
            statement.bindNull(21);
        } else {
            statement.bindString(21, _tmpItemLiveBackground);
        }
        final String _tmpItemLiveColor = entity.getItemLiveColor();
        if (_tmpItemLiveColor == null) {
            statement.bindNull(22);
        } else {
            statement.bindString(22, _tmpItemLiveColor);
        }
        statement.bindLong(23, entity.getItemLiveLabelSize());
        statement.bindLong(24, entity.getItemLiveBorderWidth());
        final String _tmpItemLiveBorderColor = entity.getItemLiveBorderColor();
        if (_tmpItemLiveBorderColor == null) {
            statement.bindNull(25);
        } else {
            statement.bindString(25, _tmpItemLiveBorderColor);
        }
        // The live label position and the new label position at 31 go through the same label
        // position converter, so both columns hold values in the same string form.
        final String _tmpItemLiveLabelPosition = dao.get__labelPositionConverter().fromLabelPosition(entity.getItemLiveLabelPosition());
        if (_tmpItemLiveLabelPosition == null) {
            statement.bindNull(26);
        } else {
            statement.bindString(26, _tmpItemLiveLabelPosition);
        }
        statement.bindLong(27, entity.getItemNewLabelShow() ? 1L : 0L);
        final String _tmpItemNewLabel = entity.getItemNewLabel();
        if (_tmpItemNewLabel == null) {
            statement.bindNull(28);
        } else {
            statement.bindString(28, _tmpItemNewLabel);
        }
        final String _tmpItemNewBackground = entity.getItemNewBackground();
        if (_tmpItemNewBackground == null) {
            statement.bindNull(29);
        } else {
            statement.bindString(29, _tmpItemNewBackground);
        }
        final String _tmpItemNewColor = entity.getItemNewColor();
        if (_tmpItemNewColor == null) {
            statement.bindNull(30);
        } else {
            statement.bindString(30, _tmpItemNewColor);
        }
        final String _tmpItemNewLabelPosition = dao.get__labelPositionConverter().fromLabelPosition(entity.getItemNewLabelPosition());
        if (_tmpItemNewLabelPosition == null) {
            statement.bindNull(31);
        } else {
            statement.bindString(31, _tmpItemNewLabelPosition);
        }
        statement.bindLong(32, entity.getItemNewLabelSize());
        // From position 33 the settings move from per-item styling to the widget as a whole: its
        // border, title, spacing, header and modal.
        statement.bindLong(33, entity.getBorderRadius());
        statement.bindLong(34, entity.getBorderWidth());
        final String _tmpBorderColor = entity.getBorderColor();
        if (_tmpBorderColor == null) {
            statement.bindNull(35);
        } else {
            statement.bindString(35, _tmpBorderColor);
        }
        final String _tmpTitle = entity.getTitle();
        if (_tmpTitle == null) {
            statement.bindNull(36);
        } else {
            statement.bindString(36, _tmpTitle);
        }
        // The widget's own title flag sits at 37, separate from the per-item title flag at 10.
        statement.bindLong(37, entity.getShowTitle() ? 1L : 0L);
        statement.bindLong(38, entity.getTitleSize());
        final String _tmpTitleColor = entity.getTitleColor();
        if (_tmpTitleColor == null) {
            statement.bindNull(39);
        } else {
            statement.bindString(39, _tmpTitleColor);
        }
        // The story text position has its own converter on the DAO, with the same null handling as
        // the other converted fields.
        final String _tmpStoryTextPosition = dao.get__storyTextPositionConverter().fromStoryTextPosition(entity.getStoryTextPosition());
        if (_tmpStoryTextPosition == null) {
            statement.bindNull(40);
        } else {
            statement.bindString(40, _tmpStoryTextPosition);
        }
        statement.bindLong(41, entity.getVerticalSpacing());
        statement.bindLong(42, entity.getHorizontalSpacing());
        statement.bindLong(43, entity.getItemsGap());
        statement.bindLong(44, entity.getHeaderBorderSize());
        final String _tmpHeaderBorderColor = entity.getHeaderBorderColor();
        if (_tmpHeaderBorderColor == null) {
            statement.bindNull(45);
        } else {
            statement.bindString(45, _tmpHeaderBorderColor);
        }
        // The header alignment uses the title alignment converter, not the text alignment
        // converter that filled position 9.
        final String _tmpHeaderAlign = dao.get__titleAlignConverter().fromTitleAlign(entity.getHeaderAlign());
        if (_tmpHeaderAlign == null) {
            statement.bindNull(46);
        } else {
            statement.bindString(46, _tmpHeaderAlign);
        }
        final String _tmpModalBackground = entity.getModalBackground();
        if (_tmpModalBackground == null) {
            statement.bindNull(47);
        } else {
            statement.bindString(47, _tmpModalBackground);
        }
        statement.bindLong(48, entity.getModalBtnWidth());
        statement.bindLong(49, entity.getModalBtnHeight());
        final String _tmpModalBtnBackground = entity.getModalBtnBackground();
        // The modal button fill is the last column in createQuery's list, position 51.
        if (_tmpModalBtnBackground == null) {
            statement.bindNull(50);
        } else {
            statement.bindString(50, _tmpModalBtnBackground);
        }
        final String _tmpModalBtnFill = entity.getModalBtnFill();
        if (_tmpModalBtnFill == null) {
            statement.bindNull(51);
        } else {
            statement.bindString(51, _tmpModalBtnFill);
        }
    }

    @Override
    public final String createQuery() {
        // INSERT OR REPLACE makes SQLite delete any existing row that clashes with this one on a
        // primary key or unique constraint and then insert it, so saving a configuration again
        // overwrites the stored one instead of failing.
        return "INSERT OR REPLACE INTO `configurations` (`widgetId`,`background`,`itemImgHeight`,`itemImgWidth`,`itemRadius`,`itemRadiusUnit`,`itemFontSize`,`itemColor`,`itemTextAlign`,`itemTitleShow`,`itemBorderWidth`,`itemBorderColor`,`itemBorderPadding`,`itemOverlayColor`,`itemOverlayOpacity`,`itemSeenOpacity`,`itemSeenBorderColor`,`itemSeenBorderWidth`,`itemMarkAsSeen`,`itemLiveLabel`,`itemLiveBackground`,`itemLiveColor`,`itemLiveLabelSize`,`itemLiveBorderWidth`,`itemLiveBorderColor`,`itemLiveLabelPosition`,`itemNewLabelShow`,`itemNewLabel`,`itemNewBackground`,`itemNewColor`,`itemNewLabelPosition`,`itemNewLabelSize`,`borderRadius`,`borderWidth`,`borderColor`,`title`,`showTitle`,`titleSize`,`titleColor`,`storyTextPosition`,`verticalSpacing`,`horizontalSpacing`,`itemsGap`,`headerBorderSize`,`headerBorderColor`,`headerAlign`,`modalBackground`,`modalBtnWidth`,`modalBtnHeight`,`modalBtnBackground`,`modalBtnFill`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
    }
}
