package a.a.b;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Stand-in for the chart library's series (not served): keeps its points as {x, y}.
 */
public class c {
    public final List<double[]> points = new CopyOnWriteArrayList<>();

    public c(String title) {
    }

    public void a(double x, double y) {
        points.add(new double[] {x, y});
    }
}
