// Stand-in for the AM "Printer" library (am.util.printer, not served by any registry): ESC/POS
// writer for 58 mm paper, 32 normal characters per line.
package am.util.printer;

public class PrinterWriter58mm extends PrinterWriter {

    public PrinterWriter58mm(int parting, int width) {
        super(parting, width);
    }

    @Override
    protected int getLineWidth() {
        return 32;
    }
}
