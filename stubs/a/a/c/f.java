package a.a.c;

/**
 * Stand-in for the chart library's series renderer (not served). Its setters change nothing.
 */
public class f {
    public void a(int color) {
    }

    public void a(float width) {
    }

    public void a(boolean b) {
    }

    public void b(boolean b) {
    }

    public void b(int color) {
    }

    public void a(a.a.a.d style) {
    }
}
