package a.a;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.view.View;

/**
 * Stand-in for the chart library's chart view (not served): draws each series of the dataset as
 * one line across the renderer's x window, from 0 up to the renderer's y maximum.
 */
public class b_2 extends View {
    private final a.a.b.d dataset;
    private final a.a.c.d renderer;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    b_2(Context context, a.a.b.d dataset, a.a.c.d renderer) {
        super(context);
        this.dataset = dataset;
        this.renderer = renderer;
        paint.setColor(Color.rgb(0x9A, 0x2E, 0xFE));
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(3f);
    }

    /** Redraws the chart; any thread may call it. */
    public void d() {
        postInvalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        double xSpan = renderer.xMax - renderer.xMin;
        for (a.a.b.c series : dataset.series) {
            Path path = new Path();
            boolean first = true;
            for (double[] point : series.points) {
                float x = (float) ((point[0] - renderer.xMin) / xSpan * getWidth());
                float y = (float) (getHeight() - point[1] / renderer.yMax * getHeight());
                if (first) {
                    path.moveTo(x, y);
                } else {
                    path.lineTo(x, y);
                }
                first = false;
            }
            canvas.drawPath(path, paint);
        }
    }
}
