/*
 * Maps a layout resource id to the data-binding object for that layout. getDataBinder(component,
 * view, layoutId) switches on the id, calls the static bind(view, component) of the one binding
 * class paired with that layout, and returns that result unchecked. Layouts come from four
 * packages: a common one, a poster one, a college one and a much larger one holding most screens.
 * In every case the R class and the binding class come from the same package. Ids with no case
 * give null, the array overload gives null for any call, and the class keeps no state beyond one
 * constant, so one instance serves any number of lookups.
 */
package android.databinding;

import android.view.View;

/**
 * Package-private, so only code in android.databinding can create or call it. It has no instance
 * fields, so two instances give identical results for the same arguments, and lookups need no
 * setup call first.
 */
class DataBinderMapper {
  /**
   * Holds 18. As a static final int set from a literal it is a compile-time constant, so code in
   * the package that reads it gets the value folded in when that code is compiled; changing it
   * here means recompiling those readers too.
   */
  final static int TARGET_MIN_SDK = 18;
  /**
   * Takes nothing and sets nothing, because there are no instance fields to fill; any caller may
   * create an instance and use it at once.
   */
  public DataBinderMapper() {
  }
  /**
   * Compares layoutId against the case labels below. On a match it passes view and component
   * through unchanged to that binding class's static bind and returns its result without a null
   * check; on a miss it returns null. Example: an id equal to the poster package's
   * R.layout.item_poster_list selects ItemPosterListBinding.bind. An id from a layout with no case
   * here skips the switch and reaches the final return. Neither view nor component is read or
   * checked here, so a null value reaches bind as it is.
   */
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // Java requires each case label to be a compile-time constant and each pair of labels to
    // differ. So the R.layout fields used here must be constant ints, and two layouts sharing one
    // value, even across packages, would stop the class compiling with a duplicate label. Each
    // case returns, so none falls through, and the order of cases changes no result; grouping by
    // package only helps reading.
    switch(layoutId) {
                // This is the only layout from the common package. Its class drops both the
                // activity_ prefix and the common suffix of the layout name, so it can only be
                // found through this case, not by converting the name.
                case com.pritera.common.R.layout.activity_image_viewpager_common: {
          return com.pritera.common.databinding.ImageViewPagerBinding.bind(view, component);
        }
        // The poster module (com.pritera.poster): its layouts and the binding classes under the
        // names its screens use.
        case com.pritera.poster.R.layout.activity_poster_day_day: {
          // Screen layouts such as this one and row layouts such as item_poster_list or
          // item_propaganda go through the same lookup; nothing in this method tells a whole
          // screen from a list row, only the id decides.
          return com.pritera.poster.databinding.ActivityPosterDayDayBinding.bind(view, component);
        }
        // Pairs with item_poster_list a few cases down: the list screen and its row are separate
        // ids with separate binding classes, so each needs its own case and neither can answer for
        // the other.
        case com.pritera.poster.R.layout.activity_poster_list: {
          return com.pritera.poster.databinding.ActivityPosterListBinding.bind(view, component);
        }
        // The class is MaterialCenterBinding, without the Activity prefix. Nothing derives one
        // name from the other, so renaming either the layout or the class means editing this case
        // by hand.
        case com.pritera.poster.R.layout.activity_material_center: {
          return com.pritera.poster.databinding.MaterialCenterBinding.bind(view, component);
        }
        case com.pritera.poster.R.layout.item_poster_category: {
          return com.pritera.poster.databinding.ItemPosterCategoryBinding.bind(view, component);
        }
        case com.pritera.poster.R.layout.fragment_poster_banner: {
          return com.pritera.poster.databinding.FragmentPosterBannerBinding.bind(view, component);
        }
        case com.pritera.poster.R.layout.item_poster_list: {
          return com.pritera.poster.databinding.ItemPosterListBinding.bind(view, component);
        }
        case com.pritera.poster.R.layout.item_propaganda: {
          return com.pritera.poster.databinding.ItemPropagandaBinding.bind(view, component);
        }
        // Pairs with item_product_material next. The larger package also has item_product and
        // item_product_select; those are separate ids whose labels read that package's R class, so
        // they never match here.
        case com.pritera.poster.R.layout.fragment_product_template: {
          return com.pritera.poster.databinding.FragmentProductTemplateBinding.bind(view, component);
        }
        case com.pritera.poster.R.layout.item_product_material: {
          return com.pritera.poster.databinding.ItemProductMaterialBinding.bind(view, component);
        }
        // The class drops the activity_ prefix: PosterDetailsBinding. The two pop_poster_details
        // layouts just below are separate ids, and their classes carry other names again.
        case com.pritera.poster.R.layout.activity_poster_details: {
          return com.pritera.poster.databinding.PosterDetailsBinding.bind(view, component);
        }
        // poster_view_image maps to ImageItemBinding and view_text to TextItemBinding. The larger
        // package has its own view_image layout; that one is a different label, bound further down
        // to ViewImageBinding in its own package.
        case com.pritera.poster.R.layout.poster_view_image: {
          return com.pritera.poster.databinding.ImageItemBinding.bind(view, component);
        }
        case com.pritera.poster.R.layout.view_text: {
          return com.pritera.poster.databinding.TextItemBinding.bind(view, component);
        }
        // pop_poster_details and pop_poster_details2 differ only by the trailing 2, yet map to
        // PopupEditBinding and PopupSimpleBinding. Swapping the two returns would give each id the
        // other layout's binding class, and the compiler would not notice.
        case com.pritera.poster.R.layout.pop_poster_details: {
          return com.pritera.poster.databinding.PopupEditBinding.bind(view, component);
        }
        case com.pritera.poster.R.layout.pop_poster_details2: {
          return com.pritera.poster.databinding.PopupSimpleBinding.bind(view, component);
        }
        // Maps to EditPictureBinding, dropping activity_. A search for ActivityEditPictureBinding
        // would find nothing, so look here for the link between the two names.
        case com.pritera.poster.R.layout.activity_edit_picture: {
          return com.pritera.poster.databinding.EditPictureBinding.bind(view, component);
        }
        case com.pritera.poster.R.layout.activity_poster_share: {
          return com.pritera.poster.databinding.ActivityPosterShareBinding.bind(view, component);
        }
        // Included layouts such as this toolbar and the splice includes below have their own ids
        // and cases, and are looked up exactly like full screens.
        case com.pritera.poster.R.layout.include_toolbar_poster: {
          return com.pritera.poster.databinding.IncludeToolbarPosterBinding.bind(view, component);
        }
        case com.pritera.poster.R.layout.activity_poster_feedback: {
          return com.pritera.poster.databinding.ActivityPosterFeedbackBinding.bind(view, component);
        }
        case com.pritera.poster.R.layout.item_poster_feedback: {
          return com.pritera.poster.databinding.ItemPosterFeedbackBinding.bind(view, component);
        }
        case com.pritera.poster.R.layout.activity_poster_freedom_bg: {
          return com.pritera.poster.databinding.ActivityPosterFreedomBgBinding.bind(view, component);
        }
        case com.pritera.poster.R.layout.item_poster_freedom_bg: {
          return com.pritera.poster.databinding.ItemPosterFreedomBgBinding.bind(view, component);
        }
        case com.pritera.poster.R.layout.include_toolbar_splice: {
          return com.pritera.poster.databinding.IncludeToolbarSpliceBinding.bind(view, component);
        }
        case com.pritera.poster.R.layout.include_splice_bottom_layout: {
          return com.pritera.poster.databinding.IncludeSpliceBottomLayoutBinding.bind(view, component);
        }
        // one_list and two_list are two separate layouts. The classes keep the same One and Two
        // wording, so each id returns only its own class.
        case com.pritera.poster.R.layout.include_splice_layout_one_list: {
          return com.pritera.poster.databinding.IncludeSpliceLayoutOneListBinding.bind(view, component);
        }
        case com.pritera.poster.R.layout.include_splice_layout_two_list: {
          return com.pritera.poster.databinding.IncludeSpliceLayoutTwoListBinding.bind(view, component);
        }
        // activity_poster_splice maps to ActivitySpliceBinding, losing the Poster word, while
        // activity_poster_share and activity_poster_feedback above keep it; do not infer the class
        // from the layout name.
        case com.pritera.poster.R.layout.activity_poster_splice: {
          return com.pritera.poster.databinding.ActivitySpliceBinding.bind(view, component);
        }
        case com.pritera.poster.R.layout.item_splice_template: {
          return com.pritera.poster.databinding.ItemSpliceTemplateBinding.bind(view, component);
        }
        // Border width and border color rows are two ids with two classes. Like all row layouts
        // here they are resolved one id at a time with no shared fallback.
        case com.pritera.poster.R.layout.item_splice_border_width: {
          return com.pritera.poster.databinding.ItemSpliceBorderWidthBinding.bind(view, component);
        }
        case com.pritera.poster.R.layout.item_splice_border_color: {
          return com.pritera.poster.databinding.ItemSpliceBorderColorBinding.bind(view, component);
        }
        // The two splice views map to PosterSpliceVerticalBinding and
        // PosterSpliceHorizontalBinding, dropping view_. When editing, keep the orientation word
        // the same in label and class, or the vertical id would return the horizontal binding.
        case com.pritera.poster.R.layout.view_poster_splice_vertical: {
          return com.pritera.poster.databinding.PosterSpliceVerticalBinding.bind(view, component);
        }
        case com.pritera.poster.R.layout.view_poster_splice_horizontal: {
          return com.pritera.poster.databinding.PosterSpliceHorizontalBinding.bind(view, component);
        }
        // This is the last poster case. After it, the labels switch to the larger package's R
        // class, and each of those cases takes its binding class from that same package's
        // databinding package.
        case com.pritera.poster.R.layout.activity_material_download: {
          return com.pritera.poster.databinding.ActivityMaterialDownloadBinding.bind(view, component);
        }
        // activity_base, activity_base_state and activity_base_swipe are three ids. A lookup for
        // activity_base_state never reaches ActivityBaseBinding, because labels match whole int
        // values, not name prefixes.
        case com.pritera.socialelectronicbusiness.R.layout.activity_base: {
          return com.pritera.socialelectronicbusiness.databinding.ActivityBaseBinding.bind(view, component);
        }
        case com.pritera.socialelectronicbusiness.R.layout.activity_base_state: {
          return com.pritera.socialelectronicbusiness.databinding.ActivityBaseStateBinding.bind(view, component);
        }
        case com.pritera.socialelectronicbusiness.R.layout.activity_base_swipe: {
          return com.pritera.socialelectronicbusiness.databinding.ActivityBaseSwipeBinding.bind(view, component);
        }
        case com.pritera.socialelectronicbusiness.R.layout.activity_business_analysis: {
          return com.pritera.socialelectronicbusiness.databinding.ActivityBusinessAnalysisBinding.bind(view, component);
        }
        case com.pritera.socialelectronicbusiness.R.layout.activity_business_status: {
          return com.pritera.socialelectronicbusiness.databinding.ActivityBusinessStatusBinding.bind(view, component);
        }
        case com.pritera.socialelectronicbusiness.R.layout.activity_business_category: {
          return com.pritera.socialelectronicbusiness.databinding.ActivityBusinessCategoryBinding.bind(view, component);
        }
        case com.pritera.socialelectronicbusiness.R.layout.activity_batch_manage: {
          return com.pritera.socialelectronicbusiness.databinding.ActivityBatchManageBinding.bind(view, component);
        }
        // item_activity_batch maps to GoodsItemBinding, a name that shares no word with the
        // layout. This case is the only place the two are tied together.
        case com.pritera.socialelectronicbusiness.R.layout.item_activity_batch: {
          return com.pritera.socialelectronicbusiness.databinding.GoodsItemBinding.bind(view, component);
        }
        // The class keeps the layout's own spelling, ActivityCategeryDetailsBinding, so search for
        // it with that spelling. The same holds for activity_eidt_category and
        // ActivityEidtCategoryBinding below.
        case com.pritera.socialelectronicbusiness.R.layout.activity_categery_details: {
          return com.pritera.socialelectronicbusiness.databinding.ActivityCategeryDetailsBinding.bind(view, component);
        }
        // The run-together layout name gives one capital only: ActivityChoicegoodsclassBinding.
        // Java class names are case-sensitive, so the casing must stay exactly as written.
        case com.pritera.socialelectronicbusiness.R.layout.activity_choicegoodsclass: {
          return com.pritera.socialelectronicbusiness.databinding.ActivityChoicegoodsclassBinding.bind(view, component);
        }
        case com.pritera.socialelectronicbusiness.R.layout.activity_commit_succeed: {
          return com.pritera.socialelectronicbusiness.databinding.ActivityCommitSucceedBinding.bind(view, component);
        }
        // Company auth has this activity layout and a fragment layout, fragment_company_auth,
        // further down. Each id needs its own case and returns a different class.
        case com.pritera.socialelectronicbusiness.R.layout.activity_company_auth: {
          return com.pritera.socialelectronicbusiness.databinding.ActivityCompanyAuthBinding.bind(view, component);
        }
        case com.pritera.socialelectronicbusiness.R.layout.activity_customer_comment: {
          return com.pritera.socialelectronicbusiness.databinding.ActivityCustomerCommentBinding.bind(view, component);
        }
        case com.pritera.socialelectronicbusiness.R.layout.activity_distribution: {
          return com.pritera.socialelectronicbusiness.databinding.ActivityDistributionBinding.bind(view, component);
        }
        case com.pritera.socialelectronicbusiness.R.layout.activity_eidt_category: {
          return com.pritera.socialelectronicbusiness.databinding.ActivityEidtCategoryBinding.bind(view, component);
        }
        case com.pritera.socialelectronicbusiness.R.layout.activity_enter_apply: {
          return com.pritera.socialelectronicbusiness.databinding.ActivityEnterApplyBinding.bind(view, component);
        }
        case com.pritera.socialelectronicbusiness.R.layout.activity_function_set: {
          return com.pritera.socialelectronicbusiness.databinding.ActivityFunctionSetBinding.bind(view, component);
        }
        case com.pritera.socialelectronicbusiness.R.layout.activity_goods_manage: {
          return com.pritera.socialelectronicbusiness.databinding.ActivityGoodsManageBinding.bind(view, component);
        }
        case com.pritera.socialelectronicbusiness.R.layout.activity_goods_marketing: {
          return com.pritera.socialelectronicbusiness.databinding.ActivityGoodsMarketingBinding.bind(view, component);
        }
        // activity_group_booking here, fragment_group_booking and item_group_booking later, and
        // item_groupbooking are four separate ids. Each is matched by its exact value, not by the
        // shared words.
        case com.pritera.socialelectronicbusiness.R.layout.activity_group_booking: {
          return com.pritera.socialelectronicbusiness.databinding.ActivityGroupBookingBinding.bind(view, component);
        }
        // activity_main and tabview_main, further down, are different layouts with different
        // classes; a lookup for one never returns the other's binding.
        case com.pritera.socialelectronicbusiness.R.layout.activity_main: {
          return com.pritera.socialelectronicbusiness.databinding.ActivityMainBinding.bind(view, component);
        }
        case com.pritera.socialelectronicbusiness.R.layout.activity_manage_category: {
          return com.pritera.socialelectronicbusiness.databinding.ActivityManageCategoryBinding.bind(view, component);
        }
        // activity_map and activity_map_location are two ids, and dialog_map_option below is a
        // third. Each returns only its own class.
        case com.pritera.socialelectronicbusiness.R.layout.activity_map: {
          return com.pritera.socialelectronicbusiness.databinding.ActivityMapBinding.bind(view, component);
        }
        case com.pritera.socialelectronicbusiness.R.layout.activity_map_location: {
          return com.pritera.socialelectronicbusiness.databinding.ActivityMapLocationBinding.bind(view, component);
        }
        case com.pritera.socialelectronicbusiness.R.layout.activity_marketing: {
          return com.pritera.socialelectronicbusiness.databinding.ActivityMarketingBinding.bind(view, component);
        }
        // activity_my_qr maps to ActivityMyQrBinding, while fragment_shop_qr later maps to
        // ShopQrBinding. The two QR layouts are unrelated in this lookup.
        case com.pritera.socialelectronicbusiness.R.layout.activity_my_qr: {
          return com.pritera.socialelectronicbusiness.databinding.ActivityMyQrBinding.bind(view, component);
        }
        case com.pritera.socialelectronicbusiness.R.layout.activity_open_group: {
          return com.pritera.socialelectronicbusiness.databinding.ActivityOpenGroupBinding.bind(view, component);
        }
        case com.pritera.socialelectronicbusiness.R.layout.activity_opening_shop: {
          return com.pritera.socialelectronicbusiness.databinding.ActivityOpeningShopBinding.bind(view, component);
        }
        case com.pritera.socialelectronicbusiness.R.layout.activity_operation_analysis: {
          return com.pritera.socialelectronicbusiness.databinding.ActivityOperationAnalysisBinding.bind(view, component);
        }
        case com.pritera.socialelectronicbusiness.R.layout.activity_personal_auth: {
          return com.pritera.socialelectronicbusiness.databinding.ActivityPersonalAuthBinding.bind(view, component);
        }
        case com.pritera.socialelectronicbusiness.R.layout.activity_qc_storage: {
          return com.pritera.socialelectronicbusiness.databinding.ActivityQcStorageBinding.bind(view, component);
        }
        case com.pritera.socialelectronicbusiness.R.layout.activity_search_goods: {
          return com.pritera.socialelectronicbusiness.databinding.ActivitySearchGoodsBinding.bind(view, component);
        }
        case com.pritera.socialelectronicbusiness.R.layout.activity_shop_environment: {
          return com.pritera.socialelectronicbusiness.databinding.ActivityShopEnvironmentBinding.bind(view, component);
        }
        // Spell deals come in several layouts: this screen, item_spell_deals, and head, child and
        // foot row layouts. Each has a separate case, so adding another one needs another label.
        case com.pritera.socialelectronicbusiness.R.layout.activity_spell_deals: {
          return com.pritera.socialelectronicbusiness.databinding.ActivitySpellDealsBinding.bind(view, component);
        }
        case com.pritera.socialelectronicbusiness.R.layout.activity_spell_group_details: {
          return com.pritera.socialelectronicbusiness.databinding.ActivitySpellGroupDetailsBinding.bind(view, component);
        }
        case com.pritera.socialelectronicbusiness.R.layout.activity_upgrade: {
          return com.pritera.socialelectronicbusiness.databinding.ActivityUpgradeBinding.bind(view, component);
        }
        case com.pritera.socialelectronicbusiness.R.layout.activity_upload_shop_pic: {
          return com.pritera.socialelectronicbusiness.databinding.ActivityUploadShopPicBinding.bind(view, component);
        }
        case com.pritera.socialelectronicbusiness.R.layout.activity_user_agreement: {
          return com.pritera.socialelectronicbusiness.databinding.ActivityUserAgreementBinding.bind(view, component);
        }
        // activity_verify_order is separate from the beauty variants further down
        // (verify_beauty_order, activity_verify_order_beauty); each of the three ids returns its
        // own class.
        case com.pritera.socialelectronicbusiness.R.layout.activity_verify_order: {
          return com.pritera.socialelectronicbusiness.databinding.ActivityVerifyOrderBinding.bind(view, component);
        }
        case com.pritera.socialelectronicbusiness.R.layout.activity_wire_add_goods: {
          return com.pritera.socialelectronicbusiness.databinding.ActivityWireAddGoodsBinding.bind(view, component);
        }
        // Names without a screen-type prefix, like bottom_sheet, follow the same pattern when the
        // class matches: the camel-cased name plus Binding.
        case com.pritera.socialelectronicbusiness.R.layout.bottom_sheet: {
          return com.pritera.socialelectronicbusiness.databinding.BottomSheetBinding.bind(view, component);
        }
        // The content_ layouts from here to content_submitted_successfully keep the Content prefix
        // in their class names. Several later layouts' classes drop their prefix, so check each
        // case rather than assuming one rule.
        case com.pritera.socialelectronicbusiness.R.layout.content_about_us: {
          return com.pritera.socialelectronicbusiness.databinding.ContentAboutUsBinding.bind(view, component);
        }
        case com.pritera.socialelectronicbusiness.R.layout.content_account_info: {
          return com.pritera.socialelectronicbusiness.databinding.ContentAccountInfoBinding.bind(view, component);
        }
        case com.pritera.socialelectronicbusiness.R.layout.content_add_attrs: {
          return com.pritera.socialelectronicbusiness.databinding.ContentAddAttrsBinding.bind(view, component);
        }
        case com.pritera.socialelectronicbusiness.R.layout.content_bill: {
          return com.pritera.socialelectronicbusiness.databinding.ContentBillBinding.bind(view, component);
        }
        case com.pritera.socialelectronicbusiness.R.layout.content_bind_phone: {
          return com.pritera.socialelectronicbusiness.databinding.ContentBindPhoneBinding.bind(view, component);
        }
        case com.pritera.socialelectronicbusiness.R.layout.content_bind_setting: {
          return com.pritera.socialelectronicbusiness.databinding.ContentBindSettingBinding.bind(view, component);
        }
        case com.pritera.socialelectronicbusiness.R.layout.content_business_type: {
          return com.pritera.socialelectronicbusiness.databinding.ContentBusinessTypeBinding.bind(view, component);
        }
        case com.pritera.socialelectronicbusiness.R.layout.content_change_password: {
          return com.pritera.socialelectronicbusiness.databinding.ContentChangePasswordBinding.bind(view, component);
        }
        case com.pritera.socialelectronicbusiness.R.layout.content_choose_goods_category: {
          return com.pritera.socialelectronicbusiness.databinding.ContentChooseGoodsCategoryBinding.bind(view, component);
        }
        // Company and personal shops each have a base-info and a data layout (company here,
        // personal further down). That gives four ids and four classes, and none stands in for
        // another.
        case com.pritera.socialelectronicbusiness.R.layout.content_company_shop_base_info: {
          return com.pritera.socialelectronicbusiness.databinding.ContentCompanyShopBaseInfoBinding.bind(view, component);
        }
        case com.pritera.socialelectronicbusiness.R.layout.content_company_shop_data: {
          return com.pritera.socialelectronicbusiness.databinding.ContentCompanyShopDataBinding.bind(view, component);
        }
        case com.pritera.socialelectronicbusiness.R.layout.content_enter: {
          return com.pritera.socialelectronicbusiness.databinding.ContentEnterBinding.bind(view, component);
        }
        case com.pritera.socialelectronicbusiness.R.layout.content_feedback: {
          return com.pritera.socialelectronicbusiness.databinding.ContentFeedbackBinding.bind(view, component);
        }
        case com.pritera.socialelectronicbusiness.R.layout.content_forget_password: {
          return com.pritera.socialelectronicbusiness.databinding.ContentForgetPasswordBinding.bind(view, component);
        }
        case com.pritera.socialelectronicbusiness.R.layout.content_goods: {
          return com.pritera.socialelectronicbusiness.databinding.ContentGoodsBinding.bind(view, component);
        }
        case com.pritera.socialelectronicbusiness.R.layout.content_goods_details: {
          return com.pritera.socialelectronicbusiness.databinding.ContentGoodsDetailsBinding.bind(view, component);
        }
        case com.pritera.socialelectronicbusiness.R.layout.content_goods_image: {
          return com.pritera.socialelectronicbusiness.databinding.ContentGoodsImageBinding.bind(view, component);
        }
        case com.pritera.socialelectronicbusiness.R.layout.content_login: {
          return com.pritera.socialelectronicbusiness.databinding.ContentLoginBinding.bind(view, component);
        }
        case com.pritera.socialelectronicbusiness.R.layout.content_notice: {
          return com.pritera.socialelectronicbusiness.databinding.ContentNoticeBinding.bind(view, component);
        }
        case com.pritera.socialelectronicbusiness.R.layout.content_personal_shop_base_info: {
          return com.pritera.socialelectronicbusiness.databinding.ContentPersonalShopBaseInfoBinding.bind(view, component);
        }
        case com.pritera.socialelectronicbusiness.R.layout.content_personal_shop_data: {
          return com.pritera.socialelectronicbusiness.databinding.ContentPersonalShopDataBinding.bind(view, component);
        }
        case com.pritera.socialelectronicbusiness.R.layout.content_preview_web: {
          return com.pritera.socialelectronicbusiness.databinding.ContentPreviewWebBinding.bind(view, component);
        }
        case com.pritera.socialelectronicbusiness.R.layout.content_printer_setting: {
          return com.pritera.socialelectronicbusiness.databinding.ContentPrinterSettingBinding.bind(view, component);
        }
        case com.pritera.socialelectronicbusiness.R.layout.content_questions_category: {
          // content_questions_category maps to ContentQuestionsCategoryBinding. The later
          // content_questions_category2 maps to QuestionsCategory2Binding with no Content prefix,
          // so the two similar ids do not follow one naming rule.
          return com.pritera.socialelectronicbusiness.databinding.ContentQuestionsCategoryBinding.bind(view, component);
        }
        case com.pritera.socialelectronicbusiness.R.layout.content_questions_list: {
          return com.pritera.socialelectronicbusiness.databinding.ContentQuestionsListBinding.bind(view, component);
        }
        case com.pritera.socialelectronicbusiness.R.layout.content_register: {
          return com.pritera.socialelectronicbusiness.databinding.ContentRegisterBinding.bind(view, component);
        }
        case com.pritera.socialelectronicbusiness.R.layout.content_save_package: {
          return com.pritera.socialelectronicbusiness.databinding.ContentSavePackageBinding.bind(view, component);
        }
        // Long layout names map word for word here: content_search_bluetooth_printer gives
        // ContentSearchBluetoothPrinterBinding with no words dropped.
        case com.pritera.socialelectronicbusiness.R.layout.content_search_bluetooth_printer: {
          return com.pritera.socialelectronicbusiness.databinding.ContentSearchBluetoothPrinterBinding.bind(view, component);
        }
        case com.pritera.socialelectronicbusiness.R.layout.content_shop_info: {
          return com.pritera.socialelectronicbusiness.databinding.ContentShopInfoBinding.bind(view, component);
        }
        case com.pritera.socialelectronicbusiness.R.layout.content_submitted_successfully: {
          return com.pritera.socialelectronicbusiness.databinding.ContentSubmittedSuccessfullyBinding.bind(view, component);
        }
        case com.pritera.socialelectronicbusiness.R.layout.dialog_map_option: {
          return com.pritera.socialelectronicbusiness.databinding.DialogMapOptionBinding.bind(view, component);
        }
        // Footer layouts for attributes, goods, goods detail and goods image lists. Each is its
        // own id, separate from the header_goods and content_goods layouts elsewhere in the
        // switch.
        case com.pritera.socialelectronicbusiness.R.layout.footer_add_attrs: {
          return com.pritera.socialelectronicbusiness.databinding.FooterAddAttrsBinding.bind(view, component);
        }
        case com.pritera.socialelectronicbusiness.R.layout.footer_goods: {
          return com.pritera.socialelectronicbusiness.databinding.FooterGoodsBinding.bind(view, component);
        }
        case com.pritera.socialelectronicbusiness.R.layout.footer_goods_detail: {
          return com.pritera.socialelectronicbusiness.databinding.FooterGoodsDetailBinding.bind(view, component);
        }
        case com.pritera.socialelectronicbusiness.R.layout.footer_list_goods_image: {
          return com.pritera.socialelectronicbusiness.databinding.FooterListGoodsImageBinding.bind(view, component);
        }
        // Fragment-level company auth; it is separate from activity_company_auth above and from
        // fragment_company_qualification next.
        case com.pritera.socialelectronicbusiness.R.layout.fragment_company_auth: {
          return com.pritera.socialelectronicbusiness.databinding.FragmentCompanyAuthBinding.bind(view, component);
        }
        case com.pritera.socialelectronicbusiness.R.layout.fragment_company_qualification: {
          return com.pritera.socialelectronicbusiness.databinding.FragmentCompanyQualificationBinding.bind(view, component);
        }
        // fragment_empty is resolved like any other layout. An empty-looking screen still returns
        // FragmentEmptyBinding, not null; null comes only from an id with no case.
        case com.pritera.socialelectronicbusiness.R.layout.fragment_empty: {
          return com.pritera.socialelectronicbusiness.databinding.FragmentEmptyBinding.bind(view, component);
        }
        case com.pritera.socialelectronicbusiness.R.layout.fragment_goods_manage: {
          return com.pritera.socialelectronicbusiness.databinding.FragmentGoodsManageBinding.bind(view, component);
        }
        case com.pritera.socialelectronicbusiness.R.layout.fragment_manage: {
          return com.pritera.socialelectronicbusiness.databinding.FragmentManageBinding.bind(view, component);
        }
        case com.pritera.socialelectronicbusiness.R.layout.fragment_opening_shop: {
          return com.pritera.socialelectronicbusiness.databinding.FragmentOpeningShopBinding.bind(view, component);
        }
        case com.pritera.socialelectronicbusiness.R.layout.fragment_pending: {
          return com.pritera.socialelectronicbusiness.databinding.FragmentPendingBinding.bind(view, component);
        }
        case com.pritera.socialelectronicbusiness.R.layout.fragment_personal_auth: {
          return com.pritera.socialelectronicbusiness.databinding.FragmentPersonalAuthBinding.bind(view, component);
        }
        case com.pritera.socialelectronicbusiness.R.layout.fragment_personal_qualification: {
          return com.pritera.socialelectronicbusiness.databinding.FragmentPersonalQualificationBinding.bind(view, component);
        }
        case com.pritera.socialelectronicbusiness.R.layout.fragment_setting: {
          return com.pritera.socialelectronicbusiness.databinding.FragmentSettingBinding.bind(view, component);
        }
        case com.pritera.socialelectronicbusiness.R.layout.fragment_shop_info: {
          return com.pritera.socialelectronicbusiness.databinding.FragmentShopInfoBinding.bind(view, component);
        }
        case com.pritera.socialelectronicbusiness.R.layout.fragment_wire_add_goods: {
          return com.pritera.socialelectronicbusiness.databinding.FragmentWireAddGoodsBinding.bind(view, component);
        }
        // header_goods, content_goods and footer_goods are three ids. Their classes share the
        // Goods word but are looked up separately.
        case com.pritera.socialelectronicbusiness.R.layout.header_goods: {
          return com.pritera.socialelectronicbusiness.databinding.HeaderGoodsBinding.bind(view, component);
        }
        // The add-attribute layouts are item_add_attrs, item_list_add_attrs, content_add_attrs and
        // footer_add_attrs. That is four ids with four classes, matched by value alone.
        case com.pritera.socialelectronicbusiness.R.layout.item_add_attrs: {
          return com.pritera.socialelectronicbusiness.databinding.ItemAddAttrsBinding.bind(view, component);
        }
        case com.pritera.socialelectronicbusiness.R.layout.item_bill: {
          return com.pritera.socialelectronicbusiness.databinding.ItemBillBinding.bind(view, component);
        }
        // The business category row and its child row below are separate ids. The child class
        // appends Child, ItemBusinessCategoryChildBinding, rather than putting Child first as some
        // later child rows do.
        case com.pritera.socialelectronicbusiness.R.layout.item_business_category: {
          return com.pritera.socialelectronicbusiness.databinding.ItemBusinessCategoryBinding.bind(view, component);
        }
        case com.pritera.socialelectronicbusiness.R.layout.item_business_category_child: {
          return com.pritera.socialelectronicbusiness.databinding.ItemBusinessCategoryChildBinding.bind(view, component);
        }
        case com.pritera.socialelectronicbusiness.R.layout.item_category: {
          return com.pritera.socialelectronicbusiness.databinding.ItemCategoryBinding.bind(view, component);
        }
        case com.pritera.socialelectronicbusiness.R.layout.item_category_name: {
          return com.pritera.socialelectronicbusiness.databinding.ItemCategoryNameBinding.bind(view, component);
        }
        case com.pritera.socialelectronicbusiness.R.layout.item_child_category: {
          return com.pritera.socialelectronicbusiness.databinding.ItemChildCategoryBinding.bind(view, component);
        }
        case com.pritera.socialelectronicbusiness.R.layout.item_child_customer_comment: {
          return com.pritera.socialelectronicbusiness.databinding.ItemChildCustomerCommentBinding.bind(view, component);
        }
        // item_child_spell_deals puts Child before the subject, unlike
        // item_business_category_child above. The class follows each layout's own word order.
        case com.pritera.socialelectronicbusiness.R.layout.item_child_spell_deals: {
          return com.pritera.socialelectronicbusiness.databinding.ItemChildSpellDealsBinding.bind(view, component);
        }
        case com.pritera.socialelectronicbusiness.R.layout.item_choose_goods_category: {
          return com.pritera.socialelectronicbusiness.databinding.ItemChooseGoodsCategoryBinding.bind(view, component);
        }
        case com.pritera.socialelectronicbusiness.R.layout.item_choose_goods_child_category: {
          return com.pritera.socialelectronicbusiness.databinding.ItemChooseGoodsChildCategoryBinding.bind(view, component);
        }
        case com.pritera.socialelectronicbusiness.R.layout.item_customer_comment: {
          return com.pritera.socialelectronicbusiness.databinding.ItemCustomerCommentBinding.bind(view, component);
        }
        // Edit-category rows: item_edit_category and item_edit_child_category. These differ from
        // item_manage_category and the choose-goods rows, which have their own cases.
        case com.pritera.socialelectronicbusiness.R.layout.item_edit_category: {
          return com.pritera.socialelectronicbusiness.databinding.ItemEditCategoryBinding.bind(view, component);
        }
        case com.pritera.socialelectronicbusiness.R.layout.item_edit_child_category: {
          return com.pritera.socialelectronicbusiness.databinding.ItemEditChildCategoryBinding.bind(view, component);
        }
        case com.pritera.socialelectronicbusiness.R.layout.item_foot_spell_deals: {
          return com.pritera.socialelectronicbusiness.databinding.ItemFootSpellDealsBinding.bind(view, component);
        }
        // item_goods, item_goods_img and content_goods_image are three ids. Img and Image stay as
        // written in each class name.
        case com.pritera.socialelectronicbusiness.R.layout.item_goods: {
          return com.pritera.socialelectronicbusiness.databinding.ItemGoodsBinding.bind(view, component);
        }
        case com.pritera.socialelectronicbusiness.R.layout.item_goods_img: {
          return com.pritera.socialelectronicbusiness.databinding.ItemGoodsImgBinding.bind(view, component);
        }
        // item_groupbooking here and item_group_booking further down are two different ids. Their
        // classes, ItemGroupbookingBinding and ItemGroupBookingBinding, differ in one capital
        // letter only; class names are case-sensitive, so the two must not be merged or swapped.
        case com.pritera.socialelectronicbusiness.R.layout.item_groupbooking: {
          return com.pritera.socialelectronicbusiness.databinding.ItemGroupbookingBinding.bind(view, component);
        }
        case com.pritera.socialelectronicbusiness.R.layout.item_head_spell_deals: {
          return com.pritera.socialelectronicbusiness.databinding.ItemHeadSpellDealsBinding.bind(view, component);
        }
        case com.pritera.socialelectronicbusiness.R.layout.item_list_add_attrs: {
          return com.pritera.socialelectronicbusiness.databinding.ItemListAddAttrsBinding.bind(view, component);
        }
        case com.pritera.socialelectronicbusiness.R.layout.item_manage_category: {
          return com.pritera.socialelectronicbusiness.databinding.ItemManageCategoryBinding.bind(view, component);
        }
        case com.pritera.socialelectronicbusiness.R.layout.item_manage_child_category: {
          return com.pritera.socialelectronicbusiness.databinding.ItemManageChildCategoryBinding.bind(view, component);
        }
        case com.pritera.socialelectronicbusiness.R.layout.item_marketing: {
          return com.pritera.socialelectronicbusiness.databinding.ItemMarketingBinding.bind(view, component);
        }
        // item_marketing_option, option2 and option3 are three ids. The number carries into each
        // class name, so ItemMarketingOption2Binding answers only for option2.
        case com.pritera.socialelectronicbusiness.R.layout.item_marketing_option: {
          return com.pritera.socialelectronicbusiness.databinding.ItemMarketingOptionBinding.bind(view, component);
        }
        case com.pritera.socialelectronicbusiness.R.layout.item_marketing_option2: {
          return com.pritera.socialelectronicbusiness.databinding.ItemMarketingOption2Binding.bind(view, component);
        }
        case com.pritera.socialelectronicbusiness.R.layout.item_marketing_option3: {
          return com.pritera.socialelectronicbusiness.databinding.ItemMarketingOption3Binding.bind(view, component);
        }
        case com.pritera.socialelectronicbusiness.R.layout.item_open_group: {
          return com.pritera.socialelectronicbusiness.databinding.ItemOpenGroupBinding.bind(view, component);
        }
        // Order layouts: item_order, fragment_goods_order, fragment_order and
        // activity_order_search. Each is separate, and none returns another's binding.
        case com.pritera.socialelectronicbusiness.R.layout.item_order: {
          return com.pritera.socialelectronicbusiness.databinding.ItemOrderBinding.bind(view, component);
        }
        case com.pritera.socialelectronicbusiness.R.layout.fragment_goods_order: {
          return com.pritera.socialelectronicbusiness.databinding.FragmentGoodsOrderBinding.bind(view, component);
        }
        case com.pritera.socialelectronicbusiness.R.layout.fragment_order: {
          return com.pritera.socialelectronicbusiness.databinding.FragmentOrderBinding.bind(view, component);
        }
        case com.pritera.socialelectronicbusiness.R.layout.fragment_group_booking: {
          return com.pritera.socialelectronicbusiness.databinding.FragmentGroupBookingBinding.bind(view, component);
        }
        case com.pritera.socialelectronicbusiness.R.layout.item_group_booking: {
          return com.pritera.socialelectronicbusiness.databinding.ItemGroupBookingBinding.bind(view, component);
        }
        case com.pritera.socialelectronicbusiness.R.layout.activity_order_search: {
          return com.pritera.socialelectronicbusiness.databinding.ActivityOrderSearchBinding.bind(view, component);
        }
        // item_order_refund maps to ItemRefundOrderBinding, with the word order reversed. Matching
        // by name alone would miss this class.
        case com.pritera.socialelectronicbusiness.R.layout.item_order_refund: {
          return com.pritera.socialelectronicbusiness.databinding.ItemRefundOrderBinding.bind(view, component);
        }
        // item_order_beauty, verify_beauty_order and activity_verify_order_beauty are distinct
        // ids. verify_beauty_order has no screen-type prefix, and its class
        // VerifyBeautyOrderBinding keeps that shape.
        case com.pritera.socialelectronicbusiness.R.layout.item_order_beauty: {
          return com.pritera.socialelectronicbusiness.databinding.ItemOrderBeautyBinding.bind(view, component);
        }
        case com.pritera.socialelectronicbusiness.R.layout.verify_beauty_order: {
          return com.pritera.socialelectronicbusiness.databinding.VerifyBeautyOrderBinding.bind(view, component);
        }
        case com.pritera.socialelectronicbusiness.R.layout.activity_verify_order_beauty: {
          return com.pritera.socialelectronicbusiness.databinding.ActivityVerifyOrderBeautyBinding.bind(view, component);
        }
        // The class copies the layout's spelling, ActivityVerifyBeautyOderInputCodeBinding, so a
        // search that spells order with the r will not find it.
        case com.pritera.socialelectronicbusiness.R.layout.activity_verify_beauty_oder_input_code: {
          return com.pritera.socialelectronicbusiness.databinding.ActivityVerifyBeautyOderInputCodeBinding.bind(view, component);
        }
        // Both booking-order layouts drop Activity from their class names:
        // BookingOrderDetailsBinding and BookingOrderEvaluateBinding.
        case com.pritera.socialelectronicbusiness.R.layout.activity_booking_order_details: {
          return com.pritera.socialelectronicbusiness.databinding.BookingOrderDetailsBinding.bind(view, component);
        }
        case com.pritera.socialelectronicbusiness.R.layout.activity_booking_order_evaluate: {
          return com.pritera.socialelectronicbusiness.databinding.BookingOrderEvaluateBinding.bind(view, component);
        }
        case com.pritera.socialelectronicbusiness.R.layout.activity_reimburse: {
          return com.pritera.socialelectronicbusiness.databinding.ActivityReimburseBinding.bind(view, component);
        }
        // Negotiation history has a screen, a row, and two child rows below. Each of the four ids
        // needs its own case.
        case com.pritera.socialelectronicbusiness.R.layout.activity_negotiation_history: {
          return com.pritera.socialelectronicbusiness.databinding.ActivityNegotiationHistoryBinding.bind(view, component);
        }
        case com.pritera.socialelectronicbusiness.R.layout.item_negotiation_history: {
          return com.pritera.socialelectronicbusiness.databinding.ItemNegotiationHistoryBinding.bind(view, component);
        }
        // The child content and child image rows map to ItemNegotiationChildBinding and
        // ItemNegotiationImgBinding, dropping the history word and shortening the rest; only these
        // two cases link the names.
        case com.pritera.socialelectronicbusiness.R.layout.item_negotiation_history_child_content: {
          return com.pritera.socialelectronicbusiness.databinding.ItemNegotiationChildBinding.bind(view, component);
        }
        case com.pritera.socialelectronicbusiness.R.layout.item_negotiation_history_child_img: {
          return com.pritera.socialelectronicbusiness.databinding.ItemNegotiationImgBinding.bind(view, component);
        }
        // item_product, item_product_select and item_product_status are three ids.
        // item_product_dis further down is a fourth, also separate.
        case com.pritera.socialelectronicbusiness.R.layout.item_product: {
          return com.pritera.socialelectronicbusiness.databinding.ItemProductBinding.bind(view, component);
        }
        case com.pritera.socialelectronicbusiness.R.layout.item_product_select: {
          return com.pritera.socialelectronicbusiness.databinding.ItemProductSelectBinding.bind(view, component);
        }
        case com.pritera.socialelectronicbusiness.R.layout.item_product_status: {
          return com.pritera.socialelectronicbusiness.databinding.ItemProductStatusBinding.bind(view, component);
        }
        // Popup rows: item_pull_pop here and item_wire_pop below, plus the view_wire_pop layout
        // near the end of this group. These are three ids and three classes.
        case com.pritera.socialelectronicbusiness.R.layout.item_pull_pop: {
          return com.pritera.socialelectronicbusiness.databinding.ItemPullPopBinding.bind(view, component);
        }
        // item_que and item_que_content are separate from item_question_category just below. Class
        // names keep Que exactly as in the layout.
        case com.pritera.socialelectronicbusiness.R.layout.item_que: {
          return com.pritera.socialelectronicbusiness.databinding.ItemQueBinding.bind(view, component);
        }
        case com.pritera.socialelectronicbusiness.R.layout.item_que_content: {
          return com.pritera.socialelectronicbusiness.databinding.ItemQueContentBinding.bind(view, component);
        }
        case com.pritera.socialelectronicbusiness.R.layout.item_question_category: {
          return com.pritera.socialelectronicbusiness.databinding.ItemQuestionCategoryBinding.bind(view, component);
        }
        case com.pritera.socialelectronicbusiness.R.layout.item_spell_deals: {
          return com.pritera.socialelectronicbusiness.databinding.ItemSpellDealsBinding.bind(view, component);
        }
        case com.pritera.socialelectronicbusiness.R.layout.item_spell_group: {
          return com.pritera.socialelectronicbusiness.databinding.ItemSpellGroupBinding.bind(view, component);
        }
        case com.pritera.socialelectronicbusiness.R.layout.item_spell_group_header: {
          return com.pritera.socialelectronicbusiness.databinding.ItemSpellGroupHeaderBinding.bind(view, component);
        }
        case com.pritera.socialelectronicbusiness.R.layout.item_text_image: {
          return com.pritera.socialelectronicbusiness.databinding.ItemTextImageBinding.bind(view, component);
        }
        case com.pritera.socialelectronicbusiness.R.layout.item_wire_pop: {
          return com.pritera.socialelectronicbusiness.databinding.ItemWirePopBinding.bind(view, component);
        }
        case com.pritera.socialelectronicbusiness.R.layout.item_year: {
          return com.pritera.socialelectronicbusiness.databinding.ItemYearBinding.bind(view, component);
        }
        // Five pic_ layouts follow, each with a class named from its layout. Adding a sixth needs
        // a new case here, since an id without a label gets null.
        case com.pritera.socialelectronicbusiness.R.layout.pic_beauty_salons: {
          return com.pritera.socialelectronicbusiness.databinding.PicBeautySalonsBinding.bind(view, component);
        }
        case com.pritera.socialelectronicbusiness.R.layout.pic_breakfast: {
          return com.pritera.socialelectronicbusiness.databinding.PicBreakfastBinding.bind(view, component);
        }
        case com.pritera.socialelectronicbusiness.R.layout.pic_convenience_store: {
          return com.pritera.socialelectronicbusiness.databinding.PicConvenienceStoreBinding.bind(view, component);
        }
        case com.pritera.socialelectronicbusiness.R.layout.pic_health_medicine: {
          return com.pritera.socialelectronicbusiness.databinding.PicHealthMedicineBinding.bind(view, component);
        }
        case com.pritera.socialelectronicbusiness.R.layout.pic_restaurant_service: {
          return com.pritera.socialelectronicbusiness.databinding.PicRestaurantServiceBinding.bind(view, component);
        }
        // title_right_btn is separate from title_right_icon_add further down. Each title variant
        // is its own id.
        case com.pritera.socialelectronicbusiness.R.layout.title_right_btn: {
          return com.pritera.socialelectronicbusiness.databinding.TitleRightBtnBinding.bind(view, component);
        }
        // Right-button views exist for company, personal and shop info in this package, and a
        // view_right_btn exists in the college package. Each is matched against its own package's
        // R class.
        case com.pritera.socialelectronicbusiness.R.layout.view_company_right_btn: {
          return com.pritera.socialelectronicbusiness.databinding.ViewCompanyRightBtnBinding.bind(view, component);
        }
        // This view_image belongs to the larger package and returns ViewImageBinding. It is
        // unrelated to the poster package's poster_view_image case.
        case com.pritera.socialelectronicbusiness.R.layout.view_image: {
          return com.pritera.socialelectronicbusiness.databinding.ViewImageBinding.bind(view, component);
        }
        case com.pritera.socialelectronicbusiness.R.layout.view_personal_right_btn: {
          return com.pritera.socialelectronicbusiness.databinding.ViewPersonalRightBtnBinding.bind(view, component);
        }
        // Two selection popups, for adding goods and for time. Each view has its own id and class.
        case com.pritera.socialelectronicbusiness.R.layout.view_select_add_goods_pop: {
          return com.pritera.socialelectronicbusiness.databinding.ViewSelectAddGoodsPopBinding.bind(view, component);
        }
        case com.pritera.socialelectronicbusiness.R.layout.view_select_time_pop: {
          return com.pritera.socialelectronicbusiness.databinding.ViewSelectTimePopBinding.bind(view, component);
        }
        case com.pritera.socialelectronicbusiness.R.layout.view_shop_info_right_btn: {
          return com.pritera.socialelectronicbusiness.databinding.ViewShopInfoRightBtnBinding.bind(view, component);
        }
        // view_title here is distinct from the college package's view_title_right_img. Labels read
        // different R classes, so similar names never collide unless their int values match.
        case com.pritera.socialelectronicbusiness.R.layout.view_title: {
          return com.pritera.socialelectronicbusiness.databinding.ViewTitleBinding.bind(view, component);
        }
        // The layout name and the class name are spelled differently: fragment_evalustion returns
        // FragmentEvaluationBinding. Only this case links them, so a search by one spelling will
        // not find the other.
        case com.pritera.socialelectronicbusiness.R.layout.fragment_evalustion: {
          return com.pritera.socialelectronicbusiness.databinding.FragmentEvaluationBinding.bind(view, component);
        }
        case com.pritera.socialelectronicbusiness.R.layout.view_wire_pop: {
          return com.pritera.socialelectronicbusiness.databinding.ViewWirePopBinding.bind(view, component);
        }
        // Friend circle, customer-service centre and chat sessions. Some classes keep the names the
        // screens use for them rather than the layout's camel case.
        case com.pritera.socialelectronicbusiness.R.layout.activity_friend_circle_list: {
          // Friend-circle layouts: this list screen, fragment_frieng, item_friend and
          // activity_new_friend_circle. These are four ids, each with its own class.
          return com.pritera.socialelectronicbusiness.databinding.ActivityFriendCircleListBinding.bind(view, component);
        }
        // tabview_main is not activity_main; the two ids return different classes.
        case com.pritera.socialelectronicbusiness.R.layout.tabview_main: {
          return com.pritera.socialelectronicbusiness.databinding.TabviewMainBinding.bind(view, component);
        }
        // The class keeps the layout's spelling, FragmentFriengBinding, so search for it with that
        // spelling.
        case com.pritera.socialelectronicbusiness.R.layout.fragment_frieng: {
          return com.pritera.socialelectronicbusiness.databinding.FragmentFriengBinding.bind(view, component);
        }
        case com.pritera.socialelectronicbusiness.R.layout.item_friend: {
          return com.pritera.socialelectronicbusiness.databinding.ItemFriendBinding.bind(view, component);
        }
        // activity_new_friend_circle maps to NewFriendCircleBinding, without Activity, while
        // activity_friend_circle_list above keeps it.
        case com.pritera.socialelectronicbusiness.R.layout.activity_new_friend_circle: {
          return com.pritera.socialelectronicbusiness.databinding.NewFriendCircleBinding.bind(view, component);
        }
        case com.pritera.socialelectronicbusiness.R.layout.activity_circle_comment: {
          return com.pritera.socialelectronicbusiness.databinding.ActivityCircleCommentBinding.bind(view, component);
        }
        case com.pritera.socialelectronicbusiness.R.layout.item_circle_comment: {
          return com.pritera.socialelectronicbusiness.databinding.ItemCircleCommentBinding.bind(view, component);
        }
        // questions_category, with no prefix, maps to QuestionsCategoryBinding.
        // content_questions_category earlier maps to ContentQuestionsCategoryBinding; the two
        // classes differ only by the Content prefix.
        case com.pritera.socialelectronicbusiness.R.layout.questions_category: {
          return com.pritera.socialelectronicbusiness.databinding.QuestionsCategoryBinding.bind(view, component);
        }
        case com.pritera.socialelectronicbusiness.R.layout.question_category_item: {
          return com.pritera.socialelectronicbusiness.databinding.QuestionCategoryItemBinding.bind(view, component);
        }
        // content_questions_category2 drops Content: QuestionsCategory2Binding. It is separate
        // from both questions_category and content_questions_category.
        case com.pritera.socialelectronicbusiness.R.layout.content_questions_category2: {
          return com.pritera.socialelectronicbusiness.databinding.QuestionsCategory2Binding.bind(view, component);
        }
        // item_question_category2 maps to QuestionItemBinding, while item_question_category maps
        // to ItemQuestionCategoryBinding. The numbered and unnumbered rows do not share a naming
        // rule.
        case com.pritera.socialelectronicbusiness.R.layout.item_question_category2: {
          return com.pritera.socialelectronicbusiness.databinding.QuestionItemBinding.bind(view, component);
        }
        // Both search-question layouts drop their prefixes: SearchQuestionsBinding and
        // SearchQuestionItemBinding.
        case com.pritera.socialelectronicbusiness.R.layout.activity_search_questions: {
          return com.pritera.socialelectronicbusiness.databinding.SearchQuestionsBinding.bind(view, component);
        }
        case com.pritera.socialelectronicbusiness.R.layout.item_search_question_category: {
          return com.pritera.socialelectronicbusiness.databinding.SearchQuestionItemBinding.bind(view, component);
        }
        // Online message and chat list are two screens; item_chat is the row layout. Each id
        // returns its own class.
        case com.pritera.socialelectronicbusiness.R.layout.activity_online_message: {
          return com.pritera.socialelectronicbusiness.databinding.ActivityOnlineMessageBinding.bind(view, component);
        }
        case com.pritera.socialelectronicbusiness.R.layout.activity_chat_list: {
          return com.pritera.socialelectronicbusiness.databinding.ActivityChatListBinding.bind(view, component);
        }
        case com.pritera.socialelectronicbusiness.R.layout.item_chat: {
          return com.pritera.socialelectronicbusiness.databinding.ItemChatBinding.bind(view, component);
        }
        // Wallet layouts: this screen, the account-balance fragment and row, and the withdraw
        // fragment and row. The account-balance fragment's class puts Fragment last.
        case com.pritera.socialelectronicbusiness.R.layout.activity_my_wallet: {
          return com.pritera.socialelectronicbusiness.databinding.ActivityMyWalletBinding.bind(view, component);
        }
        // fragment_account_balance maps to AccountBalanceFragmentBinding, with Fragment moved to
        // the end, unlike FragmentWithdrawBinding two cases later.
        case com.pritera.socialelectronicbusiness.R.layout.fragment_account_balance: {
          return com.pritera.socialelectronicbusiness.databinding.AccountBalanceFragmentBinding.bind(view, component);
        }
        case com.pritera.socialelectronicbusiness.R.layout.item_account_balance: {
          return com.pritera.socialelectronicbusiness.databinding.ItemAccountBalanceBinding.bind(view, component);
        }
        // Withdraw has five layouts: this fragment, item_withdraw, activity_withdraw,
        // activity_withdraw_manage and activity_withdraw_submit. The five ids are matched
        // separately.
        case com.pritera.socialelectronicbusiness.R.layout.fragment_withdraw: {
          return com.pritera.socialelectronicbusiness.databinding.FragmentWithdrawBinding.bind(view, component);
        }
        case com.pritera.socialelectronicbusiness.R.layout.item_withdraw: {
          return com.pritera.socialelectronicbusiness.databinding.ItemWithdrawBinding.bind(view, component);
        }
        case com.pritera.socialelectronicbusiness.R.layout.activity_withdraw: {
          return com.pritera.socialelectronicbusiness.databinding.ActivityWithdrawBinding.bind(view, component);
        }
        case com.pritera.socialelectronicbusiness.R.layout.activity_withdraw_manage: {
          return com.pritera.socialelectronicbusiness.databinding.ActivityWithdrawManageBinding.bind(view, component);
        }
        // activity_bound, activity_unbound_codes and activity_unbound_success are three ids with
        // three classes.
        case com.pritera.socialelectronicbusiness.R.layout.activity_bound: {
          return com.pritera.socialelectronicbusiness.databinding.ActivityBoundBinding.bind(view, component);
        }
        // The layout says codes and the class says Code: ActivityUnboundCodeBinding. The plural is
        // lost in the class name.
        case com.pritera.socialelectronicbusiness.R.layout.activity_unbound_codes: {
          return com.pritera.socialelectronicbusiness.databinding.ActivityUnboundCodeBinding.bind(view, component);
        }
        case com.pritera.socialelectronicbusiness.R.layout.activity_unbound_success: {
          return com.pritera.socialelectronicbusiness.databinding.ActivityUnboundSuccessBinding.bind(view, component);
        }
        case com.pritera.socialelectronicbusiness.R.layout.activity_withdraw_submit: {
          return com.pritera.socialelectronicbusiness.databinding.ActivityWithdrawSubmitBinding.bind(view, component);
        }
        // The system-message screen and the push row below are separate ids. The row's class
        // spells out Message where the layout says msg.
        case com.pritera.socialelectronicbusiness.R.layout.activity_system_message: {
          return com.pritera.socialelectronicbusiness.databinding.ActivitySystemMessageBinding.bind(view, component);
        }
        // item_push_msg maps to ItemPushMessageBinding, while activity_open_push_msg_url next
        // keeps Msg in its class.
        case com.pritera.socialelectronicbusiness.R.layout.item_push_msg: {
          return com.pritera.socialelectronicbusiness.databinding.ItemPushMessageBinding.bind(view, component);
        }
        case com.pritera.socialelectronicbusiness.R.layout.activity_open_push_msg_url: {
          return com.pritera.socialelectronicbusiness.databinding.ActivityOpenPushMsgUrlBinding.bind(view, component);
        }
        // setmeal in the layout becomes SetMeal in the class: ActivitySetMealManageBinding.
        case com.pritera.socialelectronicbusiness.R.layout.activity_setmeal_manage: {
          return com.pritera.socialelectronicbusiness.databinding.ActivitySetMealManageBinding.bind(view, component);
        }
        case com.pritera.socialelectronicbusiness.R.layout.activity_new_coupon: {
          return com.pritera.socialelectronicbusiness.databinding.ActivityNewCouponBinding.bind(view, component);
        }
        case com.pritera.socialelectronicbusiness.R.layout.item_new_coupon: {
          return com.pritera.socialelectronicbusiness.databinding.ItemNewCouponBinding.bind(view, component);
        }
        // Coupon channel, list and receive screens drop Activity from their classes:
        // CouponChannelBinding, CouponListBinding and CouponReceiveBinding.
        case com.pritera.socialelectronicbusiness.R.layout.activity_coupon_channel: {
          return com.pritera.socialelectronicbusiness.databinding.CouponChannelBinding.bind(view, component);
        }
        case com.pritera.socialelectronicbusiness.R.layout.activity_coupon_list: {
          return com.pritera.socialelectronicbusiness.databinding.CouponListBinding.bind(view, component);
        }
        // item_coupon maps to CouponItemBinding and item_coupon_receive to
        // CouponReceiveItemBinding, with Item moved to the end; item_new_coupon above keeps Item
        // first.
        case com.pritera.socialelectronicbusiness.R.layout.item_coupon: {
          return com.pritera.socialelectronicbusiness.databinding.CouponItemBinding.bind(view, component);
        }
        case com.pritera.socialelectronicbusiness.R.layout.activity_coupon_receive: {
          return com.pritera.socialelectronicbusiness.databinding.CouponReceiveBinding.bind(view, component);
        }
        case com.pritera.socialelectronicbusiness.R.layout.item_coupon_receive: {
          return com.pritera.socialelectronicbusiness.databinding.CouponReceiveItemBinding.bind(view, component);
        }
        case com.pritera.socialelectronicbusiness.R.layout.title_right_icon_add: {
          return com.pritera.socialelectronicbusiness.databinding.TitleRightIconAddBinding.bind(view, component);
        }
        // The class copies the layout's spelling, ActivityRepastSetingBinding, so search for it
        // with that spelling.
        case com.pritera.socialelectronicbusiness.R.layout.activity_repast_seting: {
          return com.pritera.socialelectronicbusiness.databinding.ActivityRepastSetingBinding.bind(view, component);
        }
        // yingye becomes YingYe in the class, and activity_ is dropped: YingYeTimeBinding.
        case com.pritera.socialelectronicbusiness.R.layout.activity_yingye_time: {
          return com.pritera.socialelectronicbusiness.databinding.YingYeTimeBinding.bind(view, component);
        }
        // fragment_shop_qr maps to ShopQrBinding, dropping Fragment; it is separate from
        // activity_my_qr.
        case com.pritera.socialelectronicbusiness.R.layout.fragment_shop_qr: {
          return com.pritera.socialelectronicbusiness.databinding.ShopQrBinding.bind(view, component);
        }
        // Both voice-play layouts drop Activity: VoicePlayNumberSettingBinding and
        // VoicePlaySettingBinding.
        case com.pritera.socialelectronicbusiness.R.layout.activity_voice_play_number_setting: {
          return com.pritera.socialelectronicbusiness.databinding.VoicePlayNumberSettingBinding.bind(view, component);
        }
        case com.pritera.socialelectronicbusiness.R.layout.activity_voice_play_setting: {
          return com.pritera.socialelectronicbusiness.databinding.VoicePlaySettingBinding.bind(view, component);
        }
        // The classes write the same layout word with different capitals:
        // ActivityLunBoTuManageBinding here, ItemLunBoTuBinding next (which also drops Manage),
        // and ActivityNewAndEditLunboTuBinding after. Class names are case-sensitive, so each must
        // stay exactly as written.
        case com.pritera.socialelectronicbusiness.R.layout.activity_lunbotu_manage: {
          return com.pritera.socialelectronicbusiness.databinding.ActivityLunBoTuManageBinding.bind(view, component);
        }
        case com.pritera.socialelectronicbusiness.R.layout.item_lunbotu_manage: {
          return com.pritera.socialelectronicbusiness.databinding.ItemLunBoTuBinding.bind(view, component);
        }
        // This class uses LunboTu with a lowercase o, unlike the two cases above. Match this exact
        // casing when referring to it.
        case com.pritera.socialelectronicbusiness.R.layout.activity_new_and_edit_lunbotu: {
          return com.pritera.socialelectronicbusiness.databinding.ActivityNewAndEditLunboTuBinding.bind(view, component);
        }
        // Shop manage, update code, website and company info screens keep Activity in their
        // classes, so their names follow the layout directly.
        case com.pritera.socialelectronicbusiness.R.layout.activity_shop_manage: {
          return com.pritera.socialelectronicbusiness.databinding.ActivityShopManageBinding.bind(view, component);
        }
        case com.pritera.socialelectronicbusiness.R.layout.activity_update_code: {
          return com.pritera.socialelectronicbusiness.databinding.ActivityUpdateCodeBinding.bind(view, component);
        }
        case com.pritera.socialelectronicbusiness.R.layout.activity_website: {
          return com.pritera.socialelectronicbusiness.databinding.ActivityWebsiteBinding.bind(view, component);
        }
        case com.pritera.socialelectronicbusiness.R.layout.activity_company_info: {
          return com.pritera.socialelectronicbusiness.databinding.ActivityCompanyInfoBinding.bind(view, component);
        }
        // News messages: the list screen, item_news_message and activity_new_news_message. These
        // are three ids.
        case com.pritera.socialelectronicbusiness.R.layout.activity_news_message: {
          return com.pritera.socialelectronicbusiness.databinding.ActivityNewsMessageBinding.bind(view, component);
        }
        case com.pritera.socialelectronicbusiness.R.layout.item_news_message: {
          return com.pritera.socialelectronicbusiness.databinding.ItemNewsMessageBinding.bind(view, component);
        }
        case com.pritera.socialelectronicbusiness.R.layout.activity_new_news_message: {
          return com.pritera.socialelectronicbusiness.databinding.ActivityNewNewsMessageBinding.bind(view, component);
        }
        // activity_product and activity_add_product are screens and item_product_dis is a row. All
        // three are separate from item_product earlier.
        case com.pritera.socialelectronicbusiness.R.layout.activity_product: {
          return com.pritera.socialelectronicbusiness.databinding.ActivityProductBinding.bind(view, component);
        }
        case com.pritera.socialelectronicbusiness.R.layout.item_product_dis: {
          return com.pritera.socialelectronicbusiness.databinding.ItemProductDisBinding.bind(view, component);
        }
        case com.pritera.socialelectronicbusiness.R.layout.activity_add_product: {
          return com.pritera.socialelectronicbusiness.databinding.ActivityAddProductBinding.bind(view, component);
        }
        // activity_job maps to JobBinding without Activity, while activity_add_job below keeps
        // ActivityAddJobBinding.
        case com.pritera.socialelectronicbusiness.R.layout.activity_job: {
          return com.pritera.socialelectronicbusiness.databinding.JobBinding.bind(view, component);
        }
        case com.pritera.socialelectronicbusiness.R.layout.item_job: {
          return com.pritera.socialelectronicbusiness.databinding.ItemJobBinding.bind(view, component);
        }
        case com.pritera.socialelectronicbusiness.R.layout.activity_add_job: {
          return com.pritera.socialelectronicbusiness.databinding.ActivityAddJobBinding.bind(view, component);
        }
        // Message management: a screen and a row keep their full names, but
        // activity_message_details becomes MessageDetailsBinding and item_msg_details_img becomes
        // MessageImageItemBinding.
        case com.pritera.socialelectronicbusiness.R.layout.activity_message_management: {
          return com.pritera.socialelectronicbusiness.databinding.ActivityMessageManagementBinding.bind(view, component);
        }
        case com.pritera.socialelectronicbusiness.R.layout.item_message_management: {
          return com.pritera.socialelectronicbusiness.databinding.ItemMessageManagementBinding.bind(view, component);
        }
        // Drops Activity from the class; the image row next expands msg and img and moves Item to
        // the end.
        case com.pritera.socialelectronicbusiness.R.layout.activity_message_details: {
          return com.pritera.socialelectronicbusiness.databinding.MessageDetailsBinding.bind(view, component);
        }
        case com.pritera.socialelectronicbusiness.R.layout.item_msg_details_img: {
          return com.pritera.socialelectronicbusiness.databinding.MessageImageItemBinding.bind(view, component);
        }
        case com.pritera.socialelectronicbusiness.R.layout.activity_search_web: {
          return com.pritera.socialelectronicbusiness.databinding.ActivitySearchWebBinding.bind(view, component);
        }
        // activity_link_goods maps to LinkGoodsBinding and item_link_goods to
        // LinkGoodsItemBinding, again with Item placed last.
        case com.pritera.socialelectronicbusiness.R.layout.activity_link_goods: {
          return com.pritera.socialelectronicbusiness.databinding.LinkGoodsBinding.bind(view, component);
        }
        case com.pritera.socialelectronicbusiness.R.layout.item_link_goods: {
          return com.pritera.socialelectronicbusiness.databinding.LinkGoodsItemBinding.bind(view, component);
        }
        // The merchant college module (com.pritera.store.college): courses, lessons, downloads.
        case com.pritera.store.college.R.layout.activity_college_home: {
          // From here each label reads the college package's R class. Layouts such as item_search
          // or view_right_btn have names close to ones in other packages, but each has its own
          // case.
          return com.pritera.store.college.databinding.ActivityCollegeHomeBinding.bind(view, component);
        }
        // activity_course_download, activity_download_manage, course_download_pop,
        // item_course_download and item_download_manage are five separate ids for downloads.
        case com.pritera.store.college.R.layout.activity_course_download: {
          return com.pritera.store.college.databinding.ActivityCourseDownloadBinding.bind(view, component);
        }
        case com.pritera.store.college.R.layout.activity_course_search: {
          return com.pritera.store.college.databinding.ActivityCourseSearchBinding.bind(view, component);
        }
        case com.pritera.store.college.R.layout.activity_course_text_explain: {
          return com.pritera.store.college.databinding.ActivityCourseTextExplainBinding.bind(view, component);
        }
        case com.pritera.store.college.R.layout.activity_download_manage: {
          return com.pritera.store.college.databinding.ActivityDownloadManageBinding.bind(view, component);
        }
        case com.pritera.store.college.R.layout.activity_manage_content: {
          return com.pritera.store.college.databinding.ActivityManageContentBinding.bind(view, component);
        }
        case com.pritera.store.college.R.layout.activity_play: {
          return com.pritera.store.college.databinding.ActivityPlayBinding.bind(view, component);
        }
        // activity_recommend_show maps to ActivityRecommendBinding, dropping Show.
        case com.pritera.store.college.R.layout.activity_recommend_show: {
          return com.pritera.store.college.databinding.ActivityRecommendBinding.bind(view, component);
        }
        case com.pritera.store.college.R.layout.activity_slide: {
          return com.pritera.store.college.databinding.ActivitySlideBinding.bind(view, component);
        }
        case com.pritera.store.college.R.layout.activity_underway: {
          return com.pritera.store.college.databinding.ActivityUnderwayBinding.bind(view, component);
        }
        // course_download_pop has no screen-type prefix; its class keeps that shape,
        // CourseDownloadPopBinding.
        case com.pritera.store.college.R.layout.course_download_pop: {
          return com.pritera.store.college.databinding.CourseDownloadPopBinding.bind(view, component);
        }
        case com.pritera.store.college.R.layout.dialog_course_evaluate: {
          return com.pritera.store.college.databinding.DialogCourseEvaluateBinding.bind(view, component);
        }
        // Home 1 and home 2 fragments and rows are numbered ids. Each number is kept in its class,
        // so home1 never returns a home2 binding.
        case com.pritera.store.college.R.layout.fragment_college_home1: {
          return com.pritera.store.college.databinding.FragmentCollegeHome1Binding.bind(view, component);
        }
        case com.pritera.store.college.R.layout.fragment_college_home2: {
          return com.pritera.store.college.databinding.FragmentCollegeHome2Binding.bind(view, component);
        }
        // fragment_course maps to CourseFragmentBinding, with Fragment moved to the end, while
        // fragment_course_directory next keeps Fragment first.
        case com.pritera.store.college.R.layout.fragment_course: {
          return com.pritera.store.college.databinding.CourseFragmentBinding.bind(view, component);
        }
        case com.pritera.store.college.R.layout.fragment_course_directory: {
          return com.pritera.store.college.databinding.FragmentCourseDirectoryBinding.bind(view, component);
        }
        case com.pritera.store.college.R.layout.fragment_course_evaluate: {
          return com.pritera.store.college.databinding.FragmentCourseEvaluateBinding.bind(view, component);
        }
        // fragment_course_introduce drops Fragment: CourseIntroduceBinding.
        case com.pritera.store.college.R.layout.fragment_course_introduce: {
          return com.pritera.store.college.databinding.CourseIntroduceBinding.bind(view, component);
        }
        case com.pritera.store.college.R.layout.fragment_course_tab: {
          return com.pritera.store.college.databinding.FragmentCourseTabBinding.bind(view, component);
        }
        // Music and video fragments are two ids with two classes.
        case com.pritera.store.college.R.layout.fragment_music: {
          return com.pritera.store.college.databinding.FragmentMusicBinding.bind(view, component);
        }
        case com.pritera.store.college.R.layout.fragment_video: {
          return com.pritera.store.college.databinding.FragmentVideoBinding.bind(view, component);
        }
        case com.pritera.store.college.R.layout.item_category_view: {
          return com.pritera.store.college.databinding.ItemCategoryViewBinding.bind(view, component);
        }
        // The child row for home 2 is separate from the item_college_home2 row below.
        case com.pritera.store.college.R.layout.item_child_college_home2: {
          return com.pritera.store.college.databinding.ItemChildCollegeHome2Binding.bind(view, component);
        }
        case com.pritera.store.college.R.layout.item_college_home1: {
          return com.pritera.store.college.databinding.ItemCollegeHome1Binding.bind(view, component);
        }
        case com.pritera.store.college.R.layout.item_college_home1_head: {
          return com.pritera.store.college.databinding.ItemCollegeHome1HeadBinding.bind(view, component);
        }
        case com.pritera.store.college.R.layout.item_college_home2: {
          return com.pritera.store.college.databinding.ItemCollegeHome2Binding.bind(view, component);
        }
        case com.pritera.store.college.R.layout.item_course_directory: {
          return com.pritera.store.college.databinding.ItemCourseDirectoryBinding.bind(view, component);
        }
        case com.pritera.store.college.R.layout.item_course_download: {
          return com.pritera.store.college.databinding.ItemCourseDownloadBinding.bind(view, component);
        }
        case com.pritera.store.college.R.layout.item_course_evaluate: {
          return com.pritera.store.college.databinding.ItemCourseEvaluateBinding.bind(view, component);
        }
        // item_course_pop maps to CourseTimeItemBinding, a name with little in common with the
        // layout's; only this case ties them.
        case com.pritera.store.college.R.layout.item_course_pop: {
          return com.pritera.store.college.databinding.CourseTimeItemBinding.bind(view, component);
        }
        case com.pritera.store.college.R.layout.item_download_manage: {
          return com.pritera.store.college.databinding.ItemDownloadManageBinding.bind(view, component);
        }
        case com.pritera.store.college.R.layout.item_recommend: {
          return com.pritera.store.college.databinding.ItemRecommendBinding.bind(view, component);
        }
        // This item_search is read from the college R class and is unrelated to any search layout
        // in other packages.
        case com.pritera.store.college.R.layout.item_search: {
          return com.pritera.store.college.databinding.ItemSearchBinding.bind(view, component);
        }
        case com.pritera.store.college.R.layout.view_right_btn: {
          return com.pritera.store.college.databinding.ViewRightBtnBinding.bind(view, component);
        }
        // This is the last case; an id past it matches nothing and falls to the null return.
        case com.pritera.store.college.R.layout.view_title_right_img: {
          return com.pritera.store.college.databinding.ViewTitleRightImgBinding.bind(view, component);
        }
    }
    // Reached only when no label equals layoutId, for example the id of a layout with no case
    // here. Callers get null rather than an exception, so they must check the result before use.
    return null;
  }
  /**
   * Package-private and returns null for every input. Neither the array, its length, the component
   * nor the id is read, so an empty array, a null array or any layout id all give null; no layout
   * listed above is resolved through this overload.
   */
  ViewDataBinding getDataBinder(DataBindingComponent component, View[] view, int layoutId) {
    return null;
  }
}
