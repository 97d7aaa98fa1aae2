/*
 * Turns a view inflated from one of this module's 93 data-binding layouts into a new binding
 * object of the matching BindingImpl class. getDataBinder converts an R.layout value into a dense
 * internal id through INTERNAL_LAYOUT_ID_LOOKUP and requires a non-null tag on the view. It then
 * picks one of two switch helpers, split at internal id 50, which compare the tag with the
 * layout's exact string before constructing the binding. getLayoutId works the other way, from a
 * tag string to an R.layout value, and convertBrIdToString names variable ids. All tables are
 * static, filled once in class initialisers, and only read after that.
 */
package com.telravex.yjjkhealth;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.telravex.yjjkhealth.databinding.ActivityAccountLogoutBindingImpl;
import com.telravex.yjjkhealth.databinding.ActivityAddNewAddressBindingImpl;
import com.telravex.yjjkhealth.databinding.ActivityAddressListBindingImpl;
import com.telravex.yjjkhealth.databinding.ActivityAgreementBindingImpl;
import com.telravex.yjjkhealth.databinding.ActivityBeltReportBindingImpl;
import com.telravex.yjjkhealth.databinding.ActivityBeltSearchBindingImpl;
import com.telravex.yjjkhealth.databinding.ActivityBeltVerBindingImpl;
import com.telravex.yjjkhealth.databinding.ActivityBleTempVerBindingImpl;
import com.telravex.yjjkhealth.databinding.ActivityBpSearchBindingImpl;
import com.telravex.yjjkhealth.databinding.ActivityBpVerBindingImpl;
import com.telravex.yjjkhealth.databinding.ActivityChangePasswordBindingImpl;
import com.telravex.yjjkhealth.databinding.ActivityChooseSexBindingImpl;
import com.telravex.yjjkhealth.databinding.ActivityCompleteInfoBindingImpl;
import com.telravex.yjjkhealth.databinding.ActivityDataExBindingImpl;
import com.telravex.yjjkhealth.databinding.ActivityEcgSearchBindingImpl;
import com.telravex.yjjkhealth.databinding.ActivityEcgVerBindingImpl;
import com.telravex.yjjkhealth.databinding.ActivityEquipmentSearchBindingImpl;
import com.telravex.yjjkhealth.databinding.ActivityGoodsDetailBindingImpl;
import com.telravex.yjjkhealth.databinding.ActivityGoodsUseGuideBindingImpl;
import com.telravex.yjjkhealth.databinding.ActivityHelpCenterBindingImpl;
import com.telravex.yjjkhealth.databinding.ActivityHelpContentBindingImpl;
import com.telravex.yjjkhealth.databinding.ActivityInputInfoBindingImpl;
import com.telravex.yjjkhealth.databinding.ActivityLoginWhithPasswordBindingImpl;
import com.telravex.yjjkhealth.databinding.ActivityLoginWhithVerifyBindingImpl;
import com.telravex.yjjkhealth.databinding.ActivityLogoutVerifyBindingImpl;
import com.telravex.yjjkhealth.databinding.ActivityMainBindingImpl;
import com.telravex.yjjkhealth.databinding.ActivityNewMemberBindingImpl;
import com.telravex.yjjkhealth.databinding.ActivityO2FingerRingSearchBindingImpl;
import com.telravex.yjjkhealth.databinding.ActivityO2SerachBindingImpl;
import com.telravex.yjjkhealth.databinding.ActivityO2VerBindingImpl;
import com.telravex.yjjkhealth.databinding.ActivityOrderDetailBindingImpl;
import com.telravex.yjjkhealth.databinding.ActivityOrderListBindingImpl;
import com.telravex.yjjkhealth.databinding.ActivityPaySuccessBindingImpl;
import com.telravex.yjjkhealth.databinding.ActivityQrBarScanBindingImpl;
import com.telravex.yjjkhealth.databinding.ActivityReportyBindingImpl;
import com.telravex.yjjkhealth.databinding.ActivitySettingBindingImpl;
import com.telravex.yjjkhealth.databinding.ActivitySleepBindingImpl;
import com.telravex.yjjkhealth.databinding.ActivitySureOrderBindingImpl;
import com.telravex.yjjkhealth.databinding.ActivityUserHistoryBindingImpl;
import com.telravex.yjjkhealth.databinding.ActivityWaittingPayBindingImpl;
import com.telravex.yjjkhealth.databinding.ActivityWebContentBindingImpl;
import com.telravex.yjjkhealth.databinding.ActivityWelcomeBindingImpl;
import com.telravex.yjjkhealth.databinding.AddDeviceGuidePageBindingImpl;
import com.telravex.yjjkhealth.databinding.DialogBottomCallBindingImpl;
import com.telravex.yjjkhealth.databinding.DialogBottomChooseBindingImpl;
import com.telravex.yjjkhealth.databinding.DialogBottomChooseTimeBindingImpl;
import com.telravex.yjjkhealth.databinding.DialogBottomCustomizeTimeBindingImpl;
import com.telravex.yjjkhealth.databinding.DialogBottomEquipmentBindingImpl;
import com.telravex.yjjkhealth.databinding.DialogExitBindingImpl;
import com.telravex.yjjkhealth.databinding.DialogLogisticsBindingImpl;
import com.telravex.yjjkhealth.databinding.DialogPrivacyBindingImpl;
import com.telravex.yjjkhealth.databinding.DialogScanErrorResultBindingImpl;
import com.telravex.yjjkhealth.databinding.DialogScanTrueResultBindingImpl;
import com.telravex.yjjkhealth.databinding.DialogSureNoBindingImpl;
import com.telravex.yjjkhealth.databinding.DialogSwitchUserBindingImpl;
import com.telravex.yjjkhealth.databinding.DialogSwitchUserTipsBindingImpl;
import com.telravex.yjjkhealth.databinding.DialogWarnBindingImpl;
import com.telravex.yjjkhealth.databinding.FragmentBeltListBindingImpl;
import com.telravex.yjjkhealth.databinding.FragmentHistoryBindingImpl;
import com.telravex.yjjkhealth.databinding.FragmentHomeBindingImpl;
import com.telravex.yjjkhealth.databinding.FragmentMallBindingImpl;
import com.telravex.yjjkhealth.databinding.FragmentMineBindingImpl;
import com.telravex.yjjkhealth.databinding.FragmentOrderListBindingImpl;
import com.telravex.yjjkhealth.databinding.GuideHighlightSwitchUserBindingImpl;
import com.telravex.yjjkhealth.databinding.GuidePage1BindingImpl;
import com.telravex.yjjkhealth.databinding.GuideScanBindingImpl;
import com.telravex.yjjkhealth.databinding.IncludeToolbarBindingImpl;
import com.telravex.yjjkhealth.databinding.ItemAddressBindingImpl;
import com.telravex.yjjkhealth.databinding.ItemBeltHistoryBindingImpl;
import com.telravex.yjjkhealth.databinding.ItemBleSleepBeltBindingImpl;
import com.telravex.yjjkhealth.databinding.ItemBottomEquipmentBindingImpl;
import com.telravex.yjjkhealth.databinding.ItemChooseTimeBindingImpl;
import com.telravex.yjjkhealth.databinding.ItemConsumablesBindingImpl;
import com.telravex.yjjkhealth.databinding.ItemEquipmentBindingImpl;
import com.telravex.yjjkhealth.databinding.ItemEquipmentGoodsBindingImpl;
import com.telravex.yjjkhealth.databinding.ItemGoodsDetailImgBindingImpl;
import com.telravex.yjjkhealth.databinding.ItemMemberBindingImpl;
import com.telravex.yjjkhealth.databinding.ItemOrderEmptyBindingImpl;
import com.telravex.yjjkhealth.databinding.ItemOrderNormalLayoutBindingImpl;
import com.telravex.yjjkhealth.databinding.ItemOrderWaitingPayBindingImpl;
import com.telravex.yjjkhealth.databinding.ItemOrderWaitingReceiveBindingImpl;
import com.telravex.yjjkhealth.databinding.ItemOrderWaitingSendBindingImpl;
import com.telravex.yjjkhealth.databinding.ItemSearchBleBindingImpl;
import com.telravex.yjjkhealth.databinding.ItemSearchEcgBindingImpl;
import com.telravex.yjjkhealth.databinding.ItemSearchO2RingBindingImpl;
import com.telravex.yjjkhealth.databinding.ItemSwitchUserBindingImpl;
import com.telravex.yjjkhealth.databinding.MarkBleTempBindingImpl;
import com.telravex.yjjkhealth.databinding.MarkBloodO2BindingImpl;
import com.telravex.yjjkhealth.databinding.MarkBloodPressureBindingImpl;
import com.telravex.yjjkhealth.databinding.MarkEcgBindingImpl;
import com.telravex.yjjkhealth.databinding.PopBluetoothCloseBindingImpl;
import com.telravex.yjjkhealth.databinding.PopO2RingKnockBindingImpl;
import com.telravex.yjjkhealth.databinding.PopPermissionRequestBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Holds no instance fields, so every instance answers identically and any number can exist side by
 * side. All state is in static tables that nothing in this class writes after initialisation. Four
 * lookups live here: building a binding, tag to layout, id to variable name, and the list of
 * further mappers to consult.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Internal ids run from 1 to 93 without gaps, in the same order as the imports and tables below.
   * Zero is left unused because SparseIntArray.get returns 0 for a missing key, and getDataBinder
   * treats 0 as "not a layout of this mapper". The id also decides the helper: 1 to 50 go to
   * internalGetViewDataBinding0, 51 to 93 go to internalGetViewDataBinding1.
   */
  private static final int LAYOUT_ACTIVITYACCOUNTLOGOUT = 1;

  private static final int LAYOUT_ACTIVITYADDNEWADDRESS = 2;

  private static final int LAYOUT_ACTIVITYADDRESSLIST = 3;

  private static final int LAYOUT_ACTIVITYAGREEMENT = 4;

  private static final int LAYOUT_ACTIVITYBELTREPORT = 5;

  private static final int LAYOUT_ACTIVITYBELTSEARCH = 6;

  private static final int LAYOUT_ACTIVITYBELTVER = 7;

  private static final int LAYOUT_ACTIVITYBLETEMPVER = 8;

  private static final int LAYOUT_ACTIVITYBPSEARCH = 9;

  private static final int LAYOUT_ACTIVITYBPVER = 10;

  private static final int LAYOUT_ACTIVITYCHANGEPASSWORD = 11;

  private static final int LAYOUT_ACTIVITYCHOOSESEX = 12;

  private static final int LAYOUT_ACTIVITYCOMPLETEINFO = 13;

  private static final int LAYOUT_ACTIVITYDATAEX = 14;

  private static final int LAYOUT_ACTIVITYECGSEARCH = 15;

  private static final int LAYOUT_ACTIVITYECGVER = 16;

  private static final int LAYOUT_ACTIVITYEQUIPMENTSEARCH = 17;

  private static final int LAYOUT_ACTIVITYGOODSDETAIL = 18;

  private static final int LAYOUT_ACTIVITYGOODSUSEGUIDE = 19;

  private static final int LAYOUT_ACTIVITYHELPCENTER = 20;

  private static final int LAYOUT_ACTIVITYHELPCONTENT = 21;

  private static final int LAYOUT_ACTIVITYINPUTINFO = 22;

  private static final int LAYOUT_ACTIVITYLOGINWHITHPASSWORD = 23;

  private static final int LAYOUT_ACTIVITYLOGINWHITHVERIFY = 24;

  private static final int LAYOUT_ACTIVITYLOGOUTVERIFY = 25;

  private static final int LAYOUT_ACTIVITYMAIN = 26;

  private static final int LAYOUT_ACTIVITYNEWMEMBER = 27;

  private static final int LAYOUT_ACTIVITYO2FINGERRINGSEARCH = 28;

  private static final int LAYOUT_ACTIVITYO2SERACH = 29;

  private static final int LAYOUT_ACTIVITYO2VER = 30;

  private static final int LAYOUT_ACTIVITYORDERDETAIL = 31;

  private static final int LAYOUT_ACTIVITYORDERLIST = 32;

  private static final int LAYOUT_ACTIVITYPAYSUCCESS = 33;

  private static final int LAYOUT_ACTIVITYQRBARSCAN = 34;

  private static final int LAYOUT_ACTIVITYREPORTY = 35;

  private static final int LAYOUT_ACTIVITYSETTING = 36;

  private static final int LAYOUT_ACTIVITYSLEEP = 37;

  private static final int LAYOUT_ACTIVITYSUREORDER = 38;

  private static final int LAYOUT_ACTIVITYUSERHISTORY = 39;

  private static final int LAYOUT_ACTIVITYWAITTINGPAY = 40;

  private static final int LAYOUT_ACTIVITYWEBCONTENT = 41;

  private static final int LAYOUT_ACTIVITYWELCOME = 42;

  private static final int LAYOUT_ADDDEVICEGUIDEPAGE = 43;

  private static final int LAYOUT_DIALOGBOTTOMCALL = 44;

  private static final int LAYOUT_DIALOGBOTTOMCHOOSE = 45;

  private static final int LAYOUT_DIALOGBOTTOMCHOOSETIME = 46;

  private static final int LAYOUT_DIALOGBOTTOMCUSTOMIZETIME = 47;

  private static final int LAYOUT_DIALOGBOTTOMEQUIPMENT = 48;

  private static final int LAYOUT_DIALOGEXIT = 49;

  /**
   * Value 50 is the highest id for which (id - 1) / 50 is 0, since 49 / 50 = 0, so its case has to
   * stay in internalGetViewDataBinding0.
   */
  private static final int LAYOUT_DIALOGLOGISTICS = 50;

  /**
   * Value 51 gives (51 - 1) / 50 = 1, the first id routed to internalGetViewDataBinding1, so its
   * case must live there; getDataBinder looks only at that quotient, and a case placed in the
   * other helper would never run.
   */
  private static final int LAYOUT_DIALOGPRIVACY = 51;

  private static final int LAYOUT_DIALOGSCANERRORRESULT = 52;

  private static final int LAYOUT_DIALOGSCANTRUERESULT = 53;

  private static final int LAYOUT_DIALOGSURENO = 54;

  private static final int LAYOUT_DIALOGSWITCHUSER = 55;

  private static final int LAYOUT_DIALOGSWITCHUSERTIPS = 56;

  private static final int LAYOUT_DIALOGWARN = 57;

  private static final int LAYOUT_FRAGMENTBELTLIST = 58;

  private static final int LAYOUT_FRAGMENTHISTORY = 59;

  private static final int LAYOUT_FRAGMENTHOME = 60;

  private static final int LAYOUT_FRAGMENTMALL = 61;

  private static final int LAYOUT_FRAGMENTMINE = 62;

  private static final int LAYOUT_FRAGMENTORDERLIST = 63;

  private static final int LAYOUT_GUIDEHIGHLIGHTSWITCHUSER = 64;

  private static final int LAYOUT_GUIDEPAGE1 = 65;

  private static final int LAYOUT_GUIDESCAN = 66;

  private static final int LAYOUT_INCLUDETOOLBAR = 67;

  private static final int LAYOUT_ITEMADDRESS = 68;

  private static final int LAYOUT_ITEMBELTHISTORY = 69;

  private static final int LAYOUT_ITEMBLESLEEPBELT = 70;

  private static final int LAYOUT_ITEMBOTTOMEQUIPMENT = 71;

  private static final int LAYOUT_ITEMCHOOSETIME = 72;

  private static final int LAYOUT_ITEMCONSUMABLES = 73;

  private static final int LAYOUT_ITEMEQUIPMENT = 74;

  private static final int LAYOUT_ITEMEQUIPMENTGOODS = 75;

  private static final int LAYOUT_ITEMGOODSDETAILIMG = 76;

  private static final int LAYOUT_ITEMMEMBER = 77;

  private static final int LAYOUT_ITEMORDEREMPTY = 78;

  private static final int LAYOUT_ITEMORDERNORMALLAYOUT = 79;

  private static final int LAYOUT_ITEMORDERWAITINGPAY = 80;

  private static final int LAYOUT_ITEMORDERWAITINGRECEIVE = 81;

  private static final int LAYOUT_ITEMORDERWAITINGSEND = 82;

  private static final int LAYOUT_ITEMSEARCHBLE = 83;

  private static final int LAYOUT_ITEMSEARCHECG = 84;

  private static final int LAYOUT_ITEMSEARCHO2RING = 85;

  private static final int LAYOUT_ITEMSWITCHUSER = 86;

  private static final int LAYOUT_MARKBLETEMP = 87;

  private static final int LAYOUT_MARKBLOODO2 = 88;

  private static final int LAYOUT_MARKBLOODPRESSURE = 89;

  private static final int LAYOUT_MARKECG = 90;

  private static final int LAYOUT_POPBLUETOOTHCLOSE = 91;

  private static final int LAYOUT_POPO2RINGKNOCK = 92;

  /**
   * Highest internal id, matching the 93 entries in both layout tables. A next id of 94 still
   * gives 93 / 50 = 1 and lands in the second helper. Ids from 101 upward give a quotient of 2,
   * and getDataBinder has no case for it, so such a layout would quietly get null.
   */
  private static final int LAYOUT_POPPERMISSIONREQUEST = 93;

  /**
   * Keyed by R.layout value, holding the internal id from the constants above; reads use
   * SparseIntArray's binary search over sorted keys rather than hashing. The capacity of 93 equals
   * the number of puts in the static block, so the table has room for every entry from the start.
   * Any key never put here reads back as 0.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(93);

  static {
    // Runs once when the class is initialised, so the table is full before any method can read it.
    // Worked path: R.layout.activity_account_logout maps to 1, getDataBinder computes (1 - 1) / 50
    // = 0, and internalGetViewDataBinding0 takes its first case. The internal id in each put must
    // equal the constant used in the switch case for the same layout, or the tag check there will
    // reject a correct view.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_account_logout, LAYOUT_ACTIVITYACCOUNTLOGOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_add_new_address, LAYOUT_ACTIVITYADDNEWADDRESS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_address_list, LAYOUT_ACTIVITYADDRESSLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_agreement, LAYOUT_ACTIVITYAGREEMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_belt_report, LAYOUT_ACTIVITYBELTREPORT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_belt_search, LAYOUT_ACTIVITYBELTSEARCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_belt_ver, LAYOUT_ACTIVITYBELTVER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_ble_temp_ver, LAYOUT_ACTIVITYBLETEMPVER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_bp_search, LAYOUT_ACTIVITYBPSEARCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_bp_ver, LAYOUT_ACTIVITYBPVER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_change_password, LAYOUT_ACTIVITYCHANGEPASSWORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_choose_sex, LAYOUT_ACTIVITYCHOOSESEX);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_complete_info, LAYOUT_ACTIVITYCOMPLETEINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_data_ex, LAYOUT_ACTIVITYDATAEX);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_ecg_search, LAYOUT_ACTIVITYECGSEARCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_ecg_ver, LAYOUT_ACTIVITYECGVER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_equipment_search, LAYOUT_ACTIVITYEQUIPMENTSEARCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_goods_detail, LAYOUT_ACTIVITYGOODSDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_goods_use_guide, LAYOUT_ACTIVITYGOODSUSEGUIDE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_help_center, LAYOUT_ACTIVITYHELPCENTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_help_content, LAYOUT_ACTIVITYHELPCONTENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_input_info, LAYOUT_ACTIVITYINPUTINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_login_whith_password, LAYOUT_ACTIVITYLOGINWHITHPASSWORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_login_whith_verify, LAYOUT_ACTIVITYLOGINWHITHVERIFY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_logout_verify, LAYOUT_ACTIVITYLOGOUTVERIFY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_main, LAYOUT_ACTIVITYMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_new_member, LAYOUT_ACTIVITYNEWMEMBER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_o2_finger_ring_search, LAYOUT_ACTIVITYO2FINGERRINGSEARCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_o2_serach, LAYOUT_ACTIVITYO2SERACH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_o2_ver, LAYOUT_ACTIVITYO2VER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_order_detail, LAYOUT_ACTIVITYORDERDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_order_list, LAYOUT_ACTIVITYORDERLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_pay_success, LAYOUT_ACTIVITYPAYSUCCESS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_qr_bar_scan, LAYOUT_ACTIVITYQRBARSCAN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_reporty, LAYOUT_ACTIVITYREPORTY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_setting, LAYOUT_ACTIVITYSETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_sleep, LAYOUT_ACTIVITYSLEEP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_sure_order, LAYOUT_ACTIVITYSUREORDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_user_history, LAYOUT_ACTIVITYUSERHISTORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_waitting_pay, LAYOUT_ACTIVITYWAITTINGPAY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_web_content, LAYOUT_ACTIVITYWEBCONTENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_welcome, LAYOUT_ACTIVITYWELCOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.add_device_guide_page, LAYOUT_ADDDEVICEGUIDEPAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_bottom_call, LAYOUT_DIALOGBOTTOMCALL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_bottom_choose, LAYOUT_DIALOGBOTTOMCHOOSE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_bottom_choose_time, LAYOUT_DIALOGBOTTOMCHOOSETIME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_bottom_customize_time, LAYOUT_DIALOGBOTTOMCUSTOMIZETIME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_bottom_equipment, LAYOUT_DIALOGBOTTOMEQUIPMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_exit, LAYOUT_DIALOGEXIT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_logistics, LAYOUT_DIALOGLOGISTICS);
    // This entry and the one before it straddle the helper split: dialog_logistics maps to 50 and
    // ends up in the first helper, dialog_privacy maps to 51 and ends up in the second.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_privacy, LAYOUT_DIALOGPRIVACY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_scan_error_result, LAYOUT_DIALOGSCANERRORRESULT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_scan_true_result, LAYOUT_DIALOGSCANTRUERESULT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_sure_no, LAYOUT_DIALOGSURENO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_switch_user, LAYOUT_DIALOGSWITCHUSER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_switch_user_tips, LAYOUT_DIALOGSWITCHUSERTIPS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_warn, LAYOUT_DIALOGWARN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_belt_list, LAYOUT_FRAGMENTBELTLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_history, LAYOUT_FRAGMENTHISTORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_home, LAYOUT_FRAGMENTHOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_mall, LAYOUT_FRAGMENTMALL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_mine, LAYOUT_FRAGMENTMINE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_order_list, LAYOUT_FRAGMENTORDERLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.guide_highlight_switch_user, LAYOUT_GUIDEHIGHLIGHTSWITCHUSER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.guide_page1, LAYOUT_GUIDEPAGE1);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.guide_scan, LAYOUT_GUIDESCAN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.include_toolbar, LAYOUT_INCLUDETOOLBAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_address, LAYOUT_ITEMADDRESS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_belt_history, LAYOUT_ITEMBELTHISTORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_ble_sleep_belt, LAYOUT_ITEMBLESLEEPBELT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_bottom_equipment, LAYOUT_ITEMBOTTOMEQUIPMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_choose_time, LAYOUT_ITEMCHOOSETIME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_consumables, LAYOUT_ITEMCONSUMABLES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_equipment, LAYOUT_ITEMEQUIPMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_equipment_goods, LAYOUT_ITEMEQUIPMENTGOODS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_goods_detail_img, LAYOUT_ITEMGOODSDETAILIMG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_member, LAYOUT_ITEMMEMBER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_order_empty, LAYOUT_ITEMORDEREMPTY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_order_normal_layout, LAYOUT_ITEMORDERNORMALLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_order_waiting_pay, LAYOUT_ITEMORDERWAITINGPAY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_order_waiting_receive, LAYOUT_ITEMORDERWAITINGRECEIVE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_order_waiting_send, LAYOUT_ITEMORDERWAITINGSEND);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_search_ble, LAYOUT_ITEMSEARCHBLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_search_ecg, LAYOUT_ITEMSEARCHECG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_search_o2_ring, LAYOUT_ITEMSEARCHO2RING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_switch_user, LAYOUT_ITEMSWITCHUSER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.mark_ble_temp, LAYOUT_MARKBLETEMP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.mark_blood_o2, LAYOUT_MARKBLOODO2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.mark_blood_pressure, LAYOUT_MARKBLOODPRESSURE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.mark_ecg, LAYOUT_MARKECG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.pop_bluetooth_close, LAYOUT_POPBLUETOOTHCLOSE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.pop_o2_ring_knock, LAYOUT_POPO2RINGKNOCK);
    // Last of the 93 entries; its value 93 gives (93 - 1) / 50 = 1 and reaches the final case of
    // internalGetViewDataBinding1.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.pop_permission_request, LAYOUT_POPPERMISSIONREQUEST);
  }

  /**
   * Handles internal ids 1 to 50. For the given id, the view's tag must equal that layout's string
   * exactly, a case-sensitive String.equals, before the BindingImpl is constructed from the
   * component and the view. A tag that does not match throws IllegalArgumentException naming the
   * expected layout and the tag received. Any id without a case here falls out of the switch and
   * yields null. Each call builds a new binding; nothing is cached or reused between calls.
   */
  private final ViewDataBinding internalGetViewDataBinding0(DataBindingComponent component,
      View view, int internalId, Object tag) {
    // No case has a break, yet none falls through into the next one, because every case body ends
    // in either a return or a throw.
    switch(internalId) {
      // Worked example: internal id 1 with tag "layout/activity_account_logout_0" returns a new
      // ActivityAccountLogoutBindingImpl. The same id with tag "layout/activity_main_0" throws,
      // and the message shows that tag, which points to a view paired with the wrong layout value.
      case  LAYOUT_ACTIVITYACCOUNTLOGOUT: {
        // The literal is the receiver of equals, so a tag of any other type, for example an
        // Integer, just fails the match and reaches the throw below rather than causing a
        // ClassCastException.
        if ("layout/activity_account_logout_0".equals(tag)) {
          return new ActivityAccountLogoutBindingImpl(component, view);
        }
        // The received tag is joined into the message through string conversion, so whatever its
        // toString returns appears in the error text.
        throw new IllegalArgumentException("The tag for activity_account_logout is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYADDNEWADDRESS: {
        if ("layout/activity_add_new_address_0".equals(tag)) {
          return new ActivityAddNewAddressBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_add_new_address is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYADDRESSLIST: {
        if ("layout/activity_address_list_0".equals(tag)) {
          return new ActivityAddressListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_address_list is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYAGREEMENT: {
        if ("layout/activity_agreement_0".equals(tag)) {
          return new ActivityAgreementBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_agreement is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYBELTREPORT: {
        if ("layout/activity_belt_report_0".equals(tag)) {
          return new ActivityBeltReportBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_belt_report is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYBELTSEARCH: {
        if ("layout/activity_belt_search_0".equals(tag)) {
          return new ActivityBeltSearchBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_belt_search is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYBELTVER: {
        if ("layout/activity_belt_ver_0".equals(tag)) {
          return new ActivityBeltVerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_belt_ver is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYBLETEMPVER: {
        if ("layout/activity_ble_temp_ver_0".equals(tag)) {
          return new ActivityBleTempVerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_ble_temp_ver is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYBPSEARCH: {
        if ("layout/activity_bp_search_0".equals(tag)) {
          return new ActivityBpSearchBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_bp_search is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYBPVER: {
        if ("layout/activity_bp_ver_0".equals(tag)) {
          return new ActivityBpVerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_bp_ver is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYCHANGEPASSWORD: {
        if ("layout/activity_change_password_0".equals(tag)) {
          return new ActivityChangePasswordBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_change_password is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYCHOOSESEX: {
        if ("layout/activity_choose_sex_0".equals(tag)) {
          return new ActivityChooseSexBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_choose_sex is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYCOMPLETEINFO: {
        if ("layout/activity_complete_info_0".equals(tag)) {
          return new ActivityCompleteInfoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_complete_info is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYDATAEX: {
        if ("layout/activity_data_ex_0".equals(tag)) {
          return new ActivityDataExBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_data_ex is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYECGSEARCH: {
        if ("layout/activity_ecg_search_0".equals(tag)) {
          return new ActivityEcgSearchBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_ecg_search is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYECGVER: {
        if ("layout/activity_ecg_ver_0".equals(tag)) {
          return new ActivityEcgVerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_ecg_ver is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYEQUIPMENTSEARCH: {
        if ("layout/activity_equipment_search_0".equals(tag)) {
          return new ActivityEquipmentSearchBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_equipment_search is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYGOODSDETAIL: {
        if ("layout/activity_goods_detail_0".equals(tag)) {
          return new ActivityGoodsDetailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_goods_detail is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYGOODSUSEGUIDE: {
        if ("layout/activity_goods_use_guide_0".equals(tag)) {
          return new ActivityGoodsUseGuideBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_goods_use_guide is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYHELPCENTER: {
        if ("layout/activity_help_center_0".equals(tag)) {
          return new ActivityHelpCenterBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_help_center is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYHELPCONTENT: {
        if ("layout/activity_help_content_0".equals(tag)) {
          return new ActivityHelpContentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_help_content is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYINPUTINFO: {
        if ("layout/activity_input_info_0".equals(tag)) {
          return new ActivityInputInfoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_input_info is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYLOGINWHITHPASSWORD: {
        if ("layout/activity_login_whith_password_0".equals(tag)) {
          return new ActivityLoginWhithPasswordBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_login_whith_password is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYLOGINWHITHVERIFY: {
        if ("layout/activity_login_whith_verify_0".equals(tag)) {
          return new ActivityLoginWhithVerifyBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_login_whith_verify is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYLOGOUTVERIFY: {
        if ("layout/activity_logout_verify_0".equals(tag)) {
          return new ActivityLogoutVerifyBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_logout_verify is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYMAIN: {
        if ("layout/activity_main_0".equals(tag)) {
          return new ActivityMainBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYNEWMEMBER: {
        if ("layout/activity_new_member_0".equals(tag)) {
          return new ActivityNewMemberBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_new_member is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYO2FINGERRINGSEARCH: {
        if ("layout/activity_o2_finger_ring_search_0".equals(tag)) {
          return new ActivityO2FingerRingSearchBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_o2_finger_ring_search is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYO2SERACH: {
        if ("layout/activity_o2_serach_0".equals(tag)) {
          return new ActivityO2SerachBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_o2_serach is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYO2VER: {
        if ("layout/activity_o2_ver_0".equals(tag)) {
          return new ActivityO2VerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_o2_ver is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYORDERDETAIL: {
        if ("layout/activity_order_detail_0".equals(tag)) {
          return new ActivityOrderDetailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_order_detail is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYORDERLIST: {
        if ("layout/activity_order_list_0".equals(tag)) {
          return new ActivityOrderListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_order_list is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYPAYSUCCESS: {
        if ("layout/activity_pay_success_0".equals(tag)) {
          return new ActivityPaySuccessBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_pay_success is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYQRBARSCAN: {
        if ("layout/activity_qr_bar_scan_0".equals(tag)) {
          return new ActivityQrBarScanBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_qr_bar_scan is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYREPORTY: {
        if ("layout/activity_reporty_0".equals(tag)) {
          return new ActivityReportyBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_reporty is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSETTING: {
        if ("layout/activity_setting_0".equals(tag)) {
          return new ActivitySettingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_setting is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSLEEP: {
        if ("layout/activity_sleep_0".equals(tag)) {
          return new ActivitySleepBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_sleep is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSUREORDER: {
        if ("layout/activity_sure_order_0".equals(tag)) {
          return new ActivitySureOrderBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_sure_order is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYUSERHISTORY: {
        if ("layout/activity_user_history_0".equals(tag)) {
          return new ActivityUserHistoryBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_user_history is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYWAITTINGPAY: {
        if ("layout/activity_waitting_pay_0".equals(tag)) {
          return new ActivityWaittingPayBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_waitting_pay is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYWEBCONTENT: {
        if ("layout/activity_web_content_0".equals(tag)) {
          return new ActivityWebContentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_web_content is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYWELCOME: {
        if ("layout/activity_welcome_0".equals(tag)) {
          return new ActivityWelcomeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_welcome is invalid. Received: " + tag);
      }
      case  LAYOUT_ADDDEVICEGUIDEPAGE: {
        if ("layout/add_device_guide_page_0".equals(tag)) {
          return new AddDeviceGuidePageBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for add_device_guide_page is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGBOTTOMCALL: {
        if ("layout/dialog_bottom_call_0".equals(tag)) {
          return new DialogBottomCallBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_bottom_call is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGBOTTOMCHOOSE: {
        if ("layout/dialog_bottom_choose_0".equals(tag)) {
          return new DialogBottomChooseBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_bottom_choose is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGBOTTOMCHOOSETIME: {
        if ("layout/dialog_bottom_choose_time_0".equals(tag)) {
          return new DialogBottomChooseTimeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_bottom_choose_time is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGBOTTOMCUSTOMIZETIME: {
        if ("layout/dialog_bottom_customize_time_0".equals(tag)) {
          return new DialogBottomCustomizeTimeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_bottom_customize_time is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGBOTTOMEQUIPMENT: {
        if ("layout/dialog_bottom_equipment_0".equals(tag)) {
          return new DialogBottomEquipmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_bottom_equipment is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGEXIT: {
        if ("layout/dialog_exit_0".equals(tag)) {
          return new DialogExitBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_exit is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGLOGISTICS: {
        if ("layout/dialog_logistics_0".equals(tag)) {
          return new DialogLogisticsBindingImpl(component, view);
        }
        // Last case of this helper, internal id 50; every id above this one belongs in
        // internalGetViewDataBinding1.
        throw new IllegalArgumentException("The tag for dialog_logistics is invalid. Received: " + tag);
      }
    }
    // getDataBinder only sends ids 1 to 50 here, and each of them has a case. Reaching this line
    // from that path therefore means a constant and its case label have drifted apart.
    return null;
  }

  /**
   * Handles internal ids 51 to 93, the remaining 43 layouts, under the same rules as
   * internalGetViewDataBinding0. The tag must match exactly, a mismatch throws
   * IllegalArgumentException, and an id without a case returns null.
   */
  private final ViewDataBinding internalGetViewDataBinding1(DataBindingComponent component,
      View view, int internalId, Object tag) {
    // As in the first helper, each case ends in a return or a throw, so control never slides from
    // one case into the next.
    switch(internalId) {
      // First id of this helper: 51, since (51 - 1) / 50 = 1. A view tagged
      // "layout/dialog_privacy_0" yields a DialogPrivacyBindingImpl.
      case  LAYOUT_DIALOGPRIVACY: {
        if ("layout/dialog_privacy_0".equals(tag)) {
          return new DialogPrivacyBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_privacy is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGSCANERRORRESULT: {
        if ("layout/dialog_scan_error_result_0".equals(tag)) {
          return new DialogScanErrorResultBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_scan_error_result is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGSCANTRUERESULT: {
        if ("layout/dialog_scan_true_result_0".equals(tag)) {
          return new DialogScanTrueResultBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_scan_true_result is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGSURENO: {
        if ("layout/dialog_sure_no_0".equals(tag)) {
          return new DialogSureNoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_sure_no is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGSWITCHUSER: {
        if ("layout/dialog_switch_user_0".equals(tag)) {
          return new DialogSwitchUserBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_switch_user is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGSWITCHUSERTIPS: {
        if ("layout/dialog_switch_user_tips_0".equals(tag)) {
          return new DialogSwitchUserTipsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_switch_user_tips is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGWARN: {
        if ("layout/dialog_warn_0".equals(tag)) {
          return new DialogWarnBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_warn is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTBELTLIST: {
        if ("layout/fragment_belt_list_0".equals(tag)) {
          return new FragmentBeltListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_belt_list is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTHISTORY: {
        if ("layout/fragment_history_0".equals(tag)) {
          return new FragmentHistoryBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_history is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTHOME: {
        if ("layout/fragment_home_0".equals(tag)) {
          return new FragmentHomeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_home is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTMALL: {
        if ("layout/fragment_mall_0".equals(tag)) {
          return new FragmentMallBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_mall is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTMINE: {
        if ("layout/fragment_mine_0".equals(tag)) {
          return new FragmentMineBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_mine is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTORDERLIST: {
        if ("layout/fragment_order_list_0".equals(tag)) {
          return new FragmentOrderListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_order_list is invalid. Received: " + tag);
      }
      case  LAYOUT_GUIDEHIGHLIGHTSWITCHUSER: {
        if ("layout/guide_highlight_switch_user_0".equals(tag)) {
          return new GuideHighlightSwitchUserBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for guide_highlight_switch_user is invalid. Received: " + tag);
      }
      case  LAYOUT_GUIDEPAGE1: {
        if ("layout/guide_page1_0".equals(tag)) {
          return new GuidePage1BindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for guide_page1 is invalid. Received: " + tag);
      }
      case  LAYOUT_GUIDESCAN: {
        if ("layout/guide_scan_0".equals(tag)) {
          return new GuideScanBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for guide_scan is invalid. Received: " + tag);
      }
      case  LAYOUT_INCLUDETOOLBAR: {
        if ("layout/include_toolbar_0".equals(tag)) {
          return new IncludeToolbarBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for include_toolbar is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMADDRESS: {
        if ("layout/item_address_0".equals(tag)) {
          return new ItemAddressBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_address is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMBELTHISTORY: {
        if ("layout/item_belt_history_0".equals(tag)) {
          return new ItemBeltHistoryBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_belt_history is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMBLESLEEPBELT: {
        if ("layout/item_ble_sleep_belt_0".equals(tag)) {
          return new ItemBleSleepBeltBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_ble_sleep_belt is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMBOTTOMEQUIPMENT: {
        if ("layout/item_bottom_equipment_0".equals(tag)) {
          return new ItemBottomEquipmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_bottom_equipment is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMCHOOSETIME: {
        if ("layout/item_choose_time_0".equals(tag)) {
          return new ItemChooseTimeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_choose_time is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMCONSUMABLES: {
        if ("layout/item_consumables_0".equals(tag)) {
          return new ItemConsumablesBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_consumables is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMEQUIPMENT: {
        if ("layout/item_equipment_0".equals(tag)) {
          return new ItemEquipmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_equipment is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMEQUIPMENTGOODS: {
        if ("layout/item_equipment_goods_0".equals(tag)) {
          return new ItemEquipmentGoodsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_equipment_goods is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMGOODSDETAILIMG: {
        if ("layout/item_goods_detail_img_0".equals(tag)) {
          return new ItemGoodsDetailImgBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_goods_detail_img is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMMEMBER: {
        if ("layout/item_member_0".equals(tag)) {
          return new ItemMemberBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_member is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMORDEREMPTY: {
        if ("layout/item_order_empty_0".equals(tag)) {
          return new ItemOrderEmptyBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_order_empty is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMORDERNORMALLAYOUT: {
        if ("layout/item_order_normal_layout_0".equals(tag)) {
          return new ItemOrderNormalLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_order_normal_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMORDERWAITINGPAY: {
        if ("layout/item_order_waiting_pay_0".equals(tag)) {
          return new ItemOrderWaitingPayBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_order_waiting_pay is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMORDERWAITINGRECEIVE: {
        if ("layout/item_order_waiting_receive_0".equals(tag)) {
          return new ItemOrderWaitingReceiveBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_order_waiting_receive is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMORDERWAITINGSEND: {
        if ("layout/item_order_waiting_send_0".equals(tag)) {
          return new ItemOrderWaitingSendBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_order_waiting_send is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMSEARCHBLE: {
        if ("layout/item_search_ble_0".equals(tag)) {
          return new ItemSearchBleBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_search_ble is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMSEARCHECG: {
        if ("layout/item_search_ecg_0".equals(tag)) {
          return new ItemSearchEcgBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_search_ecg is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMSEARCHO2RING: {
        if ("layout/item_search_o2_ring_0".equals(tag)) {
          return new ItemSearchO2RingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_search_o2_ring is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMSWITCHUSER: {
        if ("layout/item_switch_user_0".equals(tag)) {
          return new ItemSwitchUserBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_switch_user is invalid. Received: " + tag);
      }
      case  LAYOUT_MARKBLETEMP: {
        if ("layout/mark_ble_temp_0".equals(tag)) {
          return new MarkBleTempBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for mark_ble_temp is invalid. Received: " + tag);
      }
      case  LAYOUT_MARKBLOODO2: {
        if ("layout/mark_blood_o2_0".equals(tag)) {
          return new MarkBloodO2BindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for mark_blood_o2 is invalid. Received: " + tag);
      }
      case  LAYOUT_MARKBLOODPRESSURE: {
        if ("layout/mark_blood_pressure_0".equals(tag)) {
          return new MarkBloodPressureBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for mark_blood_pressure is invalid. Received: " + tag);
      }
      case  LAYOUT_MARKECG: {
        if ("layout/mark_ecg_0".equals(tag)) {
          return new MarkEcgBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for mark_ecg is invalid. Received: " + tag);
      }
      case  LAYOUT_POPBLUETOOTHCLOSE: {
        if ("layout/pop_bluetooth_close_0".equals(tag)) {
          return new PopBluetoothCloseBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for pop_bluetooth_close is invalid. Received: " + tag);
      }
      case  LAYOUT_POPO2RINGKNOCK: {
        if ("layout/pop_o2_ring_knock_0".equals(tag)) {
          return new PopO2RingKnockBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for pop_o2_ring_knock is invalid. Received: " + tag);
      }
      // Last case, internal id 93; adding a layout means adding a constant, a put in each of the
      // two tables, and a case here or after it.
      case  LAYOUT_POPPERMISSIONREQUEST: {
        if ("layout/pop_permission_request_0".equals(tag)) {
          return new PopPermissionRequestBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for pop_permission_request is invalid. Received: " + tag);
      }
    }
    // Reached only for ids outside 51 to 93, which getDataBinder does not pass in; the result is
    // the same null as for an unknown layout.
    return null;
  }

  /**
   * Resolves in three steps: R.layout value to internal id, null check on the root view's tag,
   * then a helper chosen by (id - 1) / 50. The helper verifies the tag and constructs the binding.
   * A layout that is not in the table returns null without reading the view at all. A known layout
   * whose view has no tag throws RuntimeException. A known layout whose view has a different tag
   * throws IllegalArgumentException from the helper.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // A layout value put in the static block yields 1 to 93. Anything else yields 0, so the method
    // skips straight to the final return null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Only values 1 to 93 were ever stored, so a positive result always names a layout that has a
    // case in one of the two helpers.
    if(localizedLayoutId > 0) {
      // The tag is read once and handed to the helper, so the null check here and the string
      // comparison there act on the same object.
      final Object tag = view.getTag();
      // This check comes before the dispatch, so a tagless view of a known layout fails here with
      // RuntimeException. The helpers' IllegalArgumentException is therefore left for tags that
      // are present but wrong.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Integer division splits the ids into blocks of 50. For example, 1 gives 0 / 50 = 0, 50
      // gives 49 / 50 = 0, 51 gives 50 / 50 = 1, and 93 gives 92 / 50 = 1. Subtracting 1 first is
      // what keeps id 50 in block 0.
      switch((localizedLayoutId - 1) / 50) {
        case 0: {
          return internalGetViewDataBinding0(component, view, localizedLayoutId, tag);
        }
        case 1: {
          return internalGetViewDataBinding1(component, view, localizedLayoutId, tag);
        }
      }
    }
    // Returned for layouts that are not in the table, and also for any quotient other than 0 or 1,
    // which the current range of 1 to 93 cannot produce.
    return null;
  }

  /**
   * Multi-view variant. It looks up the layout the same way and, for a known layout, insists that
   * the first view carries a tag. It constructs no binding on any path: it either returns null or
   * throws RuntimeException for a missing tag.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // Rejecting a null or empty array first is what keeps the views[0] read below from going out
    // of bounds; both cases return null with no lookup.
    if (views == null || views.length == 0) {
      return null;
    }
    // Same table as the single-view method, so 0 again means the layout is not one of the 93
    // listed.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if (localizedLayoutId > 0) {
      // Only the first element's tag is read; the other views in the array are not looked at here.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    // Every path through this method that does not throw ends here with null, whether the layout
    // is known or not.
    return null;
  }

  /**
   * Reverse lookup from a tag string to its R.layout value. It returns 0 for null or for any
   * string not in the table. For example, "layout/activity_main_0" gives R.layout.activity_main,
   * while "layout/activity_main" without the suffix gives 0 because the match must be exact.
   */
  @Override
  public int getLayoutId(String tag) {
    // HashMap accepts a null key and would return null for it anyway. Returning early still skips
    // the map read, so a null tag never triggers initialisation of InnerLayoutIdLookup.
    if (tag == null) {
      return 0;
    }
    // The first read of sKeys initialises InnerLayoutIdLookup and fills all 93 entries. JVM class
    // initialisation runs once and makes concurrent first callers wait, so no caller sees a
    // half-filled map.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // The null test must come before unboxing: with a null Integer, the conditional's int result
    // would otherwise throw NullPointerException.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Maps an id from 0 to 5 to its variable name through InnerBrLookup. SparseArray.get returns
   * null for any other id, for example 4 gives "viewModel" and 6 gives null.
   */
  @Override
  public String convertBrIdToString(int localId) {
    // The first call here initialises InnerBrLookup, so its six entries are in place before this
    // read returns.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    // Passed back unchanged, so callers receive null for any id outside 0 to 5.
    return tmpVal;
  }

  /**
   * Returns a one-element list holding the base adapters mapper, built as a new instance on each
   * call, so nothing is shared between the lists returned.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The capacity of 1 matches the single element added below.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    // The name must be fully qualified here, because the simple name DataBinderMapperImpl refers
    // to this class inside this file.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * Holder class for the variable-name table. Because it is nested and static, its table is built
   * on first use from convertBrIdToString rather than when the outer class loads.
   */
  private static class InnerBrLookup {
    /**
     * Capacity 6 equals the six puts below, ids 0 to 5.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(6);

    static {
      // Keys go in ascending order from 0, so each put lands after every existing key in
      // SparseArray's sorted key array and nothing has to shift.
      sKeys.put(0, "_all");
      sKeys.put(1, "eqVm");
      sKeys.put(2, "item");
      sKeys.put(3, "navigator");
      sKeys.put(4, "viewModel");
      // Highest id; convertBrIdToString returns null for any id above 5 or below 0.
      sKeys.put(5, "vm");
    }
  }

  /**
   * Holder class for the tag-to-layout map used only by getLayoutId. Its static block runs on the
   * first access to sKeys, so views that go only through getDataBinder never build this map.
   */
  private static class InnerLayoutIdLookup {
    /**
     * HashMap rounds the requested 93 up to a table of 128 buckets, with a resize threshold of
     * 0.75 × 128 = 96. That is at least 93, so filling the map never triggers a rehash.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(93);

    static {
      // Each key is the exact string that the matching switch case compares against. If a key is
      // edited in one place and not the other, getLayoutId and getDataBinder stop agreeing about
      // the same view.
      sKeys.put("layout/activity_account_logout_0", R.layout.activity_account_logout);
      sKeys.put("layout/activity_add_new_address_0", R.layout.activity_add_new_address);
      sKeys.put("layout/activity_address_list_0", R.layout.activity_address_list);
      sKeys.put("layout/activity_agreement_0", R.layout.activity_agreement);
      sKeys.put("layout/activity_belt_report_0", R.layout.activity_belt_report);
      sKeys.put("layout/activity_belt_search_0", R.layout.activity_belt_search);
      sKeys.put("layout/activity_belt_ver_0", R.layout.activity_belt_ver);
      sKeys.put("layout/activity_ble_temp_ver_0", R.layout.activity_ble_temp_ver);
      sKeys.put("layout/activity_bp_search_0", R.layout.activity_bp_search);
      sKeys.put("layout/activity_bp_ver_0", R.layout.activity_bp_ver);
      sKeys.put("layout/activity_change_password_0", R.layout.activity_change_password);
      sKeys.put("layout/activity_choose_sex_0", R.layout.activity_choose_sex);
      sKeys.put("layout/activity_complete_info_0", R.layout.activity_complete_info);
      sKeys.put("layout/activity_data_ex_0", R.layout.activity_data_ex);
      sKeys.put("layout/activity_ecg_search_0", R.layout.activity_ecg_search);
      sKeys.put("layout/activity_ecg_ver_0", R.layout.activity_ecg_ver);
      sKeys.put("layout/activity_equipment_search_0", R.layout.activity_equipment_search);
      sKeys.put("layout/activity_goods_detail_0", R.layout.activity_goods_detail);
      sKeys.put("layout/activity_goods_use_guide_0", R.layout.activity_goods_use_guide);
      sKeys.put("layout/activity_help_center_0", R.layout.activity_help_center);
      sKeys.put("layout/activity_help_content_0", R.layout.activity_help_content);
      sKeys.put("layout/activity_input_info_0", R.layout.activity_input_info);
      sKeys.put("layout/activity_login_whith_password_0", R.layout.activity_login_whith_password);
      sKeys.put("layout/activity_login_whith_verify_0", R.layout.activity_login_whith_verify);
      sKeys.put("layout/activity_logout_verify_0", R.layout.activity_logout_verify);
      sKeys.put("layout/activity_main_0", R.layout.activity_main);
      sKeys.put("layout/activity_new_member_0", R.layout.activity_new_member);
      sKeys.put("layout/activity_o2_finger_ring_search_0", R.layout.activity_o2_finger_ring_search);
      sKeys.put("layout/activity_o2_serach_0", R.layout.activity_o2_serach);
      sKeys.put("layout/activity_o2_ver_0", R.layout.activity_o2_ver);
      sKeys.put("layout/activity_order_detail_0", R.layout.activity_order_detail);
      sKeys.put("layout/activity_order_list_0", R.layout.activity_order_list);
      sKeys.put("layout/activity_pay_success_0", R.layout.activity_pay_success);
      sKeys.put("layout/activity_qr_bar_scan_0", R.layout.activity_qr_bar_scan);
      sKeys.put("layout/activity_reporty_0", R.layout.activity_reporty);
      sKeys.put("layout/activity_setting_0", R.layout.activity_setting);
      sKeys.put("layout/activity_sleep_0", R.layout.activity_sleep);
      sKeys.put("layout/activity_sure_order_0", R.layout.activity_sure_order);
      sKeys.put("layout/activity_user_history_0", R.layout.activity_user_history);
      sKeys.put("layout/activity_waitting_pay_0", R.layout.activity_waitting_pay);
      sKeys.put("layout/activity_web_content_0", R.layout.activity_web_content);
      sKeys.put("layout/activity_welcome_0", R.layout.activity_welcome);
      sKeys.put("layout/add_device_guide_page_0", R.layout.add_device_guide_page);
      sKeys.put("layout/dialog_bottom_call_0", R.layout.dialog_bottom_call);
      sKeys.put("layout/dialog_bottom_choose_0", R.layout.dialog_bottom_choose);
      sKeys.put("layout/dialog_bottom_choose_time_0", R.layout.dialog_bottom_choose_time);
      sKeys.put("layout/dialog_bottom_customize_time_0", R.layout.dialog_bottom_customize_time);
      sKeys.put("layout/dialog_bottom_equipment_0", R.layout.dialog_bottom_equipment);
      sKeys.put("layout/dialog_exit_0", R.layout.dialog_exit);
      sKeys.put("layout/dialog_logistics_0", R.layout.dialog_logistics);
      sKeys.put("layout/dialog_privacy_0", R.layout.dialog_privacy);
      sKeys.put("layout/dialog_scan_error_result_0", R.layout.dialog_scan_error_result);
      sKeys.put("layout/dialog_scan_true_result_0", R.layout.dialog_scan_true_result);
      sKeys.put("layout/dialog_sure_no_0", R.layout.dialog_sure_no);
      sKeys.put("layout/dialog_switch_user_0", R.layout.dialog_switch_user);
      sKeys.put("layout/dialog_switch_user_tips_0", R.layout.dialog_switch_user_tips);
      sKeys.put("layout/dialog_warn_0", R.layout.dialog_warn);
      sKeys.put("layout/fragment_belt_list_0", R.layout.fragment_belt_list);
      sKeys.put("layout/fragment_history_0", R.layout.fragment_history);
      sKeys.put("layout/fragment_home_0", R.layout.fragment_home);
      sKeys.put("layout/fragment_mall_0", R.layout.fragment_mall);
      sKeys.put("layout/fragment_mine_0", R.layout.fragment_mine);
      sKeys.put("layout/fragment_order_list_0", R.layout.fragment_order_list);
      sKeys.put("layout/guide_highlight_switch_user_0", R.layout.guide_highlight_switch_user);
      // The suffix is appended to the whole layout name, digits included, so guide_page1 becomes
      // the key "layout/guide_page1_0".
      sKeys.put("layout/guide_page1_0", R.layout.guide_page1);
      sKeys.put("layout/guide_scan_0", R.layout.guide_scan);
      sKeys.put("layout/include_toolbar_0", R.layout.include_toolbar);
      sKeys.put("layout/item_address_0", R.layout.item_address);
      sKeys.put("layout/item_belt_history_0", R.layout.item_belt_history);
      sKeys.put("layout/item_ble_sleep_belt_0", R.layout.item_ble_sleep_belt);
      sKeys.put("layout/item_bottom_equipment_0", R.layout.item_bottom_equipment);
      sKeys.put("layout/item_choose_time_0", R.layout.item_choose_time);
      sKeys.put("layout/item_consumables_0", R.layout.item_consumables);
      sKeys.put("layout/item_equipment_0", R.layout.item_equipment);
      sKeys.put("layout/item_equipment_goods_0", R.layout.item_equipment_goods);
      sKeys.put("layout/item_goods_detail_img_0", R.layout.item_goods_detail_img);
      sKeys.put("layout/item_member_0", R.layout.item_member);
      sKeys.put("layout/item_order_empty_0", R.layout.item_order_empty);
      sKeys.put("layout/item_order_normal_layout_0", R.layout.item_order_normal_layout);
      sKeys.put("layout/item_order_waiting_pay_0", R.layout.item_order_waiting_pay);
      sKeys.put("layout/item_order_waiting_receive_0", R.layout.item_order_waiting_receive);
      sKeys.put("layout/item_order_waiting_send_0", R.layout.item_order_waiting_send);
      sKeys.put("layout/item_search_ble_0", R.layout.item_search_ble);
      sKeys.put("layout/item_search_ecg_0", R.layout.item_search_ecg);
      sKeys.put("layout/item_search_o2_ring_0", R.layout.item_search_o2_ring);
      sKeys.put("layout/item_switch_user_0", R.layout.item_switch_user);
      sKeys.put("layout/mark_ble_temp_0", R.layout.mark_ble_temp);
      sKeys.put("layout/mark_blood_o2_0", R.layout.mark_blood_o2);
      sKeys.put("layout/mark_blood_pressure_0", R.layout.mark_blood_pressure);
      sKeys.put("layout/mark_ecg_0", R.layout.mark_ecg);
      sKeys.put("layout/pop_bluetooth_close_0", R.layout.pop_bluetooth_close);
      sKeys.put("layout/pop_o2_ring_knock_0", R.layout.pop_o2_ring_knock);
      // Last of the 93 keys, which is the count the capacity above was sized for; a new layout
      // also needs a key here, or getLayoutId returns 0 for its tag.
      sKeys.put("layout/pop_permission_request_0", R.layout.pop_permission_request);
    }
  }
}
