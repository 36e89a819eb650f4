/*
 * Binds the views of the nearby_tollplaza_bottomsheet layout to typed fields, so callers can reach
 * them without repeated lookups. Callers get an instance from either inflate overload, which
 * inflates the layout and hands its root to bind, or by calling bind directly on a root that is
 * already inflated. bind resolves every child id in a fixed order, stops at the first one it
 * cannot find and throws with that id's resource name. Only when every lookup succeeds does it
 * call the private constructor, which stores each view in a final field. The result never changes
 * after construction, and getRoot returns the CoordinatorLayout that bind received.
 */
package com.fendarix.rajmargyatra.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fendarix.rajmargyatra.R;

/**
 * Implements ViewBinding so that generic code can treat it like any other binding and ask only for
 * getRoot. Every view field is public and final, so callers read the fields directly and can never
 * swap a view after construction.
 */
public final class NearbyTollplazaBottomsheetBinding implements ViewBinding {
  /**
   * Held privately and exposed through getRoot. bind casts the view it receives to
   * CoordinatorLayout before it is stored here, so a layout with any other root type fails at that
   * cast and never at a later use.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final TextView adminNameTxt;

  @NonNull
  public final TextView adminPhoneTxt;

  @NonNull
  public final TextView ambulancePhoneTxt;

  /**
   * Start of the bus group. The same seven-view shape repeats for car, hcm, lcv, sevenAxle,
   * sixAxle and upto3axle: an ImageView ending in Accordian, a LinearLayout ending in Btn, a
   * LinearLayout item container, and four TextViews for monthly pass, return journey, same
   * district and single journey.
   */
  @NonNull
  public final ImageView busAccordian;

  @NonNull
  public final LinearLayout busBtn;

  @NonNull
  public final LinearLayout busItemContainer;

  @NonNull
  public final TextView busMonthlyPassTxt;

  @NonNull
  public final TextView busReturnJourneyTxt;

  @NonNull
  public final TextView busSameDistrictTxt;

  @NonNull
  public final TextView busSingleJourneyTxt;

  /**
   * The car group's field types and order match the bus group one for one, so code that fills the
   * bus TextViews can take the car set unchanged apart from the prefix.
   */
  @NonNull
  public final ImageView carAccordian;

  @NonNull
  public final LinearLayout carBtn;

  @NonNull
  public final LinearLayout carItemContainer;

  @NonNull
  public final TextView carMonthlyPassTxt;

  @NonNull
  public final TextView carReturnJourneyTxt;

  @NonNull
  public final TextView carSameDistrictTxt;

  @NonNull
  public final TextView carSingleJourneyTxt;

  /**
   * chainageTxt and the name, phone and date TextViews declared around it sit outside the seven
   * vehicle groups, and each is bound on its own.
   */
  @NonNull
  public final TextView chainageTxt;

  /**
   * This is the only CardView field; the Btn-suffixed fields in the vehicle groups are all
   * LinearLayouts.
   */
  @NonNull
  public final CardView closeBtn;

  @NonNull
  public final TextView contractorNameTxt;

  @NonNull
  public final TextView cranePhoneTxt;

  @NonNull
  public final TextView emergencyPhoneTxt;

  @NonNull
  public final TextView feeEffectiveDateTxt;

  /**
   * The hcm group has the same seven-view shape as bus and car.
   */
  @NonNull
  public final ImageView hcmAccordian;

  @NonNull
  public final LinearLayout hcmBtn;

  @NonNull
  public final LinearLayout hcmItemContainer;

  @NonNull
  public final TextView hcmMonthlyPassTxt;

  @NonNull
  public final TextView hcmReturnJourneyTxt;

  @NonNull
  public final TextView hcmSameDistrictTxt;

  @NonNull
  public final TextView hcmSingleJourneyTxt;

  @NonNull
  public final TextView inchargeNameTxt;

  @NonNull
  public final TextView inchargePhoneTxt;

  /**
   * The lcv group has the same seven-view shape as the other vehicle groups.
   */
  @NonNull
  public final ImageView lcvAccordian;

  @NonNull
  public final LinearLayout lcvBtn;

  @NonNull
  public final LinearLayout lcvItemContainer;

  @NonNull
  public final TextView lcvMonthlyPassTxt;

  @NonNull
  public final TextView lcvReturnJourneyTxt;

  @NonNull
  public final TextView lcvSameDistrictTxt;

  @NonNull
  public final TextView lcvSingleJourneyTxt;

  @NonNull
  public final TextView locationTxt;

  @NonNull
  public final TextView patrolPhoneTxt;

  /**
   * The sevenAxle group's ids mix a camelCase prefix with snake_case suffixes, such as
   * sevenAxle_accordian, while its button id is sevenAxleBtn. The field names use one camelCase
   * form either way.
   */
  @NonNull
  public final ImageView sevenAxleAccordian;

  @NonNull
  public final LinearLayout sevenAxleBtn;

  @NonNull
  public final LinearLayout sevenAxleItemContainer;

  @NonNull
  public final TextView sevenAxleMonthlyPassTxt;

  @NonNull
  public final TextView sevenAxleReturnJourneyTxt;

  @NonNull
  public final TextView sevenAxleSameDistrictTxt;

  @NonNull
  public final TextView sevenAxleSingleJourneyTxt;

  /**
   * The sixAxle group follows the same id mix as sevenAxle: sixAxle_ plus a snake_case suffix for
   * most views, and sixAxleBtn for the button.
   */
  @NonNull
  public final ImageView sixAxleAccordian;

  @NonNull
  public final LinearLayout sixAxleBtn;

  @NonNull
  public final LinearLayout sixAxleItemContainer;

  @NonNull
  public final TextView sixAxleMonthlyPassTxt;

  @NonNull
  public final TextView sixAxleReturnJourneyTxt;

  @NonNull
  public final TextView sixAxleSameDistrictTxt;

  @NonNull
  public final TextView sixAxleSingleJourneyTxt;

  @NonNull
  public final TextView tollNameTxt;

  @NonNull
  public final TextView tollRevisionDueDateTxt;

  @NonNull
  public final TextView tollableLengthTxt;

  /**
   * txtPiuname puts txt at the front instead of using the Txt suffix the other TextViews carry; it
   * is bound from txt_piuname.
   */
  @NonNull
  public final TextView txtPiuname;

  /**
   * upto3AxleItemContainer keeps a capital A because its id is upto3Axle_item_container, while the
   * other six views of this group use a lowercase upto3axle. Code that matches views by prefix
   * must allow for both spellings.
   */
  @NonNull
  public final LinearLayout upto3AxleItemContainer;

  @NonNull
  public final ImageView upto3axleAccordian;

  @NonNull
  public final LinearLayout upto3axleBtn;

  @NonNull
  public final TextView upto3axleMonthlyPassTxt;

  @NonNull
  public final TextView upto3axleReturnJourneyTxt;

  @NonNull
  public final TextView upto3axleSameDistrictTxt;

  @NonNull
  public final TextView upto3axleSingleJourneyTxt;

  /**
   * Private, so the only way to get an instance is through bind, which has already checked every
   * argument for null. Many neighbouring parameters share a type, so the call in bind must pass
   * them in exactly this order; a swapped pair of TextViews would still compile and would quietly
   * bind the wrong view.
   */
  private NearbyTollplazaBottomsheetBinding(@NonNull CoordinatorLayout rootView,
      @NonNull TextView adminNameTxt, @NonNull TextView adminPhoneTxt,
      @NonNull TextView ambulancePhoneTxt, @NonNull ImageView busAccordian,
      @NonNull LinearLayout busBtn, @NonNull LinearLayout busItemContainer,
      @NonNull TextView busMonthlyPassTxt, @NonNull TextView busReturnJourneyTxt,
      @NonNull TextView busSameDistrictTxt, @NonNull TextView busSingleJourneyTxt,
      @NonNull ImageView carAccordian, @NonNull LinearLayout carBtn,
      @NonNull LinearLayout carItemContainer, @NonNull TextView carMonthlyPassTxt,
      @NonNull TextView carReturnJourneyTxt, @NonNull TextView carSameDistrictTxt,
      @NonNull TextView carSingleJourneyTxt, @NonNull TextView chainageTxt,
      @NonNull CardView closeBtn, @NonNull TextView contractorNameTxt, @NonNull TextView cranePhoneTxt,
      @NonNull TextView emergencyPhoneTxt, @NonNull TextView feeEffectiveDateTxt,
      @NonNull ImageView hcmAccordian, @NonNull LinearLayout hcmBtn,
      @NonNull LinearLayout hcmItemContainer, @NonNull TextView hcmMonthlyPassTxt,
      @NonNull TextView hcmReturnJourneyTxt, @NonNull TextView hcmSameDistrictTxt,
      @NonNull TextView hcmSingleJourneyTxt, @NonNull TextView inchargeNameTxt,
      @NonNull TextView inchargePhoneTxt, @NonNull ImageView lcvAccordian,
      @NonNull LinearLayout lcvBtn, @NonNull LinearLayout lcvItemContainer,
      @NonNull TextView lcvMonthlyPassTxt, @NonNull TextView lcvReturnJourneyTxt,
      @NonNull TextView lcvSameDistrictTxt, @NonNull TextView lcvSingleJourneyTxt,
      @NonNull TextView locationTxt, @NonNull TextView patrolPhoneTxt,
      @NonNull ImageView sevenAxleAccordian, @NonNull LinearLayout sevenAxleBtn,
      @NonNull LinearLayout sevenAxleItemContainer, @NonNull TextView sevenAxleMonthlyPassTxt,
      @NonNull TextView sevenAxleReturnJourneyTxt, @NonNull TextView sevenAxleSameDistrictTxt,
      @NonNull TextView sevenAxleSingleJourneyTxt, @NonNull ImageView sixAxleAccordian,
      @NonNull LinearLayout sixAxleBtn, @NonNull LinearLayout sixAxleItemContainer,
      @NonNull TextView sixAxleMonthlyPassTxt, @NonNull TextView sixAxleReturnJourneyTxt,
      @NonNull TextView sixAxleSameDistrictTxt, @NonNull TextView sixAxleSingleJourneyTxt,
      @NonNull TextView tollNameTxt, @NonNull TextView tollRevisionDueDateTxt,
      @NonNull TextView tollableLengthTxt, @NonNull TextView txtPiuname,
      @NonNull LinearLayout upto3AxleItemContainer, @NonNull ImageView upto3axleAccordian,
      @NonNull LinearLayout upto3axleBtn, @NonNull TextView upto3axleMonthlyPassTxt,
      @NonNull TextView upto3axleReturnJourneyTxt, @NonNull TextView upto3axleSameDistrictTxt,
      @NonNull TextView upto3axleSingleJourneyTxt) {
    // Plain reference assignments. The constructor runs no checks of its own and relies on bind
    // having rejected every null before calling it.
    this.rootView = rootView;
    this.adminNameTxt = adminNameTxt;
    this.adminPhoneTxt = adminPhoneTxt;
    this.ambulancePhoneTxt = ambulancePhoneTxt;
    this.busAccordian = busAccordian;
    this.busBtn = busBtn;
    this.busItemContainer = busItemContainer;
    this.busMonthlyPassTxt = busMonthlyPassTxt;
    this.busReturnJourneyTxt = busReturnJourneyTxt;
    this.busSameDistrictTxt = busSameDistrictTxt;
    this.busSingleJourneyTxt = busSingleJourneyTxt;
    this.carAccordian = carAccordian;
    this.carBtn = carBtn;
    this.carItemContainer = carItemContainer;
    this.carMonthlyPassTxt = carMonthlyPassTxt;
    this.carReturnJourneyTxt = carReturnJourneyTxt;
    this.carSameDistrictTxt = carSameDistrictTxt;
    this.carSingleJourneyTxt = carSingleJourneyTxt;
    this.chainageTxt = chainageTxt;
    this.closeBtn = closeBtn;
    this.contractorNameTxt = contractorNameTxt;
    this.cranePhoneTxt = cranePhoneTxt;
    this.emergencyPhoneTxt = emergencyPhoneTxt;
    this.feeEffectiveDateTxt = feeEffectiveDateTxt;
    this.hcmAccordian = hcmAccordian;
    this.hcmBtn = hcmBtn;
    this.hcmItemContainer = hcmItemContainer;
    this.hcmMonthlyPassTxt = hcmMonthlyPassTxt;
    this.hcmReturnJourneyTxt = hcmReturnJourneyTxt;
    this.hcmSameDistrictTxt = hcmSameDistrictTxt;
    this.hcmSingleJourneyTxt = hcmSingleJourneyTxt;
    this.inchargeNameTxt = inchargeNameTxt;
    this.inchargePhoneTxt = inchargePhoneTxt;
    this.lcvAccordian = lcvAccordian;
    this.lcvBtn = lcvBtn;
    this.lcvItemContainer = lcvItemContainer;
    this.lcvMonthlyPassTxt = lcvMonthlyPassTxt;
    this.lcvReturnJourneyTxt = lcvReturnJourneyTxt;
    this.lcvSameDistrictTxt = lcvSameDistrictTxt;
    this.lcvSingleJourneyTxt = lcvSingleJourneyTxt;
    this.locationTxt = locationTxt;
    this.patrolPhoneTxt = patrolPhoneTxt;
    this.sevenAxleAccordian = sevenAxleAccordian;
    this.sevenAxleBtn = sevenAxleBtn;
    this.sevenAxleItemContainer = sevenAxleItemContainer;
    this.sevenAxleMonthlyPassTxt = sevenAxleMonthlyPassTxt;
    this.sevenAxleReturnJourneyTxt = sevenAxleReturnJourneyTxt;
    this.sevenAxleSameDistrictTxt = sevenAxleSameDistrictTxt;
    this.sevenAxleSingleJourneyTxt = sevenAxleSingleJourneyTxt;
    this.sixAxleAccordian = sixAxleAccordian;
    this.sixAxleBtn = sixAxleBtn;
    this.sixAxleItemContainer = sixAxleItemContainer;
    this.sixAxleMonthlyPassTxt = sixAxleMonthlyPassTxt;
    this.sixAxleReturnJourneyTxt = sixAxleReturnJourneyTxt;
    this.sixAxleSameDistrictTxt = sixAxleSameDistrictTxt;
    this.sixAxleSingleJourneyTxt = sixAxleSingleJourneyTxt;
    this.tollNameTxt = tollNameTxt;
    this.tollRevisionDueDateTxt = tollRevisionDueDateTxt;
    this.tollableLengthTxt = tollableLengthTxt;
    this.txtPiuname = txtPiuname;
    this.upto3AxleItemContainer = upto3AxleItemContainer;
    this.upto3axleAccordian = upto3axleAccordian;
    this.upto3axleBtn = upto3axleBtn;
    this.upto3axleMonthlyPassTxt = upto3axleMonthlyPassTxt;
    this.upto3axleReturnJourneyTxt = upto3axleReturnJourneyTxt;
    this.upto3axleSameDistrictTxt = upto3axleSameDistrictTxt;
    this.upto3axleSingleJourneyTxt = upto3axleSingleJourneyTxt;
  }

  /**
   * Returns the stored root on every call. It is typed as CoordinatorLayout rather than View, so
   * callers get the narrower type without casting.
   */
  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * Convenience form for when there is no parent: it passes a null parent and false, so the
   * returned root is detached and inflated without layout params taken from a parent.
   */
  @NonNull
  public static NearbyTollplazaBottomsheetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates against parent but always with attachToRoot false. This way the inflater can build
   * LayoutParams from parent while still returning the layout root itself rather than parent. When
   * attachToParent is true, parent has to be non-null, because it is dereferenced directly to call
   * addView.
   */
  @NonNull
  public static NearbyTollplazaBottomsheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.nearby_tollplaza_bottomsheet, parent, false);
    // The root is added to parent before bind runs. bind searches only below the root it is given,
    // so adding it first does not change which views the lookups find.
    if (attachToParent) {
      parent.addView(root);
    }
    // Both inflate paths end in bind, so a missing-id failure surfaces here too. With
    // attachToParent true, the root has already been added to parent by the time the exception is
    // thrown.
    return bind(root);
  }

  /**
   * Takes a root that must contain every id looked up below and must itself be a
   * CoordinatorLayout. Lookups run in field order, and the first absent id ends the search, so a
   * layout missing several views reports only the earliest one. For example, if bus_item_container
   * and closeBtn were both absent, the exception would name bus_item_container and closeBtn would
   * never be looked up.
   */
  @NonNull
  public static NearbyTollplazaBottomsheetBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // The labeled block stands in for a deep chain of nested ifs. break missingId jumps to the
    // statement after the block and skips the return, so leaving the block always means a lookup
    // failed, and id still holds that lookup's resource id.
    missingId: {
      // id is reassigned before each lookup, so it always names the view currently being searched
      // for; the throw after the block depends on this.
      id = R.id.admin_name_txt;
      TextView adminNameTxt = ViewBindings.findChildViewById(rootView, id);
      if (adminNameTxt == null) {
        break missingId;
      }

      id = R.id.admin_phone_txt;
      TextView adminPhoneTxt = ViewBindings.findChildViewById(rootView, id);
      if (adminPhoneTxt == null) {
        break missingId;
      }

      id = R.id.ambulance_phone_txt;
      TextView ambulancePhoneTxt = ViewBindings.findChildViewById(rootView, id);
      if (ambulancePhoneTxt == null) {
        break missingId;
      }

      id = R.id.bus_accordian;
      ImageView busAccordian = ViewBindings.findChildViewById(rootView, id);
      if (busAccordian == null) {
        break missingId;
      }

      // busBtn's id is camelCase while the neighbouring bus ids are snake_case. The lookup uses
      // whatever name the layout declares, so renaming the id in only the layout leaves
      // R.id.busBtn undefined and this line fails to compile.
      id = R.id.busBtn;
      LinearLayout busBtn = ViewBindings.findChildViewById(rootView, id);
      if (busBtn == null) {
        break missingId;
      }

      id = R.id.bus_item_container;
      LinearLayout busItemContainer = ViewBindings.findChildViewById(rootView, id);
      if (busItemContainer == null) {
        break missingId;
      }

      id = R.id.bus_monthly_pass_txt;
      TextView busMonthlyPassTxt = ViewBindings.findChildViewById(rootView, id);
      if (busMonthlyPassTxt == null) {
        break missingId;
      }

      id = R.id.bus_return_journey_txt;
      TextView busReturnJourneyTxt = ViewBindings.findChildViewById(rootView, id);
      if (busReturnJourneyTxt == null) {
        break missingId;
      }

      id = R.id.bus_same_district_txt;
      TextView busSameDistrictTxt = ViewBindings.findChildViewById(rootView, id);
      if (busSameDistrictTxt == null) {
        break missingId;
      }

      id = R.id.bus_single_journey_txt;
      TextView busSingleJourneyTxt = ViewBindings.findChildViewById(rootView, id);
      if (busSingleJourneyTxt == null) {
        break missingId;
      }

      id = R.id.car_accordian;
      ImageView carAccordian = ViewBindings.findChildViewById(rootView, id);
      if (carAccordian == null) {
        break missingId;
      }

      id = R.id.carBtn;
      LinearLayout carBtn = ViewBindings.findChildViewById(rootView, id);
      if (carBtn == null) {
        break missingId;
      }

      id = R.id.car_item_container;
      LinearLayout carItemContainer = ViewBindings.findChildViewById(rootView, id);
      if (carItemContainer == null) {
        break missingId;
      }

      id = R.id.car_monthly_pass_txt;
      TextView carMonthlyPassTxt = ViewBindings.findChildViewById(rootView, id);
      if (carMonthlyPassTxt == null) {
        break missingId;
      }

      id = R.id.car_return_journey_txt;
      TextView carReturnJourneyTxt = ViewBindings.findChildViewById(rootView, id);
      if (carReturnJourneyTxt == null) {
        break missingId;
      }

      id = R.id.car_same_district_txt;
      TextView carSameDistrictTxt = ViewBindings.findChildViewById(rootView, id);
      if (carSameDistrictTxt == null) {
        break missingId;
      }

      id = R.id.car_single_journey_txt;
      TextView carSingleJourneyTxt = ViewBindings.findChildViewById(rootView, id);
      if (carSingleJourneyTxt == null) {
        break missingId;
      }

      id = R.id.chainage_txt;
      TextView chainageTxt = ViewBindings.findChildViewById(rootView, id);
      if (chainageTxt == null) {
        break missingId;
      }

      // Looked up as a CardView. If the layout element is not a CardView or a subclass of it, the
      // assignment from the generic lookup throws ClassCastException, which the labeled block does
      // not catch.
      id = R.id.closeBtn;
      CardView closeBtn = ViewBindings.findChildViewById(rootView, id);
      if (closeBtn == null) {
        break missingId;
      }

      id = R.id.contractor_name_txt;
      TextView contractorNameTxt = ViewBindings.findChildViewById(rootView, id);
      if (contractorNameTxt == null) {
        break missingId;
      }

      id = R.id.crane_phone_txt;
      TextView cranePhoneTxt = ViewBindings.findChildViewById(rootView, id);
      if (cranePhoneTxt == null) {
        break missingId;
      }

      id = R.id.emergency_phone_txt;
      TextView emergencyPhoneTxt = ViewBindings.findChildViewById(rootView, id);
      if (emergencyPhoneTxt == null) {
        break missingId;
      }

      id = R.id.fee_effective_date_txt;
      TextView feeEffectiveDateTxt = ViewBindings.findChildViewById(rootView, id);
      if (feeEffectiveDateTxt == null) {
        break missingId;
      }

      id = R.id.hcm_accordian;
      ImageView hcmAccordian = ViewBindings.findChildViewById(rootView, id);
      if (hcmAccordian == null) {
        break missingId;
      }

      id = R.id.hcmBtn;
      LinearLayout hcmBtn = ViewBindings.findChildViewById(rootView, id);
      if (hcmBtn == null) {
        break missingId;
      }

      id = R.id.hcm_item_container;
      LinearLayout hcmItemContainer = ViewBindings.findChildViewById(rootView, id);
      if (hcmItemContainer == null) {
        break missingId;
      }

      id = R.id.hcm_monthly_pass_txt;
      TextView hcmMonthlyPassTxt = ViewBindings.findChildViewById(rootView, id);
      if (hcmMonthlyPassTxt == null) {
        break missingId;
      }

      id = R.id.hcm_return_journey_txt;
      TextView hcmReturnJourneyTxt = ViewBindings.findChildViewById(rootView, id);
      if (hcmReturnJourneyTxt == null) {
        break missingId;
      }

      id = R.id.hcm_same_district_txt;
      TextView hcmSameDistrictTxt = ViewBindings.findChildViewById(rootView, id);
      if (hcmSameDistrictTxt == null) {
        break missingId;
      }

      id = R.id.hcm_single_journey_txt;
      TextView hcmSingleJourneyTxt = ViewBindings.findChildViewById(rootView, id);
      if (hcmSingleJourneyTxt == null) {
        break missingId;
      }

      id = R.id.incharge_name_txt;
      TextView inchargeNameTxt = ViewBindings.findChildViewById(rootView, id);
      if (inchargeNameTxt == null) {
        break missingId;
      }

      id = R.id.incharge_phone_txt;
      TextView inchargePhoneTxt = ViewBindings.findChildViewById(rootView, id);
      if (inchargePhoneTxt == null) {
        break missingId;
      }

      id = R.id.lcv_accordian;
      ImageView lcvAccordian = ViewBindings.findChildViewById(rootView, id);
      if (lcvAccordian == null) {
        break missingId;
      }

      id = R.id.lcvBtn;
      LinearLayout lcvBtn = ViewBindings.findChildViewById(rootView, id);
      if (lcvBtn == null) {
        break missingId;
      }

      id = R.id.lcv_item_container;
      LinearLayout lcvItemContainer = ViewBindings.findChildViewById(rootView, id);
      if (lcvItemContainer == null) {
        break missingId;
      }

      id = R.id.lcv_monthly_pass_txt;
      TextView lcvMonthlyPassTxt = ViewBindings.findChildViewById(rootView, id);
      if (lcvMonthlyPassTxt == null) {
        break missingId;
      }

      id = R.id.lcv_return_journey_txt;
      TextView lcvReturnJourneyTxt = ViewBindings.findChildViewById(rootView, id);
      if (lcvReturnJourneyTxt == null) {
        break missingId;
      }

      id = R.id.lcv_same_district_txt;
      TextView lcvSameDistrictTxt = ViewBindings.findChildViewById(rootView, id);
      if (lcvSameDistrictTxt == null) {
        break missingId;
      }

      id = R.id.lcv_single_journey_txt;
      TextView lcvSingleJourneyTxt = ViewBindings.findChildViewById(rootView, id);
      if (lcvSingleJourneyTxt == null) {
        break missingId;
      }

      id = R.id.location_txt;
      TextView locationTxt = ViewBindings.findChildViewById(rootView, id);
      if (locationTxt == null) {
        break missingId;
      }

      id = R.id.patrol_phone_txt;
      TextView patrolPhoneTxt = ViewBindings.findChildViewById(rootView, id);
      if (patrolPhoneTxt == null) {
        break missingId;
      }

      id = R.id.sevenAxle_accordian;
      ImageView sevenAxleAccordian = ViewBindings.findChildViewById(rootView, id);
      if (sevenAxleAccordian == null) {
        break missingId;
      }

      id = R.id.sevenAxleBtn;
      LinearLayout sevenAxleBtn = ViewBindings.findChildViewById(rootView, id);
      if (sevenAxleBtn == null) {
        break missingId;
      }

      id = R.id.sevenAxle_item_container;
      LinearLayout sevenAxleItemContainer = ViewBindings.findChildViewById(rootView, id);
      if (sevenAxleItemContainer == null) {
        break missingId;
      }

      id = R.id.sevenAxle_monthly_pass_txt;
      TextView sevenAxleMonthlyPassTxt = ViewBindings.findChildViewById(rootView, id);
      if (sevenAxleMonthlyPassTxt == null) {
        break missingId;
      }

      id = R.id.sevenAxle_return_journey_txt;
      TextView sevenAxleReturnJourneyTxt = ViewBindings.findChildViewById(rootView, id);
      if (sevenAxleReturnJourneyTxt == null) {
        break missingId;
      }

      id = R.id.sevenAxle_same_district_txt;
      TextView sevenAxleSameDistrictTxt = ViewBindings.findChildViewById(rootView, id);
      if (sevenAxleSameDistrictTxt == null) {
        break missingId;
      }

      id = R.id.sevenAxle_single_journey_txt;
      TextView sevenAxleSingleJourneyTxt = ViewBindings.findChildViewById(rootView, id);
      if (sevenAxleSingleJourneyTxt == null) {
        break missingId;
      }

      id = R.id.sixAxle_accordian;
      ImageView sixAxleAccordian = ViewBindings.findChildViewById(rootView, id);
      if (sixAxleAccordian == null) {
        break missingId;
      }

      id = R.id.sixAxleBtn;
      LinearLayout sixAxleBtn = ViewBindings.findChildViewById(rootView, id);
      if (sixAxleBtn == null) {
        break missingId;
      }

      id = R.id.sixAxle_item_container;
      LinearLayout sixAxleItemContainer = ViewBindings.findChildViewById(rootView, id);
      if (sixAxleItemContainer == null) {
        break missingId;
      }

      id = R.id.sixAxle_monthly_pass_txt;
      TextView sixAxleMonthlyPassTxt = ViewBindings.findChildViewById(rootView, id);
      if (sixAxleMonthlyPassTxt == null) {
        break missingId;
      }

      id = R.id.sixAxle_return_journey_txt;
      TextView sixAxleReturnJourneyTxt = ViewBindings.findChildViewById(rootView, id);
      if (sixAxleReturnJourneyTxt == null) {
        break missingId;
      }

      id = R.id.sixAxle_same_district_txt;
      TextView sixAxleSameDistrictTxt = ViewBindings.findChildViewById(rootView, id);
      if (sixAxleSameDistrictTxt == null) {
        break missingId;
      }

      id = R.id.sixAxle_single_journey_txt;
      TextView sixAxleSingleJourneyTxt = ViewBindings.findChildViewById(rootView, id);
      if (sixAxleSingleJourneyTxt == null) {
        break missingId;
      }

      id = R.id.toll_name_txt;
      TextView tollNameTxt = ViewBindings.findChildViewById(rootView, id);
      if (tollNameTxt == null) {
        break missingId;
      }

      id = R.id.toll_revision_due_date_txt;
      TextView tollRevisionDueDateTxt = ViewBindings.findChildViewById(rootView, id);
      if (tollRevisionDueDateTxt == null) {
        break missingId;
      }

      id = R.id.tollable_length_txt;
      TextView tollableLengthTxt = ViewBindings.findChildViewById(rootView, id);
      if (tollableLengthTxt == null) {
        break missingId;
      }

      id = R.id.txt_piuname;
      TextView txtPiuname = ViewBindings.findChildViewById(rootView, id);
      if (txtPiuname == null) {
        break missingId;
      }

      // Looked up by upto3Axle_item_container with a capital A, unlike the upto3axle ids that
      // follow it.
      id = R.id.upto3Axle_item_container;
      LinearLayout upto3AxleItemContainer = ViewBindings.findChildViewById(rootView, id);
      if (upto3AxleItemContainer == null) {
        break missingId;
      }

      id = R.id.upto3axle_accordian;
      ImageView upto3axleAccordian = ViewBindings.findChildViewById(rootView, id);
      if (upto3axleAccordian == null) {
        break missingId;
      }

      id = R.id.upto3axleBtn;
      LinearLayout upto3axleBtn = ViewBindings.findChildViewById(rootView, id);
      if (upto3axleBtn == null) {
        break missingId;
      }

      id = R.id.upto3axle_monthly_pass_txt;
      TextView upto3axleMonthlyPassTxt = ViewBindings.findChildViewById(rootView, id);
      if (upto3axleMonthlyPassTxt == null) {
        break missingId;
      }

      id = R.id.upto3axle_return_journey_txt;
      TextView upto3axleReturnJourneyTxt = ViewBindings.findChildViewById(rootView, id);
      if (upto3axleReturnJourneyTxt == null) {
        break missingId;
      }

      id = R.id.upto3axle_same_district_txt;
      TextView upto3axleSameDistrictTxt = ViewBindings.findChildViewById(rootView, id);
      if (upto3axleSameDistrictTxt == null) {
        break missingId;
      }

      // Last lookup in the block. Reaching the return below means every earlier lookup found its
      // view.
      id = R.id.upto3axle_single_journey_txt;
      TextView upto3axleSingleJourneyTxt = ViewBindings.findChildViewById(rootView, id);
      if (upto3axleSingleJourneyTxt == null) {
        break missingId;
      }

      // Reached only when no break fired, so every argument is non-null. The cast assumes the
      // layout root is a CoordinatorLayout; any other root type throws ClassCastException here,
      // after all child lookups have already passed.
      return new NearbyTollplazaBottomsheetBinding((CoordinatorLayout) rootView, adminNameTxt,
          adminPhoneTxt, ambulancePhoneTxt, busAccordian, busBtn, busItemContainer,
          busMonthlyPassTxt, busReturnJourneyTxt, busSameDistrictTxt, busSingleJourneyTxt,
          carAccordian, carBtn, carItemContainer, carMonthlyPassTxt, carReturnJourneyTxt,
          carSameDistrictTxt, carSingleJourneyTxt, chainageTxt, closeBtn, contractorNameTxt,
          cranePhoneTxt, emergencyPhoneTxt, feeEffectiveDateTxt, hcmAccordian, hcmBtn,
          hcmItemContainer, hcmMonthlyPassTxt, hcmReturnJourneyTxt, hcmSameDistrictTxt,
          hcmSingleJourneyTxt, inchargeNameTxt, inchargePhoneTxt, lcvAccordian, lcvBtn,
          lcvItemContainer, lcvMonthlyPassTxt, lcvReturnJourneyTxt, lcvSameDistrictTxt,
          lcvSingleJourneyTxt, locationTxt, patrolPhoneTxt, sevenAxleAccordian, sevenAxleBtn,
          sevenAxleItemContainer, sevenAxleMonthlyPassTxt, sevenAxleReturnJourneyTxt,
          sevenAxleSameDistrictTxt, sevenAxleSingleJourneyTxt, sixAxleAccordian, sixAxleBtn,
          sixAxleItemContainer, sixAxleMonthlyPassTxt, sixAxleReturnJourneyTxt,
          sixAxleSameDistrictTxt, sixAxleSingleJourneyTxt, tollNameTxt, tollRevisionDueDateTxt,
          tollableLengthTxt, txtPiuname, upto3AxleItemContainer, upto3axleAccordian, upto3axleBtn,
          upto3axleMonthlyPassTxt, upto3axleReturnJourneyTxt, upto3axleSameDistrictTxt,
          upto3axleSingleJourneyTxt);
    }
    // Turns the failing int id back into its full resource name, including package and type, so
    // the message is readable. It reads id as it stood after the last assignment before the break.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means inflate and bind never hand back a partly filled
    // binding. Callers see the name of the first missing view in the exception message.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
