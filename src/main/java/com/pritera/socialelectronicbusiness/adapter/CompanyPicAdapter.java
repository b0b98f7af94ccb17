/*
 * Shows company qualification images as RecyclerView cells, with a trailing "add photo" cell
 * marked by the sentinel string in flag. The list is image paths plus the sentinel, which is
 * appended when there are fewer than nine entries. Sentinel cells show an add icon and hint. Other
 * cells load through SiBuImageLoader and show a delete button. Taps are forwarded to the abstract
 * addPic and deletePic, which a subclass implements. getDatas returns the live list, sentinel
 * included.
 */
package com.pritera.socialelectronicbusiness.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.pritera.socialelectronicbusiness.R;
import com.pritera.socialelectronicbusiness.utils.SiBuImageLoader;

import java.util.ArrayList;
import java.util.List;

/**
 * 公司资质上传图片
 */
public abstract class CompanyPicAdapter extends RecyclerView.Adapter {

    private List<String> mDatas;
    private Context mContext;
    /**
     * Sentinel value compared with equals, so any list entry equal to "native" renders as the add
     * cell.
     */
    public static String flag = "native";

    /**
     * The given list is kept by reference, not copied, and gets the sentinel appended when it has
     * fewer than nine items: 3 paths become 4 entries, while 9 paths get no add cell. A null or
     * empty list becomes a new list holding only the sentinel.
     */
    public CompanyPicAdapter(Context context, List<String> datas) {
        mContext = context;
        if (datas != null && datas.size() > 0) {
            mDatas = datas;
            if (datas.size() < 9) {
                mDatas.add(flag);
            }
        } else {
            mDatas = new ArrayList<>();
            mDatas.add(flag);
        }

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = View.inflate(mContext, R.layout.item_company_auth_pic, null);
        return new PicViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        PicViewHolder viewHolder = (PicViewHolder) holder;
        // Both branches set the image, delete button and hint, because a recycled holder keeps
        // whatever state its previous item left.
        if (flag.equals(mDatas.get(position))) {
            viewHolder.mImgPic.setImageResource(R.mipmap.ic_add_photo);
            viewHolder.mDeleteImg.setVisibility(View.GONE);
            viewHolder.mPicHint.setVisibility(View.VISIBLE);
        } else {
            SiBuImageLoader.displayImage(viewHolder.mImgPic, mDatas.get(position));
            viewHolder.mDeleteImg.setVisibility(View.VISIBLE);
            viewHolder.mPicHint.setVisibility(View.GONE);
        }
        // Listeners are re-attached on every bind with that bind's position. The image tap calls
        // addPic for both sentinel and real cells, so the subclass must tell them apart.
        viewHolder.mImgPic.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                addPic(v, position);
            }
        });
        viewHolder.mDeleteImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                deletePic(v, position);
            }
        });
    }

    @Override
    public int getItemCount() {
        return mDatas.size();
    }

    public List<String> getDatas() {
        return mDatas;
    }

    public void setDatas(List<String> datas) {
        if (datas != null) {
            this.mDatas = datas;
            // Appends the sentinel only when under nine items and not already ending with it: [a,
            // b] becomes [a, b, native], while [a, b, native] is left unchanged. A null argument
            // is ignored and nothing is refreshed.
            if (mDatas.size() < 9 && (mDatas.isEmpty() || !flag.equals(mDatas.get(mDatas.size() - 1)))) {
                mDatas.add(flag);
            }
            notifyDataSetChanged();
        }
    }

    public abstract void addPic(View view, int position);

    public abstract void deletePic(View view, int position);

    class PicViewHolder extends RecyclerView.ViewHolder {

        private ImageView mImgPic;
        private ImageView mDeleteImg;
        private TextView mPicHint;

        public PicViewHolder(View itemView) {
            super(itemView);
            mImgPic = (ImageView) itemView.findViewById(R.id.itemPic);
            mDeleteImg = (ImageView) itemView.findViewById(R.id.deleteImg);
            mPicHint = (TextView) itemView.findViewById(R.id.picHint);
        }
    }
}
