package a.a.c;

import android.graphics.Paint;

/**
 * Stand-in for the chart library's chart renderer (not served). Only the x window, a(double) and
 * b(double), and the y maximum, c(double), change the drawing; the other setters change nothing.
 */
public class d {
    public volatile double xMin = 0;
    public volatile double xMax = 30;
    public volatile double yMax = 2000;

    public void a(double min) {
        xMin = min;
    }

    public void b(double max) {
        xMax = max;
    }

    public void c(double max) {
        yMax = max;
    }

    public void a(f renderer) {
    }

    public void a(String title) {
    }

    public void a(float size) {
    }

    public void a(boolean b) {
    }

    public void a(boolean x, boolean y) {
    }

    public void a(int[] margins) {
    }

    public void a(Paint.Align align, int axis) {
    }

    public void a(double y, String label) {
    }

    public void b(int color) {
    }

    public void b(float size) {
    }

    public void b(boolean x, boolean y) {
    }

    public void c(int color) {
    }

    public void d(int color) {
    }

    public void d(float size) {
    }

    public void d(boolean b) {
    }

    public void e(float size) {
    }

    public void e(boolean b) {
    }

    public void f(boolean b) {
    }

    public void p(int i) {
    }

    public void r(int i) {
    }

    public void s(int color) {
    }

    public void t(int color) {
    }

    public void x(int color) {
    }
}
