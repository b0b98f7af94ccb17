/*
 * Shows Bluetooth devices in a RecyclerView, one row per device, labelled with the device name or,
 * when the name is empty, its address. The adapter keeps the list reference it is given, so the
 * owner changes that list and then calls notifyDataSetChanged. A row tap goes to an optional
 * listener along with the row view, its position and the matching device.
 */
package com.pritera.socialelectronicbusiness.ui.printer;

import android.bluetooth.BluetoothDevice;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.pritera.socialelectronicbusiness.R;

import java.util.List;

/**
 * Bluetooth list adapter
 */
public class BuletoothAdapter extends RecyclerView.Adapter<BuletoothAdapter.ViewHolder> {
    /**
     * Shared with the caller, not copied. It stays null when the constructor gets null, and
     * getItemCount reports that as zero rows.
     */
    private List<BluetoothDevice> mLeDevices;//数据源
    private BuletoothAdapter.OnItemClickListener mOnItemClickListener;//条目点击事件监听器

    public BuletoothAdapter(List<BluetoothDevice> list) {
        //list不为空时才作为数据源
        if (list != null) {
            mLeDevices = list;
        }
    }

    public void setOnItemClickListener(BuletoothAdapter.OnItemClickListener listener) {
        mOnItemClickListener = listener;
    }

    @Override
    public BuletoothAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_buletooth, parent, false);
        //创建viewholder
        BuletoothAdapter.ViewHolder holder = new BuletoothAdapter.ViewHolder(view);
        //设置接口监听
        holder.itemView.setOnClickListener(new View.OnClickListener() {//给itemView设置点击事件监听
            @Override
            public void onClick(View v) {
                // The listener is read at click time, so a listener set after rows were created
                // still applies.
                if (mOnItemClickListener != null) {
                    final int position = holder.getAdapterPosition();//获得点击条目的下标值
                    // NO_POSITION comes back while the row has no settled position, for example
                    // after a data change and before the next layout. The tap is dropped then, so
                    // the list is never indexed with -1.
                    if (position == RecyclerView.NO_POSITION) {
                        return;
                    }
                    mOnItemClickListener.onItemClick(holder.itemView, position, mLeDevices.get(position));
                }
            }
        });
        return holder;
    }

    @Override
    public void onBindViewHolder(BuletoothAdapter.ViewHolder holder, int position) {
        BluetoothDevice device = mLeDevices.get(position);
        String deviceName = device.getName();
        String address = device.getAddress();
        // isEmpty covers both a null and an empty name, so an unnamed device falls back to its
        // address.
        if (TextUtils.isEmpty(deviceName)) {
            holder.tv_blue_name.setText(address);
        } else {
            holder.tv_blue_name.setText(deviceName);
        }
    }

    @Override
    public int getItemCount() {
        return mLeDevices == null ? 0 : mLeDevices.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        View itemView;
        TextView tv_blue_name;

        public ViewHolder(View itemView) {
            super(itemView);
            this.itemView = itemView;
            tv_blue_name = itemView.findViewById(R.id.tv_blue_name);
        }
    }

    //条目的点击事件
    //三个参数，View是点击条目的view，int是条目的下标，BluetoothDevice是条目对应的设备
    public interface OnItemClickListener {
        void onItemClick(View view, int position, BluetoothDevice bluetoothDevice);
    }
}
