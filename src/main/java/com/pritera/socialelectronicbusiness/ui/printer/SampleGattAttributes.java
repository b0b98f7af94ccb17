package com.pritera.socialelectronicbusiness.ui.printer;

/**
 * GATT attribute UUIDs used when talking to a BLE device.
 */
public class SampleGattAttributes {
    /**
     * Heart Rate Measurement characteristic (0x2A37) on the Bluetooth base UUID.
     */
    public static String HEART_RATE_MEASUREMENT = "00002a37-0000-1000-8000-00805f9b34fb";
}
