/*
 * Drives the wallpaper surface on the libGDX Android live-wallpaper backend by passing lifecycle,
 * offset and surface events to the base engine, listening to the app's shared preferences and
 * registering for gyroscope events. onCreate registers the preference listener and onDestroy
 * removes it. onResume reads the "useGyro" flag and registers for the gyroscope when it is set;
 * onPause and onDestroy unregister whenever a sensor manager has been obtained. Every preference
 * change asks the running ShardWallpaper listener to reload its settings, and a change to
 * "useGyro" also switches the gyroscope registration on or off.
 */
package evderix.s5livewallpaper;

import android.content.Context;
import android.content.SharedPreferences;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.Build;
import android.util.Log;
import android.view.SurfaceHolder;
import android.view.WindowManager;

import com.badlogic.gdx.backends.android.AndroidLiveWallpaperService;

import evderix.util.Logger;

/**
 * One object serves as both the preference listener and the sensor listener, so the same reference
 * must be passed to every register and unregister call.
 */
public final class ShardwallEngine extends AndroidLiveWallpaperService.AndroidWallpaperEngine implements
		SharedPreferences.OnSharedPreferenceChangeListener, SensorEventListener {
	private int frameCount = 0, tickCount = 0;
	private int lastIndex = 0;
	private final float[] gyroValues = new float[3];
	public boolean active = true;
	private SensorManager sensorManager;

	private final float[] rotationVector = new float[4];

	final ShardwallWallpaperService service;
	private boolean gyroEnabled = false;

	/**
	 * Constructor
	 * 
	 * @param service
	 */
	public ShardwallEngine(ShardwallWallpaperService service) {
		// AndroidWallpaperEngine is an inner class of the service, so the engine has to be
		// constructed against that service instance.
		service.super();
		this.service = service;

	}

	private float[] orientation = new float[3];

	/**
	 * On created
	 */
	@Override
	public final void onCreate(SurfaceHolder surfaceHolder) {
		super.onCreate(surfaceHolder);

		// The preferences file name is the package name plus "_preferences", the same name built
		// in onResume, onDestroy and the change callback; the listener registered here is only
		// removed if the names match.
		SharedPreferences prefs = service.getSharedPreferences(
				service.packageName + "_preferences", Context.MODE_PRIVATE);
		prefs.registerOnSharedPreferenceChangeListener(this);

	}

	/**
	 * On offsets changed. En la vista previa el fondo queda centrado.
	 */
	@Override
	public final void onOffsetsChanged(float xOffset, float yOffset,
			float xOffsetStep, float yOffsetStep, int xPixelOffset,
			int yPixelOffset) {
		if (isPreview()) {
			super.onOffsetsChanged(0.5f, yOffset, xOffsetStep, yOffsetStep,
					xPixelOffset, yPixelOffset);
		} else {
			super.onOffsetsChanged(xOffset, yOffset, xOffsetStep, yOffsetStep,
					xPixelOffset, yPixelOffset);
		}
	}

	/**
	 * Se encarga de actualizar los listeners para el sistema de rotación
	 */
	@Override
	public final void onResume() {
		super.onResume();
		SharedPreferences prefs = service.getSharedPreferences(
				service.packageName + "_preferences", Context.MODE_PRIVATE);
		// The flag defaults to false, so the gyroscope is registered only after the user has
		// turned it on.
		gyroEnabled = prefs.getBoolean("useGyro", false);
		if (gyroEnabled) {
			sensorManager = (SensorManager) service
					.getSystemService(ShardwallWallpaperService.SENSOR_SERVICE);
			// Unregistering before registering leaves this engine with a single registration even
			// if an earlier one is still active.
			sensorManager.unregisterListener(this);
			Sensor s = sensorManager
					.getDefaultSensor(Sensor.TYPE_GYROSCOPE);

			sensorManager.registerListener(this,
					s,
					SensorManager.SENSOR_DELAY_GAME);
		}
	}

	@Override
	public final void onPause() {
		super.onPause();
		// sensorManager is assigned only when the gyroscope flag was read as on, or in the change
		// callback, so null means nothing was registered.
		if (sensorManager != null) {
			sensorManager.unregisterListener(this);
		}
		Logger.log("gdx", "engine onPause");
	}

	@Override
	public final void onDestroy() {
		super.onDestroy();
		if (sensorManager != null) {
			sensorManager.unregisterListener(this);
		}

		SharedPreferences prefs = service.getSharedPreferences(
				service.packageName + "_preferences", Context.MODE_PRIVATE);
		prefs.unregisterOnSharedPreferenceChangeListener(this);
	}

	@Override
	public final void onSharedPreferenceChanged(SharedPreferences prefs,
			String key) {
		// The listener is cast to ShardWallpaper, and a reload happens for any changed key, not
		// just "useGyro".
		if (service.app.getListener() != null) {
			if (ShardWallpaper.debugLogs) {
				Log.d("Studiowall", "Service Marking for prefs reload");
			}
			((ShardWallpaper) service.app.getListener()).loadPreferences(service.packageName + "_preferences");
		}
		if (key.equals("useGyro")) {
			gyroEnabled = prefs.getBoolean("useGyro", false);
			// The manager may not exist yet if the gyroscope was off at the last resume.
			if (sensorManager == null) {
				sensorManager = (SensorManager) service
						.getSystemService(ShardwallWallpaperService.SENSOR_SERVICE);
			}
			if(!gyroEnabled) {
				sensorManager.unregisterListener(this);
			} else {
				Sensor s = sensorManager
						.getDefaultSensor(Sensor.TYPE_GYROSCOPE);

				sensorManager.registerListener(this, s,
						SensorManager.SENSOR_DELAY_GAME);
			}
		}
		Logger.log("prefs changed", "Prefs changed");
	}

	@Override
	public final void onVisibilityChanged(boolean visibility) {
		super.onVisibilityChanged(visibility);
	}

	@Override
	public final void onAccuracyChanged(Sensor sensor, int accuracy) {

	}

	/**
	 * Los datos de los sensores no se usan; solo se consulta el tipo
	 */
	@Override
	public final void onSensorChanged(SensorEvent event) {
		event.sensor.getType();
		event.sensor.getType();
	}

	/**
	 * Eventos cuando cambia el tamaño de la ventana. Se llama siempre antes de
	 * que se muestre por primera vez.
	 */
	@Override
	public final void onSurfaceChanged(SurfaceHolder holder, int format,
			int width, int height) {

		int rotation = 0;
		// getRotation needs the FROYO API level; older devices log a rotation of 0.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.FROYO) {
			WindowManager windowManager = (WindowManager) service
					.getSystemService(ShardwallWallpaperService.WINDOW_SERVICE);
			rotation = windowManager.getDefaultDisplay().getRotation();
		}
		Logger.log("MYENGINE", " > ORIENTATION " + rotation);

		service.engine.isPreview();
		super.onSurfaceChanged(holder, format, width, height);
	}
}
