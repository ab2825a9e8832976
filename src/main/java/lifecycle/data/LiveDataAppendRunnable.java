/*
 * Appends text to the owner's text LiveData. It joins the current value, a newline and the new
 * text, then passes the result through StringUtils3.limitLength with 1000000 before storing it.
 */
package lifecycle.data;

import androidx.lifecycle.y_2;

import text.StringUtils3;

public final class LiveDataAppendRunnable implements Runnable {

    public final LiveDataOwner owner;
    public final String text;

    public LiveDataAppendRunnable(LiveDataOwner owner, String text) {
        this.owner = owner;
        this.text = text;
    }

    @Override
    public final void run() {
        y_2 liveData = owner.textData;
        liveData.j(StringUtils3.limitLength(1000000, liveData.d() + "\n" + text));
    }
}
