/*
 * Builds a point geometry from a flat list of numbers. Two to four values give a single point,
 * used as both bounds, with type 1. Five or more give lower-left x,y, upper-right x,y and type,
 * then optionally one part whose first point is absolute and whose later points are offsets. Null
 * or fewer than two values yield null.
 */
package com.baidu.platform.comapi.basestruct;

import java.util.ArrayList;
import java.util.List;

public class ComplexPoint {
    public ArrayList<ArrayList<Point>> parts;
    public Point lowerLeft;
    public Point upperRight;
    public int type;

    public static ComplexPoint fromList(List<? extends Number> array) {
        if (array != null && array.size() >= 2) {
            ComplexPoint cp = new ComplexPoint();
            int size = array.size();
            Point pt;
            int i;
            // For example, [0,0,10,10,3,1,2,0.5,0.5] gives bounds (0,0)-(10,10), type 3 and one
            // part of points (1,2) and (1.5,2.5).
            if (size >= 5) {
                cp.lowerLeft = new Point(array.get(0).doubleValue(), array.get(1).doubleValue());
                cp.upperRight = new Point(array.get(2).doubleValue(), array.get(3).doubleValue());
                cp.type = (int) array.get(4).doubleValue();
                cp.parts = new ArrayList<>();
                // With five or six values, parts stays empty; a sixth value is ignored.
                if (size >= 7) {
                    ArrayList<Point> part = new ArrayList<>();
                    pt = new Point(array.get(5).doubleValue(), array.get(6).doubleValue());
                    part.add(pt);

                    // Remaining values are offsets relative to the previous point
                    for(i = 7; i + 1 < size; i += 2) {
                        pt = new Point(pt.getDoubleX() + array.get(i).doubleValue(), pt.getDoubleY() + array.get(i + 1).doubleValue());
                        part.add(pt);
                    }

                    cp.parts.add(part);
                }
            } else if (size >= 2) {
                pt = new Point(array.get(0).doubleValue(), array.get(1).doubleValue());
                ArrayList<Point> part = new ArrayList<>();
                part.add(pt);
                // Copies keep the bounds as objects separate from the part's point.
                cp.lowerLeft = new Point(pt);
                cp.upperRight = new Point(pt);
                cp.type = 1;
                cp.parts = new ArrayList<>();
                cp.parts.add(part);
            }

            return cp;
        } else {
            return null;
        }
    }

    @Override
    public String toString() {
        return "ComplexPt [eType=" + this.type + ", mLL=" + this.lowerLeft + ", mRu=" + this.upperRight + ", mGeoPt=" + this.parts + "]";
    }
}
