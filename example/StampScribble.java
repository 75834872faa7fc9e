import java.io.File;

import galbebex.pdf.PDFEditor;
import galbebex.scribble.ScribbleFile;
import galbebex.scribble.ScribbleHandler;

/**
 * Example: stamp a scribble file onto its page of a PDF
 * Usage: java example/StampScribble.java SCRIBBLE IN.pdf OUT.pdf
 */
public class StampScribble {
    public static void main(String[] args) throws Exception {
        // Missing or cut scribble files throw IOException here, before any PDF is read or written.
        ScribbleFile scribbleFile = new ScribbleHandler(new File(args[0])).getScribbleFile();
        new PDFEditor(args[1], args[2]).insert(scribbleFile);
    }
}
