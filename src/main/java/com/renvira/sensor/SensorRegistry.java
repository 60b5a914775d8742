/*
 * Owns the process-wide set of sensor wrappers and maps the integer ids 1 to 12 onto them for
 * display and logging. The constructor posts a SensorInitializer to a Handler on the ThreadManager
 * looper, which fills the wrapper fields and sets ready; until then every lookup returns its
 * default (null or "Not Available") without touching the fields. All lookup methods share one id
 * table: 1 magnetic field, 2 accelerometer, 3 temperature, 4 gravity, 5 gyroscope, 6 light, 7
 * orientation, 8 pressure, 9 proximity, 10 humidity, 11 linear acceleration, 12 rotation vector.
 */
package com.renvira.sensor;

import android.content.Context;
import android.hardware.SensorManager;
import android.os.Handler;

import com.renvira.util.SensorNames;
import com.renvira.util.ThreadManager;

public class SensorRegistry {

	/**
	 * Shared by every wrapper; null if the context offers no sensor service, in which case
	 * startAll does nothing.
	 */
	SensorManager sensorManager;
	/**
	 * Package-private so SensorInitializer can assign these; they stay null until it runs.
	 */
	MagneticFieldSensor magneticFieldSensor;
	AccelerometerSensor accelerometerSensor;
	LightSensor lightSensor;
	GyroscopeSensor gyroscopeSensor;
	GravitySensor gravitySensor;
	LinearAccelerationSensor linearAccelerationSensor;
	PressureSensor pressureSensor;
	TemperatureSensor temperatureSensor;
	ProximitySensor proximitySensor;
	RotationVectorSensor rotationVectorSensor;
	HumiditySensor humiditySensor;
	OrientationSensor orientationSensor;
	Handler handler;

	/**
	 * Written on the initializer thread and read from the UI thread; volatile so a reader that
	 * sees true also sees the assigned wrapper fields.
	 */
	volatile boolean ready = false;
	private static SensorRegistry instance;
	private Context context;

	public SensorRegistry(Context context) {
		this.context = context;
		this.sensorManager = (SensorManager) context.getSystemService(Context.SENSOR_SERVICE);
		handler = new Handler(ThreadManager.getLooper());
		// Initialization runs later on the looper thread, so the registry exists but is not ready
		// when the constructor returns.
		handler.post(initializer);
	}

	/**
	 * Synchronized so concurrent first calls build a single registry; the context passed on later
	 * calls is ignored.
	 */
	public static synchronized SensorRegistry getInstance(Context context) {
		if (instance == null)
			instance = new SensorRegistry(context);

		return instance;
	}

	/**
	 * Instance field initializers run before the constructor body, so this is already set when the
	 * constructor posts it, even though it is declared below.
	 */
	private Runnable initializer = new SensorInitializer(this);

	public String getSensorName(int sensorId) {
		// Returned when not ready and for ids outside 1–12, such as the activity's default id 0.
		String name = "Not Available";

		if (!ready)
			return name;

		switch (sensorId) {
		case 1:
			name = SensorNames.electroMagneticField;
			break;
		case 2:
			name = SensorNames.accelerometer;
			break;
		case 3:
			name = SensorNames.temperature;
			break;
		case 4:
			name = SensorNames.gravity;
			break;
		case 5:
			name = SensorNames.gyroscope;
			break;
		case 6:
			name = SensorNames.light;
			break;
		case 7:
			name = SensorNames.orientation;
			break;
		case 8:
			name = SensorNames.pressure;
			break;
		case 9:
			name = SensorNames.proximity;
			break;
		case 10:
			name = SensorNames.humidity;
			break;
		case 11:
			name = SensorNames.linearAcceleration;
			break;
		case 12:
			name = SensorNames.rotationVector;
			break;
		default:
			break;

		}
		return name;
	}

	public void startAll() {
		// Does nothing until the initializer has built the wrappers.
		if (sensorManager == null || !ready)
			return;

		gyroscopeSensor.start();
		magneticFieldSensor.start();
		accelerometerSensor.start();
		lightSensor.start();
		gravitySensor.start();
		linearAccelerationSensor.start();
		temperatureSensor.register();
		pressureSensor.register();
		proximitySensor.register();
		rotationVectorSensor.register();
		humiditySensor.start();
		orientationSensor.register();
	}

	/**
	 * Precondition: initialization has finished, since there is no ready check and every wrapper
	 * is dereferenced.
	 */
	public void stopAll() {
		gyroscopeSensor.stop();
		magneticFieldSensor.stop();
		accelerometerSensor.stop();
		gravitySensor.stop();
		lightSensor.stop();
		linearAccelerationSensor.stop();
		temperatureSensor.unregister();
		pressureSensor.unregister();
		proximitySensor.unregister();
		rotationVectorSensor.unregister();
		humiditySensor.stop();
		orientationSensor.unregister();
	}

	/**
	 * Returns the display pair from the chosen wrapper, or null when not ready, for an unknown id,
	 * or when that sensor is not registered.
	 */
	public String[] getValues(int sensorId) {
		String[] values = null;
		if (ready) {
			switch (sensorId) {
			case 1:
				values = magneticFieldSensor.getValues();
				break;
			case 2:
				values = accelerometerSensor.getValues();
				break;
			case 3:
				values = temperatureSensor.getValues();
				break;
			case 4:
				values = gravitySensor.getValues();
				break;
			case 5:
				values = gyroscopeSensor.getValues();
				break;
			case 6:
				values = lightSensor.getValues();
				break;
			case 7:
				// Orientation exposes its display text under a different method name.
				values = orientationSensor.getOrientationValues();
				break;
			case 8:
				values = pressureSensor.getValues();
				break;
			case 9:
				values = proximitySensor.getValues();
				break;
			case 10:
				values = humiditySensor.getValues();
				break;
			case 11:
				values = linearAccelerationSensor.getValues();
				break;
			case 12:
				values = rotationVectorSensor.getValues();
				break;
			default:
				break;
			}
		}
		return values;
	}

	/**
	 * Five hardware detail lines for the id, with the same null cases as getValues.
	 */
	public String[] getSensorInfo(int sensorId) {
		String[] values = null;
		if (ready) {
			switch (sensorId) {
			case 1:
				values = magneticFieldSensor.getSensorInfo();
				break;
			case 2:
				values = accelerometerSensor.getSensorInfo();
				break;
			case 3:
				values = temperatureSensor.getSensorInfo();
				break;
			case 4:
				values = gravitySensor.getSensorInfo();
				break;
			case 5:
				values = gyroscopeSensor.getSensorInfo();
				break;
			case 6:
				values = lightSensor.getSensorInfo();
				break;
			case 7:
				values = orientationSensor.getSensorInfo();
				break;
			case 8:
				values = pressureSensor.getSensorInfo();
				break;
			case 9:
				values = proximitySensor.getSensorInfo();
				break;
			case 10:
				values = humiditySensor.getSensorInfo();
				break;
			case 11:
				values = linearAccelerationSensor.getSensorInfo();
				break;
			case 12:
				values = rotationVectorSensor.getSensorInfo();
				break;
			default:
				break;
			}
		}
		return values;
	}

	/**
	 * Static description text for the id; null when not ready or the id is unknown.
	 */
	public String getDescription(int sensorId) {
		String description = null;
		if (ready) {
			switch (sensorId) {
			case 1:
				description = magneticFieldSensor.getDescription();
				break;
			case 2:
				description = accelerometerSensor.getDescription();
				break;
			case 3:
				description = temperatureSensor.getDescription();
				break;
			case 4:
				description = gravitySensor.getDescription();
				break;
			case 5:
				description = gyroscopeSensor.getDescription();
				break;
			case 6:
				description = lightSensor.getDescription();
				break;
			case 7:
				description = orientationSensor.getDescription();
				break;
			case 8:
				description = pressureSensor.getDescription();
				break;
			case 9:
				description = proximitySensor.getDescription();
				break;
			case 10:
				description = humiditySensor.getDescription();
				break;
			case 11:
				description = linearAccelerationSensor.getDescription();
				break;
			case 12:
				description = rotationVectorSensor.getDescription();
				break;
			default:
				break;
			}
		}
		return description;
	}

	/**
	 * Log entry text for DataLogger: the three-axis wrappers give a comma-separated row, light and
	 * humidity a single value, and those wrappers give "NA" when unregistered; this method itself
	 * gives null when not ready or for an unknown id.
	 */
	public String getReading(int sensorId) {
		String data = null;
		if (ready) {
			switch (sensorId) {
			case 1:
				data = magneticFieldSensor.getCsvLine();
				break;
			case 2:
				data = accelerometerSensor.getCsvLine();
				break;
			case 3:
				data = temperatureSensor.getValueString();
				break;
			case 4:
				data = gravitySensor.getCsvLine();
				break;
			case 5:
				data = gyroscopeSensor.getCsvLine();
				break;
			case 6:
				data = lightSensor.getReading();
				break;
			case 7:
				data = orientationSensor.getValueString();
				break;
			case 8:
				data = pressureSensor.getValueString();
				break;
			case 9:
				data = proximitySensor.getValueString();
				break;
			case 10:
				data = humiditySensor.getReading();
				break;
			case 11:
				data = linearAccelerationSensor.getCsvLine();
				break;
			case 12:
				data = rotationVectorSensor.getValueString();
				break;
			default:
				break;
			}
		}
		return data;
	}
}
