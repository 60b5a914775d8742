package a.a.b;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Stand-in for the chart library's dataset (not served): the series that the chart draws.
 */
public class d {
    public final List<c> series = new CopyOnWriteArrayList<>();

    public void a(c s) {
        series.add(s);
    }
}
