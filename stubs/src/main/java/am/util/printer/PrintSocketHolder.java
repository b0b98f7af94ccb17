// Stand-in for the AM "Printer" library (am.util.printer, not served by any registry): holds the
// Bluetooth SPP socket to one printer and writes data through it.
package am.util.printer;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothSocket;

import java.io.IOException;
import java.io.OutputStream;
import java.util.UUID;

public class PrintSocketHolder {

    /** Connection states reported to OnStateChangedListener. */
    public static final int STATE_CONNECTING = 1;
    public static final int STATE_CONNECTED = 2;
    public static final int STATE_WRITING = 3;
    public static final int STATE_DISCONNECTED = 4;

    /** Serial Port Profile, the service receipt printers offer over Bluetooth. */
    static final UUID SPP_UUID = UUID.fromString("00001101-0000-1000-8000-00805F9B34FB");

    public interface OnStateChangedListener {
        void onStateChanged(int state);
    }

    private BluetoothDevice device;
    private BluetoothSocket socket;
    private OutputStream out;

    PrintSocketHolder(BluetoothDevice device) {
        this.device = device;
    }

    /** A different device drops the connection to the old one. */
    void setDevice(BluetoothDevice device) {
        if (this.device == null || device == null || !this.device.getAddress().equals(device.getAddress())) {
            close();
        }
        this.device = device;
    }

    boolean isConnected() {
        return socket != null && out != null;
    }

    void connect() throws IOException {
        if (isConnected()) {
            return;
        }
        if (device == null) {
            throw new IOException("No printer device");
        }
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        if (adapter != null) {
            try {
                adapter.cancelDiscovery();
            } catch (SecurityException ignored) {
                // discovery could not be stopped; connecting may still work
            }
        }
        BluetoothSocket s;
        try {
            s = device.createRfcommSocketToServiceRecord(SPP_UUID);
            if (s == null) {
                throw new IOException("No socket for " + device.getAddress());
            }
            s.connect();
            out = s.getOutputStream();
        } catch (SecurityException e) {
            throw new IOException(e);
        }
        socket = s;
    }

    void write(byte[] data) throws IOException {
        if (!isConnected()) {
            throw new IOException("Not connected");
        }
        out.write(data);
        out.flush();
    }

    void close() {
        if (socket != null) {
            try {
                socket.close();
            } catch (IOException ignored) {
                // already closed
            }
        }
        socket = null;
        out = null;
    }
}
