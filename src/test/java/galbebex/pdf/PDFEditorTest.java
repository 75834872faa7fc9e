/*
 * Builds a two-page Letter PDF, stamps a scribble file named for page 2 onto it, and checks the
 * path operators written into each page's content stream.
 */
package galbebex.pdf;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import com.itextpdf.text.Document;
import com.itextpdf.text.PageSize;
import com.itextpdf.text.Paragraph;
import com.itextpdf.text.pdf.PdfReader;
import com.itextpdf.text.pdf.PdfWriter;

import galbebex.scribble.ScribbleHandler;
import galbebex.scribble.ScribbleHandlerTest;

public class PDFEditorTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @Test
    public void stampsStrokesOntoTheirPageScaledToIt() throws Exception {
        File original = folder.newFile("in.pdf");
        File stamped = new File(folder.getRoot(), "out.pdf");
        Document document = new Document(PageSize.LETTER);
        PdfWriter.getInstance(document, new FileOutputStream(original));
        document.open();
        document.add(new Paragraph("one"));
        document.newPage();
        document.add(new Paragraph("two"));
        document.close();
        // A 100 by 200 header against Letter's 612 by 792 points gives scales of 6.12 and 3.96, so
        // (10, 20) becomes 61.2 79.2 with y unflipped; the one-point stroke (5, 5) leaves no path
        // between the other two.
        File scribble = ScribbleHandlerTest.write(folder.getRoot(), 100, 200,
                10, 20, 50, 180, 90, 20, -1, -1, 5, 5, -1, -1, 10, 100, 10, 190, 60, 190, -1, -1);

        new PDFEditor(original.getPath(), stamped.getPath()).insert(new ScribbleHandler(scribble).getScribbleFile());

        PdfReader reader = new PdfReader(stamped.getPath());
        // ISO-8859-1 maps each content byte to one char, so PDF operators can be matched as plain
        // text.
        String page2 = new String(reader.getPageContent(2), "ISO-8859-1");
        assertTrue(page2, page2.contains("61.2 79.2 m\n306 712.8 l\n550.8 79.2 l\nS\n"
                + "61.2 396 m\n61.2 752.4 l\n367.2 752.4 l\nS\n"));
        // Page 1 must carry no moveto, so nothing was stamped there.
        assertFalse(new String(reader.getPageContent(1), "ISO-8859-1").contains(" m\n"));
    }
}
