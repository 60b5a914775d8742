package a.a.a;

/**
 * Stand-in for the chart library's point styles (not served).
 */
public enum d {
    POINT
}
