/*
 * Deletes a widget row for Room, matching on id, tags and content type together; bind fills the
 * three placeholders in that order, so a row whose tags or content type differ from the entity's
 * is left in place.
 */
package app.dao;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.entity.WidgetEntity;

public final class WidgetDeleteAdapter extends EntityDeletionOrUpdateAdapter<WidgetEntity> {
    public WidgetDeleteAdapter(RoomDatabase database) {
        super(database);
    }

    @Override
    public final void bind(SupportSQLiteStatement statement, WidgetEntity entity) {
        statement.bindLong(1, entity.getId());
        statement.bindString(2, entity.getTags());
        statement.bindString(3, entity.getContentType());
    }

    @Override
    public final String createQuery() {
        return "DELETE FROM `widgets` WHERE `id` = ? AND `tags` = ? AND `contentType` = ?";
    }
}
