/*
 * Holds the strokes for one page plus the width and height of their coordinate space, which
 * PDFEditor divides by to scale points onto the page.
 */
package galbebex.scribble;

import java.util.LinkedList;

/**
 * List of scribbles, page number and resolution
 */

public class ScribbleFile {
    //////////////////
    //attribute(s)
    //////////////////
    private LinkedList<Scribble> scribbles = new LinkedList<Scribble>();
    public int getPage() {
		return page;
	}

	public void setPage(int page) {
		this.page = page;
	}

	public int getHorizontal() {
		return fileXMax;
	}

	public int getVertical() {
		return fileYMax;
	}

	public void setHorizontal(int fileXMax) {
		this.fileXMax = fileXMax;
	}

	public void setVertical(int fileYMax) {
		this.fileYMax = fileYMax;
	}

	private int page;
    private int fileXMax;
    private int fileYMax;

    //////////////////
    //public method(s)
    //////////////////
    public void add(Scribble scribble) {
	scribbles.add(scribble);
    }

    /**
     * Returns the internal list itself, so changes made by callers change this object.
     */
    public LinkedList<Scribble> get() {
	return scribbles;
    }
}
