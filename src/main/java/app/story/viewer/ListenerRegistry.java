/*
 * Process-wide holder whose INSTANCE is created when the class loads, with storyListeners starting
 * as an empty ArrayList of Story.
 */
package app.story.viewer;

import app.model.Story;

import java.util.ArrayList;

public final class ListenerRegistry {
    public static volatile ListenerRegistry INSTANCE = null;
    public ArrayList<Story> storyListeners;

    static {
        ListenerRegistry listenerRegistry = new ListenerRegistry();
        listenerRegistry.storyListeners = new ArrayList();
        INSTANCE = listenerRegistry;
    }
}
