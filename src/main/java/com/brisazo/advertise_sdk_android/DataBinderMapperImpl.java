/*
 * Maps layout resource ids and view tags to data binding classes for eight layouts. A static table
 * turns each R.layout id into a local number from 1 to 8. getDataBinder looks that number up,
 * checks the root view's tag against the expected "layout/<name>_0" string and builds the matching
 * binding implementation. getLayoutId does the reverse lookup from a tag string back to the
 * R.layout id, and convertBrIdToString names the variable ids declared in BR.
 */
package com.brisazo.advertise_sdk_android;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.brisazo.advertise_sdk_android.databinding.ActivityAgreementBindingImpl;
import com.brisazo.advertise_sdk_android.databinding.ActivityMainBindingImpl;
import com.brisazo.advertise_sdk_android.databinding.ActivitySplashBindingImpl;
import com.brisazo.advertise_sdk_android.databinding.ActivityWebViewBindingImpl;
import com.brisazo.advertise_sdk_android.databinding.DialogNetCheckBindingImpl;
import com.brisazo.advertise_sdk_android.databinding.DialogUserNoticeBindingImpl;
import com.brisazo.advertise_sdk_android.databinding.DialogUserVerifiedBindingImpl;
import com.brisazo.advertise_sdk_android.databinding.DialogUserVerifiedErrorBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local numbers start at 1 because SparseIntArray.get returns 0 for an unknown key, so 0 can
   * mean "not a layout of this module".
   */
  private static final int LAYOUT_ACTIVITYAGREEMENT = 1;

  private static final int LAYOUT_ACTIVITYMAIN = 2;

  private static final int LAYOUT_ACTIVITYSPLASH = 3;

  private static final int LAYOUT_ACTIVITYWEBVIEW = 4;

  private static final int LAYOUT_DIALOGNETCHECK = 5;

  private static final int LAYOUT_DIALOGUSERNOTICE = 6;

  private static final int LAYOUT_DIALOGUSERVERIFIED = 7;

  private static final int LAYOUT_DIALOGUSERVERIFIEDERROR = 8;

  /**
   * Capacity 8 matches the eight layouts put in the static block below; layout ids not in the
   * table read back as 0.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(8);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_agreement, LAYOUT_ACTIVITYAGREEMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_main, LAYOUT_ACTIVITYMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_splash, LAYOUT_ACTIVITYSPLASH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_web_view, LAYOUT_ACTIVITYWEBVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_net_check, LAYOUT_DIALOGNETCHECK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_user_notice, LAYOUT_DIALOGUSERNOTICE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_user_verified, LAYOUT_DIALOGUSERVERIFIED);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_user_verified_error, LAYOUT_DIALOGUSERVERIFIEDERROR);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // Example: R.layout.activity_splash gives 3, which selects the activity_splash case; an id not
    // in the table gives 0 and falls through to return null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The root tag identifies which layout produced the view; without it no binding class can be
      // chosen, so the call fails instead of returning null.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYAGREEMENT: {
          // Only the _0 tag is accepted for each layout; any other tag for a known id is rejected
          // with IllegalArgumentException rather than binding the wrong view tree.
          if ("layout/activity_agreement_0".equals(tag)) {
            return new ActivityAgreementBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_agreement is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMAIN: {
          if ("layout/activity_main_0".equals(tag)) {
            return new ActivityMainBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSPLASH: {
          if ("layout/activity_splash_0".equals(tag)) {
            return new ActivitySplashBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_splash is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYWEBVIEW: {
          if ("layout/activity_web_view_0".equals(tag)) {
            return new ActivityWebViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_web_view is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGNETCHECK: {
          if ("layout/dialog_net_check_0".equals(tag)) {
            return new DialogNetCheckBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_net_check is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGUSERNOTICE: {
          if ("layout/dialog_user_notice_0".equals(tag)) {
            return new DialogUserNoticeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_user_notice is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGUSERVERIFIED: {
          if ("layout/dialog_user_verified_0".equals(tag)) {
            return new DialogUserVerifiedBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_user_verified is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGUSERVERIFIEDERROR: {
          if ("layout/dialog_user_verified_error_0".equals(tag)) {
            return new DialogUserVerifiedErrorBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_user_verified_error is invalid. Received: " + tag);
        }
      }
    }
    // Reached only for layout ids absent from the lookup table, since every known case either
    // returns or throws.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns null before the table is consulted, so views[0] below always
    // exists.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // The switch has no cases, so a known layout id with a tagged first view still ends in
      // return null; only a missing tag throws.
      switch(localizedLayoutId) {
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // Null and unknown tags both return 0; the unboxing is guarded because HashMap.get returns
    // null for a missing key.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Ids 0 to 2 give "_all", "ac" and "vm"; any other id returns null from SparseArray.get.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Returns a single dependency, the androidx base adapters mapper, built fresh on each call.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * Nested holder class, so this table is built only when convertBrIdToString first touches it.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(3);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "ac");
      sKeys.put(2, "vm");
    }
  }

  /**
   * Holder class initialised on first use by getLayoutId; keys are the same tag strings
   * getDataBinder checks, and values are the matching R.layout ids.
   */
  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(8);

    static {
      sKeys.put("layout/activity_agreement_0", com.brisazo.advertise_sdk_android.R.layout.activity_agreement);
      sKeys.put("layout/activity_main_0", com.brisazo.advertise_sdk_android.R.layout.activity_main);
      sKeys.put("layout/activity_splash_0", com.brisazo.advertise_sdk_android.R.layout.activity_splash);
      sKeys.put("layout/activity_web_view_0", com.brisazo.advertise_sdk_android.R.layout.activity_web_view);
      sKeys.put("layout/dialog_net_check_0", com.brisazo.advertise_sdk_android.R.layout.dialog_net_check);
      sKeys.put("layout/dialog_user_notice_0", com.brisazo.advertise_sdk_android.R.layout.dialog_user_notice);
      sKeys.put("layout/dialog_user_verified_0", com.brisazo.advertise_sdk_android.R.layout.dialog_user_verified);
      sKeys.put("layout/dialog_user_verified_error_0", com.brisazo.advertise_sdk_android.R.layout.dialog_user_verified_error);
    }
  }
}
