/*
 * Runs one ad session's lifecycle around a shared SessionRegistry and a CheckResult that carries
 * its events. The constructor picks a WebViewSession or a ListSession from the config, initializes
 * it, passes this session to a registry call and sends the owner to it. start sends a float value
 * and the ad event once. attach swaps the main view, detach records extra views, and stop releases
 * the view, marks the session completed and drops state. finish is a separate one-shot step
 * guarded by the finished flag.
 */
package app.ads.session;

import android.view.View;
import android.webkit.WebView;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.UUID;

import app.ads.tracking.ViewTracker;
import app.result.CheckResult;
import app.result.ListSession;
import app.result.WebViewSession;
import app.webjs.SessionRegistry;
import runtime.text.StringDecoder;
import runtime.dispatch.ApiDispatcher;

public class WebAdSession extends Transition {
    /**
     * Extra views recorded by detach, one tracker per distinct view object; clearTrackers empties
     * it, but stop leaves it alone.
     */
    private final List<ViewTracker> trackers = new ArrayList<>();
    private final TransitionState owner;
    private final AdSessionConfig config;
    private String id;
    /**
     * Never null: the constructor installs a tracker holding no view, and setView always replaces
     * it with a new one.
     */
    private ViewTracker viewRef;
    private boolean started = false;
    private boolean completed = false;
    /**
     * Set only by finish, independently of started and completed.
     */
    private boolean finished;
    /**
     * Set to null by stop, so getManager returns null afterwards.
     */
    private CheckResult state;

    WebAdSession(TransitionState owner, AdSessionConfig config) {
        this.owner = owner;
        this.config = config;
        id = UUID.randomUUID().toString();
        // Starts with an empty tracker so getView and stop can use viewRef before any attach.
        setView(null);

        if (ApiDispatcher.obfuscate(186, config, null) == BridgeEvent.WEB_VIEW) {
            state = new WebViewSession((WebView) ApiDispatcher.obfuscate(187, config, null));
        }
        else {
            state = new ListSession((List) ApiDispatcher.obfuscate(188, config, null), (String) ApiDispatcher.obfuscate(189, config, null));
        }
        // initialize runs on the new state before the registry call and sendBridgeEvent use this
        // session.
        state.initialize();
        SessionRegistry registry = (SessionRegistry) ApiDispatcher.obfuscate(190, null, null);
        ApiDispatcher.obfuscate(191, registry, new Object[]{this});
        state.sendBridgeEvent(owner);
    }

    private ViewTracker findTracker(View view) {
        for (ViewTracker tracker : trackers) {
            // Views are matched by reference, not by equals.
            if (tracker.get() == view) {
                return tracker;
            }
        }
        return null;
    }

    private void checkNotFinished() {
        if (finished) {
            throw new IllegalStateException(StringDecoder.decryptString("5137464bd057f9407c0ab6d4ecb06ec807d066c5c2100036df492eeb8e5cb424418272ed3350f6aab8fcd8ecd4812afd"));
        }
    }


    private void requireView(View view) {
        if (view == null) {
            throw new IllegalArgumentException(StringDecoder.decryptString("45542e8348616c431c801c50d6ff87471f575f3d23367d8fbbcb02bf62948699"));
        }
    }

    private void clearOtherSessionsFor(View view) {
        SessionRegistry registry = (SessionRegistry) ApiDispatcher.obfuscate(192, null, null);
        Collection<WebAdSession> sessions = (Collection<WebAdSession>) ApiDispatcher.obfuscate(193, registry, null);
        if (sessions != null && sessions.size() > 0) {
            for (WebAdSession other : sessions) {
                // Sessions other than this one whose dispatched lookup returns this same view
                // object have their main view tracker cleared.
                if (other != this && ApiDispatcher.obfuscate(194, other, null) == view) {
                    other.viewRef.clear();
                }
            }
        }
    }

    private void setView(View view) {
        viewRef = new ViewTracker(view);
    }

    @Override
    public void start() {
        // Repeated calls return here, so the float value and the ad event go out only once per
        // session.
        if (started) {
            return;
        }
        started = true;

        SessionRegistry registry = (SessionRegistry) ApiDispatcher.obfuscate(195, null, null);
        ApiDispatcher.obfuscate(196, registry, new Object[]{this});

        float volume = (float) ApiDispatcher.obfuscate(198, ApiDispatcher.obfuscate(197, null, null), null);
        state.sendProgress(volume);
        state.sendAdEvent(this, config);
    }

    @Override
    public void attach(View view) {
        // Once the session is stopped, attach is ignored.
        if (completed) {
            return;
        }
        ApiDispatcher.obfuscate(199, null, new Object[]{view, StringDecoder.decryptString("9fa2193dc0633d04995fc03797d7e765")});
        // Attaching the view that is already held does nothing, so the state is not initialized
        // again.
        if (ApiDispatcher.obfuscate(200, this, null) == view) {
            return;
        }
        setView(view);
        ((CheckResult) ApiDispatcher.obfuscate(201, this, null)).initialize();
        // Runs after setView, so this session already holds the new view when the other sessions
        // are cleared.
        clearOtherSessionsFor(view);
    }

    @Override
    public void stop() {

        if (completed) {
            return;
        }
        // The view is released and completed is set before sendStop. state is nulled only at the
        // very end, after the last calls made with this session.
        viewRef.clear();
        ApiDispatcher.obfuscate(202, this, null);
        completed = true;

        ((CheckResult) ApiDispatcher.obfuscate(203, this, null)).sendStop();

        SessionRegistry registry = (SessionRegistry) ApiDispatcher.obfuscate(204, null, null);
        ApiDispatcher.obfuscate(205, registry, new Object[]{this});
        ((CheckResult) ApiDispatcher.obfuscate(206, this, null)).clearView();
        // From here on, attach, detach, stop and clearTrackers return early on completed.
        state = null;
    }

    @Override
    public void detach(View view) {
        if (completed) {
            return;
        }
        requireView(view);
        // Duplicates are skipped, matched by identity through findTracker.
        if (findTracker(view) == null) {
            trackers.add(new ViewTracker(view));
        }
    }

    public void clearTrackers() {
        if (completed) {
            return;
        }
        trackers.clear();
    }

    public List<ViewTracker> getTrackers() {
        // Returns the live list, not a copy, so changes made through it affect this session.
        return trackers;
    }

    /**
     * Finishes this session. Throws if it was already finished.
     */
    void finish() {
        // This check comes first, so a second finish throws before anything is sent.
        checkNotFinished();
        ((CheckResult) ApiDispatcher.obfuscate(207, this, null)).sendReady();
        finished = true;
    }

    public CheckResult getManager() {
        return state;
    }

    public String getId() {
        return id;
    }

    public View getView() {
        return viewRef.get();
    }

    public boolean isActive() {
        // For example, after start and before stop, started is true and completed is false, so
        // this is true; after stop it stays false for good.
        return started && !completed;
    }

    public boolean isStarted() {
        return started;
    }

    public boolean isCompleted() {
        return completed;
    }

    public boolean isDeferred() {
        return (boolean) ApiDispatcher.obfuscate(208, owner, null);
    }

    public boolean isOwnerEnabled() {
        return (boolean) ApiDispatcher.obfuscate(209, owner, null);
    }

}
