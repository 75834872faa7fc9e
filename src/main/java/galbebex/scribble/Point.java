/*
 * Holds one coordinate pair in scribble resolution.
 */
package galbebex.scribble;

/**
 * Point representation
 */

public class Point {
	public Point(int x, int y,int color){
	this.X=x;
	this.Y=y;
	this.color=color;
	}
    /**
     * Leaves color at 0.
     */
    public Point(int x, int y) {
	this.X = x;
	this.Y = y;
    }
    
    public int color;
    public int X;
    public int Y;

}
