/*
 * Holds display labels as static strings, and two arrays that fix the row order of the lists:
 * sensorNames has 12 entries and systemNames has 3. The adapters and SectionFragment use an array
 * index plus one as the item number. Reordering an array therefore changes which sensor, info item
 * or screen a row reaches.
 */
package com.renvira.util;

public class SensorNames {
    /**
     * The arrays copy these values when the class initializes, so reassigning a field later leaves
     * the arrays unchanged.
     */
    public static String electroMagneticField = "ElectroMagnetic Field";
    public static String accelerometer = "Accelerometer";
    public static String temperature = "Temperature";
    public static String gravity = "Gravity";
    public static String gyroscope = "Gyroscope";
    public static String light = "Light";
    public static String orientation = "Orientation";
    public static String pressure = "Pressure";
    public static String proximity = "Proximity";
    public static String humidity = "Humidity";
    public static String linearAcceleration = "Linear Acceleration";
    public static String rotationVector = "Rotation Vector";

    private static String buildInformation ="Build Information";
    private static String battery ="Battery";
    private static String ram ="RAM";
    private static String internalMemory ="Internal Memory";
    private static String gps ="GPS";

    public static final String[] sensorNames = {electroMagneticField, accelerometer, temperature,
                                                gravity, gyroscope, light, orientation, pressure,
                                                proximity, humidity, linearAcceleration,
                                                rotationVector};

    /**
     * The order must match cases 1 to 3 in SectionFragment.onSystemItemClick.
     */
    public static final String[] systemNames = {buildInformation,battery,gps};
}
