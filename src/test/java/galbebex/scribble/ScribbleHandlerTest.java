/*
 * Builds scribble files byte by byte with a helper that the PDF test also uses. It checks that the
 * handler takes the page from the file name, the resolution from the header and the strokes from
 * the records. It also checks that a missing file, a short header or a cut record fails with an
 * IOException.
 */
package galbebex.scribble;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.nio.file.Files;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class ScribbleHandlerTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    /**
     * Write a scribble file named 2: the header's two values, then a 5-byte record for each x, y pair (-1, -1 ends a stroke)
     */
    public static File write(File folder, int... values) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        for (int i = 0; i < values.length; i++) {
            // Each value is written as two little-endian bytes, since write keeps only the low 8
            // bits, so -1 becomes FF FF.
            out.write(values[i]);
            out.write(values[i] >> 8);
            // Indices 0 and 1 are the header; a zero byte after every y pads each pair to 5 bytes.
            if (i > 1 && i % 2 == 1)
                out.write(0);
        }
        File f = new File(folder, "2");
        Files.write(f.toPath(), out.toByteArray());
        return f;
    }

    @Test
    public void readsPageResolutionAndStrokes() throws IOException {
        File f = write(folder.getRoot(), 100, 300, 1, 2, 3, 4, 5, 6, -1, -1, 7, 8, -1, -1, 9, 10, 11, 12, -1, -1);
        ScribbleFile sf = new ScribbleHandler(f).getScribbleFile();
        assertEquals(2, sf.getPage());
        assertEquals(100, sf.getHorizontal());
        assertEquals(300, sf.getVertical());
        // The one-point stroke (7, 8) is dropped, which leaves two strokes.
        assertEquals(2, sf.get().size());
        assertArrayEquals(new int[] {1, 2, 3, 4, 5, 6}, coordinates(sf.get().get(0)));
        assertArrayEquals(new int[] {9, 10, 11, 12}, coordinates(sf.get().get(1)));
    }

    @Test
    public void missingShortOrCutFilesThrow() throws IOException {
        assertThrows(IOException.class, () -> new ScribbleHandler(new File(folder.getRoot(), "3")));
        // Two bytes are too short for the header, so the constructor fails.
        File header = write(folder.getRoot(), 100);
        assertThrows(IOException.class, () -> new ScribbleHandler(header));
        // The header and first record are whole, but the second stops after 2 of its 5 bytes, so
        // only getScribbleFile fails.
        File cut = write(folder.getRoot(), 100, 300, 1, 2, 3);
        assertThrows(IOException.class, () -> new ScribbleHandler(cut).getScribbleFile());
    }

    private static int[] coordinates(Scribble s) {
        // Flattens the points to x, y pairs in order for a single array comparison.
        return s.get().stream().flatMapToInt(p -> java.util.stream.IntStream.of(p.X, p.Y)).toArray();
    }
}
