package a.a;

import android.content.Context;

/**
 * Stand-in for the chart library's factory, under the shrunk name that RAMActivity calls (the
 * library is not served).
 */
public class a_2 {

    /** Gives the line chart view of the dataset; the type name is not read. */
    public static b_2 a(Context context, a.a.b.d dataset, a.a.c.d renderer, String type) {
        return new b_2(context, dataset, renderer);
    }
}
