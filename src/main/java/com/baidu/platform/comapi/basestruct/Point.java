/*
 * An immutable pair of double coordinates; the copy constructor takes another point's two values,
 * and toString prints them as (x, y).
 */
package com.baidu.platform.comapi.basestruct;

/** A point in map coordinates. */
public class Point {
    private final double x, y;

    public Point(double x, double y) {
        this.x = x;
        this.y = y;
    }

    public Point(Point p) {
        this(p.x, p.y);
    }

    public double getDoubleX() {
        return x;
    }

    public double getDoubleY() {
        return y;
    }

    @Override
    public String toString() {
        return "(" + x + ", " + y + ")";
    }
}
