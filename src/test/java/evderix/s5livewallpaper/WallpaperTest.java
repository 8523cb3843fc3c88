/*
 * Checks the wallpaper's behaviour through SystemHost: scene build and teardown, a failing model
 * load, home-screen and preview offsets, drag panning, touch state, live settings reload,
 * gyroscope registration, light tweens and particles. Each test builds a fresh host. Settings
 * committed before the host is built are read when it starts.
 */
package evderix.s5livewallpaper;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.view.MotionEvent;

import com.badlogic.gdx.graphics.g2d.ParticleEmitter;
import com.badlogic.gdx.utils.GdxRuntimeException;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowSensor;
import org.robolectric.util.ReflectionHelpers;

import java.util.concurrent.ExecutionException;
import java.util.concurrent.FutureTask;
import java.util.concurrent.TimeUnit;

/** The wallpaper's jobs, each driven through ShardwallWallpaperService as the system drives it. */
@RunWith(RobolectricTestRunner.class)
public class WallpaperTest {
    private static ParticleEmitter emitter(ShardWallpaper wallpaper) {
        // The particle effect's first emitter, which every particle check reads.
        return wallpaper.particleSystem.getEmitters().get(0);
    }

    @Test
    public void startBuildsTheSceneDrawsFramesAndDestroyStopsAll() throws Exception {
        SystemHost.settings().putString("frameRate", "20").commit();
        SystemHost host = new SystemHost(false);
        ShardWallpaper wallpaper = host.wallpaper();
        // Frame time is 1000 / frameRate in whole milliseconds: 20 gives 50, and elsewhere 60
        // gives 16.
        assertEquals(50, host.service.app.getGraphics().ALLOCATEDFRAMETIME);
        // The bundled model has 24 vertices.
        assertEquals(24, wallpaper.modelMesh.getNumVertices());
        assertEquals(480f, wallpaper.camera.viewportWidth, 0f);
        assertEquals("comet", emitter(wallpaper).name);
        host.frames(1000);
        // About 20 frames of 50 ms, the effect advancing at half speed.
        assertEquals(0.5f, emitter(wallpaper).elapsed, 0.02f);

        host.engine.onVisibilityChanged(false);
        host.engine.onDestroy();
        // Destroy disposes the rig, so its lights are gone.
        assertNull(wallpaper.lightRig.getLight(1));
        float elapsed = emitter(wallpaper).elapsed;
        SystemHost.settings().putString("frameRate", "60").commit();
        host.frames(1000);
        // After destroy, a settings change no longer reaches the wallpaper and frames no longer
        // advance the effect.
        assertEquals(50, host.service.app.getGraphics().ALLOCATEDFRAMETIME);
        assertEquals(elapsed, emitter(wallpaper).elapsed, 0f);
    }

    @Test
    public void aMissingModelFailsTheStartInsteadOfRetryingForEver() throws Exception {
        // Off the test thread, so that a start that never returns fails the test.
        FutureTask<Void> start = new FutureTask<>(new SystemHost(false, "missing")::show, null);
        // Only show runs on the new thread, because the method reference built the host on this
        // one. The thread is a daemon, so a hung start cannot keep the JVM running.
        Thread thread = new Thread(start);
        thread.setDaemon(true);
        thread.start();
        try {
            // A timeout throws TimeoutException and fails the test. fail() throws AssertionError,
            // which the catch does not take.
            start.get(20, TimeUnit.SECONDS);
            fail();
        } catch (ExecutionException expected) {
            assertTrue(expected.getCause() instanceof GdxRuntimeException);
        }
    }

    @Test
    public void homeScreenOffsetsEaseTheCamera() throws Exception {
        SystemHost host = new SystemHost(false);
        // Offset 1 with a step of 0.25. Three seconds lets the camera settle at x 1.
        host.engine.onOffsetsChanged(1f, 0, 0.25f, 0, 0, 0);
        host.frames(3000);
        assertEquals(1f, host.cameraX(), 0.001f);
        SystemHost.settings().putBoolean("scroll3d", false).commit();
        host.frames(100);
        // With scroll3d off, the same offset puts the camera at x 0.5.
        assertEquals(0.5f, host.cameraX(), 0.001f);
        SystemHost.settings().putBoolean("homescreenScrollingOption", false).commit();
        // With home-screen scrolling off, offset 0 is ignored.
        assertOffsetStaysCentred(host, 0f);
    }

    /** Sends the offset, and checks that the wallpaper keeps 0.5 and the camera stays at x 0. */
    private static void assertOffsetStaysCentred(SystemHost host, float offset) {
        host.engine.onOffsetsChanged(offset, 0, 0.25f, 0, 0, 0);
        host.frames(3000);
        // The exact 0.5 shows the sent offset was not stored at all.
        assertEquals(0.5f, host.wallpaper().targetOffset, 0f);
        assertEquals(0f, host.cameraX(), 0.001f);
    }

    @Test
    public void previewKeepsTheOffsetCentred() throws Exception {
        SystemHost host = new SystemHost(true);
        assertTrue(host.wallpaper().previewing);
        // Preview gets the same check with offset 1.
        assertOffsetStaysCentred(host, 1f);
    }

    @Test
    public void horizontalDragPansTheOffsetWithinZeroToOne() throws Exception {
        SystemHost host = new SystemHost(false);
        float ppi = RuntimeEnvironment.getApplication().getResources().getDisplayMetrics().xdpi;
        host.engine.onOffsetsChanged(0.5f, 0, 0.25f, 0, 0, 0);
        host.touch(MotionEvent.ACTION_DOWN, 300);
        host.touch(MotionEvent.ACTION_MOVE, 200);
        // Dragging 100 pixels left raises the offset by 0.1 per inch dragged. At 160 dpi that
        // gives 0.5 + 0.0625 = 0.5625.
        assertEquals(0.5f + 0.1f / ppi * 100f, host.wallpaper().targetOffset, 0.0001f);
        host.touch(MotionEvent.ACTION_MOVE, 10000);
        // A huge drag right clamps the offset at 0, and a huge drag left clamps it at 1.
        assertEquals(0f, host.wallpaper().targetOffset, 0f);
        host.touch(MotionEvent.ACTION_MOVE, -10000);
        assertEquals(1f, host.wallpaper().targetOffset, 0f);
    }

    @Test
    public void touchDownAndUpReachTheWallpaper() throws Exception {
        SystemHost host = new SystemHost(false);
        // Forces the flag on so the up event must clear it.
        ReflectionHelpers.setField(host.wallpaper(), "touchActive", true);
        host.touch(MotionEvent.ACTION_DOWN, 123);
        assertEquals(123, (int) ReflectionHelpers.getField(host.wallpaper(), "touchDownX"));
        host.touch(MotionEvent.ACTION_UP, 150);
        assertFalse((Boolean) ReflectionHelpers.getField(host.wallpaper(), "touchActive"));
    }

    @Test
    public void changedSettingsReloadLive() throws Exception {
        SystemHost host = new SystemHost(false);
        SystemHost.settings().putString("frameRate", "60").putString("cameraSpeed", "0.3").commit();
        // commit runs the reload at once, so the new frame time and camera speed are visible
        // straight after it.
        assertEquals(16, host.service.app.getGraphics().ALLOCATEDFRAMETIME);
        assertEquals(0.3f, (Float) ReflectionHelpers.getField(host.wallpaper(), "cameraSpeed"), 0f);
        try {
            SystemHost.settings().putString("frameRate", "0").commit();
            // Rate 0 divides by zero and a non-number fails parsing. Both exceptions come out of
            // commit itself.
            fail();
        } catch (ArithmeticException expected) {
        }
        try {
            SystemHost.settings().putString("frameRate", "abc").commit();
            fail();
        } catch (NumberFormatException expected) {
        }
    }

    @Test
    public void gyroscopeListensOnlyWhileUseGyroIsOnAndShown() throws Exception {
        SensorManager sensors = (SensorManager) RuntimeEnvironment.getApplication().getSystemService(Context.SENSOR_SERVICE);
        // Adds a gyroscope to the shadow sensor manager before the host is built.
        shadowOf(sensors).addSensor(ShadowSensor.newInstance(Sensor.TYPE_GYROSCOPE));
        SystemHost.settings().putBoolean("useGyro", true).commit();
        SystemHost host = new SystemHost(false);
        // The engine itself is the registered listener.
        assertTrue(shadowOf(sensors).hasListener(host.engine));
        SystemHost.settings().putBoolean("useGyro", false).commit();
        assertFalse(shadowOf(sensors).hasListener(host.engine));
        SystemHost.settings().putBoolean("useGyro", true).commit();
        assertTrue(shadowOf(sensors).hasListener(host.engine));
        host.engine.onVisibilityChanged(false);
        assertFalse(shadowOf(sensors).hasListener(host.engine));
        host.engine.onVisibilityChanged(true);
        // Destroying while shown must also unregister the listener.
        host.engine.onDestroy();
        assertFalse(shadowOf(sensors).hasListener(host.engine));
    }

    @Test
    public void tweensMoveLightsTwoAndFourEachFrame() throws Exception {
        SystemHost host = new SystemHost(false);
        Light two = host.wallpaper().lightRig.getLight(2), four = host.wallpaper().lightRig.getLight(4);
        // Two seconds of frames let the tweens move the lights away from their start.
        host.frames(2000);
        // Along the path two heads for (1.5, -1.5) and four the other way round, for (-1.5, 0).
        assertTrue(two.position[0] > 0.2f && two.position[1] < -0.2f);
        assertTrue(four.position[0] < -0.2f);
        assertTrue(two.position[2] > 0.5f);
        float height = four.position[2];
        host.frames(2000);
        // The height differs by more than 0.1, so it keeps moving between the two checks.
        assertNotEquals(height, four.position[2], 0.1f);
    }

    @Test
    public void particlesAdvanceAlwaysAndDrawOnlyWhileEnabled() throws Exception {
        SystemHost host = new SystemHost(false);
        ShardWallpaper wallpaper = host.wallpaper();
        host.frames(500);
        // Over 10 draws in 500 ms while particles are enabled.
        assertTrue(wallpaper.particleBatch.drawn > 10);
        SystemHost.settings().putBoolean("enableParticles", false).commit();
        int drawn = wallpaper.particleBatch.drawn;
        float elapsed = emitter(wallpaper).elapsed;
        host.frames(500);
        assertEquals(drawn, wallpaper.particleBatch.drawn);
        // The effect still advances, by more than 0.2 s in 500 ms at half speed, though nothing is
        // drawn.
        assertTrue(emitter(wallpaper).elapsed > elapsed + 0.2f);
    }
}
