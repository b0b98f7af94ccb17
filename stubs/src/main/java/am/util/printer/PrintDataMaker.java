// Stand-in for the AM "Printer" library (am.util.printer, not served by any registry): supplies the
// byte chunks of one print job.
package am.util.printer;

import java.util.List;

public interface PrintDataMaker {

    /** The ESC/POS chunks to send, in order; type is the paper type given to the executor. */
    List<byte[]> getPrintData(int type);
}
