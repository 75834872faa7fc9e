package galbebex.scribble;

import java.util.LinkedList;

/**
 * List of points forming a scribble
 */


public class Scribble {
    //////////////////
    //attribute(s)
    //////////////////

    private LinkedList<Point> s = new LinkedList<Point>();

    //////////////////
    //public method(s)
    //////////////////

    public void add(Point p) {
	s.add(p);
    }

    /**
     * Returns the live list, so callers' changes alter this scribble.
     */
    public LinkedList<Point> get() {
	return s;
    }

    public int size() {
	return s.size();
    }
}
