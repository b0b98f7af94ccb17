package com.pritera.socialelectronicbusiness.ui.printer;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.text.TextUtils;

import com.pritera.socialelectronicbusiness.App;
import com.pritera.socialelectronicbusiness.data.model.OrderInfo;
import com.pritera.socialelectronicbusiness.utils.DataWareHouse;
import com.pritera.socialelectronicbusiness.utils.ToastUtil;

import am.util.printer.PrintExecutor;

/**
 * Prints an order receipt on the Bluetooth printer the merchant connected last (its address is
 * saved by ConnectedBluePrinterActivity), for screens that hold no printer of their own. One
 * executor is kept for all screens, so jobs go out one after another over one connection.
 */
public class PrintOrderSaver {
    private static final int PAGE_TYPE = 58;
    private static final int WIDTH = 500;
    private static final int HEIGHT = 255;

    private static PrintExecutor executor;

    private PrintOrderSaver() {
    }

    /**
     * Without a saved printer (or without Bluetooth) only a hint is shown.
     */
    public static synchronized void print(OrderInfo order) {
        String address = DataWareHouse.getBlueAddress();
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        if (TextUtils.isEmpty(address) || adapter == null || !BluetoothAdapter.checkBluetoothAddress(address)) {
            ToastUtil.show("请在管理界面中连接打印机");
            return;
        }
        BluetoothDevice device = adapter.getRemoteDevice(address);
        if (executor == null) {
            executor = new PrintExecutor(device, PAGE_TYPE);
        }
        executor.setDevice(device);
        ToastUtil.show("正在打印...");
        executor.doPrinterRequestAsync(new OrderPrintDataMaker(App.getContext(), order, order.orderCode, WIDTH, HEIGHT));
    }
}
