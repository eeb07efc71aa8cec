package app.ads.tracking;

import android.view.View;

import java.lang.ref.WeakReference;

/**
 * The view is held weakly, and get() returns null once the view is collected.
 */
public class ViewTracker extends WeakReference<View> {

    public ViewTracker(View view) {
        super(view);
    }
}
