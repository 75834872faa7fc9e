package galbebex.scribble;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * Scribbles reading
 */

public class ScribbleHandler {

    //////////////////
    //attribute(s)
    //////////////////
    protected File f;
    protected InputStream is;
    protected int fileXMax;
    protected int fileYMax;
    protected long numBytesRead;
    protected long numBytesTotal;

    //////////////////
    //constructor(s)
    //////////////////
    /**
     * Construct this object with associated file
     * @param f File
     * @throws IOException
     */
    public ScribbleHandler(File f) throws IOException {
        if (f.exists() && f.isFile()) {
            this.f = f;
            is = new FileInputStream(f);
            numBytesTotal = f.length();
            numBytesRead = 0;
            byte[] tmp = new byte[4];
            if (is.read(tmp) != 4)
                throw new IOException("Scribble file: " + f.getName() + " . Unable to read the first 4 header bytes");
            numBytesRead += 4;
            fileXMax = (tmp[3] << 8) | (tmp[2] & 0xFF);
            fileYMax = (tmp[1] << 8) | (tmp[0] & 0xFF);
            System.out.println("Scribble file: " + f.getCanonicalPath() + ". X: " + fileXMax + " Y: " + fileYMax);
        } else {
            throw new IOException("Scribble file: " + f.getName() + " does not exist.");
        }
    }

    //////////////////
    //public method(s)
    //////////////////
    /**
     * Close input stream
     * @throws IOException
     */
    public void close() throws IOException {
        if (is != null) {
        	is.close();
        }	
    }

    /**
     * Build, and return scribble file once the object has been constructed
     * @return scribble file
     * @throws IOException
     */
    public ScribbleFile getScribbleFile() throws IOException {
        byte[] pointBuffer = new byte[5]; // coordinates + termination
        ScribbleFile sf = new ScribbleFile();
        sf.setVertical(fileXMax);
        sf.setHorizontal(fileYMax);
        sf.setPage(Integer.parseInt(this.f.getName()));
        Scribble s = new Scribble();
        while((is.read(pointBuffer) == 5)){
                numBytesRead += 5;
        	if (!(pointBuffer[0] == (byte)0xFF && pointBuffer[1] == (byte)0xFF && pointBuffer[2] == (byte)0xFF && pointBuffer[3] == (byte)0xFF)) {
                        // normal Point
                        s.add(new Point((pointBuffer[1] << 8) | (pointBuffer[0] & 0xFF), (pointBuffer[3] << 8) | (pointBuffer[2] & 0xFF)));
        	} else {
                        // end of a scribble
                	if (s.size() >= 2)
        				sf.add(s); // skip 1-Point scribbles
                    s = new Scribble();
                }
                
                // end of reading
        	if (numBytesRead == numBytesTotal) {
		                    // add the last Scribble
                		if (s.size() >= 2)
                			sf.add(s); // skip 1-Point scribbles
		                    is.close();
		                    return sf;
                }
        }
        // stream ended before the whole file was read
        throw new IOException("Scribble file: " + f.getName() + " Unable to read completely from file");
    }
}
