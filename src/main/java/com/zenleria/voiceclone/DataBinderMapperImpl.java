/*
 * Turns an inflated layout's root view into its binding object, for the app's 21 binding layouts.
 * A layout resource id is first mapped through INTERNAL_LAYOUT_ID_LOOKUP to a local number from 1
 * to 21. The switch in getDataBinder picks the binding class for that number, and the root view's
 * tag must equal the expected "layout/<name>_0" text before the binding is built. getLayoutId
 * works the other way, from tag text back to resource id, through InnerLayoutIdLookup, and
 * convertBrIdToString names variable ids through InnerBrLookup. Layouts this mapper does not know
 * get null, and collectDependencies names two further mappers to consult for them.
 */
package com.zenleria.voiceclone;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zenleria.voiceclone.databinding.ActivityChangePasswordBindingImpl;
import com.zenleria.voiceclone.databinding.ActivityChangePhoneBindingImpl;
import com.zenleria.voiceclone.databinding.ActivityCloneCompleteBindingImpl;
import com.zenleria.voiceclone.databinding.ActivityContactUsBindingImpl;
import com.zenleria.voiceclone.databinding.ActivityCreateReadingBindingImpl;
import com.zenleria.voiceclone.databinding.ActivityFindPasswordBindingImpl;
import com.zenleria.voiceclone.databinding.ActivityHotVoiceListActicityBindingImpl;
import com.zenleria.voiceclone.databinding.ActivityLoginBindingImpl;
import com.zenleria.voiceclone.databinding.ActivityLogoffUserBindingImpl;
import com.zenleria.voiceclone.databinding.ActivityMainBindingImpl;
import com.zenleria.voiceclone.databinding.ActivityMemberCenterBindingImpl;
import com.zenleria.voiceclone.databinding.ActivityScoketTestBindingImpl;
import com.zenleria.voiceclone.databinding.ActivitySplashBindingImpl;
import com.zenleria.voiceclone.databinding.ActivityUserSecureBindingImpl;
import com.zenleria.voiceclone.databinding.ActivityVerifyPasswrodChangeBindingImpl;
import com.zenleria.voiceclone.databinding.ActivityVerifyPhoneStep1BindingImpl;
import com.zenleria.voiceclone.databinding.ActivityVerifyPhoneStep2BindingImpl;
import com.zenleria.voiceclone.databinding.FragmentMainBindingImpl;
import com.zenleria.voiceclone.databinding.FragmentManagerVoiceBindingImpl;
import com.zenleria.voiceclone.databinding.FragmentMineBindingImpl;
import com.zenleria.voiceclone.databinding.FragmentRecordBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Each layout needs four entries that agree: a constant here, a put in INTERNAL_LAYOUT_ID_LOOKUP,
 * a case in the single-view getDataBinder, and a key in InnerLayoutIdLookup. A layout missing from
 * INTERNAL_LAYOUT_ID_LOOKUP gets null from getDataBinder, and one missing from InnerLayoutIdLookup
 * gets 0 from getLayoutId.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local numbers start at 1 because SparseIntArray.get returns 0 for an absent key, so 0 is kept
   * to mean "not a layout of this mapper". Each number must stay unique and above 0.
   */
  private static final int LAYOUT_ACTIVITYCHANGEPASSWORD = 1;

  private static final int LAYOUT_ACTIVITYCHANGEPHONE = 2;

  private static final int LAYOUT_ACTIVITYCLONECOMPLETE = 3;

  private static final int LAYOUT_ACTIVITYCONTACTUS = 4;

  private static final int LAYOUT_ACTIVITYCREATEREADING = 5;

  private static final int LAYOUT_ACTIVITYFINDPASSWORD = 6;

  private static final int LAYOUT_ACTIVITYHOTVOICELISTACTICITY = 7;

  private static final int LAYOUT_ACTIVITYLOGIN = 8;

  private static final int LAYOUT_ACTIVITYLOGOFFUSER = 9;

  private static final int LAYOUT_ACTIVITYMAIN = 10;

  private static final int LAYOUT_ACTIVITYMEMBERCENTER = 11;

  private static final int LAYOUT_ACTIVITYSCOKETTEST = 12;

  private static final int LAYOUT_ACTIVITYSPLASH = 13;

  private static final int LAYOUT_ACTIVITYUSERSECURE = 14;

  private static final int LAYOUT_ACTIVITYVERIFYPASSWRODCHANGE = 15;

  private static final int LAYOUT_ACTIVITYVERIFYPHONESTEP1 = 16;

  private static final int LAYOUT_ACTIVITYVERIFYPHONESTEP2 = 17;

  private static final int LAYOUT_FRAGMENTMAIN = 18;

  private static final int LAYOUT_FRAGMENTMANAGERVOICE = 19;

  private static final int LAYOUT_FRAGMENTMINE = 20;

  /**
   * The highest local number, 21, equals the count of layouts and the capacity given to both
   * lookup tables.
   */
  private static final int LAYOUT_FRAGMENTRECORD = 21;

  /**
   * Keys are R.layout resource ids and values are the local numbers above; an initial capacity of
   * 21 holds every entry without growing.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(21);

  static {
    // Filled once when the class loads, so it is complete before any getDataBinder call reads it.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_change_password, LAYOUT_ACTIVITYCHANGEPASSWORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_change_phone, LAYOUT_ACTIVITYCHANGEPHONE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_clone_complete, LAYOUT_ACTIVITYCLONECOMPLETE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_contact_us, LAYOUT_ACTIVITYCONTACTUS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_create_reading, LAYOUT_ACTIVITYCREATEREADING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_find_password, LAYOUT_ACTIVITYFINDPASSWORD);
    // Resource names are used exactly as the layout files spell them, and the tag text in the
    // matching case uses the same spelling.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_hot_voice_list_acticity, LAYOUT_ACTIVITYHOTVOICELISTACTICITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_login, LAYOUT_ACTIVITYLOGIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_logoff_user, LAYOUT_ACTIVITYLOGOFFUSER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_main, LAYOUT_ACTIVITYMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_member_center, LAYOUT_ACTIVITYMEMBERCENTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_scoket_test, LAYOUT_ACTIVITYSCOKETTEST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_splash, LAYOUT_ACTIVITYSPLASH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_user_secure, LAYOUT_ACTIVITYUSERSECURE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_verify_passwrod_change, LAYOUT_ACTIVITYVERIFYPASSWRODCHANGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_verify_phone_step1, LAYOUT_ACTIVITYVERIFYPHONESTEP1);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_verify_phone_step2, LAYOUT_ACTIVITYVERIFYPHONESTEP2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_main, LAYOUT_FRAGMENTMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_manager_voice, LAYOUT_FRAGMENTMANAGERVOICE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_mine, LAYOUT_FRAGMENTMINE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_record, LAYOUT_FRAGMENTRECORD);
  }

  /**
   * Builds the binding for a layout inflated as one root view. Worked case: layoutId
   * R.layout.activity_login looks up 8, case LAYOUT_ACTIVITYLOGIN expects the tag
   * "layout/activity_login_0", and with that tag an ActivityLoginBindingImpl is returned for view.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // An unknown layoutId yields 0 here, which skips the whole block and ends in the null return
    // below.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is compared as text, so a tag that is not a String never matches and falls through
      // to its case's throw.
      final Object tag = view.getTag();
      // A known layout whose root has no tag throws here rather than returning null, which would
      // otherwise send the lookup on to the other mappers.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Every case has the same shape: one exact tag text builds the binding, and any other tag
      // throws IllegalArgumentException naming the layout and the tag received.
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYCHANGEPASSWORD: {
          if ("layout/activity_change_password_0".equals(tag)) {
            return new ActivityChangePasswordBindingImpl(component, view);
          }
          // Example: a root tagged "layout/activity_change_password_1" reaches this throw, as does
          // any tag that differs by even one character.
          throw new IllegalArgumentException("The tag for activity_change_password is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCHANGEPHONE: {
          if ("layout/activity_change_phone_0".equals(tag)) {
            return new ActivityChangePhoneBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_change_phone is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCLONECOMPLETE: {
          if ("layout/activity_clone_complete_0".equals(tag)) {
            return new ActivityCloneCompleteBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_clone_complete is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCONTACTUS: {
          if ("layout/activity_contact_us_0".equals(tag)) {
            return new ActivityContactUsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_contact_us is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCREATEREADING: {
          if ("layout/activity_create_reading_0".equals(tag)) {
            return new ActivityCreateReadingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_create_reading is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYFINDPASSWORD: {
          if ("layout/activity_find_password_0".equals(tag)) {
            return new ActivityFindPasswordBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_find_password is invalid. Received: " + tag);
        }
        // The expected tag keeps the layout's own spelling, hot_voice_list_acticity, so renaming
        // the layout file means changing the constant, the put, this tag and the
        // InnerLayoutIdLookup key together.
        case  LAYOUT_ACTIVITYHOTVOICELISTACTICITY: {
          if ("layout/activity_hot_voice_list_acticity_0".equals(tag)) {
            return new ActivityHotVoiceListActicityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_hot_voice_list_acticity is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYLOGIN: {
          if ("layout/activity_login_0".equals(tag)) {
            return new ActivityLoginBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_login is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYLOGOFFUSER: {
          if ("layout/activity_logoff_user_0".equals(tag)) {
            return new ActivityLogoffUserBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_logoff_user is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMAIN: {
          if ("layout/activity_main_0".equals(tag)) {
            return new ActivityMainBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMEMBERCENTER: {
          if ("layout/activity_member_center_0".equals(tag)) {
            return new ActivityMemberCenterBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_member_center is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSCOKETTEST: {
          if ("layout/activity_scoket_test_0".equals(tag)) {
            return new ActivityScoketTestBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_scoket_test is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSPLASH: {
          if ("layout/activity_splash_0".equals(tag)) {
            return new ActivitySplashBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_splash is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYUSERSECURE: {
          if ("layout/activity_user_secure_0".equals(tag)) {
            return new ActivityUserSecureBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_user_secure is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYVERIFYPASSWRODCHANGE: {
          if ("layout/activity_verify_passwrod_change_0".equals(tag)) {
            return new ActivityVerifyPasswrodChangeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_verify_passwrod_change is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYVERIFYPHONESTEP1: {
          if ("layout/activity_verify_phone_step1_0".equals(tag)) {
            return new ActivityVerifyPhoneStep1BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_verify_phone_step1 is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYVERIFYPHONESTEP2: {
          if ("layout/activity_verify_phone_step2_0".equals(tag)) {
            return new ActivityVerifyPhoneStep2BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_verify_phone_step2 is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMAIN: {
          if ("layout/fragment_main_0".equals(tag)) {
            return new FragmentMainBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_main is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMANAGERVOICE: {
          if ("layout/fragment_manager_voice_0".equals(tag)) {
            return new FragmentManagerVoiceBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_manager_voice is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMINE: {
          if ("layout/fragment_mine_0".equals(tag)) {
            return new FragmentMineBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_mine is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTRECORD: {
          if ("layout/fragment_record_0".equals(tag)) {
            return new FragmentRecordBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_record is invalid. Received: " + tag);
        }
      }
    }
    // Reached only for a layoutId absent from INTERNAL_LAYOUT_ID_LOOKUP, since every number that
    // table holds either returns a binding or throws.
    return null;
  }

  /**
   * Builds the binding for a layout inflated into several root views; views[0] carries the tag.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns null before the lookup, so views[0] below is never read out of
    // range.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is checked; a known layout whose first view has no tag throws.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // The switch has no cases, so even a known layout with a tagged first view falls through to
      // null; none of the 21 layouts is built through this overload.
      switch(localizedLayoutId) {
      }
    }
    return null;
  }

  /**
   * The reverse of the tag check: turns tag text back into the layout resource id, so
   * "layout/fragment_mine_0" gives R.layout.fragment_mine.
   */
  @Override
  public int getLayoutId(String tag) {
    // A null tag is answered with 0 before the map is touched; 0 is also the answer for a tag the
    // map does not hold.
    if (tag == null) {
      return 0;
    }
    // The first read of sKeys loads InnerLayoutIdLookup, so its table is built only when a tag
    // lookup is first made.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Names a binding variable id: only id 0 is known, giving "_all", and SparseArray.get returns
   * null for any other id.
   */
  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Lists the other mappers to consult; the list holds exactly the two added below and is sized
   * for them.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
    // The mapper of the data binding base adapters library.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    // The lib_base module's own mapper.
    result.add(new com.garlator.lib_base.DataBinderMapperImpl());
    return result;
  }

  /**
   * Id-to-name table for binding variable ids, matching BR: id 0 is _all, and no other id is
   * listed.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(1);

    static {
      // Must stay equal to BR._all, which is 0.
      sKeys.put(0, "_all");
    }
  }

  /**
   * Tag-to-resource table holding the 21 tags that getDataBinder's cases accept, each paired with
   * its layout's resource id.
   */
  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(21);

    static {
      // Keys follow the pattern "layout/<layout name>_0" and must match the tag text in the
      // matching case letter for letter; a key that differs makes getLayoutId return 0 for the
      // real tag.
      sKeys.put("layout/activity_change_password_0", com.zenleria.voiceclone.R.layout.activity_change_password);
      sKeys.put("layout/activity_change_phone_0", com.zenleria.voiceclone.R.layout.activity_change_phone);
      sKeys.put("layout/activity_clone_complete_0", com.zenleria.voiceclone.R.layout.activity_clone_complete);
      sKeys.put("layout/activity_contact_us_0", com.zenleria.voiceclone.R.layout.activity_contact_us);
      sKeys.put("layout/activity_create_reading_0", com.zenleria.voiceclone.R.layout.activity_create_reading);
      sKeys.put("layout/activity_find_password_0", com.zenleria.voiceclone.R.layout.activity_find_password);
      sKeys.put("layout/activity_hot_voice_list_acticity_0", com.zenleria.voiceclone.R.layout.activity_hot_voice_list_acticity);
      sKeys.put("layout/activity_login_0", com.zenleria.voiceclone.R.layout.activity_login);
      sKeys.put("layout/activity_logoff_user_0", com.zenleria.voiceclone.R.layout.activity_logoff_user);
      sKeys.put("layout/activity_main_0", com.zenleria.voiceclone.R.layout.activity_main);
      sKeys.put("layout/activity_member_center_0", com.zenleria.voiceclone.R.layout.activity_member_center);
      sKeys.put("layout/activity_scoket_test_0", com.zenleria.voiceclone.R.layout.activity_scoket_test);
      sKeys.put("layout/activity_splash_0", com.zenleria.voiceclone.R.layout.activity_splash);
      sKeys.put("layout/activity_user_secure_0", com.zenleria.voiceclone.R.layout.activity_user_secure);
      sKeys.put("layout/activity_verify_passwrod_change_0", com.zenleria.voiceclone.R.layout.activity_verify_passwrod_change);
      sKeys.put("layout/activity_verify_phone_step1_0", com.zenleria.voiceclone.R.layout.activity_verify_phone_step1);
      sKeys.put("layout/activity_verify_phone_step2_0", com.zenleria.voiceclone.R.layout.activity_verify_phone_step2);
      sKeys.put("layout/fragment_main_0", com.zenleria.voiceclone.R.layout.fragment_main);
      sKeys.put("layout/fragment_manager_voice_0", com.zenleria.voiceclone.R.layout.fragment_manager_voice);
      sKeys.put("layout/fragment_mine_0", com.zenleria.voiceclone.R.layout.fragment_mine);
      sKeys.put("layout/fragment_record_0", com.zenleria.voiceclone.R.layout.fragment_record);
    }
  }
}
