package app.webjs;

import java.util.ArrayList;
import java.util.Collection;

import app.ads.session.WebAdSession;

/**
 * Keeps every session and the active ones; screen monitoring runs while any session is active.
 */
public class SessionRegistry {

    private static SessionRegistry instance = new SessionRegistry();

    private final ArrayList<WebAdSession> sessions = new ArrayList<>();
    private final ArrayList<WebAdSession> activeSessions = new ArrayList<>();

    private SessionRegistry() {
    }

    public static SessionRegistry getInstance() {
        return instance;
    }

    public void add(WebAdSession session) {
        sessions.add(session);
    }

    public void activate(WebAdSession session) {
        // Checked before the add so that only the first active session starts monitoring.
        boolean first = activeSessions.isEmpty();
        activeSessions.add(session);
        if (first) {
            ScreenStateMonitor.getInstance().start();
        }
    }

    public void remove(WebAdSession session) {
        sessions.remove(session);
        // Monitoring stops only when the removed session was active and was the last one. A
        // session activated twice is listed twice and needs two removes.
        if (activeSessions.remove(session) && activeSessions.isEmpty()) {
            ScreenStateMonitor.getInstance().stop();
        }
    }

    public Collection<WebAdSession> getSessions() {
        // Returns the live list itself, so callers see later changes and can make their own.
        return sessions;
    }

    public Collection<WebAdSession> getActiveSessions() {
        return activeSessions;
    }
}
