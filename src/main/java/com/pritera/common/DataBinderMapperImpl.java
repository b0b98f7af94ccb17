/*
 * Maps this module's data-binding layouts to their generated binding classes. A layout resource ID
 * is first translated through layoutIds to a local number from 1 to 7. getDataBinder then checks
 * that the root view's tag equals the expected "layout/<name>_0" string before constructing the
 * binding, and throws on a missing or mismatched tag. Layout IDs not in the table return null.
 * getLayoutId does the reverse lookup from tag to resource ID, and collectDependencies returns two
 * further mapper instances.
 */
package com.pritera.common;

import android.databinding.DataBinderMapper;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;

import com.pritera.common.databinding.ActBaseDefaultBinding;
import com.pritera.common.databinding.ActivityBaseBinding;
import com.pritera.common.databinding.ActivityBaseStateBinding;
import com.pritera.common.databinding.ActivityBaseSwipeBinding;
import com.pritera.common.databinding.ActivityImageViewpagerCommonBinding;
import com.pritera.common.databinding.ViewBaseRefreshBinding;
import com.pritera.common.databinding.ViewBaseTitleBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * SparseIntArray.get returns 0 for a missing key, so local numbers start at 1 and 0 means "not a
   * layout of this module".
   */
  private static final SparseIntArray layoutIds;
  static {
    layoutIds = new SparseIntArray(7);
    layoutIds.put(R.layout.act_base_default, 1);
    layoutIds.put(R.layout.activity_base, 2);
    layoutIds.put(R.layout.activity_base_state, 3);
    layoutIds.put(R.layout.activity_base_swipe, 4);
    layoutIds.put(R.layout.activity_image_viewpager_common, 5);
    layoutIds.put(R.layout.view_base_refresh, 6);
    layoutIds.put(R.layout.view_base_title, 7);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    int localizedLayoutId = layoutIds.get(layoutId);
    if(localizedLayoutId > 0) {
      // For example, activity_base maps to local 2, and its view's tag must equal
      // "layout/activity_base_0"; any other tag throws IllegalArgumentException.
      final Object tag = view.getTag();
      if(tag == null) {
        // The null-tag check runs before the switch, so it applies to every known layout.
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  1: {
          if("layout/act_base_default_0".equals(tag)) {
            return new ActBaseDefaultBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for act_base_default is invalid. Received: " + tag);
        }
        case  2: {
          if("layout/activity_base_0".equals(tag)) {
            return new ActivityBaseBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_base is invalid. Received: " + tag);
        }
        case  3: {
          if("layout/activity_base_state_0".equals(tag)) {
            return new ActivityBaseStateBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_base_state is invalid. Received: " + tag);
        }
        case  4: {
          if("layout/activity_base_swipe_0".equals(tag)) {
            return new ActivityBaseSwipeBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_base_swipe is invalid. Received: " + tag);
        }
        case  5: {
          if("layout/activity_image_viewpager_common_0".equals(tag)) {
            return new ActivityImageViewpagerCommonBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_image_viewpager_common is invalid. Received: " + tag);
        }
        case  6: {
          if("layout/view_base_refresh_0".equals(tag)) {
            return new ViewBaseRefreshBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for view_base_refresh is invalid. Received: " + tag);
        }
        case  7: {
          if("layout/view_base_title_0".equals(tag)) {
            return new ViewBaseTitleBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for view_base_title is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  /**
   * Handles layouts bound from several root views: a null or empty array returns null, and a null
   * tag on the first view throws. The switch has no cases, so a known layout with a tagged first
   * view still returns null.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] view, int layoutId) {
    if(view == null || view.length == 0) {
      return null;
    }
    int localizedLayoutId = layoutIds.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
      }
    }
    return null;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The capacity of 2 matches the two mappers added below.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
    result.add(new com.android.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.garvario.sr.DataBinderMapperImpl());
    return result;
  }

  /**
   * Maps each tag checked in getDataBinder back to its layout resource ID. A tag that is not
   * listed here gives 0.
   */
  private static final HashMap<String, Integer> tagToLayoutId = new HashMap<String, Integer>(7);

  static {
    tagToLayoutId.put("layout/act_base_default_0", R.layout.act_base_default);
    tagToLayoutId.put("layout/activity_base_0", R.layout.activity_base);
    tagToLayoutId.put("layout/activity_base_state_0", R.layout.activity_base_state);
    tagToLayoutId.put("layout/activity_base_swipe_0", R.layout.activity_base_swipe);
    tagToLayoutId.put("layout/activity_image_viewpager_common_0", R.layout.activity_image_viewpager_common);
    tagToLayoutId.put("layout/view_base_refresh_0", R.layout.view_base_refresh);
    tagToLayoutId.put("layout/view_base_title_0", R.layout.view_base_title);
  }

  @Override
  public int getLayoutId(String tag) {
    Integer layoutId = tagToLayoutId.get(tag);
    // A missing or null tag gives a null Integer, and it is turned into 0 here instead of being
    // unboxed.
    return layoutId == null ? 0 : layoutId;
  }

  @Override
  public String convertBrIdToString(int id) {
    // This module lists no binding variable names; null lets the other mappers answer.
    return null;
  }
}
