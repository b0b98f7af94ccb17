/*
 * Turns a view inflated from one of this module's layouts into its typed binding object, and maps
 * root tag strings back to layout ids. getDataBinder looks the layout resource id up in
 * layoutIdMap to get a local number from 1 to 39. It then switches on that number and checks the
 * root view's tag against the expected string before building the binding. tagToLayoutId is the
 * reverse table behind getLayoutId. Both tables are filled once in static initializers and only
 * read afterwards. collectDependencies names four further mappers from other packages.
 */
package com.pritera.poster;

import android.databinding.DataBinderMapper;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;

import com.pritera.poster.databinding.ActivityEditPictureBinding;
import com.pritera.poster.databinding.ActivityMaterialCenterBinding;
import com.pritera.poster.databinding.ActivityMaterialDownloadBinding;
import com.pritera.poster.databinding.ActivityPosterDayDayBinding;
import com.pritera.poster.databinding.ActivityPosterDetailsBinding;
import com.pritera.poster.databinding.ActivityPosterFeedbackBinding;
import com.pritera.poster.databinding.ActivityPosterFreedomBgBinding;
import com.pritera.poster.databinding.ActivityPosterListBinding;
import com.pritera.poster.databinding.ActivityPosterShareBinding;
import com.pritera.poster.databinding.ActivityPosterSpliceBinding;
import com.pritera.poster.databinding.DialogQrCodeCreateBinding;
import com.pritera.poster.databinding.FragmentPosterBannerBinding;
import com.pritera.poster.databinding.FragmentProductTemplateBinding;
import com.pritera.poster.databinding.IncludeSpliceBottomLayoutBinding;
import com.pritera.poster.databinding.IncludeSpliceLayoutOneListBinding;
import com.pritera.poster.databinding.IncludeSpliceLayoutTwoListBinding;
import com.pritera.poster.databinding.IncludeToolbarBinding;
import com.pritera.poster.databinding.IncludeToolbarPosterBinding;
import com.pritera.poster.databinding.IncludeToolbarSpliceBinding;
import com.pritera.poster.databinding.ItemCategoryMaterialCenterBinding;
import com.pritera.poster.databinding.ItemEditpicChartletBinding;
import com.pritera.poster.databinding.ItemEditpicFilterBinding;
import com.pritera.poster.databinding.ItemMaterialCenterBinding;
import com.pritera.poster.databinding.ItemPosterCategoryBinding;
import com.pritera.poster.databinding.ItemPosterFeedbackBinding;
import com.pritera.poster.databinding.ItemPosterFreedomBgBinding;
import com.pritera.poster.databinding.ItemPosterListBinding;
import com.pritera.poster.databinding.ItemProductMaterialBinding;
import com.pritera.poster.databinding.ItemPropagandaBinding;
import com.pritera.poster.databinding.ItemSpliceBorderColorBinding2;
import com.pritera.poster.databinding.ItemSpliceBorderWidthBinding2;
import com.pritera.poster.databinding.ItemSpliceTemplateBinding2;
import com.pritera.poster.databinding.PopEditPosterBinding;
import com.pritera.poster.databinding.PopPosterDetails2Binding;
import com.pritera.poster.databinding.PopPosterDetailsBinding;
import com.pritera.poster.databinding.PosterViewImageBinding;
import com.pritera.poster.databinding.ViewPosterSpliceHorizontalBinding;
import com.pritera.poster.databinding.ViewPosterSpliceVerticalBinding;
import com.pritera.poster.databinding.ViewTextBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
	/**
	 * Keyed by layout resource id, with the local case number as value. The capacity of 39 matches
	 * the entries put below, and an id never put here reads back as 0, which getDataBinder treats
	 * as a layout it does not own.
	 */
	private static final SparseIntArray layoutIdMap = new SparseIntArray(39);

	static {
		// Numbers run from 1 without gaps, in alphabetical order of layout name, and each must
		// equal a case label in getDataBinder. Adding a layout means adding an entry here, a case
		// there and a tag entry in tagToLayoutId.
		layoutIdMap.put(R.layout.activity_edit_picture, 1);
		layoutIdMap.put(R.layout.activity_material_center, 2);
		layoutIdMap.put(R.layout.activity_material_download, 3);
		layoutIdMap.put(R.layout.activity_poster_day_day, 4);
		layoutIdMap.put(R.layout.activity_poster_details, 5);
		layoutIdMap.put(R.layout.activity_poster_feedback, 6);
		layoutIdMap.put(R.layout.activity_poster_freedom_bg, 7);
		layoutIdMap.put(R.layout.activity_poster_list, 8);
		layoutIdMap.put(R.layout.activity_poster_share, 9);
		layoutIdMap.put(R.layout.activity_poster_splice, 10);
		layoutIdMap.put(R.layout.dialog_qr_code_create, 11);
		layoutIdMap.put(R.layout.fragment_poster_banner, 12);
		layoutIdMap.put(R.layout.fragment_product_template, 13);
		layoutIdMap.put(R.layout.include_splice_bottom_layout, 14);
		layoutIdMap.put(R.layout.include_splice_layout_one_list, 15);
		layoutIdMap.put(R.layout.include_splice_layout_two_list, 16);
		layoutIdMap.put(R.layout.include_toolbar, 17);
		layoutIdMap.put(R.layout.include_toolbar_poster, 18);
		layoutIdMap.put(R.layout.include_toolbar_splice, 19);
		// The item_ layouts take numbers 20 to 32, in the same order as their cases further down.
		layoutIdMap.put(R.layout.item_category_material_center, 20);
		layoutIdMap.put(R.layout.item_editpic_chartlet, 21);
		layoutIdMap.put(R.layout.item_editpic_filter, 22);
		layoutIdMap.put(R.layout.item_material_center, 23);
		layoutIdMap.put(R.layout.item_poster_category, 24);
		layoutIdMap.put(R.layout.item_poster_feedback, 25);
		layoutIdMap.put(R.layout.item_poster_freedom_bg, 26);
		layoutIdMap.put(R.layout.item_poster_list, 27);
		layoutIdMap.put(R.layout.item_product_material, 28);
		layoutIdMap.put(R.layout.item_propaganda, 29);
		layoutIdMap.put(R.layout.item_splice_border_color, 30);
		layoutIdMap.put(R.layout.item_splice_border_width, 31);
		layoutIdMap.put(R.layout.item_splice_template, 32);
		layoutIdMap.put(R.layout.pop_edit_poster, 33);
		layoutIdMap.put(R.layout.pop_poster_details, 34);
		layoutIdMap.put(R.layout.pop_poster_details2, 35);
		layoutIdMap.put(R.layout.poster_view_image, 36);
		layoutIdMap.put(R.layout.view_poster_splice_horizontal, 37);
		layoutIdMap.put(R.layout.view_poster_splice_vertical, 38);
		// 39 is the highest number and the last case label; 0 is never stored, so it stays free to
		// mean absent.
		layoutIdMap.put(R.layout.view_text, 39);
	}

	/**
	 * Single-root variant: for an owned layout the view's tag must be exactly that layout's root
	 * tag, or an exception is thrown; for any other layout id the result is null.
	 */
	@Override
	public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
		// For example, R.layout.item_poster_list yields 27, while an id from another module yields
		// the default 0 and goes straight to the null return.
		int localizedLayoutId = layoutIdMap.get(layoutId);
		if (localizedLayoutId > 0) {
			// The tag is read only for owned layouts, so views of other layouts may carry any tag
			// or none.
			final Object tag = view.getTag();
			if (tag == null) {
				// A missing tag on an owned layout throws rather than falling through to the null
				// return used for layouts not in the table.
				throw new RuntimeException("view must have a tag");
			}
			// Each case compares with String.equals, which is false for a tag that is not a
			// String, so such a tag also ends in that case's IllegalArgumentException. Only the _0
			// suffix is accepted, so "layout/view_text_1" is rejected by case 39.
			switch (localizedLayoutId) {
				case 1: {
					// The tag literal repeats the layout name; renaming a layout means changing
					// the table key, this literal, the error message and the tagToLayoutId entry
					// together.
					if ("layout/activity_edit_picture_0".equals(tag)) {
						return new ActivityEditPictureBinding(bindingComponent, view);
					}
					// Reached when the view belongs to activity_edit_picture but carries another
					// tag; the received value goes into the message.
					throw new IllegalArgumentException("The tag for activity_edit_picture is invalid. Received: " + tag);
				}
				case 2: {
					if ("layout/activity_material_center_0".equals(tag)) {
						return new ActivityMaterialCenterBinding(bindingComponent, view);
					}
					throw new IllegalArgumentException("The tag for activity_material_center is invalid. Received: " + tag);
				}
				case 3: {
					if ("layout/activity_material_download_0".equals(tag)) {
						return new ActivityMaterialDownloadBinding(bindingComponent, view);
					}
					throw new IllegalArgumentException("The tag for activity_material_download is invalid. Received: " + tag);
				}
				case 4: {
					if ("layout/activity_poster_day_day_0".equals(tag)) {
						return new ActivityPosterDayDayBinding(bindingComponent, view);
					}
					throw new IllegalArgumentException("The tag for activity_poster_day_day is invalid. Received: " + tag);
				}
				case 5: {
					if ("layout/activity_poster_details_0".equals(tag)) {
						return new ActivityPosterDetailsBinding(bindingComponent, view);
					}
					throw new IllegalArgumentException("The tag for activity_poster_details is invalid. Received: " + tag);
				}
				case 6: {
					if ("layout/activity_poster_feedback_0".equals(tag)) {
						return new ActivityPosterFeedbackBinding(bindingComponent, view);
					}
					throw new IllegalArgumentException("The tag for activity_poster_feedback is invalid. Received: " + tag);
				}
				case 7: {
					if ("layout/activity_poster_freedom_bg_0".equals(tag)) {
						return new ActivityPosterFreedomBgBinding(bindingComponent, view);
					}
					throw new IllegalArgumentException("The tag for activity_poster_freedom_bg is invalid. Received: " + tag);
				}
				case 8: {
					if ("layout/activity_poster_list_0".equals(tag)) {
						return new ActivityPosterListBinding(bindingComponent, view);
					}
					throw new IllegalArgumentException("The tag for activity_poster_list is invalid. Received: " + tag);
				}
				case 9: {
					if ("layout/activity_poster_share_0".equals(tag)) {
						return new ActivityPosterShareBinding(bindingComponent, view);
					}
					throw new IllegalArgumentException("The tag for activity_poster_share is invalid. Received: " + tag);
				}
				// Case 10 is the last of the activity_ layouts; dialog_ and fragment_ layouts
				// follow as 11 to 13.
				case 10: {
					if ("layout/activity_poster_splice_0".equals(tag)) {
						return new ActivityPosterSpliceBinding(bindingComponent, view);
					}
					throw new IllegalArgumentException("The tag for activity_poster_splice is invalid. Received: " + tag);
				}
				case 11: {
					if ("layout/dialog_qr_code_create_0".equals(tag)) {
						return new DialogQrCodeCreateBinding(bindingComponent, view);
					}
					throw new IllegalArgumentException("The tag for dialog_qr_code_create is invalid. Received: " + tag);
				}
				case 12: {
					if ("layout/fragment_poster_banner_0".equals(tag)) {
						return new FragmentPosterBannerBinding(bindingComponent, view);
					}
					throw new IllegalArgumentException("The tag for fragment_poster_banner is invalid. Received: " + tag);
				}
				case 13: {
					if ("layout/fragment_product_template_0".equals(tag)) {
						return new FragmentProductTemplateBinding(bindingComponent, view);
					}
					throw new IllegalArgumentException("The tag for fragment_product_template is invalid. Received: " + tag);
				}
				case 14: {
					if ("layout/include_splice_bottom_layout_0".equals(tag)) {
						return new IncludeSpliceBottomLayoutBinding(bindingComponent, view);
					}
					throw new IllegalArgumentException("The tag for include_splice_bottom_layout is invalid. Received: " + tag);
				}
				case 15: {
					if ("layout/include_splice_layout_one_list_0".equals(tag)) {
						return new IncludeSpliceLayoutOneListBinding(bindingComponent, view);
					}
					throw new IllegalArgumentException("The tag for include_splice_layout_one_list is invalid. Received: " + tag);
				}
				case 16: {
					if ("layout/include_splice_layout_two_list_0".equals(tag)) {
						return new IncludeSpliceLayoutTwoListBinding(bindingComponent, view);
					}
					throw new IllegalArgumentException("The tag for include_splice_layout_two_list is invalid. Received: " + tag);
				}
				// include_toolbar and the two toolbar variants after it are separate layouts with
				// their own numbers and tags, so a view of include_toolbar_poster arrives as 18
				// and never reaches this case.
				case 17: {
					if ("layout/include_toolbar_0".equals(tag)) {
						return new IncludeToolbarBinding(bindingComponent, view);
					}
					throw new IllegalArgumentException("The tag for include_toolbar is invalid. Received: " + tag);
				}
				case 18: {
					if ("layout/include_toolbar_poster_0".equals(tag)) {
						return new IncludeToolbarPosterBinding(bindingComponent, view);
					}
					throw new IllegalArgumentException("The tag for include_toolbar_poster is invalid. Received: " + tag);
				}
				case 19: {
					if ("layout/include_toolbar_splice_0".equals(tag)) {
						return new IncludeToolbarSpliceBinding(bindingComponent, view);
					}
					throw new IllegalArgumentException("The tag for include_toolbar_splice is invalid. Received: " + tag);
				}
				case 20: {
					if ("layout/item_category_material_center_0".equals(tag)) {
						return new ItemCategoryMaterialCenterBinding(bindingComponent, view);
					}
					throw new IllegalArgumentException("The tag for item_category_material_center is invalid. Received: " + tag);
				}
				case 21: {
					if ("layout/item_editpic_chartlet_0".equals(tag)) {
						return new ItemEditpicChartletBinding(bindingComponent, view);
					}
					throw new IllegalArgumentException("The tag for item_editpic_chartlet is invalid. Received: " + tag);
				}
				case 22: {
					if ("layout/item_editpic_filter_0".equals(tag)) {
						return new ItemEditpicFilterBinding(bindingComponent, view);
					}
					throw new IllegalArgumentException("The tag for item_editpic_filter is invalid. Received: " + tag);
				}
				case 23: {
					if ("layout/item_material_center_0".equals(tag)) {
						return new ItemMaterialCenterBinding(bindingComponent, view);
					}
					throw new IllegalArgumentException("The tag for item_material_center is invalid. Received: " + tag);
				}
				case 24: {
					if ("layout/item_poster_category_0".equals(tag)) {
						return new ItemPosterCategoryBinding(bindingComponent, view);
					}
					throw new IllegalArgumentException("The tag for item_poster_category is invalid. Received: " + tag);
				}
				case 25: {
					if ("layout/item_poster_feedback_0".equals(tag)) {
						return new ItemPosterFeedbackBinding(bindingComponent, view);
					}
					throw new IllegalArgumentException("The tag for item_poster_feedback is invalid. Received: " + tag);
				}
				case 26: {
					if ("layout/item_poster_freedom_bg_0".equals(tag)) {
						return new ItemPosterFreedomBgBinding(bindingComponent, view);
					}
					throw new IllegalArgumentException("The tag for item_poster_freedom_bg is invalid. Received: " + tag);
				}
				case 27: {
					if ("layout/item_poster_list_0".equals(tag)) {
						return new ItemPosterListBinding(bindingComponent, view);
					}
					throw new IllegalArgumentException("The tag for item_poster_list is invalid. Received: " + tag);
				}
				case 28: {
					if ("layout/item_product_material_0".equals(tag)) {
						return new ItemProductMaterialBinding(bindingComponent, view);
					}
					throw new IllegalArgumentException("The tag for item_product_material is invalid. Received: " + tag);
				}
				case 29: {
					if ("layout/item_propaganda_0".equals(tag)) {
						return new ItemPropagandaBinding(bindingComponent, view);
					}
					throw new IllegalArgumentException("The tag for item_propaganda is invalid. Received: " + tag);
				}
				// Cases 30 to 32 build classes whose names end in Binding2, while the tag and
				// message use the plain layout name; only the tag takes part in the check.
				case 30: {
					if ("layout/item_splice_border_color_0".equals(tag)) {
						return new ItemSpliceBorderColorBinding2(bindingComponent, view);
					}
					throw new IllegalArgumentException("The tag for item_splice_border_color is invalid. Received: " + tag);
				}
				case 31: {
					if ("layout/item_splice_border_width_0".equals(tag)) {
						return new ItemSpliceBorderWidthBinding2(bindingComponent, view);
					}
					throw new IllegalArgumentException("The tag for item_splice_border_width is invalid. Received: " + tag);
				}
				case 32: {
					if ("layout/item_splice_template_0".equals(tag)) {
						return new ItemSpliceTemplateBinding2(bindingComponent, view);
					}
					throw new IllegalArgumentException("The tag for item_splice_template is invalid. Received: " + tag);
				}
				case 33: {
					if ("layout/pop_edit_poster_0".equals(tag)) {
						return new PopEditPosterBinding(bindingComponent, view);
					}
					throw new IllegalArgumentException("The tag for pop_edit_poster is invalid. Received: " + tag);
				}
				case 34: {
					if ("layout/pop_poster_details_0".equals(tag)) {
						return new PopPosterDetailsBinding(bindingComponent, view);
					}
					throw new IllegalArgumentException("The tag for pop_poster_details is invalid. Received: " + tag);
				}
				// pop_poster_details2 has its own number and tag, and the comparison is exact, so
				// the tag of case 34, "layout/pop_poster_details_0", cannot match here.
				case 35: {
					if ("layout/pop_poster_details2_0".equals(tag)) {
						return new PopPosterDetails2Binding(bindingComponent, view);
					}
					throw new IllegalArgumentException("The tag for pop_poster_details2 is invalid. Received: " + tag);
				}
				case 36: {
					if ("layout/poster_view_image_0".equals(tag)) {
						return new PosterViewImageBinding(bindingComponent, view);
					}
					throw new IllegalArgumentException("The tag for poster_view_image is invalid. Received: " + tag);
				}
				case 37: {
					if ("layout/view_poster_splice_horizontal_0".equals(tag)) {
						return new ViewPosterSpliceHorizontalBinding(bindingComponent, view);
					}
					throw new IllegalArgumentException("The tag for view_poster_splice_horizontal is invalid. Received: " + tag);
				}
				case 38: {
					if ("layout/view_poster_splice_vertical_0".equals(tag)) {
						return new ViewPosterSpliceVerticalBinding(bindingComponent, view);
					}
					throw new IllegalArgumentException("The tag for view_poster_splice_vertical is invalid. Received: " + tag);
				}
				// This is the last case; the table holds no number above 39, so no default branch
				// is needed.
				case 39: {
					if ("layout/view_text_0".equals(tag)) {
						return new ViewTextBinding(bindingComponent, view);
					}
					throw new IllegalArgumentException("The tag for view_text is invalid. Received: " + tag);
				}
			}
		}
		// Reached only for layout ids missing from layoutIdMap, since every owned number either
		// returns a binding or throws in its case.
		return null;
	}

	/**
	 * Multi-root variant: a null or empty array gives null, and for an owned layout the first view
	 * must carry a tag, but once that check passes the result is null for every layout id.
	 */
	@Override
	public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
		if (views == null || views.length == 0) {
			return null;
		}
		int localizedLayoutId = layoutIdMap.get(layoutId);
		if (localizedLayoutId > 0) {
			// Only views[0] is examined; the other roots are not read.
			final Object tag = views[0].getTag();
			if (tag == null) {
				throw new RuntimeException("view must have a tag");
			}
		}
		return null;
	}

	/**
	 * Each call returns a new list; its capacity of 4 matches the four mappers added.
	 */
	@Override
	public List<DataBinderMapper> collectDependencies() {
		ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(4);
		// The data binding library's base-adapter mapper comes first, followed by mappers from
		// three other packages.
		result.add(new com.android.databinding.library.baseAdapters.DataBinderMapperImpl());
		result.add(new com.pritera.common.DataBinderMapperImpl());
		result.add(new com.eltania.demo2.DataBinderMapperImpl());
		result.add(new com.garvario.sr.DataBinderMapperImpl());
		return result;
	}

	/**
	 * Returns null for every id, whatever its value.
	 */
	@Override
	public String convertBrIdToString(int localId) {
		// Variable names are not listed here; null lets another mapper answer.
		return null;
	}

	/**
	 * Reverse lookup from a root tag string to its layout resource id, giving 0 for a null or
	 * unknown tag.
	 */
	@Override
	public int getLayoutId(String tag) {
		if (tag == null) {
			return 0;
		}
		// For example, "layout/view_text_0" yields R.layout.view_text, while "layout/view_text_1"
		// or any other string not in the map yields null.
		Integer tmpVal = tagToLayoutId.get(tag);
		// Unboxing a null Integer would throw, so an absent tag is turned into 0 here.
		return tmpVal == null ? 0 : tmpVal;
	}

	/**
	 * Maps each root tag "layout/<name>_0" back to its layout resource id.
	 */
	private static final HashMap<String, Integer> tagToLayoutId = new HashMap<String, Integer>(39);

	static {
		// Holds the same 39 layouts as layoutIdMap, keyed by the tag literals checked in
		// getDataBinder. The two tables and the switch have to list the same layouts, or a tag
		// accepted in one place will be unknown in another.
		tagToLayoutId.put("layout/activity_edit_picture_0", R.layout.activity_edit_picture);
		tagToLayoutId.put("layout/activity_material_center_0", R.layout.activity_material_center);
		tagToLayoutId.put("layout/activity_material_download_0", R.layout.activity_material_download);
		tagToLayoutId.put("layout/activity_poster_day_day_0", R.layout.activity_poster_day_day);
		tagToLayoutId.put("layout/activity_poster_details_0", R.layout.activity_poster_details);
		tagToLayoutId.put("layout/activity_poster_feedback_0", R.layout.activity_poster_feedback);
		tagToLayoutId.put("layout/activity_poster_freedom_bg_0", R.layout.activity_poster_freedom_bg);
		tagToLayoutId.put("layout/activity_poster_list_0", R.layout.activity_poster_list);
		tagToLayoutId.put("layout/activity_poster_share_0", R.layout.activity_poster_share);
		tagToLayoutId.put("layout/activity_poster_splice_0", R.layout.activity_poster_splice);
		tagToLayoutId.put("layout/dialog_qr_code_create_0", R.layout.dialog_qr_code_create);
		tagToLayoutId.put("layout/fragment_poster_banner_0", R.layout.fragment_poster_banner);
		tagToLayoutId.put("layout/fragment_product_template_0", R.layout.fragment_product_template);
		tagToLayoutId.put("layout/include_splice_bottom_layout_0", R.layout.include_splice_bottom_layout);
		tagToLayoutId.put("layout/include_splice_layout_one_list_0", R.layout.include_splice_layout_one_list);
		tagToLayoutId.put("layout/include_splice_layout_two_list_0", R.layout.include_splice_layout_two_list);
		tagToLayoutId.put("layout/include_toolbar_0", R.layout.include_toolbar);
		tagToLayoutId.put("layout/include_toolbar_poster_0", R.layout.include_toolbar_poster);
		tagToLayoutId.put("layout/include_toolbar_splice_0", R.layout.include_toolbar_splice);
		tagToLayoutId.put("layout/item_category_material_center_0", R.layout.item_category_material_center);
		tagToLayoutId.put("layout/item_editpic_chartlet_0", R.layout.item_editpic_chartlet);
		tagToLayoutId.put("layout/item_editpic_filter_0", R.layout.item_editpic_filter);
		tagToLayoutId.put("layout/item_material_center_0", R.layout.item_material_center);
		tagToLayoutId.put("layout/item_poster_category_0", R.layout.item_poster_category);
		tagToLayoutId.put("layout/item_poster_feedback_0", R.layout.item_poster_feedback);
		// The keys follow the same order and spelling as the case literals, which makes a missing
		// or misspelled entry easier to spot.
		tagToLayoutId.put("layout/item_poster_freedom_bg_0", R.layout.item_poster_freedom_bg);
		tagToLayoutId.put("layout/item_poster_list_0", R.layout.item_poster_list);
		tagToLayoutId.put("layout/item_product_material_0", R.layout.item_product_material);
		tagToLayoutId.put("layout/item_propaganda_0", R.layout.item_propaganda);
		tagToLayoutId.put("layout/item_splice_border_color_0", R.layout.item_splice_border_color);
		tagToLayoutId.put("layout/item_splice_border_width_0", R.layout.item_splice_border_width);
		tagToLayoutId.put("layout/item_splice_template_0", R.layout.item_splice_template);
		tagToLayoutId.put("layout/pop_edit_poster_0", R.layout.pop_edit_poster);
		tagToLayoutId.put("layout/pop_poster_details_0", R.layout.pop_poster_details);
		tagToLayoutId.put("layout/pop_poster_details2_0", R.layout.pop_poster_details2);
		tagToLayoutId.put("layout/poster_view_image_0", R.layout.poster_view_image);
		tagToLayoutId.put("layout/view_poster_splice_horizontal_0", R.layout.view_poster_splice_horizontal);
		tagToLayoutId.put("layout/view_poster_splice_vertical_0", R.layout.view_poster_splice_vertical);
		// HashMap(39) rounds its table up to 64 slots, and the default load threshold of 48 is
		// above 39, so filling this block causes no resize.
		tagToLayoutId.put("layout/view_text_0", R.layout.view_text);
	}
}
