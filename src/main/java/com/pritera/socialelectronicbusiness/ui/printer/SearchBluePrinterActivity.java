/*
 * Scans for Bluetooth LE devices, lists them, lets the user bond with or select one as the
 * printer, and sends a test print to it. onCreate asks for coarse location, builds the list and
 * the print button, then gets the adapter and either asks for Bluetooth to be enabled or starts a
 * scan right away. Scan results go into mLeDevices, which is the list that backs the RecyclerView
 * adapter. Tapping an unbonded device only starts bonding, and the bond broadcast later makes it
 * mConnectedDevice; tapping a bonded device selects it at once. setView must run after every
 * change of mConnectedDevice, because it switches the layouts, stores the address and removes that
 * device from the list.
 */
package com.pritera.socialelectronicbusiness.ui.printer;

import am.util.printer.PrintDataMaker;
import am.util.printer.PrintExecutor;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCallback;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothManager;
import android.bluetooth.BluetoothProfile;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import com.pritera.socialelectronicbusiness.R;
import com.pritera.socialelectronicbusiness.databinding.ContentSearchBluetoothPrinterBinding;
import com.pritera.socialelectronicbusiness.ui.BaseActivity;
import com.pritera.socialelectronicbusiness.utils.DataWareHouse;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.UUID;

public class SearchBluePrinterActivity extends BaseActivity {

    /**
     * Wraps the same mLeDevices instance, so every change to that list needs notifyDataSetChanged
     * before the RecyclerView shows it.
     */
    private BuletoothAdapter mAdapter;
    private BluetoothAdapter mBluetoothAdapter;
    private boolean mScanning;
    private Handler mHandler;
    private ContentSearchBluetoothPrinterBinding mBinding;
    private PrintExecutor mExecutor;

    /**
     * Discovered devices other than the current selection. Scan results are posted to the UI
     * thread and the receiver runs there too, so all edits to this list happen on the main thread.
     */
    private ArrayList<BluetoothDevice> mLeDevices = new ArrayList<BluetoothDevice>();
    private ArrayList<BluetoothDevice> unbondDevices = new ArrayList<BluetoothDevice>();
    private ArrayList<BluetoothDevice> bondDevices = new ArrayList<BluetoothDevice>();


    @Override
    public String initTitle() {
        return "连接蓝牙打印机";
    }


    @Override
    public View initContentView() {
        mBinding = DataBindingUtil.inflate(getLayoutInflater(), R.layout.content_search_bluetooth_printer, null, false);
        return mBinding.getRoot();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // If location is not yet granted, the scan is started from onRequestPermissionsResult once
        // the user grants it.
        checkPermission();
        initView();
        // Must be created before initBluetoothAdapter, because that call starts a scan at once
        // when Bluetooth is already on, and scanLeDevice posts its timed stop to this handler.
        mHandler = new Handler();
        initBluetoothAdapter();
        //注册配对状态改变广播接收器
        IntentFilter filter = new IntentFilter(BluetoothDevice.ACTION_BOND_STATE_CHANGED);
        filter.addAction(BluetoothAdapter.ACTION_STATE_CHANGED); //蓝牙状态改变广播
        // One receiver handles both bond-state and adapter-state changes, and onReceive tells them
        // apart by action.
        this.registerReceiver(mReceiver, filter);
    }

    private void initView() {
        initRecyclerView();
        setView();
        mBinding.btnPrint.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
               printTest();
            }
        });
    }

    /**
     * Prints only when a device is selected. It builds an OrderPrintDataMaker from fixed values
     * and passes it to print, which does the sending.
     */
    private void printTest() {
        if(mConnectedDevice==null){
            Toast.makeText(this, "打印机连接异常,请从新连接", Toast.LENGTH_LONG).show();
        } else {
            Toast.makeText(this, "正在打印...", Toast.LENGTH_LONG).show();
            int type = 58;
            int width = 500;
            int height = 255;
            String strQRCode = "jrgsoerigj4545";
            OrderPrintDataMaker maker = new OrderPrintDataMaker(this, null, strQRCode, width, height);
            print(type, maker);
        }
    }

    private void print(int pageType, PrintDataMaker printDataMaker) {
           // Without a selected device, nothing is sent and no message is shown.
           if (mConnectedDevice != null) {
            // The executor is built once, with the first device and type; later prints only swap
            // the device through setDevice, so a different pageType has no effect after the first
            // call.
            if (mExecutor == null) {
                mExecutor = new PrintExecutor(mConnectedDevice, pageType);
            }
            //设置当前要打印的设备
            mExecutor.setDevice(mConnectedDevice);
            // Runs asynchronously; this method neither waits for the outcome nor reports it.
            mExecutor.doPrinterRequestAsync(printDataMaker);
        }
    }

    /**
     * Null until a bonded device is tapped or a bond completes in mReceiver. While it is set,
     * setView keeps it out of mLeDevices so it is not listed twice.
     */
    private BluetoothDevice mConnectedDevice;


    private void initRecyclerView() {
        //设置RecyclerView适配器, 把接口回调传递到BuletoothAdapter中
        mAdapter = new BuletoothAdapter(mLeDevices);
        mBinding.recyclerViewFind.setLayoutManager(new LinearLayoutManager(this));
        mBinding.recyclerViewFind.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new BuletoothAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position, BluetoothDevice device) {
                // The adapter may pass null, and then the tap is ignored.
                if (device != null) {
                    Log.e("8", "点击了第" + position + "条" + ", device Name=" + device.getName() + " ,address=" + device.getAddress());
                    //判断设备是否被配对, 如未配对, 执行配对操作, 如以配对, 执行连接操作
                    if (device.getBondState() == BluetoothDevice.BOND_NONE) {
                        try {
                            // createBond is called through reflection. Any exception, such as a
                            // missing method or a failed invoke, is caught and only logged, and
                            // then no toast is shown. A successful call only starts bonding; the
                            // outcome arrives later as ACTION_BOND_STATE_CHANGED in mReceiver.
                            Method creMethod = BluetoothDevice.class.getMethod("createBond");
                            creMethod.invoke(device);
                            Toast.makeText(SearchBluePrinterActivity.this, "正在配对", Toast.LENGTH_LONG).show();
                        } catch (Exception e) {
                            Log.e("8", "配对失败！");
                            e.printStackTrace();
                        }
                    } else {

                        // The previous selection goes back into the list so it can be chosen
                        // again. Example: A is selected and the user taps B; A is appended,
                        // mConnectedDevice becomes B, and setView removes B from the list.
                        if(mConnectedDevice != null && !mLeDevices.contains(mConnectedDevice)){
                            mLeDevices.add(mConnectedDevice);
                        }
                        mConnectedDevice = device;
                        setView();
                        mConnectedDevice = device;
                    }
                }
            }
        });
    }

    /**
     * When Bluetooth is already enabled, scanning starts now. Otherwise the system enable dialog
     * opens with request code 1, and onActivityResult starts the scan if the user accepts or
     * closes the screen if the user cancels.
     */
    private void initBluetoothAdapter() {
        mBluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
        if (!getPackageManager().hasSystemFeature(PackageManager.FEATURE_BLUETOOTH_LE)) {
            Toast.makeText(this, "手机不支持蓝牙ble", Toast.LENGTH_SHORT).show();
            finish();
        }
        final BluetoothManager bluetoothManager = (BluetoothManager) getSystemService(Context.BLUETOOTH_SERVICE);
        mBluetoothAdapter = bluetoothManager.getAdapter();
        if (mBluetoothAdapter == null) {
            Toast.makeText(this, "手机不支持蓝牙ble", Toast.LENGTH_SHORT).show();
            finish();
        } else {
            if (!mBluetoothAdapter.isEnabled()) {
                if (!mBluetoothAdapter.isEnabled()) {
                    Intent enableBtIntent = new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE);
                    startActivityForResult(enableBtIntent, 1);
                }
            }else{
                scanLeDevice(true);
            }
        }
    }

    private void scanLeDevice(final boolean enable) {
        if (enable) {
            // 防止长时间扫描
            mHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    mScanning = false;
                    mBluetoothAdapter.stopLeScan(mLeScanCallback);
                    Log.e("8", "关闭蓝牙发现");
                }
            }, 12000);
            mScanning = true;
            mBluetoothAdapter.startLeScan(mLeScanCallback);
            bondDevices.clear();
            Log.e("8", "开启蓝牙发现");
        } else {
            mScanning = false;
            mBluetoothAdapter.stopLeScan(mLeScanCallback);
            Log.e("8", "关闭蓝牙发现");
        }
    }

    /**
     * Only request code 1, the enable-Bluetooth request, is handled here; other result codes leave
     * the screen as it is.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 1) {
            if (resultCode == RESULT_OK) {
                scanLeDevice(true);
            }
            if (resultCode == RESULT_CANCELED) {
                finish();
            }
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Stops the scan when the screen leaves the foreground, so scan callbacks do not keep
        // editing the list.
        scanLeDevice(false);
    }


    //-------------------回调函数------------------------------
    private BluetoothAdapter.LeScanCallback mLeScanCallback = new BluetoothAdapter.LeScanCallback() {
        @Override
        public void onLeScan(final BluetoothDevice device, int rssi, byte[] scanRecord) {
            //把搜索到的蓝牙设备添加到列表
            Log.e("8", "开启蓝牙发现的回调");
            // onLeScan may run off the main thread. Posting the work keeps list changes and
            // notifyDataSetChanged on the UI thread, alongside setView.
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // BluetoothDevice equality compares addresses, so a device that advertises
                    // many times is added only once.
                    if (!mLeDevices.contains(device)) {
                        mLeDevices.add(device);
                        Log.e("8", "开启蓝牙发现的回调" + " /getName=" + device.getName() + "   /getAddress=" + device.getAddress() + "   /getBluetoothClass=" + device.getBluetoothClass() + "   /getBondState=" + device.getBondState() + "   /getType=" + device.getType() + "   /getUuids=" + device.getUuids());
                        mAdapter.notifyDataSetChanged();
                    }
                }
            });
        }
    };

    private final BroadcastReceiver mReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if (action.equals(BluetoothDevice.ACTION_BOND_STATE_CHANGED)) {
                //得到广播中的设备
                BluetoothDevice device = intent.getParcelableExtra(BluetoothDevice.EXTRA_DEVICE);
                String name = device.getName();
                Log.d("aaa", "device name: " + name);
                // With the default of -1, no case matches and the broadcast is ignored.
                int bondstate = intent.getIntExtra(BluetoothDevice.EXTRA_BOND_STATE, -1);
                switch (bondstate) {
                    case BluetoothDevice.BOND_NONE:
                        Log.e("8", "删除配对");
                        break;
                    case BluetoothDevice.BOND_BONDING:
                        Log.e("8", "正在配对");
                        break;
                    case BluetoothDevice.BOND_BONDED:
                        Log.e("8", "配对成功");
                        //把上一个连接的设备添加到搜索列表中
                        if (mConnectedDevice != null && !mLeDevices.contains(mConnectedDevice)) {
                            mLeDevices.add(mConnectedDevice);
                        }
                        mConnectedDevice = device;
                        setView();
                        break;
                }
            }


            // Adapter on and off changes are only logged; scanning and the selection are not
            // touched.
            if (action.equals(BluetoothAdapter.ACTION_STATE_CHANGED)) {
                final int state = intent.getIntExtra(BluetoothAdapter.EXTRA_STATE, BluetoothAdapter.ERROR);
                switch (state) {
                    case BluetoothAdapter.STATE_OFF:
                        Log.e("8", "手机蓝牙关闭");
                        break;
                    case BluetoothAdapter.STATE_TURNING_OFF:
                        Log.e("8", "手机蓝牙正在关闭");
                        break;
                    case BluetoothAdapter.STATE_ON:
                        Log.e("8", "手机蓝牙开启");
                        break;
                    case BluetoothAdapter.STATE_TURNING_ON:
                        Log.e("8", "手机蓝牙正在开启");
                        break;
                }
            }
        }
    };

    public static final UUID UUID_HEART_RATE_MEASUREMENT =
            UUID.fromString(SampleGattAttributes.HEART_RATE_MEASUREMENT);

    /**
     * Only records the last reported connection state in mConnectionState and logs the other
     * events. No data is read or written through GATT here.
     */
    private final BluetoothGattCallback mGattCallback = new BluetoothGattCallback() {
        @Override
        public void onConnectionStateChange(BluetoothGatt gatt, int status, int newState) {//连接状态改变时回调
            Log.e("8", "连接设备的回调  onConnectionStateChange(连接状态改变时回调) newState=" + newState);
            if (newState == BluetoothProfile.STATE_CONNECTED) {
                Log.e("8", "连接上了");
                // Written from the GATT callback thread and not read anywhere on this screen.
                mConnectionState = BluetoothProfile.STATE_CONNECTED;
                Log.i("8", "连接上了");

            } else if (newState == BluetoothProfile.STATE_DISCONNECTED) {
                mConnectionState = BluetoothProfile.STATE_DISCONNECTED;
                Log.e("8", "断开连接了");
            }
        }

        @Override
        public void onServicesDiscovered(BluetoothGatt gatt, int status) {//蓝牙服务被发现时回调
            Log.e("8", "连接设备的回调  onServicesDiscovered(蓝牙服务被发现时回调)");
        }


        @Override
        public void onCharacteristicRead(BluetoothGatt gatt,
                                         BluetoothGattCharacteristic characteristic,
                                         int status) {//读取操作的回调结果
            Log.e("8", "连接设备的回调  onCharacteristicRead(读取操作的回调结果)");
        }

        @Override
        public void onCharacteristicWrite(BluetoothGatt gatt,
                                          BluetoothGattCharacteristic characteristic,
                                          int status) {//写入操作的回调结果
            Log.e("8", "连接设备的回调  onCharacteristicWrite(写入操作的回调结果)");
        }
    };

    //---------------------分界线------->权限申请

    private void checkPermission() {
        // Android 6 and later return LE scan results only with location permission. Request code 1
        // matches the enable-Bluetooth request, but the permission result arrives in
        // onRequestPermissionsResult, not onActivityResult.
        Boolean isPermissionOk = ContextCompat.checkSelfPermission(this, android.Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED;
        if (!isPermissionOk) {
            ActivityCompat.requestPermissions(this, new String[]{android.Manifest.permission.ACCESS_COARSE_LOCATION}, 1);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == 1) {
            // An empty result array, which a cancelled request gives, counts as a denial and
            // closes the screen.
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                scanLeDevice(true);
            } else {
                Toast.makeText(this, "权限被拒绝,无法使用此功能！", Toast.LENGTH_SHORT).show();
                finish();
            }
        }
    }


    /**
     * Stays 0, which is the value of BluetoothProfile.STATE_DISCONNECTED, until mGattCallback
     * reports a state change.
     */
    int mConnectionState;

    /**
     * Sets the screen for mConnectedDevice. When it is null, only the not-connected layout shows
     * and the print button is hidden. Otherwise it saves the address, shows the device and takes
     * it off the discovery list.
     */
    private void setView() {
        if(mConnectedDevice==null){
            mBinding.LayoutConnected.setVisibility(View.GONE);
            mBinding.LayoutNotConnected.setVisibility(View.VISIBLE);
            mBinding.btnPrint.setVisibility(View.GONE);
        }else{
            // The address is saved again each time this runs with a device, so the stored value
            // always matches the latest selection.
            DataWareHouse.setBlueAddress(mConnectedDevice.getAddress());
            mBinding.LayoutNotConnected.setVisibility(View.GONE);
            mBinding.LayoutConnected.setVisibility(View.VISIBLE);
            mBinding.btnPrint.setVisibility(View.VISIBLE);
            // TextUtils.isEmpty treats null like "", so a device that reports no name is shown by
            // its address.
            mBinding.tvBlueConnName.setText(
                    TextUtils.isEmpty(mConnectedDevice.getName())?mConnectedDevice.getAddress():mConnectedDevice.getName());
            //如果搜索到的蓝牙列表中有此设备,从搜索列表中删除(因为这个设备现在已经连接了)
            if(mLeDevices.contains(mConnectedDevice)){
                mLeDevices.remove(mConnectedDevice);
               mAdapter.notifyDataSetChanged();
            }
        }

    }
}
