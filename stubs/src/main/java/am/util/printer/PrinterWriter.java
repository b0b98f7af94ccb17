// Stand-in for the AM "Printer" library (am.util.printer, not served by any registry): builds
// ESC/POS commands for a receipt printer (text in GBK, alignment, character size, line feeds and
// divider lines sized to the paper width).
package am.util.printer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.charset.Charset;

public abstract class PrinterWriter {

    private static final byte ESC = 0x1B;
    private static final byte GS = 0x1D;
    private static final byte LF = 0x0A;
    private static final Charset GBK = Charset.forName("GBK");

    private ByteArrayOutputStream bos;
    private int fontSize;

    public PrinterWriter(int parting, int width) {
        bos = new ByteArrayOutputStream();
        init();
    }

    /** Characters of the normal font that fit on one line of this paper. */
    protected abstract int getLineWidth();

    /** ESC @: resets the printer to its defaults. */
    private void init() {
        bos.write(ESC);
        bos.write('@');
        fontSize = 0;
    }

    /** The bytes written so far; the writer starts again with an init command. */
    public byte[] getDataAndReset() throws IOException {
        checkOpen();
        byte[] data = bos.toByteArray();
        bos.reset();
        init();
        return data;
    }

    /** The bytes written so far; the writer cannot be used afterwards. */
    public byte[] getDataAndClose() throws IOException {
        checkOpen();
        byte[] data = bos.toByteArray();
        bos.close();
        bos = null;
        return data;
    }

    public void setAlignLeft() throws IOException {
        writeAlign(0);
    }

    public void setAlignCenter() throws IOException {
        writeAlign(1);
    }

    /** GS ! n with the same multiplier (size + 1, size 0..7) for width and height. */
    public void setFontSize(int size) throws IOException {
        checkOpen();
        int n = Math.max(0, Math.min(7, size));
        bos.write(GS);
        bos.write('!');
        bos.write((n << 4) | n);
        fontSize = n;
    }

    public void print(String text) throws IOException {
        checkOpen();
        if (text != null) {
            bos.write(text.getBytes(GBK));
        }
    }

    public void printLineFeed() throws IOException {
        checkOpen();
        bos.write(LF);
    }

    /** A solid line of '-' across the paper at the current size. */
    public void printDotted_Line() throws IOException {
        print(repeat("-", charsPerLine(fontSize)));
    }

    /** A spaced line "- - - ..." across the paper at the current size. */
    public void printDotted_Line2() throws IOException {
        int count = charsPerLine(fontSize);
        StringBuilder sb = new StringBuilder(count);
        for (int i = 0; i < count; i++) {
            sb.append(i % 2 == 0 ? '-' : ' ');
        }
        print(sb.toString());
    }

    /**
     * left at the start and right at the end of one line printed at textSize (CJK characters take
     * two columns); when both do not fit they are separated by a single space.
     */
    public void printInOneLine(String left, String right, int textSize) throws IOException {
        setFontSize(textSize);
        String l = left == null ? "" : left;
        String r = right == null ? "" : right;
        int gap = charsPerLine(fontSize) - columns(l) - columns(r);
        print(l + repeat(" ", Math.max(1, gap)) + r);
    }

    private int charsPerLine(int size) {
        return getLineWidth() / (size + 1);
    }

    /** Printed columns of text: two for each character that takes two bytes in GBK. */
    private static int columns(String text) {
        return text.getBytes(GBK).length;
    }

    private static String repeat(String s, int count) {
        StringBuilder sb = new StringBuilder(s.length() * Math.max(0, count));
        for (int i = 0; i < count; i++) {
            sb.append(s);
        }
        return sb.toString();
    }

    /** ESC a n: 0 left, 1 centre, 2 right. */
    private void writeAlign(int n) throws IOException {
        checkOpen();
        bos.write(ESC);
        bos.write('a');
        bos.write(n);
    }

    private void checkOpen() throws IOException {
        if (bos == null) {
            throw new IOException("PrinterWriter is closed");
        }
    }
}
