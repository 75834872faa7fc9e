/*
 * Draws the strokes of a ScribbleFile onto one page of an existing PDF and writes the result to a
 * second path. The constructor only stores the two paths. Each insert call reopens the source,
 * scales every scribble from the scribble resolution to the page size, draws it as a polyline and
 * closes the stamper to write the output.
 */
package galbebex.pdf;

import com.itextpdf.text.DocumentException;
import com.itextpdf.text.Rectangle;
import com.itextpdf.text.pdf.PdfContentByte;
import com.itextpdf.text.pdf.PdfReader;
import com.itextpdf.text.pdf.PdfStamper;

import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Iterator;

import galbebex.scribble.Point;
import galbebex.scribble.Scribble;
import galbebex.scribble.ScribbleFile;

public class PDFEditor {
    //////////////////
    //attributes
    //////////////////

    private String original;
    private String newfile;
    
    
    
    //////////////////
    //constructor(s)
    //////////////////
    
    public PDFEditor(String original, String newfile) throws IOException {
        this.original = original;
        this.newfile = newfile;
    }
        
    

    //////////////////
    //public method(s)
    //////////////////
    public boolean insert(ScribbleFile scribbleFile) throws IOException, DocumentException {
        return this.insert(scribbleFile, scribbleFile.getPage());
    }

    public boolean insert(ScribbleFile scribbleFile, int page) throws IOException, DocumentException {
        PdfReader reader = new PdfReader(original);
        PdfStamper stamper = new PdfStamper(reader, new FileOutputStream(newfile));
        // Over-content draws above the page's existing content.
        PdfContentByte cb = stamper.getOverContent(page); 

        System.out.println("Writing");

        // get PDF and scribble resolution
        Rectangle pageSize = reader.getPageSize(page);
        System.out.println("PDF has resolution: " + pageSize.getWidth() + " " + pageSize.getHeight());
        System.out.println("Scribble has resolution: " + scribbleFile.getHorizontal() + " " + scribbleFile.getVertical());

        // Scaling example: page width 612, scribble width 1000, X 500 gives 612*500/1000 = 306;
        // the float factor comes first, so there is no integer division.
        float PDFWidth = pageSize.getWidth();
        float PDFHeight = pageSize.getHeight();
        int scribbleWidth = scribbleFile.getHorizontal();
        int scribbleHeight = scribbleFile.getVertical();

        // get scribble and write it
        for (Scribble sc:scribbleFile.get()) {
            Iterator<Point> it = sc.get().iterator();
            // Assumes each scribble has at least one point, since next() throws on an empty list.
            Point p = it.next();
            cb.moveTo(PDFWidth*p.X/scribbleWidth, PDFHeight*p.Y/scribbleHeight);
            while (it.hasNext()) {
                Point pp = it.next();
                cb.lineTo(PDFWidth*pp.X/scribbleWidth,PDFHeight*pp.Y/scribbleHeight); //TODO compensare offset
            }
            // Each scribble is stroked on its own, so the next moveTo starts a fresh path.
            cb.stroke();
        }
        // Closing the stamper writes the output file.
        stamper.close();
        // Failures surface as exceptions, so a return always yields true.
        return true;
    }
}
