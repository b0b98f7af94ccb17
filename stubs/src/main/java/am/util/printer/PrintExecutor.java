// Stand-in for the AM "Printer" library (am.util.printer, not served by any registry): runs a
// print job on a background thread: connects to the Bluetooth printer, writes each chunk of the
// PrintDataMaker, and reports states and the result on the main thread.
package am.util.printer;

import android.bluetooth.BluetoothDevice;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.io.IOException;
import java.util.List;

public class PrintExecutor {

    /** Result codes passed to OnPrintResultListener. */
    public static final int SUCCESS = 0;
    public static final int FAILED_CONNECT = 1;
    public static final int FAILED_NO_DATA = 2;
    public static final int FAILED_WRITE = 3;

    public interface OnPrintResultListener {
        void onResult(int code);
    }

    private static final String TAG = "PrintExecutor";

    private final PrintSocketHolder holder;
    private final int type;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private PrintSocketHolder.OnStateChangedListener stateListener;
    private OnPrintResultListener resultListener;

    public PrintExecutor(BluetoothDevice device, int type) {
        this.holder = new PrintSocketHolder(device);
        this.type = type;
    }

    public void setDevice(BluetoothDevice device) {
        synchronized (holder) {
            holder.setDevice(device);
        }
    }

    public void setOnStateChangedListener(PrintSocketHolder.OnStateChangedListener listener) {
        this.stateListener = listener;
    }

    public void setOnPrintResultListener(OnPrintResultListener listener) {
        this.resultListener = listener;
    }

    /** Starts the job and returns at once; jobs of one executor run one after another. */
    public void doPrinterRequestAsync(final PrintDataMaker maker) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                postResult(doPrinterRequest(maker));
            }
        }, "PrintExecutor").start();
    }

    private int doPrinterRequest(PrintDataMaker maker) {
        synchronized (holder) {
            if (!holder.isConnected()) {
                postState(PrintSocketHolder.STATE_CONNECTING);
                try {
                    holder.connect();
                } catch (IOException | RuntimeException e) {
                    Log.w(TAG, "connect failed", e);
                    holder.close();
                    postState(PrintSocketHolder.STATE_DISCONNECTED);
                    return FAILED_CONNECT;
                }
                postState(PrintSocketHolder.STATE_CONNECTED);
            }
            List<byte[]> data = maker == null ? null : maker.getPrintData(type);
            if (data == null || data.isEmpty()) {
                return FAILED_NO_DATA;
            }
            postState(PrintSocketHolder.STATE_WRITING);
            try {
                for (byte[] chunk : data) {
                    holder.write(chunk);
                }
            } catch (IOException e) {
                Log.w(TAG, "write failed", e);
                holder.close();
                postState(PrintSocketHolder.STATE_DISCONNECTED);
                return FAILED_WRITE;
            }
            postState(PrintSocketHolder.STATE_CONNECTED);
            return SUCCESS;
        }
    }

    private void postState(final int state) {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (stateListener != null) {
                    stateListener.onStateChanged(state);
                }
            }
        });
    }

    private void postResult(final int code) {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (resultListener != null) {
                    resultListener.onResult(code);
                }
            }
        });
    }
}
