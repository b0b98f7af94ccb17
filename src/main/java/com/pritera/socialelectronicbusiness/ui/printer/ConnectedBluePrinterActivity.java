/*
 * Lets the user pick a Bluetooth printer and send a test print to it. Discovery results arrive
 * through a broadcast receiver and go into a list that the row adapter also uses. Tapping an
 * unpaired device starts pairing. A paired device, or a finished pairing, goes through updataView,
 * which moves the device out of the list into the selected slot, saves its address and posts it on
 * RxBus. A newly found device that matches the saved address and is already paired is selected
 * without a tap. The print button then builds order data and hands it to a print executor bound to
 * the selected device.
 */
package com.pritera.socialelectronicbusiness.ui.printer;

import am.util.printer.PrintDataMaker;
import am.util.printer.PrintExecutor;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import com.pritera.socialelectronicbusiness.R;
import com.pritera.socialelectronicbusiness.databinding.ContentSearchBluetoothPrinterBinding;
import com.pritera.socialelectronicbusiness.databinding.TitleRightBtnBinding;
import com.pritera.socialelectronicbusiness.rx.RxBus;
import com.pritera.socialelectronicbusiness.ui.BaseActivity;
import com.pritera.socialelectronicbusiness.utils.DataWareHouse;

import java.lang.reflect.Method;
import java.util.ArrayList;

public class ConnectedBluePrinterActivity extends BaseActivity {

    /**
     * Currently selected printer. It is null until updataView picks one, and printTest refuses to
     * print while it is null.
     */
    private BluetoothDevice mConnectedDevice;
    private PrintExecutor mExecutor;
    private BluetoothAdapter mBluetoothAdapter;
    /**
     * Found devices other than the selected one. The same list object is the adapter's data, so
     * every change here must be followed by notifyDataSetChanged.
     */
    private ArrayList<BluetoothDevice> mAllNotConnDevices = new ArrayList<>();
    private BuletoothAdapter mAdapter;
    private ContentSearchBluetoothPrinterBinding mBinding;
    TitleRightBtnBinding mTitleBtnBinding;

    @Override
    public String initTitle() {
        return "连接蓝牙打印机";
    }

    @Override
    public View initContentView() {
        mTitleBtnBinding = DataBindingUtil.inflate(getLayoutInflater(), R.layout.title_right_btn, null, false);
        addRightTitleView(mTitleBtnBinding);
        mBinding = DataBindingUtil.inflate(getLayoutInflater(), R.layout.content_search_bluetooth_printer, null, false);
        return mBinding.getRoot();
    }

    public static Intent newIntent(Context context) {
        return new Intent(context, ConnectedBluePrinterActivity.class);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Order matters. The adapter must exist before the receiver can call notifyDataSetChanged.
        // The receiver must be registered before discovery starts so found devices are not missed.
        // initView runs while no device is selected, so it shows the not-connected layout.
        initRecyclerView();
        registerReceiver();
        initView();
        initBluetoothAdapter();
    }

    // 注册广播
    private void registerReceiver() {
        //注册BroadcastReceiver
        IntentFilter bondFilter = new IntentFilter(BluetoothDevice.ACTION_BOND_STATE_CHANGED);
        // ACTION_BOND_STATE_CHANGED is already in the filter from its constructor, so adding it
        // again does not change which broadcasts match.
        bondFilter.addAction(BluetoothDevice.ACTION_FOUND); //添加其他的Action
        bondFilter.addAction(BluetoothDevice.ACTION_BOND_STATE_CHANGED);
        bondFilter.addAction(BluetoothAdapter.ACTION_STATE_CHANGED);
        registerReceiver(mReceiver, bondFilter);
    }

    private void initView() {
        // The connected layout and print button show only while a device is selected. Otherwise
        // the search layout shows.
        if (mConnectedDevice == null) {
            mBinding.LayoutConnected.setVisibility(View.GONE);
            mBinding.LayoutNotConnected.setVisibility(View.VISIBLE);
            mBinding.btnPrint.setVisibility(View.GONE);
        } else {
            mBinding.LayoutNotConnected.setVisibility(View.GONE);
            mBinding.LayoutConnected.setVisibility(View.VISIBLE);
            mBinding.btnPrint.setVisibility(View.VISIBLE);
            mBinding.tvBlueConnName.setText(TextUtils.isEmpty(mConnectedDevice.getName()) ? mConnectedDevice.getAddress() : mConnectedDevice.getName());
        }
        mBinding.btnPrint.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                printTest();
            }
        });
        mTitleBtnBinding.btnSetting.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(PrinterSettingActivity.newIntent(ConnectedBluePrinterActivity.this));
            }
        });
    }

    private void initRecyclerView() {
        mAdapter = new BuletoothAdapter(mAllNotConnDevices);
        mBinding.recyclerViewFind.setLayoutManager(new LinearLayoutManager(this));
        mBinding.recyclerViewFind.setAdapter(mAdapter);
        // 给 adapter的itemview设置点击事件
        mAdapter.setOnItemClickListener(new BuletoothAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position, BluetoothDevice device) {
                if (device != null) {
                    Log.e("8", "点击了第" + position + "条, device Name=" + device.getName() + " ,address=" + device.getAddress());
                    // Only an unpaired device starts pairing here. createBond is reached through
                    // reflection, and its outcome arrives later as ACTION_BOND_STATE_CHANGED,
                    // whose BOND_BONDED case selects the device. A device that is pairing or
                    // already paired is selected at once.
                    if (device.getBondState() == BluetoothDevice.BOND_NONE) {
                        try {
                            Method creMethod = BluetoothDevice.class.getMethod("createBond");
                            creMethod.invoke(device);
                            Toast.makeText(ConnectedBluePrinterActivity.this, "正在请求配对,请稍后...", Toast.LENGTH_LONG).show();
                        } catch (Exception e) {
                            Log.e("8", "配对异常！");
                            e.printStackTrace();
                        }
                    } else {
                        updataView(device);
                    }
                }
            }
        });
    }

    private void initBluetoothAdapter() {
        mBluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
        // A null default adapter means the phone has no Bluetooth, so the screen closes without
        // searching.
        if (mBluetoothAdapter == null) {
            Toast.makeText(ConnectedBluePrinterActivity.this, "手机不支持蓝牙", Toast.LENGTH_SHORT).show();
            finish();
        } else {
            if (!mBluetoothAdapter.isEnabled()) {
                Intent enableBtIntent = new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE);
                // Request code 1 is the value onActivityResult checks before starting the search
                // once the user agrees.
                startActivityForResult(enableBtIntent, 1);
            } else {
                searchDevices();
            }
        }
    }

    @Override
    protected void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 请求打开蓝牙返回结果
        if (requestCode == 1) {
            // Declining to turn on Bluetooth closes the screen.
            if (resultCode == RESULT_OK) {
                searchDevices();
            }
            if (resultCode == RESULT_CANCELED) { //不允许蓝牙
                finish();
            }
        }
    }

    public void searchDevices() {
        // Reached only when Bluetooth is already on or the user has accepted turning it on.
        // startDiscovery returns at once, and each device it finds arrives at mReceiver as
        // ACTION_FOUND.
        mBluetoothAdapter.enable(); // 开启蓝牙
        // 搜索设备
        mBluetoothAdapter.startDiscovery();
    }

    private BroadcastReceiver mReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            // 找到设备
            switch (action) {
                case BluetoothDevice.ACTION_FOUND: {
                    BluetoothDevice device = intent.getParcelableExtra(BluetoothDevice.EXTRA_DEVICE);
                    // contains relies on BluetoothDevice equality, which compares addresses, so a
                    // device reported twice in one search is listed once.
                    if (!mAllNotConnDevices.contains(device)) {
                        mAllNotConnDevices.add(device);
                        Log.e("Bluetooth45", "发现设备 /getName=" + device.getName() + "   /getAddress=" + device.getAddress() + "   /getBluetoothClass="
                                + device.getBluetoothClass() + "   /getBondState=" + device.getBondState() + "   /getType="
                                + device.getType() + "   /getUuids=" + device.getUuids());
                        mAdapter.notifyDataSetChanged();
                        // DataWareHouse holds the address saved by updataView. A found device with
                        // that address that is also paired is selected without a tap.
                        if (device.getAddress().equals(DataWareHouse.getBlueAddress()) && device.getBondState() == BluetoothDevice.BOND_BONDED) {
                            // 上次连接过且已配对的设备,直接连上
                            Log.e("8", "发现之前连接过的设备,直接连接上次设备");
                            updataView(device);
                        }
                    }
                }
                break;
                case BluetoothAdapter.ACTION_DISCOVERY_STARTED: { // 搜索蓝牙设备中
                    Log.e("Bluetooth451", "搜索蓝牙设备中");
                }
                break;
                case BluetoothAdapter.ACTION_DISCOVERY_FINISHED: {
                    Log.e("Bluetooth452", "设备搜索完毕");
                }
                break;
                default:
                    break;
            }
            //判断该设备是否配对成功
            if (action.equals(BluetoothDevice.ACTION_BOND_STATE_CHANGED)) {
                BluetoothDevice device = intent.getParcelableExtra(BluetoothDevice.EXTRA_DEVICE);
                String name = device.getName();
                // -1 is the fallback when the extra is missing. It matches no case, so nothing
                // happens.
                int devicestate = intent.getIntExtra(BluetoothDevice.EXTRA_BOND_STATE, -1);
                switch (devicestate) {
                    case BluetoothDevice.BOND_NONE: {//删除配对
                        Log.e("8", "删除配对");
                    }
                    break;
                    case BluetoothDevice.BOND_BONDING: {//正在配对
                        Log.e("8", "正在配对");
                    }
                    break;
                    case BluetoothDevice.BOND_BONDED: {//配对成功
                        Log.e("8", "配对成功");
                        Toast.makeText(context, "正在连接，请稍后...", Toast.LENGTH_LONG).show();
                        // updataView acts only if the device is still in the found list, so a
                        // pairing that finishes for a device never listed changes nothing on
                        // screen.
                        updataView(device);
                    }
                    break;
                }
            }
            if (action.equals(BluetoothAdapter.ACTION_STATE_CHANGED)) {
                int state = intent.getIntExtra(BluetoothAdapter.EXTRA_STATE, Integer.MIN_VALUE);
                switch (state) {
                    case BluetoothAdapter.STATE_OFF: { //手机蓝牙关闭
                        Log.e("8", "手机蓝牙关闭");
                        // Turning Bluetooth off while this screen is open closes the screen.
                        ConnectedBluePrinterActivity.this.finish();
                    }
                    break;
                    case BluetoothAdapter.STATE_ON: { //手机蓝牙开启
                        Log.e("8", "手机蓝牙开启");
                    }
                    break;
                    case BluetoothAdapter.STATE_TURNING_ON: {
                        Log.e("8", "手机蓝牙正在开启");
                    }
                    break;
                    case BluetoothAdapter.STATE_TURNING_OFF: {
                        Log.e("8", "手机蓝牙正在关闭");
                    }
                    break;
                }
            }
        }
    };

    private void updataView(BluetoothDevice device) {
        // Worked example: with found list [A, B] and nothing selected, choosing B leaves [A] with
        // B selected. Choosing A next adds B back to give [A, B], then removes A, leaving [B] with
        // A selected. A device not in the list is ignored.
        if (mAllNotConnDevices.contains(device)) {
            if (mConnectedDevice != null) {
                mAllNotConnDevices.add(mConnectedDevice);
            }
            mAllNotConnDevices.remove(device);
            mAdapter.notifyDataSetChanged(); // 更新数据源
            mConnectedDevice = device;
            // The device is posted on RxBus, and its address is saved so a later search can
            // reselect it.
            RxBus.getInstance().post(device);
            DataWareHouse.setBlueAddress(mConnectedDevice.getAddress());
            mBinding.LayoutNotConnected.setVisibility(View.GONE);
            mBinding.LayoutConnected.setVisibility(View.VISIBLE);
            mBinding.btnPrint.setVisibility(View.VISIBLE);
            mBinding.tvBlueConnName.setText(TextUtils.isEmpty(device.getName()) ? device.getAddress() : device.getName());
        }
    }

    private void printTest() {
        if (mConnectedDevice == null) {
            Toast.makeText(this, "打印机未连接", Toast.LENGTH_LONG).show();
            return;
        }
        Log.e("8", "开始打印，打印机=" + mConnectedDevice.getName() + "//" + mConnectedDevice.getAddress());
        Toast.makeText(this, "正在打印...", Toast.LENGTH_LONG).show();
        int type = 58;
        int width = 500;
        int height = 255;
        String orderNum = "jrgsoerigj4545";
        // The order number and page sizes are constants in this method, so each press prints the
        // same content. The second constructor argument is passed as null.
        OrderPrintDataMaker printDataMaker = new OrderPrintDataMaker(this, null, orderNum, width, height);
        print(type, printDataMaker);
    }

    private void print(int pageType, PrintDataMaker printDataMaker) {
        if (mConnectedDevice != null) {
            // The executor is created once, with the page type of the first call. Later calls only
            // update its device, so a different pageType passed afterwards is not applied.
            if (mExecutor == null) {
                mExecutor = new PrintExecutor(mConnectedDevice, pageType);
            }
            mExecutor.setDevice(mConnectedDevice);
            mExecutor.doPrinterRequestAsync(printDataMaker);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        Log.e("8", "连接打印机 --> onPause()");
        /*结束正在进行的扫描*/
        if (mBluetoothAdapter.isDiscovering())
            mBluetoothAdapter.cancelDiscovery();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the registerReceiver call in onCreate, so the receiver stops getting
        // broadcasts once the screen is destroyed.
        unregisterReceiver(mReceiver);
    }
}
