/*
 * Shows the portal's menu as a three-column grid of five icon-and-label cells, and each cell opens
 * one management screen. Labels and icons are kept in two parallel arrays that the nested
 * MenuAdapter indexes by position. A tap is routed by the cell's position to the matching
 * activity.
 */
package com.pritera.socialelectronicbusiness.ui.manage.website;

import android.databinding.DataBindingUtil;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.pritera.common.ui.BaseActivity2;
import com.pritera.socialelectronicbusiness.R;
import com.pritera.socialelectronicbusiness.databinding.ActivityWebsiteBinding;
import com.pritera.socialelectronicbusiness.view.DrawableTextView;

public class WebsiteActivity extends BaseActivity2 {

    private ActivityWebsiteBinding binding;

    String[] titles;
    int[] icons;
    MenuAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // titles and icons are paired by index. Their lengths must match, because the count comes
        // from titles and onBindViewHolder reads icons at the same position.
        titles = new String[]{"公司资料", "新闻资讯", "职位招聘", "产品展示", "留言管理"};
        icons = new int[]{R.mipmap.companyinformation_blue, R.mipmap.news_blue, R.mipmap.jobrecruitment_blu,
        R.mipmap.productdisplay, R.mipmap.productdisplay_blue};
        adapter = new MenuAdapter(titles, icons);
        binding.recyclerView.setAdapter(adapter);
        // With five items and three columns, the grid shows a row of three and then a row of two.
        GridLayoutManager manager = new GridLayoutManager(this, 3);
        binding.recyclerView.setLayoutManager(manager);
    }


    @Override
    public View createContentView() {
        binding = DataBindingUtil.inflate(LayoutInflater.from(this), R.layout.activity_website, null, false);
        return binding.getRoot();
    }

    @Override
    public String getToolbarTitle() {
        return "门户网站";
    }

    public class MenuAdapter extends RecyclerView.Adapter {
        private String[] titles;
        private int[] icons;

        public MenuAdapter(String[] titles, int[] icons) {
            super();
            this.titles = titles;
            this.icons = icons;
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // Inflated with a null parent, so the layout_ attributes on the item's root view are
            // not applied.
            return new MenuViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_item, null));
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            MenuViewHolder viewHolder = (MenuViewHolder) holder;
            viewHolder.getTextView().setText(titles[position]);
            // Uses the activity's resources. setCompoundDrawables draws with the bounds already
            // set, so bounds are given first at the drawable's minimum size.
            Drawable drawable = getResources().getDrawable(icons[position]);
            // Without these bounds the icon would have an empty bounds rectangle.
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            viewHolder.getTextView().setCompoundDrawables(null, drawable, null, null);
            viewHolder.textView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The position captured at bind time picks the screen, in the same order as
                    // titles. Any position outside 0 to 4 does nothing.
                    switch (position) {
                        case 0:
                            openActivity(CompanyInfoActivity.class);
                            break;
                        case 1:
                            openActivity(NewsMessageActivity.class);
                            break;
                        case 2:
                            openActivity(JobActivity.class);
                            break;
                        case 3:
                            openActivity(ProductDisplayActivity.class);
                            break;
                        case 4:
                            openActivity(MessageManagementActivity.class);
                            break;

                    }
                }
            });
        }

        @Override
        public int getItemCount() {
            return titles.length;
        }

        @Override
        public int getItemViewType(int position) {
            // Position 0 gets type 0 and every other position gets type 1, but onCreateViewHolder
            // ignores the type and inflates the same layout for both.
            return isHeaderPosition(position) ? 0 : 1;
        }

        public boolean isHeaderPosition(int position) {
            return position == 0;
        }

        public class MenuViewHolder extends RecyclerView.ViewHolder {
            private DrawableTextView textView;

            public MenuViewHolder(View itemView) {
                super(itemView);
                // The outer adapter reads this field directly as well as through getTextView.
                textView = itemView.findViewById(R.id.dtext);
            }

            public DrawableTextView getTextView() {
                return textView;
            }
        }

    }
}
