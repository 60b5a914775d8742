/*
 * Builds the registry's twelve sensor wrappers on whatever thread runs it, all sharing the
 * registry's SensorManager, then marks the registry ready and registers them.
 */
package com.renvira.sensor;

class SensorInitializer implements Runnable {
	final SensorRegistry registry;

	SensorInitializer(SensorRegistry registry) {
		this.registry = registry;
	}

	@Override
	public void run() {
		registry.magneticFieldSensor = new MagneticFieldSensor(registry.sensorManager);
		registry.lightSensor = new LightSensor(registry.sensorManager);
		registry.accelerometerSensor = new AccelerometerSensor(registry.sensorManager);
		registry.gyroscopeSensor = new GyroscopeSensor(registry.sensorManager);
		registry.gravitySensor = new GravitySensor(registry.sensorManager);
		registry.linearAccelerationSensor = new LinearAccelerationSensor(registry.sensorManager);
		registry.pressureSensor = new PressureSensor(registry.sensorManager);
		registry.temperatureSensor = new TemperatureSensor(registry.sensorManager);
		registry.proximitySensor = new ProximitySensor(registry.sensorManager);
		registry.rotationVectorSensor = new RotationVectorSensor(registry.sensorManager);
		registry.humiditySensor = new HumiditySensor(registry.sensorManager);
		registry.orientationSensor = new OrientationSensor(registry.sensorManager);
		// ready is set before startAll because startAll returns at once while it is false; as a
		// volatile write it also publishes the fields assigned above to any thread that later
		// reads ready as true.
		registry.ready = true;
		registry.startAll();
	}
}
