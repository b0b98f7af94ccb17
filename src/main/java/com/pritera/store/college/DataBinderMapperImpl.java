/*
 * Maps this module's layout resource IDs to their generated binding classes and back.
 * getDataBinder turns a layout ID into an index from 1 to 37 through layoutIdToIndex, checks that
 * the root view's tag equals the expected "layout/<name>_0" string, and constructs the matching
 * binding; a layout ID outside the table yields null. getLayoutId runs the other way through
 * tagToLayoutId, and collectDependencies names three further mappers. Both tables are filled by
 * static initializers when the class loads, so they are complete before any method runs, and the
 * two tables and the switch must list the same 37 layouts.
 */
package com.pritera.store.college;

import android.databinding.DataBinderMapper;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;

import com.pritera.store.college.databinding.ActivityCollegeHomeBinding;
import com.pritera.store.college.databinding.ActivityCourseDownloadBinding;
import com.pritera.store.college.databinding.ActivityCourseSearchBinding;
import com.pritera.store.college.databinding.ActivityCourseTextExplainBinding;
import com.pritera.store.college.databinding.ActivityDownloadManageBinding;
import com.pritera.store.college.databinding.ActivityManageContentBinding;
import com.pritera.store.college.databinding.ActivityMusicBinding;
import com.pritera.store.college.databinding.ActivityPlayBinding;
import com.pritera.store.college.databinding.ActivityRecommendBinding;
import com.pritera.store.college.databinding.ActivitySlideBinding;
import com.pritera.store.college.databinding.ActivityUnderwayBinding;
import com.pritera.store.college.databinding.CourseDownloadPopBinding;
import com.pritera.store.college.databinding.DialogCourseEvaluateBinding;
import com.pritera.store.college.databinding.FragmentCollegeHome1Binding;
import com.pritera.store.college.databinding.FragmentCollegeHome2Binding;
import com.pritera.store.college.databinding.CourseFragmentBinding;
import com.pritera.store.college.databinding.FragmentCourseDirectoryBinding;
import com.pritera.store.college.databinding.FragmentCourseEvaluateBinding;
import com.pritera.store.college.databinding.CourseIntroduceBinding;
import com.pritera.store.college.databinding.FragmentCourseTabBinding;
import com.pritera.store.college.databinding.FragmentMusicBinding;
import com.pritera.store.college.databinding.FragmentVideoBinding;
import com.pritera.store.college.databinding.ItemCategoryViewBinding;
import com.pritera.store.college.databinding.ItemChildCollegeHome2Binding;
import com.pritera.store.college.databinding.ItemCollegeHome1Binding;
import com.pritera.store.college.databinding.ItemCollegeHome1HeadBinding;
import com.pritera.store.college.databinding.ItemCollegeHome2Binding;
import com.pritera.store.college.databinding.ItemCourseDirectoryBinding;
import com.pritera.store.college.databinding.ItemCourseDownloadBinding;
import com.pritera.store.college.databinding.ItemCourseEvaluateBinding;
import com.pritera.store.college.databinding.CourseTimeItemBinding;
import com.pritera.store.college.databinding.ItemDownloadManageBinding;
import com.pritera.store.college.databinding.ItemRecommendBinding;
import com.pritera.store.college.databinding.ItemSearchBinding;
import com.pritera.socialelectronicbusiness.databinding.TabviewMainBinding;
import com.pritera.store.college.databinding.ViewRightBtnBinding;
import com.pritera.store.college.databinding.ViewTitleRightImgBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Extends the data binding library's DataBinderMapper; the class keeps no instance state, so every
 * instance answers identically from the shared static tables.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Layout ID to case index, with capacity 37 matching the entries put below. SparseIntArray.get
   * returns 0 for a key it does not hold, which is why the indices start at 1: 0 means the layout
   * is not in this table.
   */
  private static final SparseIntArray layoutIdToIndex = new SparseIntArray(37);

  static {
    // Each index here is the case label that handles the layout in getDataBinder, so adding a
    // layout means adding an entry here, a case there and a tag in tagToLayoutId. For example
    // R.layout.activity_play gives 8, and case 8 builds ActivityPlayBinding.
    layoutIdToIndex.put(R.layout.activity_college_home, 1);
    layoutIdToIndex.put(R.layout.activity_course_download, 2);
    layoutIdToIndex.put(R.layout.activity_course_search, 3);
    layoutIdToIndex.put(R.layout.activity_course_text_explain, 4);
    layoutIdToIndex.put(R.layout.activity_download_manage, 5);
    layoutIdToIndex.put(R.layout.activity_manage_content, 6);
    layoutIdToIndex.put(R.layout.activity_music, 7);
    layoutIdToIndex.put(R.layout.activity_play, 8);
    // The binding class for this layout is ActivityRecommendBinding, not one named after
    // activity_recommend_show; case 9 pairs the two.
    layoutIdToIndex.put(R.layout.activity_recommend_show, 9);
    layoutIdToIndex.put(R.layout.activity_slide, 10);
    layoutIdToIndex.put(R.layout.activity_underway, 11);
    layoutIdToIndex.put(R.layout.course_download_pop, 12);
    layoutIdToIndex.put(R.layout.dialog_course_evaluate, 13);
    layoutIdToIndex.put(R.layout.fragment_college_home1, 14);
    layoutIdToIndex.put(R.layout.fragment_college_home2, 15);
    // Handled by case 16, which builds CourseFragmentBinding; likewise fragment_course_introduce
    // at index 19 builds CourseIntroduceBinding.
    layoutIdToIndex.put(R.layout.fragment_course, 16);
    layoutIdToIndex.put(R.layout.fragment_course_directory, 17);
    layoutIdToIndex.put(R.layout.fragment_course_evaluate, 18);
    layoutIdToIndex.put(R.layout.fragment_course_introduce, 19);
    layoutIdToIndex.put(R.layout.fragment_course_tab, 20);
    layoutIdToIndex.put(R.layout.fragment_music, 21);
    layoutIdToIndex.put(R.layout.fragment_video, 22);
    layoutIdToIndex.put(R.layout.item_category_view, 23);
    layoutIdToIndex.put(R.layout.item_child_college_home2, 24);
    layoutIdToIndex.put(R.layout.item_college_home1, 25);
    layoutIdToIndex.put(R.layout.item_college_home1_head, 26);
    layoutIdToIndex.put(R.layout.item_college_home2, 27);
    layoutIdToIndex.put(R.layout.item_course_directory, 28);
    layoutIdToIndex.put(R.layout.item_course_download, 29);
    layoutIdToIndex.put(R.layout.item_course_evaluate, 30);
    // Case 31 builds CourseTimeItemBinding for this layout.
    layoutIdToIndex.put(R.layout.item_course_pop, 31);
    layoutIdToIndex.put(R.layout.item_download_manage, 32);
    layoutIdToIndex.put(R.layout.item_recommend, 33);
    layoutIdToIndex.put(R.layout.item_search, 34);
    // Case 35 builds TabviewMainBinding, the one binding class here imported from the
    // com.pritera.socialelectronicbusiness.databinding package instead of
    // com.pritera.store.college.databinding like the others.
    layoutIdToIndex.put(R.layout.tabview_main, 35);
    layoutIdToIndex.put(R.layout.view_right_btn, 36);
    layoutIdToIndex.put(R.layout.view_title_right_img, 37);
  }

  /**
   * Single-root lookup: returns a new binding bound to view for a layout in the table, null for
   * any other layout, and throws when the view's tag is missing or does not match the layout.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent mapper, View view,
      int layoutId) {
    // A layout ID not put in the static block gives 0, which skips the switch, so the method
    // returns null without reading the view's tag.
    int localizedLayoutId = layoutIdToIndex.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is read only for known layouts; a known layout whose root carries no tag fails
      // with RuntimeException instead of returning null.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new java.lang.RuntimeException("view must have a tag");
      }
      // Every case either returns a binding or throws, so the switch never falls through to the
      // null return. Each compares the tag with the layout name wrapped as "layout/<name>_0";
      // equals is called on the literal, so a tag that is not an equal String simply fails the
      // comparison.
      switch(localizedLayoutId) {
        case  1:{
          // Trace: R.layout.activity_college_home gives index 1; a tag of
          // "layout/activity_college_home_0" matches and ActivityCollegeHomeBinding is built,
          // while a tag such as "layout/activity_music_0" throws IllegalArgumentException naming
          // activity_college_home and quoting the received tag.
          if ("layout/activity_college_home_0".equals(tag)) {
            return new ActivityCollegeHomeBinding(mapper, view);
          }
          // The message names the layout expected for this index and appends the tag actually
          // found, which tells a mismatched tag apart from the missing-tag error thrown earlier.
          throw new java.lang.IllegalArgumentException("The tag for activity_college_home is invalid. Received: " + tag);
        }
        case  2:{
          if ("layout/activity_course_download_0".equals(tag)) {
            return new ActivityCourseDownloadBinding(mapper, view);
          }
          throw new java.lang.IllegalArgumentException("The tag for activity_course_download is invalid. Received: " + tag);
        }
        case  3:{
          if ("layout/activity_course_search_0".equals(tag)) {
            return new ActivityCourseSearchBinding(mapper, view);
          }
          throw new java.lang.IllegalArgumentException("The tag for activity_course_search is invalid. Received: " + tag);
        }
        case  4:{
          if ("layout/activity_course_text_explain_0".equals(tag)) {
            return new ActivityCourseTextExplainBinding(mapper, view);
          }
          throw new java.lang.IllegalArgumentException("The tag for activity_course_text_explain is invalid. Received: " + tag);
        }
        case  5:{
          if ("layout/activity_download_manage_0".equals(tag)) {
            return new ActivityDownloadManageBinding(mapper, view);
          }
          throw new java.lang.IllegalArgumentException("The tag for activity_download_manage is invalid. Received: " + tag);
        }
        case  6:{
          if ("layout/activity_manage_content_0".equals(tag)) {
            return new ActivityManageContentBinding(mapper, view);
          }
          throw new java.lang.IllegalArgumentException("The tag for activity_manage_content is invalid. Received: " + tag);
        }
        case  7:{
          if ("layout/activity_music_0".equals(tag)) {
            return new ActivityMusicBinding(mapper, view);
          }
          throw new java.lang.IllegalArgumentException("The tag for activity_music is invalid. Received: " + tag);
        }
        case  8:{
          if ("layout/activity_play_0".equals(tag)) {
            return new ActivityPlayBinding(mapper, view);
          }
          throw new java.lang.IllegalArgumentException("The tag for activity_play is invalid. Received: " + tag);
        }
        case  9:{
          if ("layout/activity_recommend_show_0".equals(tag)) {
            return new ActivityRecommendBinding(mapper, view);
          }
          throw new java.lang.IllegalArgumentException("The tag for activity_recommend_show is invalid. Received: " + tag);
        }
        case  10:{
          if ("layout/activity_slide_0".equals(tag)) {
            return new ActivitySlideBinding(mapper, view);
          }
          throw new java.lang.IllegalArgumentException("The tag for activity_slide is invalid. Received: " + tag);
        }
        case  11:{
          if ("layout/activity_underway_0".equals(tag)) {
            return new ActivityUnderwayBinding(mapper, view);
          }
          throw new java.lang.IllegalArgumentException("The tag for activity_underway is invalid. Received: " + tag);
        }
        case  12:{
          if ("layout/course_download_pop_0".equals(tag)) {
            return new CourseDownloadPopBinding(mapper, view);
          }
          throw new java.lang.IllegalArgumentException("The tag for course_download_pop is invalid. Received: " + tag);
        }
        case  13:{
          if ("layout/dialog_course_evaluate_0".equals(tag)) {
            return new DialogCourseEvaluateBinding(mapper, view);
          }
          throw new java.lang.IllegalArgumentException("The tag for dialog_course_evaluate is invalid. Received: " + tag);
        }
        case  14:{
          if ("layout/fragment_college_home1_0".equals(tag)) {
            return new FragmentCollegeHome1Binding(mapper, view);
          }
          throw new java.lang.IllegalArgumentException("The tag for fragment_college_home1 is invalid. Received: " + tag);
        }
        case  15:{
          if ("layout/fragment_college_home2_0".equals(tag)) {
            return new FragmentCollegeHome2Binding(mapper, view);
          }
          throw new java.lang.IllegalArgumentException("The tag for fragment_college_home2 is invalid. Received: " + tag);
        }
        case  16:{
          if ("layout/fragment_course_0".equals(tag)) {
            return new CourseFragmentBinding(mapper, view);
          }
          throw new java.lang.IllegalArgumentException("The tag for fragment_course is invalid. Received: " + tag);
        }
        case  17:{
          if ("layout/fragment_course_directory_0".equals(tag)) {
            return new FragmentCourseDirectoryBinding(mapper, view);
          }
          throw new java.lang.IllegalArgumentException("The tag for fragment_course_directory is invalid. Received: " + tag);
        }
        case  18:{
          if ("layout/fragment_course_evaluate_0".equals(tag)) {
            return new FragmentCourseEvaluateBinding(mapper, view);
          }
          throw new java.lang.IllegalArgumentException("The tag for fragment_course_evaluate is invalid. Received: " + tag);
        }
        case  19:{
          if ("layout/fragment_course_introduce_0".equals(tag)) {
            return new CourseIntroduceBinding(mapper, view);
          }
          throw new java.lang.IllegalArgumentException("The tag for fragment_course_introduce is invalid. Received: " + tag);
        }
        case  20:{
          if ("layout/fragment_course_tab_0".equals(tag)) {
            return new FragmentCourseTabBinding(mapper, view);
          }
          throw new java.lang.IllegalArgumentException("The tag for fragment_course_tab is invalid. Received: " + tag);
        }
        case  21:{
          if ("layout/fragment_music_0".equals(tag)) {
            return new FragmentMusicBinding(mapper, view);
          }
          throw new java.lang.IllegalArgumentException("The tag for fragment_music is invalid. Received: " + tag);
        }
        case  22:{
          if ("layout/fragment_video_0".equals(tag)) {
            return new FragmentVideoBinding(mapper, view);
          }
          throw new java.lang.IllegalArgumentException("The tag for fragment_video is invalid. Received: " + tag);
        }
        case  23:{
          if ("layout/item_category_view_0".equals(tag)) {
            return new ItemCategoryViewBinding(mapper, view);
          }
          throw new java.lang.IllegalArgumentException("The tag for item_category_view is invalid. Received: " + tag);
        }
        case  24:{
          if ("layout/item_child_college_home2_0".equals(tag)) {
            return new ItemChildCollegeHome2Binding(mapper, view);
          }
          throw new java.lang.IllegalArgumentException("The tag for item_child_college_home2 is invalid. Received: " + tag);
        }
        case  25:{
          if ("layout/item_college_home1_0".equals(tag)) {
            return new ItemCollegeHome1Binding(mapper, view);
          }
          throw new java.lang.IllegalArgumentException("The tag for item_college_home1 is invalid. Received: " + tag);
        }
        case  26:{
          if ("layout/item_college_home1_head_0".equals(tag)) {
            return new ItemCollegeHome1HeadBinding(mapper, view);
          }
          throw new java.lang.IllegalArgumentException("The tag for item_college_home1_head is invalid. Received: " + tag);
        }
        case  27:{
          if ("layout/item_college_home2_0".equals(tag)) {
            return new ItemCollegeHome2Binding(mapper, view);
          }
          throw new java.lang.IllegalArgumentException("The tag for item_college_home2 is invalid. Received: " + tag);
        }
        case  28:{
          if ("layout/item_course_directory_0".equals(tag)) {
            return new ItemCourseDirectoryBinding(mapper, view);
          }
          throw new java.lang.IllegalArgumentException("The tag for item_course_directory is invalid. Received: " + tag);
        }
        case  29:{
          if ("layout/item_course_download_0".equals(tag)) {
            return new ItemCourseDownloadBinding(mapper, view);
          }
          throw new java.lang.IllegalArgumentException("The tag for item_course_download is invalid. Received: " + tag);
        }
        case  30:{
          if ("layout/item_course_evaluate_0".equals(tag)) {
            return new ItemCourseEvaluateBinding(mapper, view);
          }
          throw new java.lang.IllegalArgumentException("The tag for item_course_evaluate is invalid. Received: " + tag);
        }
        case  31:{
          if ("layout/item_course_pop_0".equals(tag)) {
            return new CourseTimeItemBinding(mapper, view);
          }
          // The error text uses item_course_pop, the layout name, not the binding class name, so
          // trace this message by layout.
          throw new java.lang.IllegalArgumentException("The tag for item_course_pop is invalid. Received: " + tag);
        }
        case  32:{
          if ("layout/item_download_manage_0".equals(tag)) {
            return new ItemDownloadManageBinding(mapper, view);
          }
          throw new java.lang.IllegalArgumentException("The tag for item_download_manage is invalid. Received: " + tag);
        }
        case  33:{
          if ("layout/item_recommend_0".equals(tag)) {
            return new ItemRecommendBinding(mapper, view);
          }
          throw new java.lang.IllegalArgumentException("The tag for item_recommend is invalid. Received: " + tag);
        }
        case  34:{
          if ("layout/item_search_0".equals(tag)) {
            return new ItemSearchBinding(mapper, view);
          }
          throw new java.lang.IllegalArgumentException("The tag for item_search is invalid. Received: " + tag);
        }
        case  35:{
          if ("layout/tabview_main_0".equals(tag)) {
            // Same tag rule as the other cases: the tag is "layout/tabview_main_0", and
            // getLayoutId maps that string back to R.layout.tabview_main.
            return new TabviewMainBinding(mapper, view);
          }
          throw new java.lang.IllegalArgumentException("The tag for tabview_main is invalid. Received: " + tag);
        }
        case  36:{
          if ("layout/view_right_btn_0".equals(tag)) {
            return new ViewRightBtnBinding(mapper, view);
          }
          throw new java.lang.IllegalArgumentException("The tag for view_right_btn is invalid. Received: " + tag);
        }
        case  37:{
          if ("layout/view_title_right_img_0".equals(tag)) {
            // Last index put in the static block; a layout added after it needs index 38 and a
            // matching case here.
            return new ViewTitleRightImgBinding(mapper, view);
          }
          throw new java.lang.IllegalArgumentException("The tag for view_title_right_img is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when the lookup gave 0, since indices 1 to 37 all return or throw inside the
    // switch.
    return null;
  }

  /**
   * Multi-root lookup over an array of root views; it checks only that a known layout's first root
   * carries a tag and returns no binding in any case.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent mapper, View[] views,
      int layoutId) {
    // A null or empty array returns null before the layout is looked up, so views[0] below always
    // exists.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = layoutIdToIndex.get(layoutId);
    // Same 0-for-unknown rule as the single-view lookup; unknown layouts skip the tag check
    // entirely.
    if(localizedLayoutId > 0) {
      // Only the first view's tag is examined; the remaining roots are never read.
      final Object tag = views[0].getTag();
      if(tag == null) {
        // Same missing-tag error as the single-view method, so both variants fail alike on an
        // untagged root.
        throw new java.lang.RuntimeException("view must have a tag");
      }
    }
    // Reached with null both for unknown layouts and for known ones whose first root has a tag.
    return null;
  }

  /**
   * Returns a fresh list on each call holding three mappers, each built with new: the data binding
   * library's base adapters mapper and those of the com.pritera.common and com.garvario.sr
   * packages.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Initial capacity 3 equals the number of mappers added, so the list does not grow.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(3);
    result.add(new com.android.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.pritera.common.DataBinderMapperImpl());
    result.add(new com.garvario.sr.DataBinderMapperImpl());
    return result;
  }

  /**
   * Maps each tag checked in getDataBinder back to its layout resource ID. A tag that is not
   * listed here gives 0.
   */
  private static final HashMap<String, Integer> tagToLayoutId = new HashMap<String, Integer>(37);

  static {
    // Keys must be character-for-character the strings compared in getDataBinder; a key that
    // differed would still map here but would throw there. Each value is the same resource ID used
    // as a key in layoutIdToIndex.
    tagToLayoutId.put("layout/activity_college_home_0", R.layout.activity_college_home);
    tagToLayoutId.put("layout/activity_course_download_0", R.layout.activity_course_download);
    tagToLayoutId.put("layout/activity_course_search_0", R.layout.activity_course_search);
    tagToLayoutId.put("layout/activity_course_text_explain_0", R.layout.activity_course_text_explain);
    tagToLayoutId.put("layout/activity_download_manage_0", R.layout.activity_download_manage);
    tagToLayoutId.put("layout/activity_manage_content_0", R.layout.activity_manage_content);
    tagToLayoutId.put("layout/activity_music_0", R.layout.activity_music);
    tagToLayoutId.put("layout/activity_play_0", R.layout.activity_play);
    tagToLayoutId.put("layout/activity_recommend_show_0", R.layout.activity_recommend_show);
    tagToLayoutId.put("layout/activity_slide_0", R.layout.activity_slide);
    tagToLayoutId.put("layout/activity_underway_0", R.layout.activity_underway);
    tagToLayoutId.put("layout/course_download_pop_0", R.layout.course_download_pop);
    tagToLayoutId.put("layout/dialog_course_evaluate_0", R.layout.dialog_course_evaluate);
    tagToLayoutId.put("layout/fragment_college_home1_0", R.layout.fragment_college_home1);
    tagToLayoutId.put("layout/fragment_college_home2_0", R.layout.fragment_college_home2);
    tagToLayoutId.put("layout/fragment_course_0", R.layout.fragment_course);
    tagToLayoutId.put("layout/fragment_course_directory_0", R.layout.fragment_course_directory);
    tagToLayoutId.put("layout/fragment_course_evaluate_0", R.layout.fragment_course_evaluate);
    tagToLayoutId.put("layout/fragment_course_introduce_0", R.layout.fragment_course_introduce);
    tagToLayoutId.put("layout/fragment_course_tab_0", R.layout.fragment_course_tab);
    tagToLayoutId.put("layout/fragment_music_0", R.layout.fragment_music);
    tagToLayoutId.put("layout/fragment_video_0", R.layout.fragment_video);
    tagToLayoutId.put("layout/item_category_view_0", R.layout.item_category_view);
    tagToLayoutId.put("layout/item_child_college_home2_0", R.layout.item_child_college_home2);
    tagToLayoutId.put("layout/item_college_home1_0", R.layout.item_college_home1);
    tagToLayoutId.put("layout/item_college_home1_head_0", R.layout.item_college_home1_head);
    tagToLayoutId.put("layout/item_college_home2_0", R.layout.item_college_home2);
    tagToLayoutId.put("layout/item_course_directory_0", R.layout.item_course_directory);
    tagToLayoutId.put("layout/item_course_download_0", R.layout.item_course_download);
    tagToLayoutId.put("layout/item_course_evaluate_0", R.layout.item_course_evaluate);
    // Tag for item_course_pop, whose binding is CourseTimeItemBinding; getLayoutId returns
    // R.layout.item_course_pop for it.
    tagToLayoutId.put("layout/item_course_pop_0", R.layout.item_course_pop);
    tagToLayoutId.put("layout/item_download_manage_0", R.layout.item_download_manage);
    tagToLayoutId.put("layout/item_recommend_0", R.layout.item_recommend);
    tagToLayoutId.put("layout/item_search_0", R.layout.item_search);
    tagToLayoutId.put("layout/tabview_main_0", R.layout.tabview_main);
    tagToLayoutId.put("layout/view_right_btn_0", R.layout.view_right_btn);
    // Thirty-seven keys, matching the capacity given to the HashMap and the entries of
    // layoutIdToIndex.
    tagToLayoutId.put("layout/view_title_right_img_0", R.layout.view_title_right_img);
  }

  /**
   * Reverse of the tag check in getDataBinder. For example "layout/item_search_0" gives
   * R.layout.item_search, while "layout/item_search_1" or a null tag gives 0, since HashMap.get
   * returns null for a key it does not hold.
   */
  @Override
  public int getLayoutId(String tag) {
    Integer layoutId = tagToLayoutId.get(tag);
    // The null check comes before unboxing; returning layoutId directly would throw
    // NullPointerException for an unknown tag.
    return layoutId == null ? 0 : layoutId;
  }

  @Override
  public String convertBrIdToString(int id) {
    // This module lists no binding variable names; null lets the other mappers answer.
    return null;
  }
}
