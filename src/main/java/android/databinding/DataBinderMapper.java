package android.databinding;

import android.view.View;

/**
 * Maps a layout resource id to the binding class for that layout. Every supported id gets its own
 * case, and each case calls that binding class's static bind(view, component). The mapper keeps no
 * state, so any number of instances behave the same.
 */
class DataBinderMapper {
  /**
   * This is a static final int initialised with a literal, so Java treats it as a compile-time
   * constant. Classes that read it copy the value in when they are compiled, which means changing
   * it here only reaches them once they are recompiled too.
   */
  final static int TARGET_MIN_SDK = 18;
  /**
   * There are no fields to set up, so construction has no side effects and one instance can be
   * shared freely.
   */
  public DataBinderMapper() {
  }
  /**
   * Returns a binding for a view inflated from layoutId, or null if the id has no case below. The
   * view and component are handed to bind exactly as received. A null result is the only signal of
   * an unsupported layout, so callers must check for it rather than expect an exception.
   */
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // Java only accepts case labels that are constant expressions. The R.layout fields must
    // therefore be compile-time constants here, or this switch will not compile. Java also rejects
    // duplicate case values, so each layout id can map to at most one binding class. Cases never
    // fall through, because every one returns, so their order has no effect on the result.
    switch(layoutId) {
                // Each case pairs a layout with the class whose name is the layout file name in
                // camel case plus "Binding". For example, activity_base becomes
                // ActivityBaseBinding. A new layout needs a new case that follows this same
                // pairing.
                case com.pritera.common.R.layout.activity_image_viewpager_common: {
          return com.pritera.common.databinding.ImageViewPagerBinding.bind(view, component);
        }
        case com.pritera.socialelectronicbusiness.R.layout.activity_base: {
          return com.pritera.socialelectronicbusiness.databinding.ActivityBaseBinding.bind(view, component);
        }
        case com.pritera.socialelectronicbusiness.R.layout.activity_base_state: {
          return com.pritera.socialelectronicbusiness.databinding.ActivityBaseStateBinding.bind(view, component);
        }
        case com.pritera.socialelectronicbusiness.R.layout.activity_base_swipe: {
          return com.pritera.socialelectronicbusiness.databinding.ActivityBaseSwipeBinding.bind(view, component);
        }
        // Multi-word names convert word by word, so activity_business_analysis becomes
        // ActivityBusinessAnalysisBinding. Any id-to-class pair that breaks this pattern would
        // hand the view to the wrong bind method.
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
        case com.pritera.socialelectronicbusiness.R.layout.item_activity_batch: {
          return com.pritera.socialelectronicbusiness.databinding.GoodsItemBinding.bind(view, component);
        }
        case com.pritera.socialelectronicbusiness.R.layout.activity_categery_details: {
          return com.pritera.socialelectronicbusiness.databinding.ActivityCategeryDetailsBinding.bind(view, component);
        }
        case com.pritera.socialelectronicbusiness.R.layout.activity_choicegoodsclass: {
          return com.pritera.socialelectronicbusiness.databinding.ActivityChoicegoodsclassBinding.bind(view, component);
        }
        case com.pritera.socialelectronicbusiness.R.layout.activity_commit_succeed: {
          return com.pritera.socialelectronicbusiness.databinding.ActivityCommitSucceedBinding.bind(view, component);
        }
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
        case com.pritera.socialelectronicbusiness.R.layout.activity_group_booking: {
          return com.pritera.socialelectronicbusiness.databinding.ActivityGroupBookingBinding.bind(view, component);
        }
        case com.pritera.socialelectronicbusiness.R.layout.activity_main: {
          return com.pritera.socialelectronicbusiness.databinding.ActivityMainBinding.bind(view, component);
        }
        case com.pritera.socialelectronicbusiness.R.layout.activity_manage_category: {
          return com.pritera.socialelectronicbusiness.databinding.ActivityManageCategoryBinding.bind(view, component);
        }
        case com.pritera.socialelectronicbusiness.R.layout.activity_map: {
          return com.pritera.socialelectronicbusiness.databinding.ActivityMapBinding.bind(view, component);
        }
        case com.pritera.socialelectronicbusiness.R.layout.activity_map_location: {
          return com.pritera.socialelectronicbusiness.databinding.ActivityMapLocationBinding.bind(view, component);
        }
        case com.pritera.socialelectronicbusiness.R.layout.activity_marketing: {
          return com.pritera.socialelectronicbusiness.databinding.ActivityMarketingBinding.bind(view, component);
        }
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
        case com.pritera.socialelectronicbusiness.R.layout.activity_verify_order: {
          return com.pritera.socialelectronicbusiness.databinding.ActivityVerifyOrderBinding.bind(view, component);
        }
        case com.pritera.socialelectronicbusiness.R.layout.activity_wire_add_goods: {
          return com.pritera.socialelectronicbusiness.databinding.ActivityWireAddGoodsBinding.bind(view, component);
        }
        // Layouts that do not start with "activity_" follow the same naming rule. For example,
        // bottom_sheet becomes BottomSheetBinding and content_about_us becomes
        // ContentAboutUsBinding.
        case com.pritera.socialelectronicbusiness.R.layout.bottom_sheet: {
          return com.pritera.socialelectronicbusiness.databinding.BottomSheetBinding.bind(view, component);
        }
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
        // Fragment layouts are bound through this same method. The id alone chooses the class, and
        // the kind of screen that inflated the view plays no part.
        case com.pritera.socialelectronicbusiness.R.layout.fragment_company_auth: {
          return com.pritera.socialelectronicbusiness.databinding.FragmentCompanyAuthBinding.bind(view, component);
        }
        case com.pritera.socialelectronicbusiness.R.layout.fragment_company_qualification: {
          return com.pritera.socialelectronicbusiness.databinding.FragmentCompanyQualificationBinding.bind(view, component);
        }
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
        case com.pritera.socialelectronicbusiness.R.layout.header_goods: {
          return com.pritera.socialelectronicbusiness.databinding.HeaderGoodsBinding.bind(view, component);
        }
        // Item layouts are also resolved one id at a time, so every item view bound through here
        // repeats this switch lookup.
        case com.pritera.socialelectronicbusiness.R.layout.item_add_attrs: {
          return com.pritera.socialelectronicbusiness.databinding.ItemAddAttrsBinding.bind(view, component);
        }
        case com.pritera.socialelectronicbusiness.R.layout.item_bill: {
          return com.pritera.socialelectronicbusiness.databinding.ItemBillBinding.bind(view, component);
        }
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
        case com.pritera.socialelectronicbusiness.R.layout.item_edit_category: {
          return com.pritera.socialelectronicbusiness.databinding.ItemEditCategoryBinding.bind(view, component);
        }
        case com.pritera.socialelectronicbusiness.R.layout.item_edit_child_category: {
          return com.pritera.socialelectronicbusiness.databinding.ItemEditChildCategoryBinding.bind(view, component);
        }
        case com.pritera.socialelectronicbusiness.R.layout.item_foot_spell_deals: {
          return com.pritera.socialelectronicbusiness.databinding.ItemFootSpellDealsBinding.bind(view, component);
        }
        case com.pritera.socialelectronicbusiness.R.layout.item_goods: {
          return com.pritera.socialelectronicbusiness.databinding.ItemGoodsBinding.bind(view, component);
        }
        // Digits in the layout name stay in place in the class name, so item_goods1 becomes
        // ItemGoods1Binding. It is a separate case from item_goods, even though the names differ
        // by only one character.
        case com.pritera.socialelectronicbusiness.R.layout.item_goods_img: {
          return com.pritera.socialelectronicbusiness.databinding.ItemGoodsImgBinding.bind(view, component);
        }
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
        case com.pritera.socialelectronicbusiness.R.layout.item_marketing_option: {
          return com.pritera.socialelectronicbusiness.databinding.ItemMarketingOptionBinding.bind(view, component);
        }
        // The numbered variants item_marketing_option, item_marketing_option2 and
        // item_marketing_option3 each have their own id and their own binding class. Removing one
        // of these cases makes its id return null.
        case com.pritera.socialelectronicbusiness.R.layout.item_marketing_option2: {
          return com.pritera.socialelectronicbusiness.databinding.ItemMarketingOption2Binding.bind(view, component);
        }
        case com.pritera.socialelectronicbusiness.R.layout.item_marketing_option3: {
          return com.pritera.socialelectronicbusiness.databinding.ItemMarketingOption3Binding.bind(view, component);
        }
        case com.pritera.socialelectronicbusiness.R.layout.item_open_group: {
          return com.pritera.socialelectronicbusiness.databinding.ItemOpenGroupBinding.bind(view, component);
        }
        case com.pritera.socialelectronicbusiness.R.layout.item_order: {
          return com.pritera.socialelectronicbusiness.databinding.ItemOrderBinding.bind(view, component);
        }
        case com.pritera.socialelectronicbusiness.R.layout.item_product: {
          return com.pritera.socialelectronicbusiness.databinding.ItemProductBinding.bind(view, component);
        }
        case com.pritera.socialelectronicbusiness.R.layout.item_product_select: {
          return com.pritera.socialelectronicbusiness.databinding.ItemProductSelectBinding.bind(view, component);
        }
        case com.pritera.socialelectronicbusiness.R.layout.item_product_status: {
          return com.pritera.socialelectronicbusiness.databinding.ItemProductStatusBinding.bind(view, component);
        }
        case com.pritera.socialelectronicbusiness.R.layout.item_pull_pop: {
          return com.pritera.socialelectronicbusiness.databinding.ItemPullPopBinding.bind(view, component);
        }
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
        // The pic_ layouts follow the same rule, so pic_beauty_salons becomes
        // PicBeautySalonsBinding.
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
        case com.pritera.socialelectronicbusiness.R.layout.title_right_btn: {
          return com.pritera.socialelectronicbusiness.databinding.TitleRightBtnBinding.bind(view, component);
        }
        case com.pritera.socialelectronicbusiness.R.layout.view_company_right_btn: {
          return com.pritera.socialelectronicbusiness.databinding.ViewCompanyRightBtnBinding.bind(view, component);
        }
        case com.pritera.socialelectronicbusiness.R.layout.view_image: {
          return com.pritera.socialelectronicbusiness.databinding.ViewImageBinding.bind(view, component);
        }
        case com.pritera.socialelectronicbusiness.R.layout.view_personal_right_btn: {
          return com.pritera.socialelectronicbusiness.databinding.ViewPersonalRightBtnBinding.bind(view, component);
        }
        case com.pritera.socialelectronicbusiness.R.layout.view_select_add_goods_pop: {
          return com.pritera.socialelectronicbusiness.databinding.ViewSelectAddGoodsPopBinding.bind(view, component);
        }
        case com.pritera.socialelectronicbusiness.R.layout.view_select_time_pop: {
          return com.pritera.socialelectronicbusiness.databinding.ViewSelectTimePopBinding.bind(view, component);
        }
        case com.pritera.socialelectronicbusiness.R.layout.view_shop_info_right_btn: {
          return com.pritera.socialelectronicbusiness.databinding.ViewShopInfoRightBtnBinding.bind(view, component);
        }
        // view_title and title_right_btn are separate ids with separate binding classes, even
        // though both names contain "title".
        case com.pritera.socialelectronicbusiness.R.layout.view_title: {
          return com.pritera.socialelectronicbusiness.databinding.ViewTitleBinding.bind(view, component);
        }
        case com.pritera.socialelectronicbusiness.R.layout.view_wire_pop: {
          return com.pritera.socialelectronicbusiness.databinding.ViewWirePopBinding.bind(view, component);
        }
    }
    // Any id without a case ends up here, including 0 and ids from layouts not listed above. The
    // method returns null instead of throwing, so an unsupported layout reaches the caller as a
    // null binding.
    return null;
  }
  /**
   * This overload takes several root views for one layout id. It returns null for every id,
   * including the ones the single-view method handles, so any caller that passes an array always
   * receives null. Because it is package-private, only code in android.databinding can call it.
   */
  ViewDataBinding getDataBinder(DataBindingComponent component, View[] view, int layoutId) {
    return null;
  }
}
