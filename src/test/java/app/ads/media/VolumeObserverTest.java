package app.ads.media;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.media.AudioManager;
import android.os.Handler;
import android.os.Looper;
import android.provider.Settings;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.web.bridge.ServiceContext;

@RunWith(RobolectricTestRunner.class)
public class VolumeObserverTest {

    @Test
    public void theLevelIsReportedOnRegisterAndThenOnlyWhenItChanges() {
        Context context = RuntimeEnvironment.getApplication();
        AudioManager audio = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        // With a maximum of 10, volume 4 is reported as 0.4 and volume 8 as 0.8.
        shadowOf(audio).setStreamMaxVolume(10);
        audio.setStreamVolume(AudioManager.STREAM_MUSIC, 4, 0);
        List<Float> heard = new ArrayList<>();
        VolumeObserver observer = new VolumeObserver(new Handler(Looper.getMainLooper()),
                ServiceContext.with(context, audio), new VolumeCalculator(), heard::add);

        observer.register();
        // Registering reports the current level at once, before any change notification.
        assertEquals(Arrays.asList(0.4f), heard);

        context.getContentResolver().notifyChange(Settings.System.CONTENT_URI, null);
        // Runs the handler work that the notification posted on the main looper.
        shadowOf(Looper.getMainLooper()).idle();
        // A notification with an unchanged level reports nothing new.
        assertEquals(Arrays.asList(0.4f), heard);

        audio.setStreamVolume(AudioManager.STREAM_MUSIC, 8, 0);
        context.getContentResolver().notifyChange(Settings.System.CONTENT_URI, null);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Arrays.asList(0.4f, 0.8f), heard);

        observer.unregister();
        // Unregistering leaves no content observer on the settings URI.
        assertTrue(shadowOf(context.getContentResolver()).getContentObservers(Settings.System.CONTENT_URI).isEmpty());
    }

    @Test
    public void theLevelIsTheShareOfAMaximumAboveZero() {
        VolumeCalculator calculator = new VolumeCalculator();
        assertEquals(0.5f, calculator.calculate(5, 10), 0);
        assertEquals(0f, calculator.calculate(5, 0), 0);
        assertEquals(0f, calculator.calculate(5, -1), 0);
    }
}
