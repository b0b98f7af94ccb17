/*
 * Builds the data binding object for an inflated layout and maps layout tags back to layout
 * resource ids. A call to getDataBinder with a single view works in two steps. First, a sparse
 * table turns the layout resource id into a dense index from 1 to 246. Then a switch on that index
 * checks the root view's tag against one expected string before it constructs the matching binding
 * class. Both tables are static, filled once when the class is initialised, and only read
 * afterwards. Unknown layouts yield null or 0, and collectDependencies hands the caller six
 * further mappers to consult.
 */
package com.pritera.socialelectronicbusiness;

import android.databinding.DataBinderMapper;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * The class holds no instance fields, so every instance reads the same two static tables and gives
 * identical answers. None of its four overridden lookups must be called before another, and none
 * of them changes a table. Adding or removing a layout means editing three places in step: its
 * index in layoutIdToIndex, the case with that index in the single-view getDataBinder, and its tag
 * entry in tagToLayoutId. If any one of the three is missed, lookups by id and lookups by tag stop
 * agreeing.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  // Maps layout resource ids to the local indices used by the switch in getDataBinder.
  private static final SparseIntArray layoutIdToIndex=new SparseIntArray(246);

  static {
    // Indices run from 1 to 246 with no gaps and no repeats, one per layout. Index 0 is never
    // assigned because SparseIntArray.get returns 0 for a key it does not hold, so 0 has to stay
    // free to mean "layout not handled here". Worked example: R.layout.activity_add_job is stored
    // as 1, so getDataBinder called with that id enters case 1 and expects the tag
    // "layout/activity_add_job_0".
    layoutIdToIndex.put(R.layout.activity_add_job, 1);
    // Calling put with a key that is already present replaces the stored value instead of adding a
    // second entry. If two of these constants ever held the same resource id, only the later index
    // would survive, and the case for the earlier index could no longer be reached. The table was
    // created with room for 246 entries, which equals the number of put calls in this block.
    layoutIdToIndex.put(R.layout.activity_addproduct, 2);
    layoutIdToIndex.put(R.layout.activity_batch_manage, 3);
    layoutIdToIndex.put(R.layout.activity_booking_order_details, 4);
    layoutIdToIndex.put(R.layout.activity_booking_order_evaluate, 5);
    layoutIdToIndex.put(R.layout.activity_bound, 6);
    layoutIdToIndex.put(R.layout.activity_business_analysis, 7);
    layoutIdToIndex.put(R.layout.activity_business_category, 8);
    layoutIdToIndex.put(R.layout.activity_business_status, 9);
    layoutIdToIndex.put(R.layout.activity_categery_details, 10);
    layoutIdToIndex.put(R.layout.activity_chat_list, 11);
    layoutIdToIndex.put(R.layout.activity_choicegoodsclass, 12);
    layoutIdToIndex.put(R.layout.activity_circle_comment, 13);
    layoutIdToIndex.put(R.layout.activity_commit_succeed, 14);
    layoutIdToIndex.put(R.layout.activity_company_auth, 15);
    layoutIdToIndex.put(R.layout.activity_company_info, 16);
    layoutIdToIndex.put(R.layout.activity_coupon_channel, 17);
    layoutIdToIndex.put(R.layout.activity_coupon_list, 18);
    layoutIdToIndex.put(R.layout.activity_coupon_receive, 19);
    layoutIdToIndex.put(R.layout.activity_customer_comment, 20);
    layoutIdToIndex.put(R.layout.activity_distribution, 21);
    layoutIdToIndex.put(R.layout.activity_eidt_category, 22);
    layoutIdToIndex.put(R.layout.activity_enter_apply, 23);
    layoutIdToIndex.put(R.layout.activity_friend_circle_list, 24);
    layoutIdToIndex.put(R.layout.activity_function_set, 25);
    layoutIdToIndex.put(R.layout.activity_goods_manage, 26);
    layoutIdToIndex.put(R.layout.activity_goods_marketing, 27);
    layoutIdToIndex.put(R.layout.activity_group_booking, 28);
    layoutIdToIndex.put(R.layout.activity_image_viewpager, 29);
    layoutIdToIndex.put(R.layout.activity_job, 30);
    layoutIdToIndex.put(R.layout.activity_link_goods, 31);
    layoutIdToIndex.put(R.layout.activity_lunbotu_manage, 32);
    // Worked example for the most central layout: R.layout.activity_main is stored as 33. A call
    // getDataBinder(component, root, R.layout.activity_main) reads 33 here, enters case 33, and
    // returns an ActivityMainBinding only if the root's tag is exactly "layout/activity_main_0".
    layoutIdToIndex.put(R.layout.activity_main, 33);
    layoutIdToIndex.put(R.layout.activity_manage_category, 34);
    layoutIdToIndex.put(R.layout.activity_map, 35);
    layoutIdToIndex.put(R.layout.activity_map_location, 36);
    layoutIdToIndex.put(R.layout.activity_marketing, 37);
    layoutIdToIndex.put(R.layout.activity_message_details, 38);
    layoutIdToIndex.put(R.layout.activity_message_management, 39);
    layoutIdToIndex.put(R.layout.activity_my_qr, 40);
    layoutIdToIndex.put(R.layout.activity_my_wallet, 41);
    layoutIdToIndex.put(R.layout.activity_negotiation_history, 42);
    layoutIdToIndex.put(R.layout.activity_new_and_edit_lunbotu, 43);
    layoutIdToIndex.put(R.layout.activity_new_coupon, 44);
    layoutIdToIndex.put(R.layout.activity_new_friend_circle, 45);
    layoutIdToIndex.put(R.layout.activity_new_news_message, 46);
    layoutIdToIndex.put(R.layout.activity_news_message, 47);
    layoutIdToIndex.put(R.layout.activity_online_message, 48);
    layoutIdToIndex.put(R.layout.activity_open_group, 49);
    layoutIdToIndex.put(R.layout.activity_open_push_msg_url, 50);
    layoutIdToIndex.put(R.layout.activity_opening_shop, 51);
    layoutIdToIndex.put(R.layout.activity_operation_analysis, 52);
    layoutIdToIndex.put(R.layout.activity_order_search, 53);
    layoutIdToIndex.put(R.layout.activity_personal_auth, 54);
    layoutIdToIndex.put(R.layout.activity_product, 55);
    layoutIdToIndex.put(R.layout.activity_qc_storage, 56);
    layoutIdToIndex.put(R.layout.activity_reimburse, 57);
    layoutIdToIndex.put(R.layout.activity_repast_seting, 58);
    layoutIdToIndex.put(R.layout.activity_search_goods, 59);
    layoutIdToIndex.put(R.layout.activity_search_questions, 60);
    layoutIdToIndex.put(R.layout.activity_search_web, 61);
    layoutIdToIndex.put(R.layout.activity_select_goods_center, 62);
    layoutIdToIndex.put(R.layout.activity_setmeal_manage, 63);
    layoutIdToIndex.put(R.layout.activity_shop_environment, 64);
    layoutIdToIndex.put(R.layout.activity_shop_manage, 65);
    layoutIdToIndex.put(R.layout.activity_spell_deals, 66);
    layoutIdToIndex.put(R.layout.activity_spell_group_details, 67);
    layoutIdToIndex.put(R.layout.activity_system_message, 68);
    layoutIdToIndex.put(R.layout.activity_take_goods, 69);
    layoutIdToIndex.put(R.layout.activity_unbound_codes, 70);
    layoutIdToIndex.put(R.layout.activity_unbound_success, 71);
    layoutIdToIndex.put(R.layout.activity_update_code, 72);
    layoutIdToIndex.put(R.layout.activity_upgrade, 73);
    layoutIdToIndex.put(R.layout.activity_upload_shop_pic, 74);
    layoutIdToIndex.put(R.layout.activity_user_agreement, 75);
    layoutIdToIndex.put(R.layout.activity_verify_beauty_oder_input_code, 76);
    layoutIdToIndex.put(R.layout.activity_verify_order, 77);
    layoutIdToIndex.put(R.layout.activity_verify_order_beauty, 78);
    layoutIdToIndex.put(R.layout.activity_voice_play_number_setting, 79);
    layoutIdToIndex.put(R.layout.activity_voice_play_setting, 80);
    layoutIdToIndex.put(R.layout.activity_website, 81);
    layoutIdToIndex.put(R.layout.activity_wire_add_goods, 82);
    layoutIdToIndex.put(R.layout.activity_withdraw, 83);
    layoutIdToIndex.put(R.layout.activity_withdraw_manage, 84);
    layoutIdToIndex.put(R.layout.activity_withdraw_submit, 85);
    layoutIdToIndex.put(R.layout.activity_yingye_time, 86);
    // bottom_class takes index 87, straight after activity_yingye_time at 86. A new layout can be
    // appended as 247 without touching any existing index. Renumbering existing entries instead
    // would also force the case labels in getDataBinder to be renumbered to match, because the
    // switch knows layouts only by these integers.
    layoutIdToIndex.put(R.layout.bottom_class, 87);
    layoutIdToIndex.put(R.layout.bottom_sheet, 88);
    layoutIdToIndex.put(R.layout.content_about_us, 89);
    layoutIdToIndex.put(R.layout.content_account_info, 90);
    layoutIdToIndex.put(R.layout.content_add_attrs, 91);
    layoutIdToIndex.put(R.layout.content_bill, 92);
    layoutIdToIndex.put(R.layout.content_bind_phone, 93);
    layoutIdToIndex.put(R.layout.content_bind_setting, 94);
    layoutIdToIndex.put(R.layout.content_business_type, 95);
    layoutIdToIndex.put(R.layout.content_change_password, 96);
    layoutIdToIndex.put(R.layout.content_choose_goods_category, 97);
    layoutIdToIndex.put(R.layout.content_company_shop_base_info, 98);
    layoutIdToIndex.put(R.layout.content_company_shop_data, 99);
    layoutIdToIndex.put(R.layout.content_connected_bluetooth_printer, 100);
    layoutIdToIndex.put(R.layout.content_enter, 101);
    layoutIdToIndex.put(R.layout.content_feedback, 102);
    layoutIdToIndex.put(R.layout.content_forget_password, 103);
    layoutIdToIndex.put(R.layout.content_goods, 104);
    layoutIdToIndex.put(R.layout.content_goods_details, 105);
    layoutIdToIndex.put(R.layout.content_goods_image, 106);
    layoutIdToIndex.put(R.layout.content_login, 107);
    layoutIdToIndex.put(R.layout.content_notice, 108);
    layoutIdToIndex.put(R.layout.content_personal_shop_base_info, 109);
    layoutIdToIndex.put(R.layout.content_personal_shop_data, 110);
    layoutIdToIndex.put(R.layout.content_preview_web, 111);
    layoutIdToIndex.put(R.layout.content_printer_setting, 112);
    layoutIdToIndex.put(R.layout.content_questions_category, 113);
    layoutIdToIndex.put(R.layout.content_questions_category2, 114);
    layoutIdToIndex.put(R.layout.content_questions_list, 115);
    layoutIdToIndex.put(R.layout.content_register, 116);
    layoutIdToIndex.put(R.layout.content_save_package, 117);
    layoutIdToIndex.put(R.layout.content_search_bluetooth_printer, 118);
    layoutIdToIndex.put(R.layout.content_shop_info, 119);
    layoutIdToIndex.put(R.layout.content_submitted_successfully, 120);
    layoutIdToIndex.put(R.layout.dialog_map_option, 121);
    layoutIdToIndex.put(R.layout.footer_add_attrs, 122);
    layoutIdToIndex.put(R.layout.footer_goods, 123);
    layoutIdToIndex.put(R.layout.footer_goods_detail, 124);
    layoutIdToIndex.put(R.layout.footer_list_goods_image, 125);
    // fragment_account_balance at 126 and item_account_balance at 147 are separate resource ids
    // with separate indices and separate tags. The switch decides by index first and only then
    // compares the tag, so a view carrying one of these tags passed with the other's id is
    // rejected rather than bound to the wrong class.
    layoutIdToIndex.put(R.layout.fragment_account_balance, 126);
    layoutIdToIndex.put(R.layout.fragment_company_auth, 127);
    layoutIdToIndex.put(R.layout.fragment_company_qualification, 128);
    layoutIdToIndex.put(R.layout.fragment_empty, 129);
    layoutIdToIndex.put(R.layout.fragment_evalustion, 130);
    layoutIdToIndex.put(R.layout.fragment_frieng, 131);
    layoutIdToIndex.put(R.layout.fragment_goods_manage, 132);
    layoutIdToIndex.put(R.layout.fragment_goods_order, 133);
    layoutIdToIndex.put(R.layout.fragment_group_booking, 134);
    layoutIdToIndex.put(R.layout.fragment_manage, 135);
    layoutIdToIndex.put(R.layout.fragment_opening_shop, 136);
    layoutIdToIndex.put(R.layout.fragment_order, 137);
    layoutIdToIndex.put(R.layout.fragment_pending, 138);
    layoutIdToIndex.put(R.layout.fragment_personal_auth, 139);
    layoutIdToIndex.put(R.layout.fragment_personal_qualification, 140);
    layoutIdToIndex.put(R.layout.fragment_setting, 141);
    layoutIdToIndex.put(R.layout.fragment_shop_info, 142);
    layoutIdToIndex.put(R.layout.fragment_shop_qr, 143);
    layoutIdToIndex.put(R.layout.fragment_wire_add_goods, 144);
    layoutIdToIndex.put(R.layout.fragment_withdraw, 145);
    layoutIdToIndex.put(R.layout.header_goods, 146);
    layoutIdToIndex.put(R.layout.item_account_balance, 147);
    layoutIdToIndex.put(R.layout.item_activity_batch, 148);
    layoutIdToIndex.put(R.layout.item_add_attrs, 149);
    layoutIdToIndex.put(R.layout.item_add_image, 150);
    layoutIdToIndex.put(R.layout.item_bill, 151);
    layoutIdToIndex.put(R.layout.item_business_category, 152);
    layoutIdToIndex.put(R.layout.item_business_category_child, 153);
    layoutIdToIndex.put(R.layout.item_category, 154);
    layoutIdToIndex.put(R.layout.item_category_name, 155);
    layoutIdToIndex.put(R.layout.item_chat, 156);
    layoutIdToIndex.put(R.layout.item_child_category, 157);
    layoutIdToIndex.put(R.layout.item_child_customer_comment, 158);
    layoutIdToIndex.put(R.layout.item_child_spell_deals, 159);
    layoutIdToIndex.put(R.layout.item_choose_goods_category, 160);
    layoutIdToIndex.put(R.layout.item_choose_goods_child_category, 161);
    layoutIdToIndex.put(R.layout.item_circle_comment, 162);
    layoutIdToIndex.put(R.layout.item_coupon, 163);
    layoutIdToIndex.put(R.layout.item_coupon_receive, 164);
    layoutIdToIndex.put(R.layout.item_customer_comment, 165);
    layoutIdToIndex.put(R.layout.item_customer_evalustion, 166);
    layoutIdToIndex.put(R.layout.item_date, 167);
    layoutIdToIndex.put(R.layout.item_edit_category, 168);
    layoutIdToIndex.put(R.layout.item_edit_child_category, 169);
    layoutIdToIndex.put(R.layout.item_first_level, 170);
    layoutIdToIndex.put(R.layout.item_firsts, 171);
    layoutIdToIndex.put(R.layout.item_foot_spell_deals, 172);
    layoutIdToIndex.put(R.layout.item_friend, 173);
    layoutIdToIndex.put(R.layout.item_goods, 174);
    layoutIdToIndex.put(R.layout.item_goods1, 175);
    layoutIdToIndex.put(R.layout.item_goods_image, 176);
    layoutIdToIndex.put(R.layout.item_goods_img, 177);
    layoutIdToIndex.put(R.layout.item_groupbooking, 178);
    layoutIdToIndex.put(R.layout.item_head_spell_deals, 179);
    layoutIdToIndex.put(R.layout.item_job, 180);
    layoutIdToIndex.put(R.layout.item_link_goods, 181);
    layoutIdToIndex.put(R.layout.item_list_add_attrs, 182);
    layoutIdToIndex.put(R.layout.item_lunbotu_manage, 183);
    layoutIdToIndex.put(R.layout.item_manage_category, 184);
    layoutIdToIndex.put(R.layout.item_manage_child_category, 185);
    layoutIdToIndex.put(R.layout.item_marketing, 186);
    layoutIdToIndex.put(R.layout.item_marketing_option, 187);
    layoutIdToIndex.put(R.layout.item_marketing_option2, 188);
    layoutIdToIndex.put(R.layout.item_marketing_option3, 189);
    layoutIdToIndex.put(R.layout.item_message_management, 190);
    layoutIdToIndex.put(R.layout.item_msg_details_img, 191);
    layoutIdToIndex.put(R.layout.item_negotiation_history, 192);
    layoutIdToIndex.put(R.layout.item_negotiation_history_child_content, 193);
    layoutIdToIndex.put(R.layout.item_negotiation_history_child_img, 194);
    layoutIdToIndex.put(R.layout.item_new_coupon, 195);
    layoutIdToIndex.put(R.layout.item_news_message, 196);
    layoutIdToIndex.put(R.layout.item_open_group, 197);
    layoutIdToIndex.put(R.layout.item_order, 198);
    layoutIdToIndex.put(R.layout.item_order_beauty, 199);
    layoutIdToIndex.put(R.layout.item_order_refund, 200);
    layoutIdToIndex.put(R.layout.item_product, 201);
    layoutIdToIndex.put(R.layout.item_product_dis, 202);
    layoutIdToIndex.put(R.layout.item_product_search, 203);
    layoutIdToIndex.put(R.layout.item_product_select, 204);
    layoutIdToIndex.put(R.layout.item_product_status, 205);
    layoutIdToIndex.put(R.layout.item_pull_pop, 206);
    layoutIdToIndex.put(R.layout.item_push_msg, 207);
    layoutIdToIndex.put(R.layout.item_que, 208);
    layoutIdToIndex.put(R.layout.item_que_content, 209);
    layoutIdToIndex.put(R.layout.item_question_category, 210);
    layoutIdToIndex.put(R.layout.item_question_category2, 211);
    layoutIdToIndex.put(R.layout.item_search_question_category, 212);
    layoutIdToIndex.put(R.layout.item_spell_deals, 213);
    layoutIdToIndex.put(R.layout.item_spell_group, 214);
    layoutIdToIndex.put(R.layout.item_spell_group_header, 215);
    layoutIdToIndex.put(R.layout.item_text_image, 216);
    layoutIdToIndex.put(R.layout.item_wire_pop, 217);
    layoutIdToIndex.put(R.layout.item_withdraw, 218);
    layoutIdToIndex.put(R.layout.item_year, 219);
    // layout_link_goods_include sits at 220 and is handled exactly like the other entries. The
    // table treats every layout the same way, whatever its name suggests about how it is used;
    // only the id-to-index pairing matters here.
    layoutIdToIndex.put(R.layout.layout_link_goods_include, 220);
    layoutIdToIndex.put(R.layout.message_pop, 221);
    layoutIdToIndex.put(R.layout.message_view_popwindow, 222);
    layoutIdToIndex.put(R.layout.pic_beauty_salons, 223);
    layoutIdToIndex.put(R.layout.pic_breakfast, 224);
    layoutIdToIndex.put(R.layout.pic_convenience_store, 225);
    layoutIdToIndex.put(R.layout.pic_health_medicine, 226);
    layoutIdToIndex.put(R.layout.pic_restaurant_service, 227);
    layoutIdToIndex.put(R.layout.time_item, 228);
    layoutIdToIndex.put(R.layout.title_right_btn, 229);
    layoutIdToIndex.put(R.layout.title_right_icon_add, 230);
    layoutIdToIndex.put(R.layout.verify_beauty_order, 231);
    layoutIdToIndex.put(R.layout.view_billing_details_time, 232);
    layoutIdToIndex.put(R.layout.view_company_info, 233);
    layoutIdToIndex.put(R.layout.view_company_info_dialog, 234);
    layoutIdToIndex.put(R.layout.view_company_right_btn, 235);
    layoutIdToIndex.put(R.layout.view_goods_manager_qrcode_dialog, 236);
    layoutIdToIndex.put(R.layout.view_image, 237);
    layoutIdToIndex.put(R.layout.view_personal_right_btn, 238);
    layoutIdToIndex.put(R.layout.view_select_add_goods_pop, 239);
    layoutIdToIndex.put(R.layout.view_select_bill_time_pop, 240);
    layoutIdToIndex.put(R.layout.view_select_time_pop, 241);
    layoutIdToIndex.put(R.layout.view_shop_info_right_btn, 242);
    layoutIdToIndex.put(R.layout.view_title, 243);
    layoutIdToIndex.put(R.layout.view_upload_dialog, 244);
    layoutIdToIndex.put(R.layout.view_upload_pic_text_dialog, 245);
    // view_wire_pop closes the table at 246, the highest index and the last case label in the
    // switch. Keeping the highest index equal to the number of entries, 246, is a quick check that
    // no index was skipped or used twice.
    layoutIdToIndex.put(R.layout.view_wire_pop, 246);
  }

  /**
   * Resolves one inflated root view. It looks up the layout's index, requires the view to carry a
   * tag, and compares that tag with the single tag string expected for the layout. On a match it
   * constructs and returns that layout's binding class. A layout id this class does not know gives
   * null without the view being inspected. A known id with a missing or different tag throws
   * instead of returning null, so a known id never quietly yields nothing.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
    // SparseIntArray keeps its keys sorted and searches them by bisection. With 246 keys, at most
    // 8 probes are needed, since 2 to the 8th is 256, which is at least 246. A missing key gives
    // the default 0 rather than an exception, which is what the next test depends on.
    int localizedLayoutId = layoutIdToIndex.get(layoutId);
    // Only positive values were stored, so this test holds exactly for the 246 listed layout ids.
    // For any other id, for instance one whose layout is handled by a dependency mapper, the whole
    // block is skipped and the method reaches its final return null. In that path the view's tag
    // is never read, so an untagged view is acceptable there.
    if(localizedLayoutId > 0) {
      // The tag is read as Object because View.setTag accepts any value. The checks below compare
      // it only through String.equals and string concatenation, so a non-String tag is never cast
      // and cannot cause a ClassCastException here.
      final Object tag = view.getTag();
      // An absent tag is reported with a plain RuntimeException, not IllegalArgumentException. A
      // caller that catches only IllegalArgumentException will see wrong tags handled but missing
      // tags propagate. The check runs before the switch, so every listed layout gets the same
      // treatment.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Every index the table can produce has a case here. Each case block ends either in a return
      // or in a throw, so control never falls from one case into the next even though no break
      // statements appear. An index without a case would leave the switch and end at the final
      // return null.
      switch(localizedLayoutId) {
        // Worked path for index 1: the id R.layout.activity_add_job gives 1, the tag
        // "layout/activity_add_job_0" matches, and an ActivityAddJobBinding2 is built from the
        // same component and root view that were passed in. Any other non-null tag ends in the
        // exception two lines further down.
        case  1: {
          // The literal is written on the left of equals. A tag that is not a String, or any other
          // String, therefore simply compares false. The comparison is exact and case sensitive,
          // so the "layout/" prefix, the layout name and the "_0" suffix must all be present as
          // written.
          if("layout/activity_add_job_0".equals(tag)) {
            // The component and view are passed to the binding's constructor without change. This
            // method keeps no reference to the created object, so each successful call returns a
            // new instance, and the caller owns it.
            return new com.pritera.socialelectronicbusiness.databinding.ActivityAddJobBinding2(bindingComponent, view);
          }
          // The message appends the received tag through string concatenation, which uses the
          // tag's toString. Worked example: a root tagged "layout/activity_job_0" passed with
          // activity_add_job's id throws "The tag for activity_add_job is invalid. Received:
          // layout/activity_job_0", which names both the expected layout and what was actually
          // found.
          throw new IllegalArgumentException("The tag for activity_add_job is invalid. Received: " + tag);
        }
        case  2: {
          if("layout/activity_addproduct_0".equals(tag)) {
            return new com.pritera.socialelectronicbusiness.databinding.ActivityAddproductBinding2(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_addproduct is invalid. Received: " + tag);
        }
        case  3: {
          if("layout/activity_batch_manage_0".equals(tag)) {
            return new com.pritera.socialelectronicbusiness.databinding.ActivityBatchManageBinding2(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_batch_manage is invalid. Received: " + tag);
        }
        // activity_booking_order_details and activity_booking_order_evaluate, cases 4 and 5, share
        // a long common prefix. Because the match is on the whole string, a details tag can never
        // satisfy case 5, and an evaluate tag can never satisfy case 4. A prefix match would not
        // keep them apart.
        case  4: {
          if("layout/activity_booking_order_details_0".equals(tag)) {
            return new com.pritera.socialelectronicbusiness.databinding.ActivityBookingOrderDetailsBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_booking_order_details is invalid. Received: " + tag);
        }
        case  5: {
          if("layout/activity_booking_order_evaluate_0".equals(tag)) {
            return new com.pritera.socialelectronicbusiness.databinding.ActivityBookingOrderEvaluateBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_booking_order_evaluate is invalid. Received: " + tag);
        }
        case  6: {
          if("layout/activity_bound_0".equals(tag)) {
            return new com.pritera.socialelectronicbusiness.databinding.ActivityBoundBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_bound is invalid. Received: " + tag);
        }
        case  7: {
          if("layout/activity_business_analysis_0".equals(tag)) {
            return new com.pritera.socialelectronicbusiness.databinding.ActivityBusinessAnalysisBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_business_analysis is invalid. Received: " + tag);
        }
        case  8: {
          if("layout/activity_business_category_0".equals(tag)) {
            return new com.pritera.socialelectronicbusiness.databinding.ActivityBusinessCategoryBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_business_category is invalid. Received: " + tag);
        }
        case  9: {
          if("layout/activity_business_status_0".equals(tag)) {
            return new com.pritera.socialelectronicbusiness.databinding.ActivityBusinessStatusBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_business_status is invalid. Received: " + tag);
        }
        // The tag string follows the layout file name, activity_categery_details, and must stay
        // spelled exactly as here. The binding class constructed below is chosen by this line
        // alone. Renaming either the layout or the class means updating this case and, for the
        // layout, also the matching tag entry.
        case  10: {
          if("layout/activity_categery_details_0".equals(tag)) {
            return new com.pritera.socialelectronicbusiness.databinding.ActivityCateryDetailsBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_categery_details is invalid. Received: " + tag);
        }
        case  11: {
          if("layout/activity_chat_list_0".equals(tag)) {
            return new com.pritera.socialelectronicbusiness.databinding.ActivityChatListBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_chat_list is invalid. Received: " + tag);
        }
        // The layout file name activity_choicegoodsclass is written without separators in both the
        // tag and the exception message. The tag comparison does not tolerate added underscores or
        // different letter case, so the tag text must match the stored string character for
        // character.
        case  12: {
          if("layout/activity_choicegoodsclass_0".equals(tag)) {
            return new com.pritera.socialelectronicbusiness.databinding.ActivityChoiceGoodsClassBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_choicegoodsclass is invalid. Received: " + tag);
        }
        case  13: {
          if("layout/activity_circle_comment_0".equals(tag)) {
            return new com.pritera.socialelectronicbusiness.databinding.ActivityCircleCommentBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_circle_comment is invalid. Received: " + tag);
        }
        case  14: {
          if("layout/activity_commit_succeed_0".equals(tag)) {
            return new com.pritera.socialelectronicbusiness.databinding.ActivityCommitSucceedBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_commit_succeed is invalid. Received: " + tag);
        }
        case  15: {
          if("layout/activity_company_auth_0".equals(tag)) {
            return new com.pritera.socialelectronicbusiness.databinding.ActivityCompanyAuthBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_company_auth is invalid. Received: " + tag);
        }
        case  16: {
          if("layout/activity_company_info_0".equals(tag)) {
            return new com.pritera.socialelectronicbusiness.databinding.ActivityCompanyInfoBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_company_info is invalid. Received: " + tag);
        }
        case  17: {
          if("layout/activity_coupon_channel_0".equals(tag)) {
            return new com.pritera.socialelectronicbusiness.databinding.ActivityCouponChannelBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_coupon_channel is invalid. Received: " + tag);
        }
        case  18: {
          if("layout/activity_coupon_list_0".equals(tag)) {
            return new com.pritera.socialelectronicbusiness.databinding.ActivityCouponListBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_coupon_list is invalid. Received: " + tag);
        }
        case  19: {
          if("layout/activity_coupon_receive_0".equals(tag)) {
            return new com.pritera.socialelectronicbusiness.databinding.ActivityCouponReceiveBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_coupon_receive is invalid. Received: " + tag);
        }
        case  20: {
          if("layout/activity_customer_comment_0".equals(tag)) {
            return new com.pritera.socialelectronicbusiness.databinding.ActivityCustomerCommentBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_customer_comment is invalid. Received: " + tag);
        }
        case  21: {
          if("layout/activity_distribution_0".equals(tag)) {
            return new com.pritera.socialelectronicbusiness.databinding.ActivityDistributionBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_distribution is invalid. Received: " + tag);
        }
        // As in every case, what decides the match is the tag text
        // "layout/activity_eidt_category_0", spelled as in the layout file name. The class
        // returned is the one written below. Changing one of them without the other breaks either
        // the tag match or the type the caller receives.
        case  22: {
          if("layout/activity_eidt_category_0".equals(tag)) {
            return new com.pritera.socialelectronicbusiness.databinding.ActivityEditCategoryBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_eidt_category is invalid. Received: " + tag);
        }
        case  23: {
          if("layout/activity_enter_apply_0".equals(tag)) {
            return new com.pritera.socialelectronicbusiness.databinding.ActivityEnterApplyBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_enter_apply is invalid. Received: " + tag);
        }
        case  24: {
          if("layout/activity_friend_circle_list_0".equals(tag)) {
            return new com.pritera.socialelectronicbusiness.databinding.ActivityFriendCircleListBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_friend_circle_list is invalid. Received: " + tag);
        }
        case  25: {
          if("layout/activity_function_set_0".equals(tag)) {
            return new com.pritera.socialelectronicbusiness.databinding.ActivityFunctionSetBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_function_set is invalid. Received: " + tag);
        }
        case  26: {
          if("layout/activity_goods_manage_0".equals(tag)) {
            return new com.pritera.socialelectronicbusiness.databinding.ActivityGoodsManageBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_goods_manage is invalid. Received: " + tag);
        }
        case  27: {
          if("layout/activity_goods_marketing_0".equals(tag)) {
            return new com.pritera.socialelectronicbusiness.databinding.ActivityGoodsMarketingBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_goods_marketing is invalid. Received: " + tag);
        }
        case  28: {
          if("layout/activity_group_booking_0".equals(tag)) {
            return new com.pritera.socialelectronicbusiness.databinding.ActivityGroupBookingBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_group_booking is invalid. Received: " + tag);
        }
        case  29: {
          if("layout/activity_image_viewpager_0".equals(tag)) {
            return new com.pritera.socialelectronicbusiness.databinding.ActivityImageViewpagerBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_image_viewpager is invalid. Received: " + tag);
        }
        // activity_job at index 30 and activity_add_job at index 1 both end in "job_0". Worked
        // check: the tag "layout/activity_add_job_0" under case 30 compares unequal, because the
        // whole string differs, so the method throws rather than building an ActivityJobBinding.
        case  30: {
          if("layout/activity_job_0".equals(tag)) {
            return new com.pritera.socialelectronicbusiness.databinding.ActivityJobBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_job is invalid. Received: " + tag);
        }
        case  31: {
          if("layout/activity_link_goods_0".equals(tag)) {
            return new com.pritera.socialelectronicbusiness.databinding.ActivityLinkGoodsBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_link_goods is invalid. Received: " + tag);
        }
        case  32: {
          if("layout/activity_lunbotu_manage_0".equals(tag)) {
            return new com.pritera.socialelectronicbusiness.databinding.ActivityLunbotuManageBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_lunbotu_manage is invalid. Received: " + tag);
        }
        // Worked path for the main screen: the id R.layout.activity_main gives 33, the tag
        // "layout/activity_main_0" is compared, and an ActivityMainBinding is returned. With the
        // tag "layout/activity_map_0" instead, case 33 throws, naming activity_main as the
        // expected layout and activity_map as the one received.
        case  33: {
          if("layout/activity_main_0".equals(tag)) {
            return new com.pritera.socialelectronicbusiness.databinding.ActivityMainBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
        }
        case  34: {
          if("layout/activity_manage_category_0".equals(tag)) {
            return new com.pritera.socialelectronicbusiness.databinding.ActivityManageCategoryBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_manage_category is invalid. Received: " + tag);
        }
        case  35: {
          if("layout/activity_map_0".equals(tag)) {
            return new com.pritera.socialelectronicbusiness.databinding.ActivityMapBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_map is invalid. Received: " + tag);
        }
        // activity_map at 35 and activity_map_location at 36 differ only by the suffix
        // "_location". Each case accepts only its own complete tag, so a view inflated from either
        // layout cannot be taken for the other by this method.
        case  36: {
          if("layout/activity_map_location_0".equals(tag)) {
            return new com.pritera.socialelectronicbusiness.databinding.ActivityMapLocationBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_map_location is invalid. Received: " + tag);
        }
        case  37: {
          if("layout/activity_marketing_0".equals(tag)) {
            return new com.pritera.socialelectronicbusiness.databinding.ActivityMarketingBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_marketing is invalid. Received: " + tag);
        }
        case  38: {
          if("layout/activity_message_details_0".equals(tag)) {
            return new com.pritera.socialelectronicbusiness.databinding.ActivityMessageDetailsBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_message_details is invalid. Received: " + tag);
        }
        case  39: {
          if("layout/activity_message_management_0".equals(tag)) {
            return new com.pritera.socialelectronicbusiness.databinding.ActivityMessageManagementBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_message_management is invalid. Received: " + tag);
        }
        case  40: {
          if("layout/activity_my_qr_0".equals(tag)) {
            return new com.pritera.socialelectronicbusiness.databinding.ActivityMyQrBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_my_qr is invalid. Received: " + tag);
        }
        case  41: {
          if("layout/activity_my_wallet_0".equals(tag)) {
            return new com.pritera.socialelectronicbusiness.databinding.ActivityMyWalletBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_my_wallet is invalid. Received: " + tag);
        }
        case  42: {
          if("layout/activity_negotiation_history_0".equals(tag)) {
            return new com.pritera.socialelectronicbusiness.databinding.ActivityNegotiationHistoryBinding2(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_negotiation_history is invalid. Received: " + tag);
        }
        case  43: {
          if("layout/activity_new_and_edit_lunbotu_0".equals(tag)) {
            return new com.pritera.socialelectronicbusiness.databinding.ActivityNewAndEditLunbotuBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_new_and_edit_lunbotu is invalid. Received: " + tag);
        }
        case  44: {
          if("layout/activity_new_coupon_0".equals(tag)) {
            return new com.pritera.socialelectronicbusiness.databinding.ActivityNewCouponBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_new_coupon is invalid. Received: " + tag);
        }
        case  45: {
          if("layout/activity_new_friend_circle_0".equals(tag)) {
            return new com.pritera.socialelectronicbusiness.databinding.ActivityNewFriendCircleBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_new_friend_circle is invalid. Received: " + tag);
        }
        // activity_new_news_message at 46 and activity_news_message at 47 are separate layouts
        // with separate tags. The first contains "new_news" and the second only "news". Because
        // the equals test compares whole strings, neither tag is accepted under the other's index.
        case  46: {
          if("layout/activity_new_news_message_0".equals(tag)) {
            return new com.pritera.socialelectronicbusiness.databinding.ActivityNewNewsMessageBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_new_news_message is invalid. Received: " + tag);
        }
        case  47: {
          if("layout/activity_news_message_0".equals(tag)) {
            return new com.pritera.socialelectronicbusiness.databinding.ActivityNewsMessageBinding2(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_news_message is invalid. Received: " + tag);
        }
        case  48: {
          if("layout/activity_online_message_0".equals(tag)) {
            return new com.pritera.socialelectronicbusiness.databinding.ActivityOnlineMessageBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_online_message is invalid. Received: " + tag);
        }
        case  49: {
          if("layout/activity_open_group_0".equals(tag)) {
            return new com.pritera.socialelectronicbusiness.databinding.ActivityOpenGroupBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_open_group is invalid. Received: " + tag);
        }
        case  50: {
          if("layout/activity_open_push_msg_url_0".equals(tag)) {
            return new com.pritera.socialelectronicbusiness.databinding.ActivityOpenPushMsgUrlBinding2(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_open_push_msg_url is invalid. Received: " + tag);
        }
        case  51: {
          if("layout/activity_opening_shop_0".equals(tag)) {
            return new com.pritera.socialelectronicbusiness.databinding.ActivityOpeningShopBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_opening_shop is invalid. Received: " + tag);
        }
        case  52: {
          if("layout/activity_operation_analysis_0".equals(tag)) {
            return new com.pritera.socialelectronicbusiness.databinding.ActivityOperationAnalysisBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_operation_analysis is invalid. Received: " + tag);
        }
        case  53: {
          if("layout/activity_order_search_0".equals(tag)) {
            return new com.pritera.socialelectronicbusiness.databinding.ActivityOrderSearchBinding2(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_order_search is invalid. Received: " + tag);
        }
        case  54: {
          if("layout/activity_personal_auth_0".equals(tag)) {
            return new com.pritera.socialelectronicbusiness.databinding.ActivityPersonalAuthBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_personal_auth is invalid. Received: " + tag);
        }
        // Case 55 accepts only "layout/activity_product_0". Tags for the related item layouts
        // item_product, item_product_dis, item_product_search, item_product_select and
        // item_product_status are compared under their own indices 201 to 205 and fail here.
        case  55: {
          if("layout/activity_product_0".equals(tag)) {
            return new com.pritera.socialelectronicbusiness.databinding.ActivityProductBinding2(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_product is invalid. Received: " + tag);
        }
        case  56: {
          if("layout/activity_qc_storage_0".equals(tag)) {
            return new com.pritera.socialelectronicbusiness.databinding.ActivityQcStorageBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_qc_storage is invalid. Received: " + tag);
        }
        case  57: {
          if("layout/activity_reimburse_0".equals(tag)) {
            return new com.pritera.socialelectronicbusiness.databinding.ActivityReimburseBinding2(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_reimburse is invalid. Received: " + tag);
        }
        case  58: {
          if("layout/activity_repast_seting_0".equals(tag)) {
            return new com.pritera.socialelectronicbusiness.databinding.ActivityRepastSetingBinding2(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_repast_seting is invalid. Received: " + tag);
        }
        case  59: {
          if("layout/activity_search_goods_0".equals(tag)) {
            return new com.pritera.socialelectronicbusiness.databinding.ActivitySearchGoodsBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_search_goods is invalid. Received: " + tag);
        }
        case  60: {
          if("layout/activity_search_questions_0".equals(tag)) {
            return new com.pritera.socialelectronicbusiness.databinding.ActivitySearchQuestionsBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_search_questions is invalid. Received: " + tag);
        }
        case  61: {
          if("layout/activity_search_web_0".equals(tag)) {
            return new com.pritera.socialelectronicbusiness.databinding.ActivitySearchWebBinding2(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_search_web is invalid. Received: " + tag);
        }
        case  62: {
          if("layout/activity_select_goods_center_0".equals(tag)) {
            return new com.pritera.socialelectronicbusiness.databinding.ActivitySelectGoodsCenterBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_select_goods_center is invalid. Received: " + tag);
        }
        case  63: {
          if("layout/activity_setmeal_manage_0".equals(tag)) {
            return new com.pritera.socialelectronicbusiness.databinding.ActivitySetmealManageBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_setmeal_manage is invalid. Received: " + tag);
        }
        case  64: {
          if("layout/activity_shop_environment_0".equals(tag)) {
            return new com.pritera.socialelectronicbusiness.databinding.ActivityShopEnvironmentBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_shop_environment is invalid. Received: " + tag);
        }
        case  65: {
          if("layout/activity_shop_manage_0".equals(tag)) {
            return new com.pritera.socialelectronicbusiness.databinding.ActivityShopManageBinding2(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_shop_manage is invalid. Received: " + tag);
        }
        case  66: {
          if("layout/activity_spell_deals_0".equals(tag)) {
            return new com.pritera.socialelectronicbusiness.databinding.ActivitySpellDealsBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_spell_deals is invalid. Received: " + tag);
        }
        case  67: {
          if("layout/activity_spell_group_details_0".equals(tag)) {
            return new com.pritera.socialelectronicbusiness.databinding.ActivitySpellGroupDetailsBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_spell_group_details is invalid. Received: " + tag);
        }
        case  68: {
          if("layout/activity_system_message_0".equals(tag)) {
            return new com.pritera.socialelectronicbusiness.databinding.ActivitySystemMessageBinding2(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_system_message is invalid. Received: " + tag);
        }
        case  69: {
          if("layout/activity_take_goods_0".equals(tag)) {
            return new com.pritera.socialelectronicbusiness.databinding.ActivityTakeGoodsBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_take_goods is invalid. Received: " + tag);
        }
        case  70: {
          if("layout/activity_unbound_codes_0".equals(tag)) {
            return new com.pritera.socialelectronicbusiness.databinding.ActivityUnboundCodesBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_unbound_codes is invalid. Received: " + tag);
        }
        case  71: {
          if("layout/activity_unbound_success_0".equals(tag)) {
            return new com.pritera.socialelectronicbusiness.databinding.ActivityUnboundSuccessBinding2(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_unbound_success is invalid. Received: " + tag);
        }
        case  72: {
          if("layout/activity_update_code_0".equals(tag)) {
            return new com.pritera.socialelectronicbusiness.databinding.ActivityUpdateCodeBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_update_code is invalid. Received: " + tag);
        }
        case  73: {
          if("layout/activity_upgrade_0".equals(tag)) {
            return new com.pritera.socialelectronicbusiness.databinding.ActivityUpgradeBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_upgrade is invalid. Received: " + tag);
        }
        case  74: {
          if("layout/activity_upload_shop_pic_0".equals(tag)) {
            return new com.pritera.socialelectronicbusiness.databinding.ActivityUploadShopPicBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_upload_shop_pic is invalid. Received: " + tag);
        }
        case  75: {
          if("layout/activity_user_agreement_0".equals(tag)) {
            return new com.pritera.socialelectronicbusiness.databinding.ActivityUserAgreementBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_user_agreement is invalid. Received: " + tag);
        }
        case  76: {
          if("layout/activity_verify_beauty_oder_input_code_0".equals(tag)) {
            return new com.pritera.socialelectronicbusiness.databinding.ActivityVerifyBeautyOderInputCodeBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_verify_beauty_oder_input_code is invalid. Received: " + tag);
        }
        case  77: {
          if("layout/activity_verify_order_0".equals(tag)) {
            return new com.pritera.socialelectronicbusiness.databinding.ActivityVerifyOrderBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_verify_order is invalid. Received: " + tag);
        }
        case  78: {
          if("layout/activity_verify_order_beauty_0".equals(tag)) {
            return new com.pritera.socialelectronicbusiness.databinding.ActivityVerifyOrderBeautyBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_verify_order_beauty is invalid. Received: " + tag);
        }
        case  79: {
          if("layout/activity_voice_play_number_setting_0".equals(tag)) {
            return new com.pritera.socialelectronicbusiness.databinding.ActivityVoicePlayNumberSettingBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_voice_play_number_setting is invalid. Received: " + tag);
        }
        case  80: {
          if("layout/activity_voice_play_setting_0".equals(tag)) {
            return new com.pritera.socialelectronicbusiness.databinding.ActivityVoicePlaySettingBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_voice_play_setting is invalid. Received: " + tag);
        }
        case  81: {
          if("layout/activity_website_0".equals(tag)) {
            return new com.pritera.socialelectronicbusiness.databinding.ActivityWebsiteBinding2(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_website is invalid. Received: " + tag);
        }
        case  82: {
          if("layout/activity_wire_add_goods_0".equals(tag)) {
            return new com.pritera.socialelectronicbusiness.databinding.ActivityWireAddGoodsBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_wire_add_goods is invalid. Received: " + tag);
        }
        case  83: {
          if("layout/activity_withdraw_0".equals(tag)) {
            return new com.pritera.socialelectronicbusiness.databinding.ActivityWithdrawBinding2(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_withdraw is invalid. Received: " + tag);
        }
        case  84: {
          if("layout/activity_withdraw_manage_0".equals(tag)) {
            return new com.pritera.socialelectronicbusiness.databinding.ActivityWithdrawManageBinding2(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_withdraw_manage is invalid. Received: " + tag);
        }
        case  85: {
          if("layout/activity_withdraw_submit_0".equals(tag)) {
            return new com.pritera.socialelectronicbusiness.databinding.ActivityWithdrawSubmitBinding2(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_withdraw_submit is invalid. Received: " + tag);
        }
        case  86: {
          if("layout/activity_yingye_time_0".equals(tag)) {
            return new com.pritera.socialelectronicbusiness.databinding.ActivityYingyeTimeBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_yingye_time is invalid. Received: " + tag);
        }
        // Index 87 is the first case for a layout whose name does not start with "activity_". The
        // switch treats every layout the same way: whether a name starts with activity, content,
        // fragment, item or view makes no difference to how it is matched.
        case  87: {
          if("layout/bottom_class_0".equals(tag)) {
            return new com.pritera.socialelectronicbusiness.databinding.BottomClassBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for bottom_class is invalid. Received: " + tag);
        }
        case  88: {
          if("layout/bottom_sheet_0".equals(tag)) {
            return new com.pritera.socialelectronicbusiness.databinding.BottomSheetBinding2(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for bottom_sheet is invalid. Received: " + tag);
        }
        case  89: {
          if("layout/content_about_us_0".equals(tag)) {
            return new com.pritera.socialelectronicbusiness.databinding.ContentAboutUsBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for content_about_us is invalid. Received: " + tag);
        }
        case  90: {
          if("layout/content_account_info_0".equals(tag)) {
            return new com.pritera.socialelectronicbusiness.databinding.ContentAccountInfoBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for content_account_info is invalid. Received: " + tag);
        }
        case  91: {
          if("layout/content_add_attrs_0".equals(tag)) {
            return new com.pritera.socialelectronicbusiness.databinding.ContentAddAttrsBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for content_add_attrs is invalid. Received: " + tag);
        }
        case  92: {
          if("layout/content_bill_0".equals(tag)) {
            return new com.pritera.socialelectronicbusiness.databinding.ContentBillBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for content_bill is invalid. Received: " + tag);
        }
        case  93: {
          if("layout/content_bind_phone_0".equals(tag)) {
            return new com.pritera.socialelectronicbusiness.databinding.ContentBindPhoneBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for content_bind_phone is invalid. Received: " + tag);
        }
        case  94: {
          if("layout/content_bind_setting_0".equals(tag)) {
            return new com.pritera.socialelectronicbusiness.databinding.ContentBindSettingBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for content_bind_setting is invalid. Received: " + tag);
        }
        case  95: {
          if("layout/content_business_type_0".equals(tag)) {
            return new com.pritera.socialelectronicbusiness.databinding.ContentBusinessTypeBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for content_business_type is invalid. Received: " + tag);
        }
        case  96: {
          if("layout/content_change_password_0".equals(tag)) {
            return new com.pritera.socialelectronicbusiness.databinding.ContentChangePasswordBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for content_change_password is invalid. Received: " + tag);
        }
        case  97: {
          if("layout/content_choose_goods_category_0".equals(tag)) {
            return new com.pritera.socialelectronicbusiness.databinding.ContentChooseGoodsCategoryBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for content_choose_goods_category is invalid. Received: " + tag);
        }
        case  98: {
          if("layout/content_company_shop_base_info_0".equals(tag)) {
            return new com.pritera.socialelectronicbusiness.databinding.ContentCompanyShopBaseInfoBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for content_company_shop_base_info is invalid. Received: " + tag);
        }
        case  99: {
          if("layout/content_company_shop_data_0".equals(tag)) {
            return new com.pritera.socialelectronicbusiness.databinding.ContentCompanyShopDataBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for content_company_shop_data is invalid. Received: " + tag);
        }
        case  100: {
          if("layout/content_connected_bluetooth_printer_0".equals(tag)) {
            return new com.pritera.socialelectronicbusiness.databinding.ContentConnectedBluetoothPrinterBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for content_connected_bluetooth_printer is invalid. Received: " + tag);
        }
        case  101: {
          if("layout/content_enter_0".equals(tag)) {
            return new com.pritera.socialelectronicbusiness.databinding.ContentEnterBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for content_enter is invalid. Received: " + tag);
        }
        case  102: {
          if("layout/content_feedback_0".equals(tag)) {
            return new com.pritera.socialelectronicbusiness.databinding.ContentFeedbackBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for content_feedback is invalid. Received: " + tag);
        }
        case  103: {
          if("layout/content_forget_password_0".equals(tag)) {
            return new com.pritera.socialelectronicbusiness.databinding.ContentForgetPasswordBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for content_forget_password is invalid. Received: " + tag);
        }
        case  104: {
          if("layout/content_goods_0".equals(tag)) {
            return new com.pritera.socialelectronicbusiness.databinding.ContentGoodsBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for content_goods is invalid. Received: " + tag);
        }
        case  105: {
          if("layout/content_goods_details_0".equals(tag)) {
            return new com.pritera.socialelectronicbusiness.databinding.ContentGoodsDetailsBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for content_goods_details is invalid. Received: " + tag);
        }
        case  106: {
          if("layout/content_goods_image_0".equals(tag)) {
            return new com.pritera.socialelectronicbusiness.databinding.ContentGoodsImageBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for content_goods_image is invalid. Received: " + tag);
        }
        case  107: {
          if("layout/content_login_0".equals(tag)) {
            return new com.pritera.socialelectronicbusiness.databinding.ContentLoginBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for content_login is invalid. Received: " + tag);
        }
        case  108: {
          if("layout/content_notice_0".equals(tag)) {
            return new com.pritera.socialelectronicbusiness.databinding.ContentNoticeBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for content_notice is invalid. Received: " + tag);
        }
        case  109: {
          if("layout/content_personal_shop_base_info_0".equals(tag)) {
            return new com.pritera.socialelectronicbusiness.databinding.ContentPersonalShopBaseInfoBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for content_personal_shop_base_info is invalid. Received: " + tag);
        }
        case  110: {
          if("layout/content_personal_shop_data_0".equals(tag)) {
            return new com.pritera.socialelectronicbusiness.databinding.ContentPersonalShopDataBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for content_personal_shop_data is invalid. Received: " + tag);
        }
        case  111: {
          if("layout/content_preview_web_0".equals(tag)) {
            return new com.pritera.socialelectronicbusiness.databinding.ContentPreviewWebBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for content_preview_web is invalid. Received: " + tag);
        }
        case  112: {
          if("layout/content_printer_setting_0".equals(tag)) {
            return new com.pritera.socialelectronicbusiness.databinding.ContentPrinterSettingBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for content_printer_setting is invalid. Received: " + tag);
        }
        case  113: {
          if("layout/content_questions_category_0".equals(tag)) {
            return new com.pritera.socialelectronicbusiness.databinding.ContentQuestionsCategoryBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for content_questions_category is invalid. Received: " + tag);
        }
        // The digit in content_questions_category2 is part of the layout name, and "_0" still
        // follows it in the tag. Worked check: "layout/content_questions_category_0", the tag for
        // index 113, compares unequal here, so case 114 throws instead of building the category2
        // binding.
        case  114: {
          if("layout/content_questions_category2_0".equals(tag)) {
            return new com.pritera.socialelectronicbusiness.databinding.ContentQuestionsCategory2Binding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for content_questions_category2 is invalid. Received: " + tag);
        }
        case  115: {
          if("layout/content_questions_list_0".equals(tag)) {
            return new com.pritera.socialelectronicbusiness.databinding.ContentQuestionsListBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for content_questions_list is invalid. Received: " + tag);
        }
        case  116: {
          if("layout/content_register_0".equals(tag)) {
            return new com.pritera.socialelectronicbusiness.databinding.ContentRegisterBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for content_register is invalid. Received: " + tag);
        }
        case  117: {
          if("layout/content_save_package_0".equals(tag)) {
            return new com.pritera.socialelectronicbusiness.databinding.ContentSavePackageBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for content_save_package is invalid. Received: " + tag);
        }
        case  118: {
          if("layout/content_search_bluetooth_printer_0".equals(tag)) {
            return new com.pritera.socialelectronicbusiness.databinding.ContentSearchBluetoothPrinterBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for content_search_bluetooth_printer is invalid. Received: " + tag);
        }
        case  119: {
          if("layout/content_shop_info_0".equals(tag)) {
            return new com.pritera.socialelectronicbusiness.databinding.ContentShopInfoBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for content_shop_info is invalid. Received: " + tag);
        }
        case  120: {
          if("layout/content_submitted_successfully_0".equals(tag)) {
            return new com.pritera.socialelectronicbusiness.databinding.ContentSubmittedSuccessfullyBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for content_submitted_successfully is invalid. Received: " + tag);
        }
        case  121: {
          if("layout/dialog_map_option_0".equals(tag)) {
            return new com.pritera.socialelectronicbusiness.databinding.DialogMapOptionBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for dialog_map_option is invalid. Received: " + tag);
        }
        case  122: {
          if("layout/footer_add_attrs_0".equals(tag)) {
            return new com.pritera.socialelectronicbusiness.databinding.FooterAddAttrsBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for footer_add_attrs is invalid. Received: " + tag);
        }
        case  123: {
          if("layout/footer_goods_0".equals(tag)) {
            return new com.pritera.socialelectronicbusiness.databinding.FooterGoodsBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for footer_goods is invalid. Received: " + tag);
        }
        case  124: {
          if("layout/footer_goods_detail_0".equals(tag)) {
            return new com.pritera.socialelectronicbusiness.databinding.FooterGoodsDetailBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for footer_goods_detail is invalid. Received: " + tag);
        }
        case  125: {
          if("layout/footer_list_goods_image_0".equals(tag)) {
            return new com.pritera.socialelectronicbusiness.databinding.FooterListGoodsImageBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for footer_list_goods_image is invalid. Received: " + tag);
        }
        case  126: {
          if("layout/fragment_account_balance_0".equals(tag)) {
            return new com.pritera.socialelectronicbusiness.databinding.FragmentAccountBalanceBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_account_balance is invalid. Received: " + tag);
        }
        case  127: {
          if("layout/fragment_company_auth_0".equals(tag)) {
            return new com.pritera.socialelectronicbusiness.databinding.FragmentCompanyAuthBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_company_auth is invalid. Received: " + tag);
        }
        case  128: {
          if("layout/fragment_company_qualification_0".equals(tag)) {
            return new com.pritera.socialelectronicbusiness.databinding.FragmentCompanyQualificationBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_company_qualification is invalid. Received: " + tag);
        }
        // fragment_empty at 129 is matched in the same way as every other layout. A tag is still
        // required, and only the exact string "layout/fragment_empty_0" produces its binding.
        case  129: {
          if("layout/fragment_empty_0".equals(tag)) {
            return new com.pritera.socialelectronicbusiness.databinding.FragmentEmptyBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_empty is invalid. Received: " + tag);
        }
        case  130: {
          if("layout/fragment_evalustion_0".equals(tag)) {
            return new com.pritera.socialelectronicbusiness.databinding.FragmentEvalustionBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_evalustion is invalid. Received: " + tag);
        }
        case  131: {
          if("layout/fragment_frieng_0".equals(tag)) {
            return new com.pritera.socialelectronicbusiness.databinding.FragmentFriengBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_frieng is invalid. Received: " + tag);
        }
        case  132: {
          if("layout/fragment_goods_manage_0".equals(tag)) {
            return new com.pritera.socialelectronicbusiness.databinding.FragmentGoodsManageBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_goods_manage is invalid. Received: " + tag);
        }
        case  133: {
          if("layout/fragment_goods_order_0".equals(tag)) {
            return new com.pritera.socialelectronicbusiness.databinding.FragmentGoodsOrderBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_goods_order is invalid. Received: " + tag);
        }
        case  134: {
          if("layout/fragment_group_booking_0".equals(tag)) {
            return new com.pritera.socialelectronicbusiness.databinding.FragmentGroupBookingBinding2(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_group_booking is invalid. Received: " + tag);
        }
        case  135: {
          if("layout/fragment_manage_0".equals(tag)) {
            return new com.pritera.socialelectronicbusiness.databinding.FragmentManageBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_manage is invalid. Received: " + tag);
        }
        case  136: {
          if("layout/fragment_opening_shop_0".equals(tag)) {
            return new com.pritera.socialelectronicbusiness.databinding.FragmentOpeningShopBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_opening_shop is invalid. Received: " + tag);
        }
        // Case 137 builds FragmentOrderBinding3. Which class is returned depends only on the name
        // written below, not on any rule that derives a class from the layout name. A caller that
        // casts the result must cast to this exact class.
        case  137: {
          if("layout/fragment_order_0".equals(tag)) {
            return new com.pritera.socialelectronicbusiness.databinding.FragmentOrderBinding3(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_order is invalid. Received: " + tag);
        }
        case  138: {
          if("layout/fragment_pending_0".equals(tag)) {
            return new com.pritera.socialelectronicbusiness.databinding.FragmentPendingBinding2(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_pending is invalid. Received: " + tag);
        }
        case  139: {
          if("layout/fragment_personal_auth_0".equals(tag)) {
            return new com.pritera.socialelectronicbusiness.databinding.FragmentPersonalAuthBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_personal_auth is invalid. Received: " + tag);
        }
        case  140: {
          if("layout/fragment_personal_qualification_0".equals(tag)) {
            return new com.pritera.socialelectronicbusiness.databinding.FragmentPersonalQualificationBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_personal_qualification is invalid. Received: " + tag);
        }
        case  141: {
          if("layout/fragment_setting_0".equals(tag)) {
            return new com.pritera.socialelectronicbusiness.databinding.FragmentSettingBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_setting is invalid. Received: " + tag);
        }
        case  142: {
          if("layout/fragment_shop_info_0".equals(tag)) {
            return new com.pritera.socialelectronicbusiness.databinding.FragmentShopInfoBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_shop_info is invalid. Received: " + tag);
        }
        case  143: {
          if("layout/fragment_shop_qr_0".equals(tag)) {
            return new com.pritera.socialelectronicbusiness.databinding.FragmentShopQrBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_shop_qr is invalid. Received: " + tag);
        }
        case  144: {
          if("layout/fragment_wire_add_goods_0".equals(tag)) {
            return new com.pritera.socialelectronicbusiness.databinding.FragmentWireAddGoodsBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_wire_add_goods is invalid. Received: " + tag);
        }
        // fragment_withdraw at 145, together with activity_withdraw at 83 and item_withdraw at
        // 218, forms three separate entries. Each one accepts only its own complete tag, so views
        // from these three layouts are never interchangeable in this method.
        case  145: {
          if("layout/fragment_withdraw_0".equals(tag)) {
            return new com.pritera.socialelectronicbusiness.databinding.FragmentWithdrawBinding2(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_withdraw is invalid. Received: " + tag);
        }
        case  146: {
          if("layout/header_goods_0".equals(tag)) {
            return new com.pritera.socialelectronicbusiness.databinding.HeaderGoodsBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for header_goods is invalid. Received: " + tag);
        }
        case  147: {
          if("layout/item_account_balance_0".equals(tag)) {
            return new com.pritera.socialelectronicbusiness.databinding.ItemAccountBalanceBinding2(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_account_balance is invalid. Received: " + tag);
        }
        case  148: {
          if("layout/item_activity_batch_0".equals(tag)) {
            return new com.pritera.socialelectronicbusiness.databinding.ItemActivityBatchBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_activity_batch is invalid. Received: " + tag);
        }
        case  149: {
          if("layout/item_add_attrs_0".equals(tag)) {
            return new com.pritera.socialelectronicbusiness.databinding.ItemAddAttrsBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_add_attrs is invalid. Received: " + tag);
        }
        case  150: {
          if("layout/item_add_image_0".equals(tag)) {
            return new com.pritera.socialelectronicbusiness.databinding.ItemAddImageBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_add_image is invalid. Received: " + tag);
        }
        case  151: {
          if("layout/item_bill_0".equals(tag)) {
            return new com.pritera.socialelectronicbusiness.databinding.ItemBillBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_bill is invalid. Received: " + tag);
        }
        case  152: {
          if("layout/item_business_category_0".equals(tag)) {
            return new com.pritera.socialelectronicbusiness.databinding.ItemBusinessCategoryBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_business_category is invalid. Received: " + tag);
        }
        case  153: {
          if("layout/item_business_category_child_0".equals(tag)) {
            return new com.pritera.socialelectronicbusiness.databinding.ItemBusinessCategoryChildBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_business_category_child is invalid. Received: " + tag);
        }
        case  154: {
          if("layout/item_category_0".equals(tag)) {
            return new com.pritera.socialelectronicbusiness.databinding.ItemCategoryBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_category is invalid. Received: " + tag);
        }
        case  155: {
          if("layout/item_category_name_0".equals(tag)) {
            return new com.pritera.socialelectronicbusiness.databinding.ItemCategoryNameBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_category_name is invalid. Received: " + tag);
        }
        case  156: {
          if("layout/item_chat_0".equals(tag)) {
            return new com.pritera.socialelectronicbusiness.databinding.ItemChatBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_chat is invalid. Received: " + tag);
        }
        case  157: {
          if("layout/item_child_category_0".equals(tag)) {
            return new com.pritera.socialelectronicbusiness.databinding.ItemChildCategoryBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_child_category is invalid. Received: " + tag);
        }
        case  158: {
          if("layout/item_child_customer_comment_0".equals(tag)) {
            return new com.pritera.socialelectronicbusiness.databinding.ItemChildCustomerCommentBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_child_customer_comment is invalid. Received: " + tag);
        }
        case  159: {
          if("layout/item_child_spell_deals_0".equals(tag)) {
            return new com.pritera.socialelectronicbusiness.databinding.ItemChildSpellDealsBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_child_spell_deals is invalid. Received: " + tag);
        }
        case  160: {
          if("layout/item_choose_goods_category_0".equals(tag)) {
            return new com.pritera.socialelectronicbusiness.databinding.ItemChooseGoodsCategoryBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_choose_goods_category is invalid. Received: " + tag);
        }
        case  161: {
          if("layout/item_choose_goods_child_category_0".equals(tag)) {
            return new com.pritera.socialelectronicbusiness.databinding.ItemChooseGoodsChildCategoryBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_choose_goods_child_category is invalid. Received: " + tag);
        }
        case  162: {
          if("layout/item_circle_comment_0".equals(tag)) {
            return new com.pritera.socialelectronicbusiness.databinding.ItemCircleCommentBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_circle_comment is invalid. Received: " + tag);
        }
        case  163: {
          if("layout/item_coupon_0".equals(tag)) {
            return new com.pritera.socialelectronicbusiness.databinding.ItemCouponBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_coupon is invalid. Received: " + tag);
        }
        case  164: {
          if("layout/item_coupon_receive_0".equals(tag)) {
            return new com.pritera.socialelectronicbusiness.databinding.ItemCouponReceiveBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_coupon_receive is invalid. Received: " + tag);
        }
        case  165: {
          if("layout/item_customer_comment_0".equals(tag)) {
            return new com.pritera.socialelectronicbusiness.databinding.ItemCustomerCommentBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_customer_comment is invalid. Received: " + tag);
        }
        case  166: {
          if("layout/item_customer_evalustion_0".equals(tag)) {
            return new com.pritera.socialelectronicbusiness.databinding.ItemCustomerEvalustionBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_customer_evalustion is invalid. Received: " + tag);
        }
        case  167: {
          if("layout/item_date_0".equals(tag)) {
            return new com.pritera.socialelectronicbusiness.databinding.ItemDateBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_date is invalid. Received: " + tag);
        }
        case  168: {
          if("layout/item_edit_category_0".equals(tag)) {
            return new com.pritera.socialelectronicbusiness.databinding.ItemEditCategoryBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_edit_category is invalid. Received: " + tag);
        }
        case  169: {
          if("layout/item_edit_child_category_0".equals(tag)) {
            return new com.pritera.socialelectronicbusiness.databinding.ItemEditChildCategoryBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_edit_child_category is invalid. Received: " + tag);
        }
        case  170: {
          if("layout/item_first_level_0".equals(tag)) {
            return new com.pritera.socialelectronicbusiness.databinding.ItemFirstLevelBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_first_level is invalid. Received: " + tag);
        }
        case  171: {
          if("layout/item_firsts_0".equals(tag)) {
            return new com.pritera.socialelectronicbusiness.databinding.ItemFirstsBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_firsts is invalid. Received: " + tag);
        }
        case  172: {
          if("layout/item_foot_spell_deals_0".equals(tag)) {
            return new com.pritera.socialelectronicbusiness.databinding.ItemFootSpellDealsBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_foot_spell_deals is invalid. Received: " + tag);
        }
        case  173: {
          if("layout/item_friend_0".equals(tag)) {
            return new com.pritera.socialelectronicbusiness.databinding.ItemFriendBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_friend is invalid. Received: " + tag);
        }
        // item_goods at 174 and item_goods1 at 175 differ by one character before the "_0" suffix.
        // Worked check: the tag "layout/item_goods1_0" is not equal to "layout/item_goods_0", so
        // passing it with item_goods' id throws here rather than building an ItemGoodsBinding.
        case  174: {
          if("layout/item_goods_0".equals(tag)) {
            return new com.pritera.socialelectronicbusiness.databinding.ItemGoodsBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_goods is invalid. Received: " + tag);
        }
        case  175: {
          if("layout/item_goods1_0".equals(tag)) {
            return new com.pritera.socialelectronicbusiness.databinding.ItemGoods1Binding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_goods1 is invalid. Received: " + tag);
        }
        case  176: {
          if("layout/item_goods_image_0".equals(tag)) {
            return new com.pritera.socialelectronicbusiness.databinding.ItemGoodsImageBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_goods_image is invalid. Received: " + tag);
        }
        // item_goods_image at 176 and item_goods_img at 177 are two separate layouts. The
        // shortened "img" spelling is part of the expected tag, so "layout/item_goods_image_0"
        // never satisfies this case, and the reverse also holds.
        case  177: {
          if("layout/item_goods_img_0".equals(tag)) {
            return new com.pritera.socialelectronicbusiness.databinding.ItemGoodsImgBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_goods_img is invalid. Received: " + tag);
        }
        case  178: {
          if("layout/item_groupbooking_0".equals(tag)) {
            return new com.pritera.socialelectronicbusiness.databinding.ItemGroupbookingBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_groupbooking is invalid. Received: " + tag);
        }
        case  179: {
          if("layout/item_head_spell_deals_0".equals(tag)) {
            return new com.pritera.socialelectronicbusiness.databinding.ItemHeadSpellDealsBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_head_spell_deals is invalid. Received: " + tag);
        }
        case  180: {
          if("layout/item_job_0".equals(tag)) {
            return new com.pritera.socialelectronicbusiness.databinding.ItemJobBinding2(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_job is invalid. Received: " + tag);
        }
        case  181: {
          if("layout/item_link_goods_0".equals(tag)) {
            return new com.pritera.socialelectronicbusiness.databinding.ItemLinkGoodsBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_link_goods is invalid. Received: " + tag);
        }
        case  182: {
          if("layout/item_list_add_attrs_0".equals(tag)) {
            return new com.pritera.socialelectronicbusiness.databinding.ItemListAddAttrsBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_list_add_attrs is invalid. Received: " + tag);
        }
        case  183: {
          if("layout/item_lunbotu_manage_0".equals(tag)) {
            return new com.pritera.socialelectronicbusiness.databinding.ItemLunbotuManageBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_lunbotu_manage is invalid. Received: " + tag);
        }
        case  184: {
          if("layout/item_manage_category_0".equals(tag)) {
            return new com.pritera.socialelectronicbusiness.databinding.ItemManageCategoryBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_manage_category is invalid. Received: " + tag);
        }
        case  185: {
          if("layout/item_manage_child_category_0".equals(tag)) {
            return new com.pritera.socialelectronicbusiness.databinding.ItemManageChildCategoryBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_manage_child_category is invalid. Received: " + tag);
        }
        case  186: {
          if("layout/item_marketing_0".equals(tag)) {
            return new com.pritera.socialelectronicbusiness.databinding.ItemMarketingBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_marketing is invalid. Received: " + tag);
        }
        case  187: {
          if("layout/item_marketing_option_0".equals(tag)) {
            return new com.pritera.socialelectronicbusiness.databinding.ItemMarketingOptionBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_marketing_option is invalid. Received: " + tag);
        }
        // item_marketing_option, item_marketing_option2 and item_marketing_option3 sit at
        // consecutive indices 187 to 189, and each expects its own tag. The numbered variants
        // place their digit directly before "_0", so "layout/item_marketing_option2_0" matches
        // only here.
        case  188: {
          if("layout/item_marketing_option2_0".equals(tag)) {
            return new com.pritera.socialelectronicbusiness.databinding.ItemMarketingOption2Binding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_marketing_option2 is invalid. Received: " + tag);
        }
        case  189: {
          if("layout/item_marketing_option3_0".equals(tag)) {
            return new com.pritera.socialelectronicbusiness.databinding.ItemMarketingOption3Binding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_marketing_option3 is invalid. Received: " + tag);
        }
        case  190: {
          if("layout/item_message_management_0".equals(tag)) {
            return new com.pritera.socialelectronicbusiness.databinding.ItemMessageManagementBinding2(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_message_management is invalid. Received: " + tag);
        }
        case  191: {
          if("layout/item_msg_details_img_0".equals(tag)) {
            return new com.pritera.socialelectronicbusiness.databinding.ItemMsgDetailsImgBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_msg_details_img is invalid. Received: " + tag);
        }
        case  192: {
          if("layout/item_negotiation_history_0".equals(tag)) {
            return new com.pritera.socialelectronicbusiness.databinding.ItemNegotiationHistoryBinding2(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_negotiation_history is invalid. Received: " + tag);
        }
        // Case 193 and case 194 are the two layouts whose names extend item_negotiation_history
        // with "_child_content" and "_child_img". Together with index 192, that gives three
        // distinct tags sharing one prefix, each accepted under exactly one index.
        case  193: {
          if("layout/item_negotiation_history_child_content_0".equals(tag)) {
            return new com.pritera.socialelectronicbusiness.databinding.ItemNegotiationHistoryChildContentBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_negotiation_history_child_content is invalid. Received: " + tag);
        }
        case  194: {
          if("layout/item_negotiation_history_child_img_0".equals(tag)) {
            return new com.pritera.socialelectronicbusiness.databinding.ItemNegotiationHistoryChildImgBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_negotiation_history_child_img is invalid. Received: " + tag);
        }
        case  195: {
          if("layout/item_new_coupon_0".equals(tag)) {
            return new com.pritera.socialelectronicbusiness.databinding.ItemNewCouponBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_new_coupon is invalid. Received: " + tag);
        }
        case  196: {
          if("layout/item_news_message_0".equals(tag)) {
            return new com.pritera.socialelectronicbusiness.databinding.ItemNewsMessageBinding2(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_news_message is invalid. Received: " + tag);
        }
        case  197: {
          if("layout/item_open_group_0".equals(tag)) {
            return new com.pritera.socialelectronicbusiness.databinding.ItemOpenGroupBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_open_group is invalid. Received: " + tag);
        }
        case  198: {
          if("layout/item_order_0".equals(tag)) {
            return new com.pritera.socialelectronicbusiness.databinding.ItemOrderBinding2(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_order is invalid. Received: " + tag);
        }
        case  199: {
          if("layout/item_order_beauty_0".equals(tag)) {
            return new com.pritera.socialelectronicbusiness.databinding.ItemOrderBeautyBinding2(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_order_beauty is invalid. Received: " + tag);
        }
        case  200: {
          if("layout/item_order_refund_0".equals(tag)) {
            return new com.pritera.socialelectronicbusiness.databinding.ItemOrderRefundBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_order_refund is invalid. Received: " + tag);
        }
        case  201: {
          if("layout/item_product_0".equals(tag)) {
            return new com.pritera.socialelectronicbusiness.databinding.ItemProductBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_product is invalid. Received: " + tag);
        }
        case  202: {
          if("layout/item_product_dis_0".equals(tag)) {
            return new com.pritera.socialelectronicbusiness.databinding.ItemProductDisBinding2(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_product_dis is invalid. Received: " + tag);
        }
        case  203: {
          if("layout/item_product_search_0".equals(tag)) {
            return new com.pritera.socialelectronicbusiness.databinding.ItemProductSearchBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_product_search is invalid. Received: " + tag);
        }
        case  204: {
          if("layout/item_product_select_0".equals(tag)) {
            return new com.pritera.socialelectronicbusiness.databinding.ItemProductSelectBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_product_select is invalid. Received: " + tag);
        }
        case  205: {
          if("layout/item_product_status_0".equals(tag)) {
            return new com.pritera.socialelectronicbusiness.databinding.ItemProductStatusBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_product_status is invalid. Received: " + tag);
        }
        case  206: {
          if("layout/item_pull_pop_0".equals(tag)) {
            return new com.pritera.socialelectronicbusiness.databinding.ItemPullPopBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_pull_pop is invalid. Received: " + tag);
        }
        case  207: {
          if("layout/item_push_msg_0".equals(tag)) {
            return new com.pritera.socialelectronicbusiness.databinding.ItemPushMsgBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_push_msg is invalid. Received: " + tag);
        }
        case  208: {
          if("layout/item_que_0".equals(tag)) {
            return new com.pritera.socialelectronicbusiness.databinding.ItemQueBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_que is invalid. Received: " + tag);
        }
        case  209: {
          if("layout/item_que_content_0".equals(tag)) {
            return new com.pritera.socialelectronicbusiness.databinding.ItemQueContentBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_que_content is invalid. Received: " + tag);
        }
        case  210: {
          if("layout/item_question_category_0".equals(tag)) {
            return new com.pritera.socialelectronicbusiness.databinding.ItemQuestionCategoryBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_question_category is invalid. Received: " + tag);
        }
        case  211: {
          if("layout/item_question_category2_0".equals(tag)) {
            return new com.pritera.socialelectronicbusiness.databinding.ItemQuestionCategory2Binding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_question_category2 is invalid. Received: " + tag);
        }
        case  212: {
          if("layout/item_search_question_category_0".equals(tag)) {
            return new com.pritera.socialelectronicbusiness.databinding.ItemSearchQuestionCategoryBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_search_question_category is invalid. Received: " + tag);
        }
        case  213: {
          if("layout/item_spell_deals_0".equals(tag)) {
            return new com.pritera.socialelectronicbusiness.databinding.ItemSpellDealsBinding2(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_spell_deals is invalid. Received: " + tag);
        }
        case  214: {
          if("layout/item_spell_group_0".equals(tag)) {
            return new com.pritera.socialelectronicbusiness.databinding.ItemSpellGroupBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_spell_group is invalid. Received: " + tag);
        }
        case  215: {
          if("layout/item_spell_group_header_0".equals(tag)) {
            return new com.pritera.socialelectronicbusiness.databinding.ItemSpellGroupHeaderBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_spell_group_header is invalid. Received: " + tag);
        }
        case  216: {
          if("layout/item_text_image_0".equals(tag)) {
            return new com.pritera.socialelectronicbusiness.databinding.ItemTextImageBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_text_image is invalid. Received: " + tag);
        }
        case  217: {
          if("layout/item_wire_pop_0".equals(tag)) {
            return new com.pritera.socialelectronicbusiness.databinding.ItemWirePopBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_wire_pop is invalid. Received: " + tag);
        }
        case  218: {
          if("layout/item_withdraw_0".equals(tag)) {
            return new com.pritera.socialelectronicbusiness.databinding.ItemWithdrawBinding2(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_withdraw is invalid. Received: " + tag);
        }
        case  219: {
          if("layout/item_year_0".equals(tag)) {
            return new com.pritera.socialelectronicbusiness.databinding.ItemYearBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_year is invalid. Received: " + tag);
        }
        case  220: {
          if("layout/layout_link_goods_include_0".equals(tag)) {
            return new com.pritera.socialelectronicbusiness.databinding.LayoutLinkGoodsIncludeBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for layout_link_goods_include is invalid. Received: " + tag);
        }
        case  221: {
          if("layout/message_pop_0".equals(tag)) {
            return new com.pritera.socialelectronicbusiness.databinding.MessagePopBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for message_pop is invalid. Received: " + tag);
        }
        case  222: {
          if("layout/message_view_popwindow_0".equals(tag)) {
            return new com.pritera.socialelectronicbusiness.databinding.MessageViewPopwindowBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for message_view_popwindow is invalid. Received: " + tag);
        }
        // The five layouts at indices 223 to 227 share the "pic_" prefix and each has its own tag.
        // Case 223 accepts only "layout/pic_beauty_salons_0". A view from one of the other four
        // pic_ layouts, passed with this id, throws.
        case  223: {
          if("layout/pic_beauty_salons_0".equals(tag)) {
            return new com.pritera.socialelectronicbusiness.databinding.PicBeautySalonsBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for pic_beauty_salons is invalid. Received: " + tag);
        }
        case  224: {
          if("layout/pic_breakfast_0".equals(tag)) {
            return new com.pritera.socialelectronicbusiness.databinding.PicBreakfastBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for pic_breakfast is invalid. Received: " + tag);
        }
        case  225: {
          if("layout/pic_convenience_store_0".equals(tag)) {
            return new com.pritera.socialelectronicbusiness.databinding.PicConvenienceStoreBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for pic_convenience_store is invalid. Received: " + tag);
        }
        case  226: {
          if("layout/pic_health_medicine_0".equals(tag)) {
            return new com.pritera.socialelectronicbusiness.databinding.PicHealthMedicineBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for pic_health_medicine is invalid. Received: " + tag);
        }
        case  227: {
          if("layout/pic_restaurant_service_0".equals(tag)) {
            return new com.pritera.socialelectronicbusiness.databinding.PicRestaurantServiceBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for pic_restaurant_service is invalid. Received: " + tag);
        }
        case  228: {
          if("layout/time_item_0".equals(tag)) {
            return new com.pritera.socialelectronicbusiness.databinding.TimeItemBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for time_item is invalid. Received: " + tag);
        }
        case  229: {
          if("layout/title_right_btn_0".equals(tag)) {
            return new com.pritera.socialelectronicbusiness.databinding.TitleRightBtnBinding2(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for title_right_btn is invalid. Received: " + tag);
        }
        case  230: {
          if("layout/title_right_icon_add_0".equals(tag)) {
            return new com.pritera.socialelectronicbusiness.databinding.TitleRightIconAddBinding2(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for title_right_icon_add is invalid. Received: " + tag);
        }
        case  231: {
          if("layout/verify_beauty_order_0".equals(tag)) {
            return new com.pritera.socialelectronicbusiness.databinding.VerifyBeautyOrderBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for verify_beauty_order is invalid. Received: " + tag);
        }
        case  232: {
          if("layout/view_billing_details_time_0".equals(tag)) {
            return new com.pritera.socialelectronicbusiness.databinding.ViewBillingDetailsTimeBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for view_billing_details_time is invalid. Received: " + tag);
        }
        case  233: {
          if("layout/view_company_info_0".equals(tag)) {
            return new com.pritera.socialelectronicbusiness.databinding.ViewCompanyInfoBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for view_company_info is invalid. Received: " + tag);
        }
        case  234: {
          if("layout/view_company_info_dialog_0".equals(tag)) {
            return new com.pritera.socialelectronicbusiness.databinding.ViewCompanyInfoDialogBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for view_company_info_dialog is invalid. Received: " + tag);
        }
        case  235: {
          if("layout/view_company_right_btn_0".equals(tag)) {
            return new com.pritera.socialelectronicbusiness.databinding.ViewCompanyRightBtnBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for view_company_right_btn is invalid. Received: " + tag);
        }
        case  236: {
          if("layout/view_goods_manager_qrcode_dialog_0".equals(tag)) {
            return new com.pritera.socialelectronicbusiness.databinding.ViewGoodsManagerQrcodeDialogBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for view_goods_manager_qrcode_dialog is invalid. Received: " + tag);
        }
        case  237: {
          if("layout/view_image_0".equals(tag)) {
            return new com.pritera.socialelectronicbusiness.databinding.ViewImageBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for view_image is invalid. Received: " + tag);
        }
        case  238: {
          if("layout/view_personal_right_btn_0".equals(tag)) {
            return new com.pritera.socialelectronicbusiness.databinding.ViewPersonalRightBtnBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for view_personal_right_btn is invalid. Received: " + tag);
        }
        case  239: {
          if("layout/view_select_add_goods_pop_0".equals(tag)) {
            return new com.pritera.socialelectronicbusiness.databinding.ViewSelectAddGoodsPopBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for view_select_add_goods_pop is invalid. Received: " + tag);
        }
        case  240: {
          if("layout/view_select_bill_time_pop_0".equals(tag)) {
            return new com.pritera.socialelectronicbusiness.databinding.ViewSelectBillTimePopBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for view_select_bill_time_pop is invalid. Received: " + tag);
        }
        case  241: {
          if("layout/view_select_time_pop_0".equals(tag)) {
            return new com.pritera.socialelectronicbusiness.databinding.ViewSelectTimePopBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for view_select_time_pop is invalid. Received: " + tag);
        }
        case  242: {
          if("layout/view_shop_info_right_btn_0".equals(tag)) {
            return new com.pritera.socialelectronicbusiness.databinding.ViewShopInfoRightBtnBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for view_shop_info_right_btn is invalid. Received: " + tag);
        }
        case  243: {
          if("layout/view_title_0".equals(tag)) {
            return new com.pritera.socialelectronicbusiness.databinding.ViewTitleBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for view_title is invalid. Received: " + tag);
        }
        case  244: {
          if("layout/view_upload_dialog_0".equals(tag)) {
            return new com.pritera.socialelectronicbusiness.databinding.ViewUploadDialogBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for view_upload_dialog is invalid. Received: " + tag);
        }
        case  245: {
          if("layout/view_upload_pic_text_dialog_0".equals(tag)) {
            return new com.pritera.socialelectronicbusiness.databinding.ViewUploadPicTextDialogBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for view_upload_pic_text_dialog is invalid. Received: " + tag);
        }
        // Case 246 is the highest index the table can produce. An index above 246, or 0, never
        // reaches a case, because only indices with a case label are stored in layoutIdToIndex and
        // absent keys read as 0.
        case  246: {
          if("layout/view_wire_pop_0".equals(tag)) {
            return new com.pritera.socialelectronicbusiness.databinding.ViewWirePopBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for view_wire_pop is invalid. Received: " + tag);
        }
      }
    }
    // Control reaches this line only when the layout id is absent from layoutIdToIndex, because
    // every case above ends in a return or a throw. A null result therefore means the layout is
    // not handled here, and the caller can try the mappers returned by collectDependencies.
    return null;
  }

  /**
   * Overload for a layout whose root is given as several views. Null or empty arrays give null at
   * once. For a known layout id, the first view must still carry a tag, otherwise a
   * RuntimeException is thrown. After that check, the method returns null for every id, known or
   * not, and no binding is constructed here.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
    // The null and length checks must come first, because views[0] is read below. Without them, an
    // empty array would raise ArrayIndexOutOfBoundsException and a null array a
    // NullPointerException. Both cases instead return null before any table lookup.
    if(views == null || views.length == 0) {
      return null;
    }
    // The same lookup as in the single-view overload. An id not in the table reads as 0, which
    // skips the tag check entirely and leads straight to null.
    int localizedLayoutId = layoutIdToIndex.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first element's tag is read. Tags on views[1] and beyond are never inspected, so
      // they may be null or hold any value without affecting the result.
      final Object tag = views[0].getTag();
      // An untagged first view throws even though the method would otherwise return null for this
      // layout. Worked example: the id R.layout.activity_main with views[0] untagged throws "view
      // must have a tag"; with views[0] tagged "layout/activity_main_0", the result is null.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    // The single return point for every call that has not thrown: unknown ids, and known ids whose
    // first view has a tag. Callers cannot use a null result here to tell those two situations
    // apart.
    return null;
  }

  /**
   * Lists the other mappers whose layouts this class does not handle, so a caller can consult them
   * too. Each call builds a new list with new mapper instances, so changing the returned list has
   * no effect on later calls. The list holds six entries in a fixed order, and duplicates are not
   * checked for.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The initial capacity of 6 equals the number of add calls below, so the list never has to
    // grow while it is filled. Capacity is only a sizing hint: adding more entries later would
    // still work, the list would simply grow.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(6);
    // The first entry is the base adapters mapper from the Android data binding library itself.
    // The other five are mapper classes from other packages. Insertion order is the order in which
    // a caller iterating the list will meet them.
    result.add(new com.android.databinding.library.baseAdapters.DataBinderMapperImpl());
    // Each entry is constructed with its no-argument constructor. What each of these mappers
    // handles is defined in its own class, not here. This list only makes them reachable from this
    // mapper.
    result.add(new com.pritera.common.DataBinderMapperImpl());
    result.add(new com.pritera.poster.DataBinderMapperImpl());
    result.add(new com.pritera.store.college.DataBinderMapperImpl());
    result.add(new com.eltania.demo2.DataBinderMapperImpl());
    result.add(new com.garvario.sr.DataBinderMapperImpl());
    // Returned as a List, so the caller sees the ArrayList through the interface type. The order
    // of entries follows the add calls above, one for each mapper.
    return result;
  }

  /**
   * Maps each tag checked in getDataBinder back to its layout resource ID. A tag that is not
   * listed here gives 0.
   */
  private static final HashMap<String, Integer> tagToLayoutId = new HashMap<String, Integer>(246);

  static {
    // Holds exactly one entry for each layout in layoutIdToIndex, 246 in all, each pairing a tag
    // string with the resource id whose case checks that same tag. The HashMap was given capacity
    // 246. With the default load factor of 0.75, its table starts at 256 slots with a threshold of
    // 192, so it grows once to 512 slots while this block runs.
    tagToLayoutId.put("layout/activity_add_job_0", R.layout.activity_add_job);
    // Keys are compared by String equals and hashCode, so these strings must match the literals in
    // getDataBinder character for character. If a tag differed by even one character, getLayoutId
    // would return 0 for a tag that getDataBinder accepts.
    tagToLayoutId.put("layout/activity_addproduct_0", R.layout.activity_addproduct);
    tagToLayoutId.put("layout/activity_batch_manage_0", R.layout.activity_batch_manage);
    tagToLayoutId.put("layout/activity_booking_order_details_0", R.layout.activity_booking_order_details);
    tagToLayoutId.put("layout/activity_booking_order_evaluate_0", R.layout.activity_booking_order_evaluate);
    tagToLayoutId.put("layout/activity_bound_0", R.layout.activity_bound);
    tagToLayoutId.put("layout/activity_business_analysis_0", R.layout.activity_business_analysis);
    tagToLayoutId.put("layout/activity_business_category_0", R.layout.activity_business_category);
    tagToLayoutId.put("layout/activity_business_status_0", R.layout.activity_business_status);
    tagToLayoutId.put("layout/activity_categery_details_0", R.layout.activity_categery_details);
    tagToLayoutId.put("layout/activity_chat_list_0", R.layout.activity_chat_list);
    tagToLayoutId.put("layout/activity_choicegoodsclass_0", R.layout.activity_choicegoodsclass);
    tagToLayoutId.put("layout/activity_circle_comment_0", R.layout.activity_circle_comment);
    tagToLayoutId.put("layout/activity_commit_succeed_0", R.layout.activity_commit_succeed);
    tagToLayoutId.put("layout/activity_company_auth_0", R.layout.activity_company_auth);
    tagToLayoutId.put("layout/activity_company_info_0", R.layout.activity_company_info);
    tagToLayoutId.put("layout/activity_coupon_channel_0", R.layout.activity_coupon_channel);
    tagToLayoutId.put("layout/activity_coupon_list_0", R.layout.activity_coupon_list);
    tagToLayoutId.put("layout/activity_coupon_receive_0", R.layout.activity_coupon_receive);
    tagToLayoutId.put("layout/activity_customer_comment_0", R.layout.activity_customer_comment);
    tagToLayoutId.put("layout/activity_distribution_0", R.layout.activity_distribution);
    tagToLayoutId.put("layout/activity_eidt_category_0", R.layout.activity_eidt_category);
    tagToLayoutId.put("layout/activity_enter_apply_0", R.layout.activity_enter_apply);
    tagToLayoutId.put("layout/activity_friend_circle_list_0", R.layout.activity_friend_circle_list);
    tagToLayoutId.put("layout/activity_function_set_0", R.layout.activity_function_set);
    tagToLayoutId.put("layout/activity_goods_manage_0", R.layout.activity_goods_manage);
    tagToLayoutId.put("layout/activity_goods_marketing_0", R.layout.activity_goods_marketing);
    tagToLayoutId.put("layout/activity_group_booking_0", R.layout.activity_group_booking);
    tagToLayoutId.put("layout/activity_image_viewpager_0", R.layout.activity_image_viewpager);
    tagToLayoutId.put("layout/activity_job_0", R.layout.activity_job);
    tagToLayoutId.put("layout/activity_link_goods_0", R.layout.activity_link_goods);
    tagToLayoutId.put("layout/activity_lunbotu_manage_0", R.layout.activity_lunbotu_manage);
    // Worked round trip: getLayoutId("layout/activity_main_0") returns R.layout.activity_main.
    // Passing that id to getDataBinder gives index 33 and the same tag check, so lookups by tag
    // and by id agree for this layout.
    tagToLayoutId.put("layout/activity_main_0", R.layout.activity_main);
    tagToLayoutId.put("layout/activity_manage_category_0", R.layout.activity_manage_category);
    tagToLayoutId.put("layout/activity_map_0", R.layout.activity_map);
    tagToLayoutId.put("layout/activity_map_location_0", R.layout.activity_map_location);
    tagToLayoutId.put("layout/activity_marketing_0", R.layout.activity_marketing);
    tagToLayoutId.put("layout/activity_message_details_0", R.layout.activity_message_details);
    tagToLayoutId.put("layout/activity_message_management_0", R.layout.activity_message_management);
    tagToLayoutId.put("layout/activity_my_qr_0", R.layout.activity_my_qr);
    tagToLayoutId.put("layout/activity_my_wallet_0", R.layout.activity_my_wallet);
    tagToLayoutId.put("layout/activity_negotiation_history_0", R.layout.activity_negotiation_history);
    tagToLayoutId.put("layout/activity_new_and_edit_lunbotu_0", R.layout.activity_new_and_edit_lunbotu);
    tagToLayoutId.put("layout/activity_new_coupon_0", R.layout.activity_new_coupon);
    tagToLayoutId.put("layout/activity_new_friend_circle_0", R.layout.activity_new_friend_circle);
    tagToLayoutId.put("layout/activity_new_news_message_0", R.layout.activity_new_news_message);
    tagToLayoutId.put("layout/activity_news_message_0", R.layout.activity_news_message);
    tagToLayoutId.put("layout/activity_online_message_0", R.layout.activity_online_message);
    tagToLayoutId.put("layout/activity_open_group_0", R.layout.activity_open_group);
    tagToLayoutId.put("layout/activity_open_push_msg_url_0", R.layout.activity_open_push_msg_url);
    tagToLayoutId.put("layout/activity_opening_shop_0", R.layout.activity_opening_shop);
    tagToLayoutId.put("layout/activity_operation_analysis_0", R.layout.activity_operation_analysis);
    tagToLayoutId.put("layout/activity_order_search_0", R.layout.activity_order_search);
    tagToLayoutId.put("layout/activity_personal_auth_0", R.layout.activity_personal_auth);
    tagToLayoutId.put("layout/activity_product_0", R.layout.activity_product);
    tagToLayoutId.put("layout/activity_qc_storage_0", R.layout.activity_qc_storage);
    tagToLayoutId.put("layout/activity_reimburse_0", R.layout.activity_reimburse);
    tagToLayoutId.put("layout/activity_repast_seting_0", R.layout.activity_repast_seting);
    tagToLayoutId.put("layout/activity_search_goods_0", R.layout.activity_search_goods);
    tagToLayoutId.put("layout/activity_search_questions_0", R.layout.activity_search_questions);
    tagToLayoutId.put("layout/activity_search_web_0", R.layout.activity_search_web);
    tagToLayoutId.put("layout/activity_select_goods_center_0", R.layout.activity_select_goods_center);
    tagToLayoutId.put("layout/activity_setmeal_manage_0", R.layout.activity_setmeal_manage);
    tagToLayoutId.put("layout/activity_shop_environment_0", R.layout.activity_shop_environment);
    tagToLayoutId.put("layout/activity_shop_manage_0", R.layout.activity_shop_manage);
    tagToLayoutId.put("layout/activity_spell_deals_0", R.layout.activity_spell_deals);
    tagToLayoutId.put("layout/activity_spell_group_details_0", R.layout.activity_spell_group_details);
    tagToLayoutId.put("layout/activity_system_message_0", R.layout.activity_system_message);
    tagToLayoutId.put("layout/activity_take_goods_0", R.layout.activity_take_goods);
    tagToLayoutId.put("layout/activity_unbound_codes_0", R.layout.activity_unbound_codes);
    tagToLayoutId.put("layout/activity_unbound_success_0", R.layout.activity_unbound_success);
    tagToLayoutId.put("layout/activity_update_code_0", R.layout.activity_update_code);
    tagToLayoutId.put("layout/activity_upgrade_0", R.layout.activity_upgrade);
    tagToLayoutId.put("layout/activity_upload_shop_pic_0", R.layout.activity_upload_shop_pic);
    tagToLayoutId.put("layout/activity_user_agreement_0", R.layout.activity_user_agreement);
    tagToLayoutId.put("layout/activity_verify_beauty_oder_input_code_0", R.layout.activity_verify_beauty_oder_input_code);
    tagToLayoutId.put("layout/activity_verify_order_0", R.layout.activity_verify_order);
    tagToLayoutId.put("layout/activity_verify_order_beauty_0", R.layout.activity_verify_order_beauty);
    tagToLayoutId.put("layout/activity_voice_play_number_setting_0", R.layout.activity_voice_play_number_setting);
    tagToLayoutId.put("layout/activity_voice_play_setting_0", R.layout.activity_voice_play_setting);
    tagToLayoutId.put("layout/activity_website_0", R.layout.activity_website);
    tagToLayoutId.put("layout/activity_wire_add_goods_0", R.layout.activity_wire_add_goods);
    tagToLayoutId.put("layout/activity_withdraw_0", R.layout.activity_withdraw);
    tagToLayoutId.put("layout/activity_withdraw_manage_0", R.layout.activity_withdraw_manage);
    tagToLayoutId.put("layout/activity_withdraw_submit_0", R.layout.activity_withdraw_submit);
    tagToLayoutId.put("layout/activity_yingye_time_0", R.layout.activity_yingye_time);
    // Tags are keyed by the full "layout/...\_0" form, prefix and suffix included. Worked example:
    // a bare "bottom_class" or "layout/bottom_class" finds no entry, so getLayoutId returns 0 for
    // it.
    tagToLayoutId.put("layout/bottom_class_0", R.layout.bottom_class);
    tagToLayoutId.put("layout/bottom_sheet_0", R.layout.bottom_sheet);
    tagToLayoutId.put("layout/content_about_us_0", R.layout.content_about_us);
    tagToLayoutId.put("layout/content_account_info_0", R.layout.content_account_info);
    tagToLayoutId.put("layout/content_add_attrs_0", R.layout.content_add_attrs);
    tagToLayoutId.put("layout/content_bill_0", R.layout.content_bill);
    tagToLayoutId.put("layout/content_bind_phone_0", R.layout.content_bind_phone);
    tagToLayoutId.put("layout/content_bind_setting_0", R.layout.content_bind_setting);
    tagToLayoutId.put("layout/content_business_type_0", R.layout.content_business_type);
    tagToLayoutId.put("layout/content_change_password_0", R.layout.content_change_password);
    tagToLayoutId.put("layout/content_choose_goods_category_0", R.layout.content_choose_goods_category);
    tagToLayoutId.put("layout/content_company_shop_base_info_0", R.layout.content_company_shop_base_info);
    tagToLayoutId.put("layout/content_company_shop_data_0", R.layout.content_company_shop_data);
    tagToLayoutId.put("layout/content_connected_bluetooth_printer_0", R.layout.content_connected_bluetooth_printer);
    tagToLayoutId.put("layout/content_enter_0", R.layout.content_enter);
    tagToLayoutId.put("layout/content_feedback_0", R.layout.content_feedback);
    tagToLayoutId.put("layout/content_forget_password_0", R.layout.content_forget_password);
    tagToLayoutId.put("layout/content_goods_0", R.layout.content_goods);
    tagToLayoutId.put("layout/content_goods_details_0", R.layout.content_goods_details);
    tagToLayoutId.put("layout/content_goods_image_0", R.layout.content_goods_image);
    tagToLayoutId.put("layout/content_login_0", R.layout.content_login);
    tagToLayoutId.put("layout/content_notice_0", R.layout.content_notice);
    tagToLayoutId.put("layout/content_personal_shop_base_info_0", R.layout.content_personal_shop_base_info);
    tagToLayoutId.put("layout/content_personal_shop_data_0", R.layout.content_personal_shop_data);
    tagToLayoutId.put("layout/content_preview_web_0", R.layout.content_preview_web);
    tagToLayoutId.put("layout/content_printer_setting_0", R.layout.content_printer_setting);
    tagToLayoutId.put("layout/content_questions_category_0", R.layout.content_questions_category);
    // content_questions_category2 keeps its digit before the "_0" suffix in the key. A lookup for
    // "layout/content_questions_category_0" hits the entry above this one, not this one.
    tagToLayoutId.put("layout/content_questions_category2_0", R.layout.content_questions_category2);
    tagToLayoutId.put("layout/content_questions_list_0", R.layout.content_questions_list);
    tagToLayoutId.put("layout/content_register_0", R.layout.content_register);
    tagToLayoutId.put("layout/content_save_package_0", R.layout.content_save_package);
    tagToLayoutId.put("layout/content_search_bluetooth_printer_0", R.layout.content_search_bluetooth_printer);
    tagToLayoutId.put("layout/content_shop_info_0", R.layout.content_shop_info);
    tagToLayoutId.put("layout/content_submitted_successfully_0", R.layout.content_submitted_successfully);
    tagToLayoutId.put("layout/dialog_map_option_0", R.layout.dialog_map_option);
    tagToLayoutId.put("layout/footer_add_attrs_0", R.layout.footer_add_attrs);
    tagToLayoutId.put("layout/footer_goods_0", R.layout.footer_goods);
    tagToLayoutId.put("layout/footer_goods_detail_0", R.layout.footer_goods_detail);
    tagToLayoutId.put("layout/footer_list_goods_image_0", R.layout.footer_list_goods_image);
    tagToLayoutId.put("layout/fragment_account_balance_0", R.layout.fragment_account_balance);
    tagToLayoutId.put("layout/fragment_company_auth_0", R.layout.fragment_company_auth);
    tagToLayoutId.put("layout/fragment_company_qualification_0", R.layout.fragment_company_qualification);
    tagToLayoutId.put("layout/fragment_empty_0", R.layout.fragment_empty);
    tagToLayoutId.put("layout/fragment_evalustion_0", R.layout.fragment_evalustion);
    tagToLayoutId.put("layout/fragment_frieng_0", R.layout.fragment_frieng);
    tagToLayoutId.put("layout/fragment_goods_manage_0", R.layout.fragment_goods_manage);
    tagToLayoutId.put("layout/fragment_goods_order_0", R.layout.fragment_goods_order);
    tagToLayoutId.put("layout/fragment_group_booking_0", R.layout.fragment_group_booking);
    tagToLayoutId.put("layout/fragment_manage_0", R.layout.fragment_manage);
    tagToLayoutId.put("layout/fragment_opening_shop_0", R.layout.fragment_opening_shop);
    tagToLayoutId.put("layout/fragment_order_0", R.layout.fragment_order);
    tagToLayoutId.put("layout/fragment_pending_0", R.layout.fragment_pending);
    tagToLayoutId.put("layout/fragment_personal_auth_0", R.layout.fragment_personal_auth);
    tagToLayoutId.put("layout/fragment_personal_qualification_0", R.layout.fragment_personal_qualification);
    tagToLayoutId.put("layout/fragment_setting_0", R.layout.fragment_setting);
    tagToLayoutId.put("layout/fragment_shop_info_0", R.layout.fragment_shop_info);
    tagToLayoutId.put("layout/fragment_shop_qr_0", R.layout.fragment_shop_qr);
    tagToLayoutId.put("layout/fragment_wire_add_goods_0", R.layout.fragment_wire_add_goods);
    tagToLayoutId.put("layout/fragment_withdraw_0", R.layout.fragment_withdraw);
    tagToLayoutId.put("layout/header_goods_0", R.layout.header_goods);
    tagToLayoutId.put("layout/item_account_balance_0", R.layout.item_account_balance);
    tagToLayoutId.put("layout/item_activity_batch_0", R.layout.item_activity_batch);
    tagToLayoutId.put("layout/item_add_attrs_0", R.layout.item_add_attrs);
    tagToLayoutId.put("layout/item_add_image_0", R.layout.item_add_image);
    tagToLayoutId.put("layout/item_bill_0", R.layout.item_bill);
    tagToLayoutId.put("layout/item_business_category_0", R.layout.item_business_category);
    tagToLayoutId.put("layout/item_business_category_child_0", R.layout.item_business_category_child);
    tagToLayoutId.put("layout/item_category_0", R.layout.item_category);
    tagToLayoutId.put("layout/item_category_name_0", R.layout.item_category_name);
    tagToLayoutId.put("layout/item_chat_0", R.layout.item_chat);
    tagToLayoutId.put("layout/item_child_category_0", R.layout.item_child_category);
    tagToLayoutId.put("layout/item_child_customer_comment_0", R.layout.item_child_customer_comment);
    tagToLayoutId.put("layout/item_child_spell_deals_0", R.layout.item_child_spell_deals);
    tagToLayoutId.put("layout/item_choose_goods_category_0", R.layout.item_choose_goods_category);
    tagToLayoutId.put("layout/item_choose_goods_child_category_0", R.layout.item_choose_goods_child_category);
    tagToLayoutId.put("layout/item_circle_comment_0", R.layout.item_circle_comment);
    tagToLayoutId.put("layout/item_coupon_0", R.layout.item_coupon);
    tagToLayoutId.put("layout/item_coupon_receive_0", R.layout.item_coupon_receive);
    tagToLayoutId.put("layout/item_customer_comment_0", R.layout.item_customer_comment);
    tagToLayoutId.put("layout/item_customer_evalustion_0", R.layout.item_customer_evalustion);
    tagToLayoutId.put("layout/item_date_0", R.layout.item_date);
    tagToLayoutId.put("layout/item_edit_category_0", R.layout.item_edit_category);
    tagToLayoutId.put("layout/item_edit_child_category_0", R.layout.item_edit_child_category);
    tagToLayoutId.put("layout/item_first_level_0", R.layout.item_first_level);
    tagToLayoutId.put("layout/item_firsts_0", R.layout.item_firsts);
    tagToLayoutId.put("layout/item_foot_spell_deals_0", R.layout.item_foot_spell_deals);
    tagToLayoutId.put("layout/item_friend_0", R.layout.item_friend);
    tagToLayoutId.put("layout/item_goods_0", R.layout.item_goods);
    // item_goods1 and item_goods are separate keys that map to separate resource ids. A tag ending
    // in "goods1_0" resolves only to R.layout.item_goods1.
    tagToLayoutId.put("layout/item_goods1_0", R.layout.item_goods1);
    tagToLayoutId.put("layout/item_goods_image_0", R.layout.item_goods_image);
    tagToLayoutId.put("layout/item_goods_img_0", R.layout.item_goods_img);
    tagToLayoutId.put("layout/item_groupbooking_0", R.layout.item_groupbooking);
    tagToLayoutId.put("layout/item_head_spell_deals_0", R.layout.item_head_spell_deals);
    tagToLayoutId.put("layout/item_job_0", R.layout.item_job);
    tagToLayoutId.put("layout/item_link_goods_0", R.layout.item_link_goods);
    tagToLayoutId.put("layout/item_list_add_attrs_0", R.layout.item_list_add_attrs);
    tagToLayoutId.put("layout/item_lunbotu_manage_0", R.layout.item_lunbotu_manage);
    tagToLayoutId.put("layout/item_manage_category_0", R.layout.item_manage_category);
    tagToLayoutId.put("layout/item_manage_child_category_0", R.layout.item_manage_child_category);
    tagToLayoutId.put("layout/item_marketing_0", R.layout.item_marketing);
    tagToLayoutId.put("layout/item_marketing_option_0", R.layout.item_marketing_option);
    tagToLayoutId.put("layout/item_marketing_option2_0", R.layout.item_marketing_option2);
    tagToLayoutId.put("layout/item_marketing_option3_0", R.layout.item_marketing_option3);
    tagToLayoutId.put("layout/item_message_management_0", R.layout.item_message_management);
    tagToLayoutId.put("layout/item_msg_details_img_0", R.layout.item_msg_details_img);
    tagToLayoutId.put("layout/item_negotiation_history_0", R.layout.item_negotiation_history);
    tagToLayoutId.put("layout/item_negotiation_history_child_content_0", R.layout.item_negotiation_history_child_content);
    tagToLayoutId.put("layout/item_negotiation_history_child_img_0", R.layout.item_negotiation_history_child_img);
    tagToLayoutId.put("layout/item_new_coupon_0", R.layout.item_new_coupon);
    tagToLayoutId.put("layout/item_news_message_0", R.layout.item_news_message);
    tagToLayoutId.put("layout/item_open_group_0", R.layout.item_open_group);
    tagToLayoutId.put("layout/item_order_0", R.layout.item_order);
    tagToLayoutId.put("layout/item_order_beauty_0", R.layout.item_order_beauty);
    tagToLayoutId.put("layout/item_order_refund_0", R.layout.item_order_refund);
    tagToLayoutId.put("layout/item_product_0", R.layout.item_product);
    tagToLayoutId.put("layout/item_product_dis_0", R.layout.item_product_dis);
    tagToLayoutId.put("layout/item_product_search_0", R.layout.item_product_search);
    tagToLayoutId.put("layout/item_product_select_0", R.layout.item_product_select);
    tagToLayoutId.put("layout/item_product_status_0", R.layout.item_product_status);
    tagToLayoutId.put("layout/item_pull_pop_0", R.layout.item_pull_pop);
    tagToLayoutId.put("layout/item_push_msg_0", R.layout.item_push_msg);
    tagToLayoutId.put("layout/item_que_0", R.layout.item_que);
    tagToLayoutId.put("layout/item_que_content_0", R.layout.item_que_content);
    tagToLayoutId.put("layout/item_question_category_0", R.layout.item_question_category);
    tagToLayoutId.put("layout/item_question_category2_0", R.layout.item_question_category2);
    tagToLayoutId.put("layout/item_search_question_category_0", R.layout.item_search_question_category);
    tagToLayoutId.put("layout/item_spell_deals_0", R.layout.item_spell_deals);
    tagToLayoutId.put("layout/item_spell_group_0", R.layout.item_spell_group);
    tagToLayoutId.put("layout/item_spell_group_header_0", R.layout.item_spell_group_header);
    tagToLayoutId.put("layout/item_text_image_0", R.layout.item_text_image);
    tagToLayoutId.put("layout/item_wire_pop_0", R.layout.item_wire_pop);
    tagToLayoutId.put("layout/item_withdraw_0", R.layout.item_withdraw);
    tagToLayoutId.put("layout/item_year_0", R.layout.item_year);
    tagToLayoutId.put("layout/layout_link_goods_include_0", R.layout.layout_link_goods_include);
    tagToLayoutId.put("layout/message_pop_0", R.layout.message_pop);
    tagToLayoutId.put("layout/message_view_popwindow_0", R.layout.message_view_popwindow);
    tagToLayoutId.put("layout/pic_beauty_salons_0", R.layout.pic_beauty_salons);
    tagToLayoutId.put("layout/pic_breakfast_0", R.layout.pic_breakfast);
    tagToLayoutId.put("layout/pic_convenience_store_0", R.layout.pic_convenience_store);
    tagToLayoutId.put("layout/pic_health_medicine_0", R.layout.pic_health_medicine);
    tagToLayoutId.put("layout/pic_restaurant_service_0", R.layout.pic_restaurant_service);
    tagToLayoutId.put("layout/time_item_0", R.layout.time_item);
    tagToLayoutId.put("layout/title_right_btn_0", R.layout.title_right_btn);
    tagToLayoutId.put("layout/title_right_icon_add_0", R.layout.title_right_icon_add);
    tagToLayoutId.put("layout/verify_beauty_order_0", R.layout.verify_beauty_order);
    tagToLayoutId.put("layout/view_billing_details_time_0", R.layout.view_billing_details_time);
    tagToLayoutId.put("layout/view_company_info_0", R.layout.view_company_info);
    tagToLayoutId.put("layout/view_company_info_dialog_0", R.layout.view_company_info_dialog);
    tagToLayoutId.put("layout/view_company_right_btn_0", R.layout.view_company_right_btn);
    tagToLayoutId.put("layout/view_goods_manager_qrcode_dialog_0", R.layout.view_goods_manager_qrcode_dialog);
    tagToLayoutId.put("layout/view_image_0", R.layout.view_image);
    tagToLayoutId.put("layout/view_personal_right_btn_0", R.layout.view_personal_right_btn);
    tagToLayoutId.put("layout/view_select_add_goods_pop_0", R.layout.view_select_add_goods_pop);
    tagToLayoutId.put("layout/view_select_bill_time_pop_0", R.layout.view_select_bill_time_pop);
    tagToLayoutId.put("layout/view_select_time_pop_0", R.layout.view_select_time_pop);
    tagToLayoutId.put("layout/view_shop_info_right_btn_0", R.layout.view_shop_info_right_btn);
    tagToLayoutId.put("layout/view_title_0", R.layout.view_title);
    tagToLayoutId.put("layout/view_upload_dialog_0", R.layout.view_upload_dialog);
    tagToLayoutId.put("layout/view_upload_pic_text_dialog_0", R.layout.view_upload_pic_text_dialog);
    // The last of the 246 entries, matching index 246 in layoutIdToIndex. A put with a key that is
    // already present replaces its value, so a repeated tag would leave the map with fewer entries
    // than the index table.
    tagToLayoutId.put("layout/view_wire_pop_0", R.layout.view_wire_pop);
  }

  /**
   * Gives the layout resource id recorded for a tag, or 0 when the tag is not listed. A null tag
   * is also accepted: HashMap permits a null key, the lookup finds nothing, and the result is 0
   * instead of an exception.
   */
  @Override
  public int getLayoutId(String tag) {
    // The result is kept boxed so that "absent" can be told apart. HashMap.get returns null for a
    // key that is not present, rather than a default number.
    Integer layoutId = tagToLayoutId.get(tag);
    // Checking for null before returning avoids the NullPointerException that unboxing a null
    // Integer would throw. Worked example: "layout/item_job_1" is not a key, the lookup gives
    // null, and the method returns 0. "layout/item_job_0" returns R.layout.item_job.
    return layoutId == null ? 0 : layoutId;
  }

  /**
   * Ignores its argument, so every id, including 0 and negative values, yields null. No table is
   * consulted.
   */
  @Override
  public String convertBrIdToString(int id) {
    // This module lists no binding variable names; null lets the other mappers answer.
    return null;
  }
}
