/*
 * Turns a layout resource id and its inflated root view into the matching binding object, and
 * answers the reverse lookups the binding runtime asks for: a root tag string to a layout id, and
 * a variable id to its name. getDataBinder first translates the resource id through
 * INTERNAL_LAYOUT_ID_LOOKUP to a small internal number, switches on it, checks the root's tag
 * string and constructs the BindingImpl. getLayoutId and convertBrIdToString read the two nested
 * holder tables, and collectDependencies names one further mapper to consult. All tables are
 * static and filled once in static initializers, so instances hold no state of their own.
 */
package com.fendarix.rajmargyatra;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;
import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.fendarix.rajmargyatra.databinding.ActivityEditProfileBindingImpl;
import com.fendarix.rajmargyatra.databinding.ActivityFastTagBindingImpl;
import com.fendarix.rajmargyatra.databinding.ActivityHighwayListBindingImpl;
import com.fendarix.rajmargyatra.databinding.ActivityPiuListBindingImpl;
import com.fendarix.rajmargyatra.databinding.ActivityPreviewEvidenceBindingImpl;
import com.fendarix.rajmargyatra.databinding.ActivityProfileBindingImpl;
import com.fendarix.rajmargyatra.databinding.ActivityRateUsBindingImpl;
import com.fendarix.rajmargyatra.databinding.ActivityReportIssueBindingImpl;
import com.fendarix.rajmargyatra.databinding.ActivityReportResponseBindingImpl;
import com.fendarix.rajmargyatra.databinding.ActivityReportedIssueListBindingImpl;
import com.fendarix.rajmargyatra.databinding.ActivitySearchPlacesBindingImpl;
import com.fendarix.rajmargyatra.databinding.ActivityStateListBindingImpl;
import com.fendarix.rajmargyatra.databinding.ActivityUpiBindingImpl;
import com.fendarix.rajmargyatra.databinding.ActivityWeatherBindingImpl;
import com.fendarix.rajmargyatra.databinding.HighwayListItemBindingImpl;
import com.fendarix.rajmargyatra.databinding.ListItemComplaintHistoryBindingImpl;
import com.fendarix.rajmargyatra.databinding.NearbyListItemBindingImpl;
import com.fendarix.rajmargyatra.databinding.PlacesListItemBindingImpl;
import com.fendarix.rajmargyatra.databinding.ReportedIssueListItemBindingImpl;
import com.fendarix.rajmargyatra.databinding.StateListItemBindingImpl;
import com.fendarix.rajmargyatra.databinding.TollCostListItemBindingImpl;
import com.fendarix.rajmargyatra.databinding.UpiListBindingImpl;
import java.lang.IllegalArgumentException;
import java.lang.Integer;
import java.lang.Object;
import java.lang.Override;
import java.lang.RuntimeException;
import java.lang.String;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Maps each data-binding layout of the app to its BindingImpl, checking the root's layout tag.
 * View-binding layouts are not listed here (their classes inflate and bind by id).
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Internal numbers run 1 to 22 in the same order as the imports. They must be unique and above
   * zero, because a SparseIntArray lookup miss returns 0 and getDataBinder treats 0 as not ours.
   */
  private static final int LAYOUT_ACTIVITYEDITPROFILE = 1;

  private static final int LAYOUT_ACTIVITYFASTTAG = 2;

  private static final int LAYOUT_ACTIVITYHIGHWAYLIST = 3;

  private static final int LAYOUT_ACTIVITYPIULIST = 4;

  private static final int LAYOUT_ACTIVITYPREVIEWEVIDENCE = 5;

  private static final int LAYOUT_ACTIVITYPROFILE = 6;

  private static final int LAYOUT_ACTIVITYRATEUS = 7;

  private static final int LAYOUT_ACTIVITYREPORTISSUE = 8;

  private static final int LAYOUT_ACTIVITYREPORTRESPONSE = 9;

  private static final int LAYOUT_ACTIVITYREPORTEDISSUELIST = 10;

  private static final int LAYOUT_ACTIVITYSEARCHPLACES = 11;

  private static final int LAYOUT_ACTIVITYSTATELIST = 12;

  private static final int LAYOUT_ACTIVITYUPI = 13;

  private static final int LAYOUT_ACTIVITYWEATHER = 14;

  private static final int LAYOUT_HIGHWAYLISTITEM = 15;

  private static final int LAYOUT_LISTITEMCOMPLAINTHISTORY = 16;

  private static final int LAYOUT_NEARBYLISTITEM = 17;

  private static final int LAYOUT_PLACESLISTITEM = 18;

  private static final int LAYOUT_REPORTEDISSUELISTITEM = 19;

  private static final int LAYOUT_STATELISTITEM = 20;

  private static final int LAYOUT_TOLLCOSTLISTITEM = 21;

  /**
   * Adding a layout takes four matching edits: a new constant here, a put in the static block
   * below, a case in getDataBinder with its tag string, and an entry in InnerLayoutIdLookup.
   * Missing any one leaves that layout unbindable or unresolvable from its tag.
   */
  private static final int LAYOUT_UPILIST = 22;

  /**
   * Keyed by R.layout value and valued by the constants above; 22 is only the initial capacity and
   * equals the number of entries.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(22);

  static {
    // Each put ties a resource id to its internal number; the order of the puts does not matter,
    // only the pairing.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.fendarix.rajmargyatra.R.layout.activity_edit_profile, LAYOUT_ACTIVITYEDITPROFILE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.fendarix.rajmargyatra.R.layout.activity_fast_tag, LAYOUT_ACTIVITYFASTTAG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.fendarix.rajmargyatra.R.layout.activity_highway_list, LAYOUT_ACTIVITYHIGHWAYLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.fendarix.rajmargyatra.R.layout.activity_piu_list, LAYOUT_ACTIVITYPIULIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.fendarix.rajmargyatra.R.layout.activity_preview_evidence, LAYOUT_ACTIVITYPREVIEWEVIDENCE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.fendarix.rajmargyatra.R.layout.activity_profile, LAYOUT_ACTIVITYPROFILE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.fendarix.rajmargyatra.R.layout.activity_rate_us, LAYOUT_ACTIVITYRATEUS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.fendarix.rajmargyatra.R.layout.activity_report_issue, LAYOUT_ACTIVITYREPORTISSUE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.fendarix.rajmargyatra.R.layout.activity_report_response, LAYOUT_ACTIVITYREPORTRESPONSE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.fendarix.rajmargyatra.R.layout.activity_reported_issue_list, LAYOUT_ACTIVITYREPORTEDISSUELIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.fendarix.rajmargyatra.R.layout.activity_search_places, LAYOUT_ACTIVITYSEARCHPLACES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.fendarix.rajmargyatra.R.layout.activity_state_list, LAYOUT_ACTIVITYSTATELIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.fendarix.rajmargyatra.R.layout.activity_upi, LAYOUT_ACTIVITYUPI);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.fendarix.rajmargyatra.R.layout.activity_weather, LAYOUT_ACTIVITYWEATHER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.fendarix.rajmargyatra.R.layout.highway_list_item, LAYOUT_HIGHWAYLISTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.fendarix.rajmargyatra.R.layout.list_item_complaint_history, LAYOUT_LISTITEMCOMPLAINTHISTORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.fendarix.rajmargyatra.R.layout.nearby_list_item, LAYOUT_NEARBYLISTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.fendarix.rajmargyatra.R.layout.places_list_item, LAYOUT_PLACESLISTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.fendarix.rajmargyatra.R.layout.reported_issue_list_item, LAYOUT_REPORTEDISSUELISTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.fendarix.rajmargyatra.R.layout.state_list_item, LAYOUT_STATELISTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.fendarix.rajmargyatra.R.layout.toll_cost_list_item, LAYOUT_TOLLCOSTLISTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.fendarix.rajmargyatra.R.layout.upi_list, LAYOUT_UPILIST);
  }

  /**
   * Resolves in three steps: resource id to internal number, a null-tag check, then an exact tag
   * string match for that layout. Example: R.layout.activity_weather maps to 14, the root must
   * carry the tag "layout/activity_weather_0", and an ActivityWeatherBindingImpl is built on it. A
   * tag of "layout/activity_profile_0" on that root throws IllegalArgumentException instead of
   * building the wrong class.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // A resource id not in the table comes back as 0, skips all checks and falls to the final
    // return null, so an unknown layout is never an error here.
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // A known layout whose root carries no tag at all fails with RuntimeException, which is
      // distinct from the wrong-tag IllegalArgumentException thrown in each case below.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // The tag compare calls equals on the literal, so a non-String tag, or one with any other
      // suffix, is simply unequal and reaches the throw of its case.
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYEDITPROFILE: {
          // Every case follows this pattern: only the exact string
          // "layout/activity_edit_profile_0" builds ActivityEditProfileBindingImpl. Each case
          // either returns or throws, so no case falls through to the next.
          if ("layout/activity_edit_profile_0".equals(tag)) {
            return new ActivityEditProfileBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_edit_profile is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYFASTTAG: {
          if ("layout/activity_fast_tag_0".equals(tag)) {
            return new ActivityFastTagBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_fast_tag is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYHIGHWAYLIST: {
          if ("layout/activity_highway_list_0".equals(tag)) {
            return new ActivityHighwayListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_highway_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPIULIST: {
          if ("layout/activity_piu_list_0".equals(tag)) {
            return new ActivityPiuListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_piu_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPREVIEWEVIDENCE: {
          if ("layout/activity_preview_evidence_0".equals(tag)) {
            return new ActivityPreviewEvidenceBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_preview_evidence is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPROFILE: {
          if ("layout/activity_profile_0".equals(tag)) {
            return new ActivityProfileBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_profile is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYRATEUS: {
          if ("layout/activity_rate_us_0".equals(tag)) {
            return new ActivityRateUsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_rate_us is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYREPORTISSUE: {
          if ("layout/activity_report_issue_0".equals(tag)) {
            return new ActivityReportIssueBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_report_issue is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYREPORTRESPONSE: {
          if ("layout/activity_report_response_0".equals(tag)) {
            return new ActivityReportResponseBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_report_response is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYREPORTEDISSUELIST: {
          if ("layout/activity_reported_issue_list_0".equals(tag)) {
            return new ActivityReportedIssueListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_reported_issue_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSEARCHPLACES: {
          if ("layout/activity_search_places_0".equals(tag)) {
            return new ActivitySearchPlacesBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_search_places is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSTATELIST: {
          if ("layout/activity_state_list_0".equals(tag)) {
            return new ActivityStateListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_state_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYUPI: {
          if ("layout/activity_upi_0".equals(tag)) {
            return new ActivityUpiBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_upi is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYWEATHER: {
          if ("layout/activity_weather_0".equals(tag)) {
            return new ActivityWeatherBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_weather is invalid. Received: " + tag);
        }
        case  LAYOUT_HIGHWAYLISTITEM: {
          if ("layout/highway_list_item_0".equals(tag)) {
            return new HighwayListItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for highway_list_item is invalid. Received: " + tag);
        }
        case  LAYOUT_LISTITEMCOMPLAINTHISTORY: {
          if ("layout/list_item_complaint_history_0".equals(tag)) {
            return new ListItemComplaintHistoryBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for list_item_complaint_history is invalid. Received: " + tag);
        }
        case  LAYOUT_NEARBYLISTITEM: {
          if ("layout/nearby_list_item_0".equals(tag)) {
            return new NearbyListItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for nearby_list_item is invalid. Received: " + tag);
        }
        case  LAYOUT_PLACESLISTITEM: {
          if ("layout/places_list_item_0".equals(tag)) {
            return new PlacesListItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for places_list_item is invalid. Received: " + tag);
        }
        case  LAYOUT_REPORTEDISSUELISTITEM: {
          if ("layout/reported_issue_list_item_0".equals(tag)) {
            return new ReportedIssueListItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for reported_issue_list_item is invalid. Received: " + tag);
        }
        case  LAYOUT_STATELISTITEM: {
          if ("layout/state_list_item_0".equals(tag)) {
            return new StateListItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for state_list_item is invalid. Received: " + tag);
        }
        case  LAYOUT_TOLLCOSTLISTITEM: {
          if ("layout/toll_cost_list_item_0".equals(tag)) {
            return new TollCostListItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for toll_cost_list_item is invalid. Received: " + tag);
        }
        // This is the last case. A positive internal number with no matching case would leave the
        // switch and return null, which cannot happen while the constants and cases agree.
        case  LAYOUT_UPILIST: {
          if ("layout/upi_list_0".equals(tag)) {
            return new UpiListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for upi_list is invalid. Received: " + tag);
        }
      }
    }
    // Reached for resource ids outside the table; a null result tells the caller this mapper has
    // no binding for the layout.
    return null;
  }

  /**
   * Returns null for every input: a null or empty array exits at once, and any other array falls
   * through to the same result.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    if(views == null || views.length == 0) {
      return null;
    }
    // No layout of this app has a <merge> root.
    return null;
  }

  /**
   * Reverses the tag check above: a root tag string gives the R.layout value, for example
   * "layout/upi_list_0" gives R.layout.upi_list. A null tag, or any string not in the map, gives
   * 0.
   */
  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    // The lookup result is kept boxed and tested for null before unboxing, since unboxing a
    // missing entry would throw NullPointerException.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Maps a variable id back to its name using the same numbering as BR, for example 3 gives
   * "nearBy" and 0 gives "_all". An id outside 0 to 9 gives null from SparseArray.get.
   */
  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Each call builds a fresh one-element list whose single entry is the base adapters' mapper.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * This is a nested holder class. The JVM initializes it, and so fills sKeys, only on the first
   * access to InnerBrLookup.sKeys, not when the outer mapper loads.
   */
  private static class InnerBrLookup {
    /**
     * Entries must mirror BR, with the same ids and the same names. A renamed or added variable
     * needs both tables updated, or convertBrIdToString returns a stale name or null.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(10);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "issue");
      sKeys.put(2, "name");
      sKeys.put(3, "nearBy");
      sKeys.put(4, "predictedPlaces");
      sKeys.put(5, "profileDetails");
      sKeys.put(6, "tollCost");
      sKeys.put(7, "tollPlaza");
      sKeys.put(8, "vehicleDetails");
      sKeys.put(9, "vehicleType");
    }
  }

  /**
   * Filled on the first getLayoutId call. Its keys are the exact tag strings getDataBinder
   * compares against, so the two must be changed together.
   */
  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(22);

    static {
      // Values are R.layout ids, not the internal numbers, so a nonzero getLayoutId result can be
      // passed straight back into getDataBinder.
      sKeys.put("layout/activity_edit_profile_0", com.fendarix.rajmargyatra.R.layout.activity_edit_profile);
      sKeys.put("layout/activity_fast_tag_0", com.fendarix.rajmargyatra.R.layout.activity_fast_tag);
      sKeys.put("layout/activity_highway_list_0", com.fendarix.rajmargyatra.R.layout.activity_highway_list);
      sKeys.put("layout/activity_piu_list_0", com.fendarix.rajmargyatra.R.layout.activity_piu_list);
      sKeys.put("layout/activity_preview_evidence_0", com.fendarix.rajmargyatra.R.layout.activity_preview_evidence);
      sKeys.put("layout/activity_profile_0", com.fendarix.rajmargyatra.R.layout.activity_profile);
      sKeys.put("layout/activity_rate_us_0", com.fendarix.rajmargyatra.R.layout.activity_rate_us);
      sKeys.put("layout/activity_report_issue_0", com.fendarix.rajmargyatra.R.layout.activity_report_issue);
      sKeys.put("layout/activity_report_response_0", com.fendarix.rajmargyatra.R.layout.activity_report_response);
      sKeys.put("layout/activity_reported_issue_list_0", com.fendarix.rajmargyatra.R.layout.activity_reported_issue_list);
      sKeys.put("layout/activity_search_places_0", com.fendarix.rajmargyatra.R.layout.activity_search_places);
      sKeys.put("layout/activity_state_list_0", com.fendarix.rajmargyatra.R.layout.activity_state_list);
      sKeys.put("layout/activity_upi_0", com.fendarix.rajmargyatra.R.layout.activity_upi);
      sKeys.put("layout/activity_weather_0", com.fendarix.rajmargyatra.R.layout.activity_weather);
      sKeys.put("layout/highway_list_item_0", com.fendarix.rajmargyatra.R.layout.highway_list_item);
      sKeys.put("layout/list_item_complaint_history_0", com.fendarix.rajmargyatra.R.layout.list_item_complaint_history);
      sKeys.put("layout/nearby_list_item_0", com.fendarix.rajmargyatra.R.layout.nearby_list_item);
      sKeys.put("layout/places_list_item_0", com.fendarix.rajmargyatra.R.layout.places_list_item);
      sKeys.put("layout/reported_issue_list_item_0", com.fendarix.rajmargyatra.R.layout.reported_issue_list_item);
      sKeys.put("layout/state_list_item_0", com.fendarix.rajmargyatra.R.layout.state_list_item);
      sKeys.put("layout/toll_cost_list_item_0", com.fendarix.rajmargyatra.R.layout.toll_cost_list_item);
      sKeys.put("layout/upi_list_0", com.fendarix.rajmargyatra.R.layout.upi_list);
    }
  }
}
