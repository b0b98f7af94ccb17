// Stand-in for the AM "Printer" library (am.util.printer, not served by any registry): ESC/POS
// writer for 80 mm paper, 48 normal characters per line.
package am.util.printer;

public class PrinterWriter80mm extends PrinterWriter {

    public PrinterWriter80mm(int parting, int width) {
        super(parting, width);
    }

    @Override
    protected int getLineWidth() {
        return 48;
    }
}
