/*
 * Shows a three-column grid of twelve bundled background images and lets the user pick one. The
 * list controller is built in onCreate with this activity as both its data loader and its item
 * binder, and refresh() is called on it right away. loadData hands the controller a fixed list of
 * resource ids. bindItem draws each image and wires a tap that posts a FreedomBg carrying that id
 * on the default RxBus and closes the screen, so the choice reaches bus subscribers rather than
 * coming back through setResult.
 */
package com.pritera.poster.ui;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import com.pritera.poster.R;
import com.pritera.poster.databinding.ActivityPosterFreedomBgBinding;
import com.pritera.poster.databinding.ItemPosterFreedomBgBinding;
import com.pritera.poster.util.DensityUtil2;
import com.pritera.poster.util.ImageLoaderUtil;
import com.pritera.poster.data.model.FreedomBg;
import com.pritera.poster.ui.widget.decoration.SpacingDecorationBuilder;
import com.pritera.common.rx.RxBus;
import com.garvario.databinding.RecyclerListController;
import com.garvario.sr.listener.OnEmptyListener;
import com.garvario.sr.listener.OnLoadListener;

import java.util.ArrayList;
import java.util.List;

public class PosterFreeDomBgActivity extends BaseActivity implements OnLoadListener<Integer>, OnEmptyListener {

    private RecyclerListController posterAdapter;
    private ActivityPosterFreedomBgBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this,R.layout.activity_poster_freedom_bg);
        // The decoration's span count has to match the grid's 3 columns; 16dp is converted to
        // pixels for the current density, and edge and bottom spacing are both on.
        posterAdapter = RecyclerListController.builder(this, this)
                .setGridRecyclerView(binding.recyclerView, 3)
                .addDecoration(new SpacingDecorationBuilder().spanCount(3)
                        .spacing((int) DensityUtil2.dip2px(this, 16)).withEdge(true).
                                withBottom(true).build())
                .build();
        posterAdapter.refresh();
    }

    @Override
    public void loadData() {
        // The items are mipmap resource ids, not fetched data, so the list never changes and the
        // insertion order is the grid order.
        List<Integer> bgs = new ArrayList<>();
        bgs.add(R.mipmap.bg_free_1);
        bgs.add(R.mipmap.bg_free_2);
        bgs.add(R.mipmap.bg_free_3);
        bgs.add(R.mipmap.bg_free_4);
        bgs.add(R.mipmap.bg_free_5);
        bgs.add(R.mipmap.bg_free_6);
        bgs.add(R.mipmap.bg_free_7);
        bgs.add(R.mipmap.bg_free_8);
        bgs.add(R.mipmap.bg_free_9);
        bgs.add(R.mipmap.bg_free_10);
        bgs.add(R.mipmap.bg_free_11);
        bgs.add(R.mipmap.bg_free_12);
        posterAdapter.setItems(bgs);
    }

    @Override
    public void bindItem(Integer bgResId, ViewDataBinding binding, int position) {
        ItemPosterFreedomBgBinding itemPosterFreedomBgBinding = (ItemPosterFreedomBgBinding) binding;
        ImageLoaderUtil.loadResource(itemPosterFreedomBgBinding.bgImage,bgResId);
        itemPosterFreedomBgBinding.getRoot().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The post happens before finish so the selected id is already on the bus when
                // this screen closes.
                RxBus.getDefault().post(new FreedomBg(bgResId));
                PosterFreeDomBgActivity.this.finish();
            }
        });
    }

    @Override
    public ViewDataBinding createItemBinding(ViewGroup parent, int viewType) {
        return DataBindingUtil.inflate(getLayoutInflater(),R.layout.item_poster_freedom_bg,null,false);
    }
}
