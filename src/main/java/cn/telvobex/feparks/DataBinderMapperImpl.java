package cn.telvobex.feparks;

import android.databinding.DataBinderMapper;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseArray;
import android.view.View;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * The app module's binding mapper, as the databinding compiler would generate it: layout id -> binding
 * of cn.telvobex.feparks.databinding, checking the root tag "layout/<name>_0". One table line per layout;
 * a class is looked up by name, so a line may stand before its binding class comes into the build.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  private static final SparseArray<String[]> LAYOUTS = new SparseArray<>();
  private static final HashMap<String, Integer> TAGS = new HashMap<>();

  private static void add(int layoutId, String name, String bindingClass) {
    LAYOUTS.put(layoutId, new String[] {name, bindingClass});
    TAGS.put("layout/" + name + "_0", layoutId);
  }

  static {
    add(R.layout.about, "about", "AboutBinding");
    add(R.layout.about_activity, "about_activity", "AboutUsBinding");
    add(R.layout.about_platform_activity, "about_platform_activity", "AboutActivityBinding");
    add(R.layout.act_detail, "act_detail", "ShareBarBinding");
    add(R.layout.act_detail2, "act_detail2", "ActivityDetailBinding");
    add(R.layout.act_detail_header, "act_detail_header", "ActivityDetailBinding4");
    add(R.layout.act_detail_header2, "act_detail_header2", "ActivityDetailBinding3");
    add(R.layout.act_verify_code, "act_verify_code", "VerifyCodeActivityBinding");
    add(R.layout.activity_add_detail, "activity_add_detail", "ActivityAddDetailBinding");
    add(R.layout.activity_bottombar_main, "activity_bottombar_main", "MainBottomBarBinding");
    add(R.layout.activity_card, "activity_card", "ActivityCardBinding");
    add(R.layout.activity_item, "activity_item", "ActivityItemBindingImpl");
    add(R.layout.activity_item_2, "activity_item_2", "ActivityItemBinding2");
    add(R.layout.act_list_item, "act_list_item", "ActivityItemBinding4");
    add(R.layout.activity_item_compact, "activity_item_compact", "ActivityItemCompactBinding");
    add(R.layout.activity_item_impl_2, "activity_item_impl_2", "ActivityItemBindingImpl2");
    add(R.layout.activity_order_detail, "activity_order_detail", "OrderDetailBinding");
    add(R.layout.address_edit, "address_edit", "AddressEditBindingImpl");
    add(R.layout.address_item, "address_item", "AddressItemBindingImpl");
    add(R.layout.address_picker, "address_picker", "AddressPickerBinding");
    add(R.layout.address_picker_area_list_item, "address_picker_area_list_item", "AddressPickerAreaListItemBinding");
    add(R.layout.apartment_detail, "apartment_detail", "ApartmentDetailBindingImpl");
    add(R.layout.app_info, "app_info", "AppInfoBinding");
    add(R.layout.app_upgrades, "app_upgrades", "UpgradeActivityBinding");
    add(R.layout.app_upgrades_v2, "app_upgrades_v2", "UpgradeV2ActivityBinding");
    add(R.layout.appeal_detail, "appeal_detail", "AppealDetailBinding");
    add(R.layout.appeal_item, "appeal_item", "AppealItemBinding");
    add(R.layout.apply_payment, "apply_payment", "ApplyPaymentBinding");
    add(R.layout.ask_item, "ask_item", "AskItemBindingImpl");
    add(R.layout.ask_reply_item, "ask_reply_item", "AskReplyItemBindingImpl");
    add(R.layout.attachment_list, "attachment_list", "AttachmentListBinding");
    add(R.layout.avoid_password_setting, "avoid_password_setting", "PaySettingBinding");
    add(R.layout.banner, "banner", "BannerBinding");
    add(R.layout.banner_grid_alt, "banner_grid_alt", "BannerGridAltBinding");
    add(R.layout.banner_image, "banner_image", "BannerImageBinding");
    add(R.layout.banner_list_item, "banner_list_item", "BannerListItemBinding");
    add(R.layout.banner_text, "banner_text", "BannerTextBinding");
    add(R.layout.banner_text_alt, "banner_text_alt", "BannerTextAltBinding");
    add(R.layout.banner_title_item, "banner_title_item", "BannerTitleItemBinding");
    add(R.layout.base_list_activity, "base_list_activity", "BaseListBinding");
    add(R.layout.base_list_fragment, "base_list_fragment", "ListFragmentBinding");
    add(R.layout.base_recycler_view_activity, "base_recycler_view_activity", "BaseRecyclerViewBinding");
    add(R.layout.base_recycler_view_fragment, "base_recycler_view_fragment", "AddressListFragmentBinding");
    add(R.layout.base_rvvp_recycler_view_fragment, "base_rvvp_recycler_view_fragment", "RvvpFragmentBinding");
    add(R.layout.base_tab_activity, "base_tab_activity", "BaseTabBinding");
    add(R.layout.base_tab_fragment, "base_tab_fragment", "TabFragmentBinding");
    add(R.layout.base_v5_tab_activity, "base_v5_tab_activity", "BaseV5TabBinding");
    add(R.layout.bill_all_activity, "bill_all_activity", "BillActivityBinding");
    add(R.layout.bill_all_detail_activity, "bill_all_detail_activity", "BillAllDetailActivityBinding");
    add(R.layout.bill_chart_activity, "bill_chart_activity", "BillChartBinding");
    add(R.layout.bill_detail_3, "bill_detail_3", "BillDetailBinding3");
    add(R.layout.bill_detail_activity, "bill_detail_activity", "PayMessageBinding");
    add(R.layout.bill_detail_fragment, "bill_detail_fragment", "BillDetailBinding2");
    add(R.layout.bill_detail_info, "bill_detail_info", "BillDetailInfoBinding");
    add(R.layout.bill_detail_item, "bill_detail_item", "BillDetailItemBinding");
    add(R.layout.bill_growth_card, "bill_growth_card", "BillGrowthCardBinding");
    add(R.layout.bill_growth_trapezoid, "bill_growth_trapezoid", "BillGrowthTrapezoidBinding");
    add(R.layout.bill_list_item_header_v4, "bill_list_item_header_v4", "BillHeaderBinding");
    add(R.layout.bill_list_item_v4, "bill_list_item_v4", "BillItemBinding");
    add(R.layout.bill_meter_detail, "bill_meter_detail", "BillMeterDetailBinding");
    add(R.layout.bus_flight_list_item, "bus_flight_list_item", "BusFlightItemBinding");
    add(R.layout.bus_line_header, "bus_line_header", "LineHeaderBinding");
    add(R.layout.bus_line_list_item, "bus_line_list_item", "BusLineFlightListBinding");
    add(R.layout.bus_line_site, "bus_line_site", "BusLineSiteBinding");
    add(R.layout.bus_line_suggest, "bus_line_suggest", "LineSuggestBinding");
    add(R.layout.bus_line_vote, "bus_line_vote", "BusLineVoteBinding");
    add(R.layout.bus_main, "bus_main", "BusMainBinding");
    add(R.layout.bus_main_fragment, "bus_main_fragment", "BusMainFragmentBinding");
    add(R.layout.bus_order_item, "bus_order_item", "BusOrderItemBinding");
    add(R.layout.bus_show_ticket_qr, "bus_show_ticket_qr", "TicketQrBinding");
    add(R.layout.bus_suggest, "bus_suggest", "BusSuggestBinding");
    add(R.layout.bus_ticket_check_result, "bus_ticket_check_result", "BusTicketCheckResultBinding");
    add(R.layout.business_res_detail_activity, "business_res_detail_activity", "EnterpriseDetailBinding");
    add(R.layout.business_res_list_item, "business_res_list_item", "EnterpriseResourceBinding");
    add(R.layout.card, "card", "CardBinding");
    add(R.layout.cell_view, "cell_view", "CellViewBinding");
    add(R.layout.change_identity_list, "change_identity_list", "ChangeIdentityListBinding");
    add(R.layout.check_pay_password_fragment_dialog, "check_pay_password_fragment_dialog", "PayPasswordDialogBinding");
    add(R.layout.comment_item_3, "comment_item_3", "CommentItemBinding3");
    add(R.layout.complaint_detail, "complaint_detail", "ComplaintDetailBinding");
    add(R.layout.complaint_item, "complaint_item", "ComplaintItemBinding");
    add(R.layout.complaint_main, "complaint_main", "TopicTabBinding");
    add(R.layout.consume_detail_layout, "consume_detail_layout", "ConsumeDetailBinding");
    add(R.layout.contract_item, "contract_item", "ContractItemBinding");
    add(R.layout.credit, "credit", "CreditBinding");
    add(R.layout.door_item, "door_item", "DoorItemBinding");
    add(R.layout.edit_detail, "edit_detail", "EditDetailBinding");
    add(R.layout.ensrue_password_layout, "ensrue_password_layout", "PayPasswordBinding");
    add(R.layout.expert_ask_item, "expert_ask_item", "QuestionAnswerItemBinding");
    add(R.layout.expert_detail, "expert_detail", "ExpertDetailBinding");
    add(R.layout.expert_list_item, "expert_list_item", "ExpertListItemBinding");
    add(R.layout.face_recognition_result, "face_recognition_result", "FaceRecognitionResultBinding");
    add(R.layout.face_switch_activity, "face_switch_activity", "FaceVerifySwitchBinding");
    add(R.layout.find_page, "find_page", "FindPageBinding");
    add(R.layout.find_page_divider, "find_page_divider", "FindPageDividerBinding");
    add(R.layout.floor_banner_simple, "floor_banner_simple", "FloorBannerSimpleBinding");
    add(R.layout.floor_list, "floor_list", "FloorListBinding");
    add(R.layout.floor_map_card_alt, "floor_map_card_alt", "FloorMapCardAltBindingImpl");
    add(R.layout.floor_notice, "floor_notice", "FloorNoticeBinding");
    add(R.layout.flow_recharge_item, "flow_recharge_item", "FlowRechargeItemBinding");
    add(R.layout.form_list_item, "form_list_item", "FormListItemBindingImpl");
    add(R.layout.forum_post, "forum_post", "ForumPostBinding");
    add(R.layout.full_shop_webview_activity, "full_shop_webview_activity", "FullShopWebviewActivityBinding");
    add(R.layout.full_webview_fragment, "full_webview_fragment", "WebPageBinding");
    add(R.layout.gallery_new_take_photo_item, "gallery_new_take_photo_item", "TakePhotoItemBinding");
    add(R.layout.gallery_take_file_item, "gallery_take_file_item", "GalleryItemBinding");
    add(R.layout.grid_page, "grid_page", "GridPageBinding");
    add(R.layout.grid_service, "grid_service", "GridServiceBinding");
    add(R.layout.home_floor_banner_view, "home_floor_banner_view", "FloorBannerBinding");
    add(R.layout.home_floor_function_grid_view, "home_floor_function_grid_view", "FunctionGridBinding");
    add(R.layout.home_floor_grid_item, "home_floor_grid_item", "BannerGridBinding");
    add(R.layout.home_floor_hot_info_view, "home_floor_hot_info_view", "HotInfoBinding");
    add(R.layout.home_floor_image_list_view_item, "home_floor_image_list_view_item", "FloorBackgroundBinding");
    add(R.layout.home_floor_integral_view, "home_floor_integral_view", "IntegralBinding");
    add(R.layout.home_floor_property_bill_view, "home_floor_property_bill_view", "BillSummaryBinding");
    add(R.layout.home_floor_yft_view, "home_floor_yft_view", "FloorMapCardBindingImpl");
    add(R.layout.home_main_v2_activity, "home_main_v2_activity", "HomepageBinding");
    add(R.layout.home_page_activity, "home_page_activity", "PersonInfoBinding");
    add(R.layout.home_publish_fragment, "home_publish_fragment", "HomePublishFragmentBinding");
    add(R.layout.homepage_3, "homepage_3", "HomepageBinding3");
    add(R.layout.hotel_item, "hotel_item", "HotelItemBindingImpl");
    add(R.layout.house_item, "house_item", "HouseItemBindingImpl");
    add(R.layout.html_panel, "html_panel", "HtmlPanelBinding");
    add(R.layout.include_comment_layout, "include_comment_layout", "CommentLayoutBinding");
    add(R.layout.item_bus_ticket, "item_bus_ticket", "ItemBusTicketBinding");
    add(R.layout.joiner_item, "joiner_item", "JoinerItemBinding");
    add(R.layout.joiner_item_3, "joiner_item_3", "JoinerItemBinding3");
    add(R.layout.joiner_item_4, "joiner_item_4", "JoinerItemBinding4");
    add(R.layout.key_value_item, "key_value_item", "KeyValueItemBinding");
    add(R.layout.laf_content_item, "laf_content_item", "LafContentItemBindingImpl");
    add(R.layout.laf_image_item, "laf_image_item", "LafImageItemBindingImpl");
    add(R.layout.laf_list_item, "laf_list_item", "LafItemBinding");
    add(R.layout.lock_activity, "lock_activity", "LockActivityBinding");
    add(R.layout.lock_setting_activity, "lock_setting_activity", "LockSettingBinding");
    add(R.layout.login, "login", "LoginBindingImpl");
    add(R.layout.login_head_tab_layout, "login_head_tab_layout", "LoginHeadTabLayoutBindingImpl");
    add(R.layout.login_main_activity, "login_main_activity", "ActLoginEnterpriseBindingImpl");
    add(R.layout.login_password_set, "login_password_set", "LoginPasswordSetBinding");
    add(R.layout.login_retrieve_account_fragment, "login_retrieve_account_fragment", "ForgetPasswordBindingImpl");
    add(R.layout.login_retrieve_account_new_fragment, "login_retrieve_account_new_fragment", "LoginRetrieveAccountBindingImpl");
    add(R.layout.login_retrieve_confirm_fragment, "login_retrieve_confirm_fragment", "LoginRetrieveConfirmFragmentBindingImpl");
    add(R.layout.login_user_password_fragment, "login_user_password_fragment", "FragmentLoginBindingImpl");
    add(R.layout.login_user_password_new_fragment, "login_user_password_new_fragment", "FragmentLoginUserPasswordNewBindingImpl");
    add(R.layout.login_verifi_code_phone_fragment, "login_verifi_code_phone_fragment", "VerifiCodeBindingImpl");
    add(R.layout.login_verifi_code_phone_new_fragment, "login_verifi_code_phone_new_fragment", "LoginVerifiCodePhoneNewFragmentBindingImpl");
    add(R.layout.login_verifi_edit_text_layout, "login_verifi_edit_text_layout", "LoginVerifiEditTextLayoutBinding");
    add(R.layout.main_tab_bar, "main_tab_bar", "MainTabBarBinding");
    add(R.layout.main_tabs, "main_tabs", "MainTabsBinding");
    add(R.layout.member_card_agreement, "member_card_agreement", "MemberCardAgreementBindingImpl");
    add(R.layout.menu_item, "menu_item", "MenuItemBindingImpl");
    add(R.layout.modify_password_activity, "modify_password_activity", "ModifyPasswordBinding");
    add(R.layout.module_item, "module_item", "ModuleItemBindingImpl");
    add(R.layout.module_item_2, "module_item_2", "ModuleItemBindingImpl2");
    add(R.layout.module_item_compact, "module_item_compact", "ModuleItemCompactBindingImpl");
    add(R.layout.module_item_compact_2, "module_item_compact_2", "ModuleItemCompactBindingImpl2");
    add(R.layout.more_item_widget, "more_item_widget", "MoreItemBinding");
    add(R.layout.more_list, "more_list", "MoreListBinding");
    add(R.layout.my_head_list_activity, "my_head_list_activity", "MyHeadBinding");
    add(R.layout.my_info_fragment, "my_info_fragment", "UserCenterBinding");
    add(R.layout.my_res_item, "my_res_item", "MyResItemBinding");
    add(R.layout.my_shop_activity, "my_shop_activity", "MyShopBinding");
    add(R.layout.nearby_no_park, "nearby_no_park", "NoNearParksBinding");
    add(R.layout.nearby_park_list, "nearby_park_list", "NearbyParkListBinding");
    add(R.layout.new_act_join_enterprise_add_layout, "new_act_join_enterprise_add_layout", "JoinerEditBinding");
    add(R.layout.new_act_join_enterprise_fragment_details_layout, "new_act_join_enterprise_fragment_details_layout", "ActivityJoinDetailBinding");
    add(R.layout.new_act_join_enterprise_item_head, "new_act_join_enterprise_item_head", "EnterpriseJoinHeadBinding");
    add(R.layout.new_act_join_layout, "new_act_join_layout", "NewActJoinLayoutBinding");
    add(R.layout.new_fragment_capture, "new_fragment_capture", "CaptureBinding");
    add(R.layout.new_take_phoneto_fragment, "new_take_phoneto_fragment", "TopicReplyBinding");
    add(R.layout.new_transfer_homepage, "new_transfer_homepage", "TransferHomepageBinding");
    add(R.layout.news_detail, "news_detail", "NewsDetailBinding");
    add(R.layout.news_item_3, "news_item_3", "NewsItemBinding3");
    add(R.layout.news_item_divider, "news_item_divider", "NewsItemDividerBinding");
    add(R.layout.news_item_large, "news_item_large", "NewsItemLargeBinding");
    add(R.layout.news_item_plain, "news_item_plain", "NewsItemPlainBinding");
    add(R.layout.news_item_small, "news_item_small", "NewsItemSmallBinding");
    add(R.layout.news_list_item, "news_list_item", "NewsItemLargeBinding");
    add(R.layout.notice_item, "notice_item", "NoticeItemBindingImpl");
    add(R.layout.notice_list_item, "notice_list_item", "NoticeListItemBinding");
    add(R.layout.notification_detail_list_item, "notification_detail_list_item", "NotificationDetailFullBinding");
    add(R.layout.notification_item_image, "notification_item_image", "NotificationItemImageBinding");
    add(R.layout.notification_list_item, "notification_list_item", "NotificationItemImageBinding");
    add(R.layout.officehall_service_item, "officehall_service_item", "OfficeHallServiceItemBinding");
    add(R.layout.one_yuan_card, "one_yuan_card", "OneYuanCardBinding");
    add(R.layout.one_yuan_goods_detail, "one_yuan_goods_detail", "OneYuanGoodsDetailBinding");
    add(R.layout.one_yuan_goods_item, "one_yuan_goods_item", "OneYuanGoodsItemBinding");
    add(R.layout.one_yuan_goods_plain, "one_yuan_goods_plain", "OneYuanGoodsPlainBinding");
    add(R.layout.one_yuan_goods_record_item, "one_yuan_goods_record_item", "OneYuanGoodsRecordItemBinding");
    add(R.layout.one_yuan_goods_record_list_item, "one_yuan_goods_record_list_item", "OneYuanGoodsRecordListItemBinding");
    add(R.layout.one_yuan_goods_show_order_item, "one_yuan_goods_show_order_item", "OneYuanGoodsShowOrderItemBinding");
    add(R.layout.one_yuan_goods_simple, "one_yuan_goods_simple", "OneYuanGoodsSimpleBinding");
    add(R.layout.one_yuan_goods_winner_item, "one_yuan_goods_winner_item", "OneYuanGoodsWinnerItemBinding");
    add(R.layout.one_yuan_home_simple, "one_yuan_home_simple", "OneYuanHomeSimpleBinding");
    add(R.layout.one_yuan_progress, "one_yuan_progress", "OneYuanProgressBinding");
    add(R.layout.one_yuan_row, "one_yuan_row", "OneYuanRowBinding");
    add(R.layout.one_yuan_row_plain, "one_yuan_row_plain", "OneYuanRowPlainBinding");
    add(R.layout.one_yuan_winner_item, "one_yuan_winner_item", "OneYuanWinnerItemBinding");
    add(R.layout.online_ask_detail, "online_ask_detail", "OnlineAskDetailBindingImpl");
    add(R.layout.order_item_2, "order_item_2", "OrderItemBinding2");
    add(R.layout.order_item_detail_2, "order_item_detail_2", "OrderItemDetailBinding2");
    add(R.layout.order_list_item, "order_list_item", "OrderListItemBinding");
    add(R.layout.order_pay_type_choose_view, "order_pay_type_choose_view", "OrderPayTypeChooseViewBinding");
    add(R.layout.order_payment, "order_payment", "OrderPaymentBinding");
    add(R.layout.park_list_item, "park_list_item", "ParkListItemBinding");
    add(R.layout.park_propaganda_item, "park_propaganda_item", "ParkPropagandaItemBindingImpl");
    add(R.layout.particular_intent_activity_layout, "particular_intent_activity_layout", "ActivityParticularIntentBinding");
    add(R.layout.pay_apply_card_layout, "pay_apply_card_layout", "ApplyCardBinding");
    add(R.layout.pay_auth_card, "pay_auth_card", "AuthCardBinding");
    add(R.layout.pay_consume_list_header, "pay_consume_list_header", "ConsumeListHeaderBinding");
    add(R.layout.pay_consume_list_item, "pay_consume_list_item", "ConsumeItemBindingImpl");
    add(R.layout.pay_dialog, "pay_dialog", "PayDialogBindingImpl");
    add(R.layout.pay_forget_password_activity, "pay_forget_password_activity", "ForgetPayPwdBinding");
    add(R.layout.pay_method, "pay_method", "PayMethodBinding");
    add(R.layout.pay_my_card_main, "pay_my_card_main", "MemberCardSimpleBindingImpl");
    add(R.layout.pay_new_show_qr_card, "pay_new_show_qr_card", "PayFragmentBinding");
    add(R.layout.pay_qr_code_layout, "pay_qr_code_layout", "QrCodeLayoutBinding");
    add(R.layout.pay_recharge, "pay_recharge", "RechargeBinding2");
    add(R.layout.pay_reward_dialog, "pay_reward_dialog", "TipBinding");
    add(R.layout.pay_state_layout, "pay_state_layout", "PayStateBinding");
    add(R.layout.pay_success, "pay_success", "PaySuccessBinding");
    add(R.layout.pay_to_seller_activity, "pay_to_seller_activity", "Pay2SellerBinding");
    add(R.layout.pay_traffic_recharge, "pay_traffic_recharge", "PhoneContactBinding");
    add(R.layout.pay_traffic_recharge_result, "pay_traffic_recharge_result", "ApplyStatusBinding");
    add(R.layout.pay_transfer_toolbar, "pay_transfer_toolbar", "TransferToolbarBinding");
    add(R.layout.per_all_floor, "per_all_floor", "ServiceHomeBinding");
    add(R.layout.per_home_no_right_user_activity, "per_home_no_right_user_activity", "ActionDialogBinding");
    add(R.layout.per_service_main_fragment, "per_service_main_fragment", "ServiceMainFragmentBinding");
    add(R.layout.per_service_new, "per_service_new", "PerServiceNewBinding");
    add(R.layout.per_topic_header, "per_topic_header", "TopicHeaderBinding");
    add(R.layout.per_topic_list_by_type, "per_topic_list_by_type", "TopicListBinding");
    add(R.layout.per_topic_list_item, "per_topic_list_item", "TopicItemBinding");
    add(R.layout.per_topic_main, "per_topic_main", "TopicMainBinding2");
    add(R.layout.per_topic_main_list, "per_topic_main_list", "TopicMainListBinding");
    add(R.layout.per_topic_main_list_item, "per_topic_main_list_item", "TopicSquareItemBinding");
    add(R.layout.per_topic_tab_item, "per_topic_tab_item", "TopicTabBinding");
    add(R.layout.person_follow, "person_follow", "PersonFollowBinding");
    add(R.layout.personal_home_activity, "personal_home_activity", "MainTabBarWithMaskBinding");
    add(R.layout.personal_item, "personal_item", "PersonalItemBinding");
    add(R.layout.photo, "photo", "PhotoBinding");
    add(R.layout.point_goods_item, "point_goods_item", "PointGoodsItemBinding");
    add(R.layout.point_goods_item_2, "point_goods_item_2", "PointGoodsItemBinding2");
    add(R.layout.point_home_2, "point_home_2", "PointHomeBinding2");
    add(R.layout.point_hot_topic_goods_list_item, "point_hot_topic_goods_list_item", "TopicTabItemBinding");
    add(R.layout.point_hot_topic_list_header, "point_hot_topic_list_header", "HotTopicHeaderBinding");
    add(R.layout.point_mall_goods_detail, "point_mall_goods_detail", "PointGoodsDetailBinding");
    add(R.layout.point_mall_main_header, "point_mall_main_header", "PointHomeBinding");
    add(R.layout.point_mall_order_detail, "point_mall_order_detail", "PointMallOrderDetailBinding");
    add(R.layout.point_mall_pay_dialog, "point_mall_pay_dialog", "PointMallPayDialogBinding");
    add(R.layout.point_order, "point_order", "PointOrderBindingImpl");
    add(R.layout.point_order_detail, "point_order_detail", "PointOrderDetailBinding");
    add(R.layout.point_order_item, "point_order_item", "PointOrderItemBinding");
    add(R.layout.point_record_item, "point_record_item", "PointRecordItemBinding");
    add(R.layout.post_item, "post_item", "PostItemBindingImpl");
    add(R.layout.private_deploy_main_activity, "private_deploy_main_activity", "PrivateDeployMainActivityBindingImpl");
    add(R.layout.private_deploy_main_parks_activity, "private_deploy_main_parks_activity", "PrivateDeployMainParksActivityBindingImpl");
    add(R.layout.property_repair_detail, "property_repair_detail", "PropertyRepairDetailBinding");
    add(R.layout.provider_item, "provider_item", "ProviderItemBindingImpl");
    add(R.layout.provider_type, "provider_type", "ProviderTypeBindingImpl");
    add(R.layout.radio_joiner_item, "radio_joiner_item", "RadioJoinerItemBinding");
    add(R.layout.receipt_detail_item, "receipt_detail_item", "ReceiptDetailItemBinding");
    add(R.layout.receipt_detail_item_2, "receipt_detail_item_2", "ReceiptDetailItemBinding2");
    add(R.layout.receipts_item_layout, "receipts_item_layout", "ReceiptsItemBinding");
    add(R.layout.recharge_compact, "recharge_compact", "RechargeCompactBinding");
    add(R.layout.recharge_detail, "recharge_detail", "RechargeDetailBinding");
    add(R.layout.recycler_container, "recycler_container", "RecyclerContainerBinding");
    add(R.layout.recycler_view_widget, "recycler_view_widget", "RecyclerViewBinding");
    add(R.layout.register_fragment, "register_fragment", "RegisterFragmentBindingImpl");
    add(R.layout.register_park_list, "register_park_list", "ParkListBinding");
    add(R.layout.register_phonenum_activity, "register_phonenum_activity", "PhoneNumBinding");
    add(R.layout.register_reset_password_activity, "register_reset_password_activity", "ResetPasswordBinding");
    add(R.layout.register_user_info, "register_user_info", "UserInfoBinding");
    add(R.layout.relationship_fragment, "relationship_fragment", "RelationshipFragmentBinding");
    add(R.layout.release_item, "release_item", "ReleaseItemBindingImpl");
    add(R.layout.repair_list_item, "repair_list_item", "PropertyRepairItemBinding");
    add(R.layout.reply_comment_second_item, "reply_comment_second_item", "ReplyItemBindingImpl");
    add(R.layout.res_detail, "res_detail", "ResDetailBindingImpl");
    add(R.layout.res_list_item, "res_list_item", "ResItemBindingImpl");
    add(R.layout.res_v5_apartment_activity, "res_v5_apartment_activity", "ApartmentInfoBindingImpl");
    add(R.layout.res_v5_comment_add_item, "res_v5_comment_add_item", "CommentAddBindingImpl");
    add(R.layout.res_v5_comment_item, "res_v5_comment_item", "CommentBindingImpl");
    add(R.layout.res_v5_meetingroom_activity, "res_v5_meetingroom_activity", "ResourceV5MeetingRoomBindingImpl");
    add(R.layout.res_v5_meetingroom_item, "res_v5_meetingroom_item", "MeetingRoomItemBindingImpl");
    add(R.layout.res_v5_order_card_fragment, "res_v5_order_card_fragment", "OrderItemDetailBinding");
    add(R.layout.res_v5_order_detail_item, "res_v5_order_detail_item", "OrderItemListBinding");
    add(R.layout.res_v5_resource_detail_activity, "res_v5_resource_detail_activity", "ResourceDetailBinding2");
    add(R.layout.res_v5_venues_activity, "res_v5_venues_activity", "VenuesInfoBinding");
    add(R.layout.res_v5_venues_tabbar_include_layout, "res_v5_venues_tabbar_include_layout", "VenuesTabbarIncludeBinding");
    add(R.layout.resource_detail, "resource_detail", "ResourceDetailBindingImpl");
    add(R.layout.resource_item, "resource_item", "ResourceItemBinding");
    add(R.layout.resource_menu_item, "resource_menu_item", "ResourceMenuItemBindingImpl");
    add(R.layout.rush_buy_detail_fragment, "rush_buy_detail_fragment", "OneYuanGoodsDetailBindingImpl");
    add(R.layout.rush_buy_main, "rush_buy_main", "OneYuanHomeBinding");
    add(R.layout.rush_buy_one_yuan_goods_take_award, "rush_buy_one_yuan_goods_take_award", "AddressSelectBinding");
    add(R.layout.rush_buy_one_yuan_goods_take_award_2, "rush_buy_one_yuan_goods_take_award_2", "WinningDetailBinding");
    add(R.layout.search, "search", "SearchBinding");
    add(R.layout.service_contract_item, "service_contract_item", "ContractCardBinding");
    add(R.layout.service_doc_item, "service_doc_item", "DocItemBinding");
    add(R.layout.service_guide, "service_guide", "ServiceGuideBinding");
    add(R.layout.service_hall_main_fragment, "service_hall_main_fragment", "ServiceHallMainFragmentBinding");
    add(R.layout.service_item, "service_item", "ServiceItemBinding");
    add(R.layout.service_progress_item, "service_progress_item", "ServiceProgressItemBindingImpl");
    add(R.layout.service_provider_comment_item, "service_provider_comment_item", "CommentItemBindingImpl");
    add(R.layout.service_provider_detail_info, "service_provider_detail_info", "ServiceProviderDetailBindingImpl");
    add(R.layout.service_publicity_detail, "service_publicity_detail", "ParkPropagandaDetailBindingImpl");
    add(R.layout.service_release_detail, "service_release_detail", "ReleaseDetailBindingImpl");
    add(R.layout.setting_address_edit, "setting_address_edit", "SettingAddressEditBinding");
    add(R.layout.setting_bind_enterprise_activity, "setting_bind_enterprise_activity", "PayFormBindingImpl");
    add(R.layout.setting_change_identity_list_item, "setting_change_identity_list_item", "OtherUserInfoBindingImpl");
    add(R.layout.setting_item_2, "setting_item_2", "SettingItemBinding2");
    add(R.layout.setting_list_item, "setting_list_item", "SettingItemBindingImpl");
    add(R.layout.setting_my, "setting_my", "UserSettingBindingImpl");
    add(R.layout.setting_remove_bind_activity, "setting_remove_bind_activity", "EnterpriseBindingImpl");
    add(R.layout.setting_section, "setting_section", "SettingSectionBinding");
    add(R.layout.setting_sys, "setting_sys", "SettingSysBinding");
    add(R.layout.setting_sys_item, "setting_sys_item", "SettingSysItemBinding");
    add(R.layout.setting_user_info, "setting_user_info", "SettingUserInfoBinding");
    add(R.layout.setting_user_info_activity, "setting_user_info_activity", "UserProfileBinding");
    add(R.layout.show_location_hint_dialog_fragment, "show_location_hint_dialog_fragment", "LocationHintDialogFragmentBindingImpl");
    add(R.layout.show_qr_code_dialog_fragment, "show_qr_code_dialog_fragment", "ShowQrCodeDialogFragmentBinding");
    add(R.layout.site_time_item, "site_time_item", "SiteTimeItemBinding");
    add(R.layout.square_type_cell, "square_type_cell", "SquareTypeCellBinding");
    add(R.layout.square_type_item_2, "square_type_item_2", "SquareTypeItemBinding2");
    add(R.layout.ticket_item, "ticket_item", "TicketItemBinding");
    add(R.layout.topic_add_select_view, "topic_add_select_view", "TopicAddSelectBinding");
    add(R.layout.topic_card_with_images, "topic_card_with_images", "TopicCardWithImagesBinding");
    add(R.layout.topic_choiceness_item_layout, "topic_choiceness_item_layout", "TopicChoicenessBinding");
    add(R.layout.topic_choiceness_more_item_holder_layout, "topic_choiceness_more_item_holder_layout", "ChoicenessMoreItemBinding");
    add(R.layout.topic_comment, "topic_comment", "TopicCommentBinding");
    add(R.layout.topic_comment_list_item, "topic_comment_list_item", "TopicCommentListItemBinding");
    add(R.layout.topic_comment_reply_item, "topic_comment_reply_item", "TopicCommentReplyItemBinding");
    add(R.layout.topic_comment_simple, "topic_comment_simple", "TopicCommentSimpleBinding");
    add(R.layout.topic_detail_3, "topic_detail_3", "TopicDetailBinding3");
    add(R.layout.topic_detail_full, "topic_detail_full", "TopicDetailFullBinding");
    add(R.layout.topic_detail_header, "topic_detail_header", "TopicDetailBinding2");
    add(R.layout.topic_detail_single, "topic_detail_single", "TopicDetailSingleBinding");
    add(R.layout.topic_detail_vote_content_adapter_item_layout, "topic_detail_vote_content_adapter_item_layout", "TopicDetailVoteContentAdapterItemLayoutBinding");
    add(R.layout.topic_detail_vote_result_content_adapter_item_layout, "topic_detail_vote_result_content_adapter_item_layout", "VoteResultItemBinding");
    add(R.layout.topic_item_2, "topic_item_2", "TopicItemBinding2");
    add(R.layout.topic_list_item, "topic_list_item", "TopicCardPlainBinding");
    add(R.layout.topic_new_comment_tab_layout, "topic_new_comment_tab_layout", "TopicNewCommentTabBinding");
    add(R.layout.topic_new_detail_beautiful_head_layout, "topic_new_detail_beautiful_head_layout", "TopicDetailBeautifulHeadBinding");
    add(R.layout.topic_new_detail_beautiful_item_layout, "topic_new_detail_beautiful_item_layout", "TopicDetailBeautifulItemBinding");
    add(R.layout.topic_new_detail_picture_head_layout, "topic_new_detail_picture_head_layout", "PictureHeadBinding");
    add(R.layout.topic_new_detail_picture_item_layout, "topic_new_detail_picture_item_layout", "PictureCommentItemBinding");
    add(R.layout.topic_new_detail_vote_head_layout, "topic_new_detail_vote_head_layout", "VoteHeadBinding");
    add(R.layout.topic_new_detail_vote_item_layout, "topic_new_detail_vote_item_layout", "VoteCommentItemBinding");
    add(R.layout.topic_new_list_head_layout, "topic_new_list_head_layout", "TopicNewListHeadBinding");
    add(R.layout.topic_new_list_item_layout, "topic_new_list_item_layout", "TopicNewListItemBinding");
    add(R.layout.topic_new_main, "topic_new_main", "TopicNewMainBinding");
    add(R.layout.topic_new_main_detail_fragment_layout, "topic_new_main_detail_fragment_layout", "TopicNewMainDetailFragmentLayoutBinding");
    add(R.layout.topic_new_main_reply_item_layout, "topic_new_main_reply_item_layout", "TopicNewMainReplyItemBinding");
    add(R.layout.topic_new_reply_adapter_img_item_layout, "topic_new_reply_adapter_img_item_layout", "TopicNewReplyAdapterImgItemBinding");
    add(R.layout.topic_new_reply_adapter_item_layout, "topic_new_reply_adapter_item_layout", "TopicNewReplyAdapterItemBinding");
    add(R.layout.topic_new_subjects_item_holder_layout, "topic_new_subjects_item_holder_layout", "TopicSubjectsBinding");
    add(R.layout.topic_new_subjects_item_layout, "topic_new_subjects_item_layout", "TopicNewSubjectsItemBinding");
    add(R.layout.topic_new_subjects_sub_item_layout, "topic_new_subjects_sub_item_layout", "TopicNewSubjectsSubItemBinding");
    add(R.layout.topic_select_item, "topic_select_item", "TopicSelectItemBinding");
    add(R.layout.topic_tab_main_fragment, "topic_tab_main_fragment", "TopicTabFragmentBinding");
    add(R.layout.topic_tag_list_header, "topic_tag_list_header", "TopicTagHeaderBinding");
    add(R.layout.topic_type_list_item, "topic_type_list_item", "SquareTypeItemBinding");
    add(R.layout.topic_user_item, "topic_user_item", "TopicUserItemBinding");
    add(R.layout.topic_user_item_alt, "topic_user_item_alt", "TopicUserItemAltBinding");
    add(R.layout.topic_v4_add, "topic_v4_add", "TopicAddBinding");
    add(R.layout.topic_v4_comment_item, "topic_v4_comment_item", "TopicCommentBinding2");
    add(R.layout.topic_v4_detail, "topic_v4_detail", "TopicDetailBinding4");
    add(R.layout.topic_v4_reply_item, "topic_v4_reply_item", "TopicReplyItemBinding");
    add(R.layout.transfer_account_item, "transfer_account_item", "TransferAccountItemBinding");
    add(R.layout.transfer_accounts_detail_new_activity, "transfer_accounts_detail_new_activity", "PayPageBinding");
    add(R.layout.transfer_accounts_new_activity, "transfer_accounts_new_activity", "TransferAccountsBinding");
    add(R.layout.type_item, "type_item", "TypeItemBinding");
    add(R.layout.user_center_2, "user_center_2", "UserCenterBinding2");
    add(R.layout.user_header, "user_header", "UserHeaderBindingImpl");
    add(R.layout.user_header_2, "user_header_2", "UserHeaderBindingImpl2");
    add(R.layout.user_header_alt, "user_header_alt", "UserHeaderAltBindingImpl");
    add(R.layout.user_nickname, "user_nickname", "UserNickActivityBinding");
    add(R.layout.user_no_winning_detail, "user_no_winning_detail", "UserNoWinningDetailBinding");
    add(R.layout.user_setting, "user_setting", "UserSettingBinding");
    add(R.layout.user_setting_copy, "user_setting_copy", "UserSettingCopyBindingImpl");
    add(R.layout.user_sex_select, "user_sex_select", "UserSexActivityBinding");
    add(R.layout.venues_item, "venues_item", "VenuesItemBinding");
    add(R.layout.verifi_code_input_layout, "verifi_code_input_layout", "VerifiCodeInputLayoutBinding");
    add(R.layout.view_loading_mask, "view_loading_mask", "LoadingMaskBinding");
    add(R.layout.visiting_appointment_detail, "visiting_appointment_detail", "VisitingAppointmentDetailBindingImpl");
    add(R.layout.visiting_item, "visiting_item", "VisitingItemBindingImpl");
    add(R.layout.visitor_login_dialog, "visitor_login_dialog", "VisitorLoginDialogBindingImpl");
    add(R.layout.wallet_card, "wallet_card", "WalletCardBinding");
    add(R.layout.webview_activity, "webview_activity", "WebViewActivityBinding");
    add(R.layout.webview_fragment, "webview_fragment", "WebViewPageBinding");
    add(R.layout.welcome_activity, "welcome_activity", "SplashAdBinding");
    add(R.layout.yellow_page_dial, "yellow_page_dial", "YellowPageDialBinding");
    add(R.layout.yellow_page_header, "yellow_page_header", "YellowPageHeaderBinding");
    add(R.layout.yellow_page_list_item, "yellow_page_list_item", "YellowPageDialBinding");
    add(R.layout.yellow_page_type, "yellow_page_type", "YellowPageTypeBinding");
    add(R.layout.yft_toolbar_layout, "yft_toolbar_layout", "RechargeViewModel");
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    String[] entry = LAYOUTS.get(layoutId);
    if (entry == null) {
      return null;
    }
    Object tag = view.getTag();
    if (tag == null) {
      throw new RuntimeException("view must have a tag");
    }
    if (!("layout/" + entry[0] + "_0").equals(tag)) {
      throw new IllegalArgumentException("The tag for " + entry[0] + " is invalid. Received: " + tag);
    }
    try {
      return (ViewDataBinding) Class.forName("cn.telvobex.feparks.databinding." + entry[1])
          .getConstructor(DataBindingComponent.class, View.class).newInstance(component, view);
    } catch (java.lang.reflect.InvocationTargetException e) {
      throw e.getCause() instanceof RuntimeException ? (RuntimeException) e.getCause() : new RuntimeException(e);
    } catch (ReflectiveOperationException e) {
      throw new IllegalStateException("No binding " + entry[1] + " for " + entry[0], e);
    }
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    Integer id = tag == null ? null : TAGS.get(tag);
    return id == null ? 0 : id;
  }

  @Override
  public String convertBrIdToString(int brId) {
    return brId == BR._all ? "_all" : null;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    List<DataBinderMapper> result = new ArrayList<>(1);
    result.add(new com.android.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }
}
