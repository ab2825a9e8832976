/*
 * Holds the arguments of replaceWidgetStories so Room's withTransaction can run them later as a
 * suspend block. Room calls invoke with the continuation of the running transaction, and invoke
 * passes the stored values, in the same order, to removeStaleStories on the DAO. Its return value,
 * which may be the coroutine suspension marker, goes straight back to Room.
 */
package app.dao;

import com.calbedex.android_sdk.db.dao.StoriesDao;
import com.calbedex.android_sdk.shared.CyteZoWidgetContentType;

import java.util.List;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;

public final class StoriesInsertFunction implements Function1 {
    public final StoriesDaoImpl dao;
    public final long widgetId;
    public final List stories;
    public final String internalTags;
    public final CyteZoWidgetContentType contentType;

    public StoriesInsertFunction(StoriesDaoImpl storiesDaoImpl, long widgetId, List stories, String internalTags, CyteZoWidgetContentType contentType) {
        this.dao = storiesDaoImpl;
        this.widgetId = widgetId;
        this.stories = stories;
        this.internalTags = internalTags;
        this.contentType = contentType;
    }

    @Override
    public final Object invoke(Object obj) {
        // A suspend block with no parameters is compiled to take its Continuation as the single
        // argument, so the cast yields the transaction's continuation.
        Continuation continuation = (Continuation) obj;
        StoriesDaoImpl storiesDao = this.dao;
        long widgetId = this.widgetId;
        List stories = this.stories;
        String internalTags = this.internalTags;
        CyteZoWidgetContentType contentType = this.contentType;
        return storiesDao.removeStaleStories(widgetId, stories, internalTags, contentType, continuation);
    }
}
