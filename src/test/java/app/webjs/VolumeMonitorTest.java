package app.webjs;

import static app.web.bridge.BridgeCalls.VOLUME;
import static app.web.bridge.BridgeCalls.call;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.media.AudioManager;
import android.webkit.WebView;

import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import app.ads.session.Kind;
import app.web.bridge.Activation;
import app.web.bridge.RecordingWebViewShadow;
import app.web.bridge.ServiceContext;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = RecordingWebViewShadow.class)
public class VolumeMonitorTest {

    @Rule
    public final Activation activation = new Activation();

    @Test
    public void theDeviceVolumeReachesTheActiveSessionsAndLaterStarts() {
        Context context = activation.context();
        AudioManager audio = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        shadowOf(audio).setStreamMaxVolume(10);
        audio.setStreamVolume(AudioManager.STREAM_MUSIC, 3, 0);
        WebView activeView = new WebView(context);
        Activation.session(Kind.ACTIVE, Kind.ACTIVE, activeView).start();
        WebView idleView = new WebView(context);
        // Created but never started, so it must not receive the volume call.
        Activation.session(Kind.ACTIVE, Kind.ACTIVE, idleView);
        List<String> idleLoaded = RecordingWebViewShadow.loaded(idleView);
        int idleSent = idleLoaded.size();

        // Wrapped so that any service lookup made inside init yields this audio manager.
        VolumeMonitor.getInstance().init(ServiceContext.with(context, audio));

        // Volume is current over max for the music stream: 3 of 10 gives exactly 0.3.
        assertEquals(0.3f, VolumeMonitor.getInstance().getVolume(), 0);
        List<String> loaded = RecordingWebViewShadow.loaded(activeView);
        assertTrue(loaded.get(loaded.size() - 1).startsWith(call(VOLUME) + "0.3"));
        assertEquals(idleSent, idleLoaded.size());

        WebView laterView = new WebView(context);
        Activation.session(Kind.ACTIVE, Kind.ACTIVE, laterView).start();
        // A session started after init still gets the stored volume when it starts.
        assertTrue(RecordingWebViewShadow.loaded(laterView).stream().anyMatch(url -> url.startsWith(call(VOLUME) + "0.3")));
    }
}
