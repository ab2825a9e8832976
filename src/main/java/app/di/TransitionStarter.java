package app.di;

import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;

import w2.G_2;

public final class TransitionStarter implements Runnable {
    public final ActivityHost host;

    public TransitionStarter(ActivityHost activityHost) {
        this.host = activityHost;
    }

    @Override // java.lang.Runnable
    public final void run() {
        ActivityHost activityHost = this.host;
        ViewGroup viewGroup = activityHost.container;
        G_2 auto = new w2.b_2();
        ArrayList<View> targets = auto.o;
        View view = activityHost.transitionTarget;
        auto.o = view != null ? G_2.c_2.a(view, targets) : targets;
        w2.Q_2.a(viewGroup, auto);
        activityHost.headerView.setVisibility(0);
    }
}
