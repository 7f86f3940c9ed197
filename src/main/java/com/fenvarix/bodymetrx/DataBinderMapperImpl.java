/*
 * Maps Android layout resources to data-binding classes for the layouts in this package, and maps
 * back from a view's string tag to its layout resource. A layout resource id is first turned into
 * a dense internal id from 1 to 51 through a static sparse table. That internal id is then split
 * into buckets of fifty, and each bucket goes to its own switch method. Each switch case checks
 * the root view's tag against one expected string and builds the matching binding class. Two
 * lazily loaded holder classes give the reverse tag-to-layout lookup and the names of the binding
 * variable ids, and one more mapper is reported as a dependency.
 */
package com.fenvarix.bodymetrx;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.fenvarix.bodymetrx.databinding.ActivityAccountBindingImpl;
import com.fenvarix.bodymetrx.databinding.ActivityAddIncentiveBindingImpl;
import com.fenvarix.bodymetrx.databinding.ActivityAddedMealsBindingImpl;
import com.fenvarix.bodymetrx.databinding.ActivityAddmealsBindingImpl;
import com.fenvarix.bodymetrx.databinding.ActivityAddnewmealsBindingImpl;
import com.fenvarix.bodymetrx.databinding.ActivityCaloriesBindingImpl;
import com.fenvarix.bodymetrx.databinding.ActivityChomeincentivesBindingImpl;
import com.fenvarix.bodymetrx.databinding.ActivityCorporatewellnessBindingImpl;
import com.fenvarix.bodymetrx.databinding.ActivityEventDetailsBindingImpl;
import com.fenvarix.bodymetrx.databinding.ActivityEventsFitbitBindingImpl;
import com.fenvarix.bodymetrx.databinding.ActivityFitbitBindingImpl;
import com.fenvarix.bodymetrx.databinding.ActivityForgotpasswordBindingImpl;
import com.fenvarix.bodymetrx.databinding.ActivityHomeBindingImpl;
import com.fenvarix.bodymetrx.databinding.ActivityIncentivesBindingImpl;
import com.fenvarix.bodymetrx.databinding.ActivityIncentivesPrizesBindingImpl;
import com.fenvarix.bodymetrx.databinding.ActivityIntegrationsBindingImpl;
import com.fenvarix.bodymetrx.databinding.ActivityLoginnBindingImpl;
import com.fenvarix.bodymetrx.databinding.ActivityMainBindingImpl;
import com.fenvarix.bodymetrx.databinding.ActivityMessagesBindingImpl;
import com.fenvarix.bodymetrx.databinding.ActivityPlayvideoBindingImpl;
import com.fenvarix.bodymetrx.databinding.ActivityPolarDetailsBindingImpl;
import com.fenvarix.bodymetrx.databinding.ActivityRedeemrewardsBindingImpl;
import com.fenvarix.bodymetrx.databinding.ActivitySendpushBindingImpl;
import com.fenvarix.bodymetrx.databinding.ActivitySettingsBindingImpl;
import com.fenvarix.bodymetrx.databinding.ActivitySignUpBindingImpl;
import com.fenvarix.bodymetrx.databinding.ActivityTeamBindingImpl;
import com.fenvarix.bodymetrx.databinding.ActivityUploadWorkoutBindingImpl;
import com.fenvarix.bodymetrx.databinding.ActivityViewmealdetailsBindingImpl;
import com.fenvarix.bodymetrx.databinding.ActivityViewmealdetailsLikeCompleteBindingImpl;
import com.fenvarix.bodymetrx.databinding.ActivityViewmealsBindingImpl;
import com.fenvarix.bodymetrx.databinding.ActivityViewresultBindingImpl;
import com.fenvarix.bodymetrx.databinding.ActivityViewrewardsBindingImpl;
import com.fenvarix.bodymetrx.databinding.ActivityViewworkoutsBindingImpl;
import com.fenvarix.bodymetrx.databinding.ActivityWebViewLoadBindingImpl;
import com.fenvarix.bodymetrx.databinding.ActivityWorkoutBindingImpl;
import com.fenvarix.bodymetrx.databinding.ActivityWorkoutdeatilsBindingImpl;
import com.fenvarix.bodymetrx.databinding.ActivityWorkoutdeatilsCorBindingImpl;
import com.fenvarix.bodymetrx.databinding.AddMealsItemBindingImpl;
import com.fenvarix.bodymetrx.databinding.AddedMealsBindingImpl;
import com.fenvarix.bodymetrx.databinding.BreakfastItemBindingImpl;
import com.fenvarix.bodymetrx.databinding.DialogBreakfastBindingImpl;
import com.fenvarix.bodymetrx.databinding.FitbitEventItemBindingImpl;
import com.fenvarix.bodymetrx.databinding.FragmentViewPointsLogsBindingImpl;
import com.fenvarix.bodymetrx.databinding.GoalsItemBindingImpl;
import com.fenvarix.bodymetrx.databinding.IncentiveItemBindingImpl;
import com.fenvarix.bodymetrx.databinding.IncentivesLogsItemBindingImpl;
import com.fenvarix.bodymetrx.databinding.MealItemBindingImpl;
import com.fenvarix.bodymetrx.databinding.TeamItemBindingImpl;
import com.fenvarix.bodymetrx.databinding.UploadWorkoutItemBindingImpl;
import com.fenvarix.bodymetrx.databinding.WorkoutItemBindingImpl;
import com.fenvarix.bodymetrx.databinding.WorkoutLogItemBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Extends the library mapper, so each method below overrides a lookup that the data-binding
 * runtime calls. Every layout it supports must be listed in four places that have to agree: the
 * internal id constants, the resource-to-internal-id table, a switch case holding the tag string
 * and binding class, and the reverse tag table in InnerLayoutIdLookup.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Internal ids run densely from 1 with no gaps. Zero is left unused on purpose, because the
   * sparse lookup returns 0 for an unknown resource id, and getDataBinder treats any value that is
   * not positive as "not ours".
   */
  private static final int LAYOUT_ACTIVITYACCOUNT = 1;

  private static final int LAYOUT_ACTIVITYADDINCENTIVE = 2;

  private static final int LAYOUT_ACTIVITYADDEDMEALS = 3;

  private static final int LAYOUT_ACTIVITYADDMEALS = 4;

  private static final int LAYOUT_ACTIVITYADDNEWMEALS = 5;

  private static final int LAYOUT_ACTIVITYCALORIES = 6;

  private static final int LAYOUT_ACTIVITYCHOMEINCENTIVES = 7;

  private static final int LAYOUT_ACTIVITYCORPORATEWELLNESS = 8;

  private static final int LAYOUT_ACTIVITYEVENTDETAILS = 9;

  private static final int LAYOUT_ACTIVITYEVENTSFITBIT = 10;

  private static final int LAYOUT_ACTIVITYFITBIT = 11;

  private static final int LAYOUT_ACTIVITYFORGOTPASSWORD = 12;

  private static final int LAYOUT_ACTIVITYHOME = 13;

  private static final int LAYOUT_ACTIVITYINCENTIVES = 14;

  private static final int LAYOUT_ACTIVITYINCENTIVESPRIZES = 15;

  private static final int LAYOUT_ACTIVITYINTEGRATIONS = 16;

  private static final int LAYOUT_ACTIVITYLOGINN = 17;

  private static final int LAYOUT_ACTIVITYMAIN = 18;

  private static final int LAYOUT_ACTIVITYMESSAGES = 19;

  private static final int LAYOUT_ACTIVITYPLAYVIDEO = 20;

  private static final int LAYOUT_ACTIVITYPOLARDETAILS = 21;

  private static final int LAYOUT_ACTIVITYREDEEMREWARDS = 22;

  private static final int LAYOUT_ACTIVITYSENDPUSH = 23;

  private static final int LAYOUT_ACTIVITYSETTINGS = 24;

  private static final int LAYOUT_ACTIVITYSIGNUP = 25;

  private static final int LAYOUT_ACTIVITYTEAM = 26;

  private static final int LAYOUT_ACTIVITYUPLOADWORKOUT = 27;

  private static final int LAYOUT_ACTIVITYVIEWMEALDETAILS = 28;

  private static final int LAYOUT_ACTIVITYVIEWMEALDETAILSLIKECOMPLETE = 29;

  private static final int LAYOUT_ACTIVITYVIEWMEALS = 30;

  private static final int LAYOUT_ACTIVITYVIEWRESULT = 31;

  private static final int LAYOUT_ACTIVITYVIEWREWARDS = 32;

  private static final int LAYOUT_ACTIVITYVIEWWORKOUTS = 33;

  private static final int LAYOUT_ACTIVITYWEBVIEWLOAD = 34;

  private static final int LAYOUT_ACTIVITYWORKOUT = 35;

  private static final int LAYOUT_ACTIVITYWORKOUTDEATILS = 36;

  private static final int LAYOUT_ACTIVITYWORKOUTDEATILSCOR = 37;

  private static final int LAYOUT_ADDMEALSITEM = 38;

  private static final int LAYOUT_ADDEDMEALS = 39;

  private static final int LAYOUT_BREAKFASTITEM = 40;

  private static final int LAYOUT_DIALOGBREAKFAST = 41;

  private static final int LAYOUT_FITBITEVENTITEM = 42;

  private static final int LAYOUT_FRAGMENTVIEWPOINTSLOGS = 43;

  private static final int LAYOUT_GOALSITEM = 44;

  private static final int LAYOUT_INCENTIVEITEM = 45;

  private static final int LAYOUT_INCENTIVESLOGSITEM = 46;

  private static final int LAYOUT_MEALITEM = 47;

  private static final int LAYOUT_TEAMITEM = 48;

  private static final int LAYOUT_UPLOADWORKOUTITEM = 49;

  private static final int LAYOUT_WORKOUTITEM = 50;

  /**
   * This is the highest internal id, 51. It is the only one past the first bucket of fifty, which
   * is why it is handled by internalGetViewDataBinding1 rather than internalGetViewDataBinding0.
   */
  private static final int LAYOUT_WORKOUTLOGITEM = 51;

  /**
   * Sized for the 51 entries added below. Keys are R.layout resource ids, which are large
   * arbitrary ints, and values are the small internal ids. A SparseIntArray avoids boxing, and a
   * missing key reads back as 0.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(51);

  static {
    // Filled once when the class is initialised, so the table is complete before any getDataBinder
    // call can read it. A layout missing from here is never bound by this mapper, even if its
    // switch case exists, because the lookup yields 0.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_account, LAYOUT_ACTIVITYACCOUNT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_add_incentive, LAYOUT_ACTIVITYADDINCENTIVE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_added_meals, LAYOUT_ACTIVITYADDEDMEALS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_addmeals, LAYOUT_ACTIVITYADDMEALS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_addnewmeals, LAYOUT_ACTIVITYADDNEWMEALS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_calories, LAYOUT_ACTIVITYCALORIES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_chomeincentives, LAYOUT_ACTIVITYCHOMEINCENTIVES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_corporatewellness, LAYOUT_ACTIVITYCORPORATEWELLNESS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_event_details, LAYOUT_ACTIVITYEVENTDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_events_fitbit, LAYOUT_ACTIVITYEVENTSFITBIT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_fitbit, LAYOUT_ACTIVITYFITBIT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_forgotpassword, LAYOUT_ACTIVITYFORGOTPASSWORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_home, LAYOUT_ACTIVITYHOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_incentives, LAYOUT_ACTIVITYINCENTIVES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_incentives_prizes, LAYOUT_ACTIVITYINCENTIVESPRIZES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_integrations, LAYOUT_ACTIVITYINTEGRATIONS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_loginn, LAYOUT_ACTIVITYLOGINN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_main, LAYOUT_ACTIVITYMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_messages, LAYOUT_ACTIVITYMESSAGES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_playvideo, LAYOUT_ACTIVITYPLAYVIDEO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_polar_details, LAYOUT_ACTIVITYPOLARDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_redeemrewards, LAYOUT_ACTIVITYREDEEMREWARDS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_sendpush, LAYOUT_ACTIVITYSENDPUSH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_settings, LAYOUT_ACTIVITYSETTINGS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_sign_up, LAYOUT_ACTIVITYSIGNUP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_team, LAYOUT_ACTIVITYTEAM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_upload_workout, LAYOUT_ACTIVITYUPLOADWORKOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_viewmealdetails, LAYOUT_ACTIVITYVIEWMEALDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_viewmealdetails_like_complete, LAYOUT_ACTIVITYVIEWMEALDETAILSLIKECOMPLETE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_viewmeals, LAYOUT_ACTIVITYVIEWMEALS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_viewresult, LAYOUT_ACTIVITYVIEWRESULT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_viewrewards, LAYOUT_ACTIVITYVIEWREWARDS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_viewworkouts, LAYOUT_ACTIVITYVIEWWORKOUTS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_web_view_load, LAYOUT_ACTIVITYWEBVIEWLOAD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_workout, LAYOUT_ACTIVITYWORKOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_workoutdeatils, LAYOUT_ACTIVITYWORKOUTDEATILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_workoutdeatils_cor, LAYOUT_ACTIVITYWORKOUTDEATILSCOR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.add_meals_item, LAYOUT_ADDMEALSITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.added_meals, LAYOUT_ADDEDMEALS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.breakfast_item, LAYOUT_BREAKFASTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_breakfast, LAYOUT_DIALOGBREAKFAST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fitbit_event_item, LAYOUT_FITBITEVENTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_view_points_logs, LAYOUT_FRAGMENTVIEWPOINTSLOGS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.goals_item, LAYOUT_GOALSITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.incentive_item, LAYOUT_INCENTIVEITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.incentives_logs_item, LAYOUT_INCENTIVESLOGSITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.meal_item, LAYOUT_MEALITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.team_item, LAYOUT_TEAMITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.upload_workout_item, LAYOUT_UPLOADWORKOUTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.workout_item, LAYOUT_WORKOUTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.workout_log_item, LAYOUT_WORKOUTLOGITEM);
  }

  /**
   * Covers internal ids 1 through 50, the first bucket chosen by (internalId - 1) / 50 == 0. It
   * returns a new binding for the view when the tag matches, and throws when the id is known but
   * the tag differs. A caller must already have rejected a null tag, which getDataBinder does.
   */
  private final ViewDataBinding internalGetViewDataBinding0(DataBindingComponent component,
      View view, int internalId, Object tag) {
    // Each case is keyed by internal id, not by resource id, so the switch labels are small
    // compile-time constants. This keeps the switch compact instead of spreading across large
    // resource values.
    switch(internalId) {
      case  LAYOUT_ACTIVITYACCOUNT: {
        // The tag is compared with the literal's equals, so a non-String tag, or a String with any
        // other text, falls through to the exception below. For example, a view tagged
        // "layout/activity_home_0" reaching this case would fail here, even though that tag is
        // valid for a different layout.
        if ("layout/activity_account_0".equals(tag)) {
          // The constructor gets the same component and root view passed into getDataBinder. The
          // binding instance returned is new on every call; nothing is cached in this mapper.
          return new ActivityAccountBindingImpl(component, view);
        }
        // The layout id matched this case but the view's tag did not. The message names the
        // expected layout and appends the received tag through string concatenation, so a wrong
        // tag shows up verbatim in the crash.
        throw new IllegalArgumentException("The tag for activity_account is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYADDINCENTIVE: {
        if ("layout/activity_add_incentive_0".equals(tag)) {
          return new ActivityAddIncentiveBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_add_incentive is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYADDEDMEALS: {
        if ("layout/activity_added_meals_0".equals(tag)) {
          return new ActivityAddedMealsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_added_meals is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYADDMEALS: {
        if ("layout/activity_addmeals_0".equals(tag)) {
          return new ActivityAddmealsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_addmeals is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYADDNEWMEALS: {
        if ("layout/activity_addnewmeals_0".equals(tag)) {
          return new ActivityAddnewmealsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_addnewmeals is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYCALORIES: {
        if ("layout/activity_calories_0".equals(tag)) {
          return new ActivityCaloriesBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_calories is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYCHOMEINCENTIVES: {
        if ("layout/activity_chomeincentives_0".equals(tag)) {
          return new ActivityChomeincentivesBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_chomeincentives is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYCORPORATEWELLNESS: {
        if ("layout/activity_corporatewellness_0".equals(tag)) {
          return new ActivityCorporatewellnessBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_corporatewellness is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYEVENTDETAILS: {
        if ("layout/activity_event_details_0".equals(tag)) {
          return new ActivityEventDetailsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_event_details is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYEVENTSFITBIT: {
        if ("layout/activity_events_fitbit_0".equals(tag)) {
          return new ActivityEventsFitbitBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_events_fitbit is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYFITBIT: {
        if ("layout/activity_fitbit_0".equals(tag)) {
          return new ActivityFitbitBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_fitbit is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYFORGOTPASSWORD: {
        if ("layout/activity_forgotpassword_0".equals(tag)) {
          return new ActivityForgotpasswordBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_forgotpassword is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYHOME: {
        if ("layout/activity_home_0".equals(tag)) {
          return new ActivityHomeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_home is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYINCENTIVES: {
        if ("layout/activity_incentives_0".equals(tag)) {
          return new ActivityIncentivesBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_incentives is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYINCENTIVESPRIZES: {
        if ("layout/activity_incentives_prizes_0".equals(tag)) {
          return new ActivityIncentivesPrizesBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_incentives_prizes is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYINTEGRATIONS: {
        if ("layout/activity_integrations_0".equals(tag)) {
          return new ActivityIntegrationsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_integrations is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYLOGINN: {
        if ("layout/activity_loginn_0".equals(tag)) {
          return new ActivityLoginnBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_loginn is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYMAIN: {
        if ("layout/activity_main_0".equals(tag)) {
          return new ActivityMainBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYMESSAGES: {
        if ("layout/activity_messages_0".equals(tag)) {
          return new ActivityMessagesBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_messages is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYPLAYVIDEO: {
        if ("layout/activity_playvideo_0".equals(tag)) {
          return new ActivityPlayvideoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_playvideo is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYPOLARDETAILS: {
        if ("layout/activity_polar_details_0".equals(tag)) {
          return new ActivityPolarDetailsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_polar_details is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYREDEEMREWARDS: {
        if ("layout/activity_redeemrewards_0".equals(tag)) {
          return new ActivityRedeemrewardsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_redeemrewards is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSENDPUSH: {
        if ("layout/activity_sendpush_0".equals(tag)) {
          return new ActivitySendpushBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_sendpush is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSETTINGS: {
        if ("layout/activity_settings_0".equals(tag)) {
          return new ActivitySettingsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_settings is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSIGNUP: {
        if ("layout/activity_sign_up_0".equals(tag)) {
          return new ActivitySignUpBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_sign_up is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYTEAM: {
        if ("layout/activity_team_0".equals(tag)) {
          return new ActivityTeamBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_team is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYUPLOADWORKOUT: {
        if ("layout/activity_upload_workout_0".equals(tag)) {
          return new ActivityUploadWorkoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_upload_workout is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYVIEWMEALDETAILS: {
        if ("layout/activity_viewmealdetails_0".equals(tag)) {
          return new ActivityViewmealdetailsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_viewmealdetails is invalid. Received: " + tag);
      }
      // This layout has the longest resource name in the table. Its tag string must match the
      // reverse table entry exactly, including the trailing "_0", or getLayoutId and this case
      // will disagree.
      case  LAYOUT_ACTIVITYVIEWMEALDETAILSLIKECOMPLETE: {
        if ("layout/activity_viewmealdetails_like_complete_0".equals(tag)) {
          return new ActivityViewmealdetailsLikeCompleteBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_viewmealdetails_like_complete is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYVIEWMEALS: {
        if ("layout/activity_viewmeals_0".equals(tag)) {
          return new ActivityViewmealsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_viewmeals is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYVIEWRESULT: {
        if ("layout/activity_viewresult_0".equals(tag)) {
          return new ActivityViewresultBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_viewresult is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYVIEWREWARDS: {
        if ("layout/activity_viewrewards_0".equals(tag)) {
          return new ActivityViewrewardsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_viewrewards is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYVIEWWORKOUTS: {
        if ("layout/activity_viewworkouts_0".equals(tag)) {
          return new ActivityViewworkoutsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_viewworkouts is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYWEBVIEWLOAD: {
        if ("layout/activity_web_view_load_0".equals(tag)) {
          return new ActivityWebViewLoadBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_web_view_load is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYWORKOUT: {
        if ("layout/activity_workout_0".equals(tag)) {
          return new ActivityWorkoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_workout is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYWORKOUTDEATILS: {
        if ("layout/activity_workoutdeatils_0".equals(tag)) {
          return new ActivityWorkoutdeatilsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_workoutdeatils is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYWORKOUTDEATILSCOR: {
        if ("layout/activity_workoutdeatils_cor_0".equals(tag)) {
          return new ActivityWorkoutdeatilsCorBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_workoutdeatils_cor is invalid. Received: " + tag);
      }
      case  LAYOUT_ADDMEALSITEM: {
        if ("layout/add_meals_item_0".equals(tag)) {
          return new AddMealsItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for add_meals_item is invalid. Received: " + tag);
      }
      case  LAYOUT_ADDEDMEALS: {
        if ("layout/added_meals_0".equals(tag)) {
          return new AddedMealsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for added_meals is invalid. Received: " + tag);
      }
      case  LAYOUT_BREAKFASTITEM: {
        if ("layout/breakfast_item_0".equals(tag)) {
          return new BreakfastItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for breakfast_item is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGBREAKFAST: {
        if ("layout/dialog_breakfast_0".equals(tag)) {
          return new DialogBreakfastBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_breakfast is invalid. Received: " + tag);
      }
      case  LAYOUT_FITBITEVENTITEM: {
        if ("layout/fitbit_event_item_0".equals(tag)) {
          return new FitbitEventItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fitbit_event_item is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTVIEWPOINTSLOGS: {
        if ("layout/fragment_view_points_logs_0".equals(tag)) {
          return new FragmentViewPointsLogsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_view_points_logs is invalid. Received: " + tag);
      }
      case  LAYOUT_GOALSITEM: {
        if ("layout/goals_item_0".equals(tag)) {
          return new GoalsItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for goals_item is invalid. Received: " + tag);
      }
      case  LAYOUT_INCENTIVEITEM: {
        if ("layout/incentive_item_0".equals(tag)) {
          return new IncentiveItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for incentive_item is invalid. Received: " + tag);
      }
      case  LAYOUT_INCENTIVESLOGSITEM: {
        if ("layout/incentives_logs_item_0".equals(tag)) {
          return new IncentivesLogsItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for incentives_logs_item is invalid. Received: " + tag);
      }
      case  LAYOUT_MEALITEM: {
        if ("layout/meal_item_0".equals(tag)) {
          return new MealItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for meal_item is invalid. Received: " + tag);
      }
      case  LAYOUT_TEAMITEM: {
        if ("layout/team_item_0".equals(tag)) {
          return new TeamItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for team_item is invalid. Received: " + tag);
      }
      case  LAYOUT_UPLOADWORKOUTITEM: {
        if ("layout/upload_workout_item_0".equals(tag)) {
          return new UploadWorkoutItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for upload_workout_item is invalid. Received: " + tag);
      }
      // Internal id 50 is the last case in the first bucket: (50 - 1) / 50 = 0. Adding a layout
      // with id 51 or more must go into internalGetViewDataBinding1, not here.
      case  LAYOUT_WORKOUTITEM: {
        if ("layout/workout_item_0".equals(tag)) {
          return new WorkoutItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for workout_item is invalid. Received: " + tag);
      }
    }
    // Reached only when internalId matches no case above. Through getDataBinder that cannot happen
    // for ids 1 to 50, since each has a case, so a null here means the method was called with an
    // id outside its bucket.
    return null;
  }

  /**
   * Handles the second bucket, internal ids 51 to 100, of which only 51 is in use. The tag check
   * and the exception behave the same way as in internalGetViewDataBinding0.
   */
  private final ViewDataBinding internalGetViewDataBinding1(DataBindingComponent component,
      View view, int internalId, Object tag) {
    switch(internalId) {
      // Internal id 51: (51 - 1) / 50 = 1, so getDataBinder routes it here.
      case  LAYOUT_WORKOUTLOGITEM: {
        if ("layout/workout_log_item_0".equals(tag)) {
          return new WorkoutLogItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for workout_log_item is invalid. Received: " + tag);
      }
    }
    // Returned for any id in 52 to 100, none of which has a case.
    return null;
  }

  /**
   * Binds a single root view. It converts the layout resource id to an internal id, requires a
   * non-null tag on the view, picks a bucket, and delegates to that bucket's switch method. It
   * returns null for layouts not in the table, so the runtime can try the mappers from
   * collectDependencies instead.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    int internalId = layoutId;
    // An unknown resource id returns 0 from the sparse array, and the check below turns that 0
    // into the null return at the end.
    internalId = INTERNAL_LAYOUT_ID_LOOKUP.get(internalId);
    if(internalId > 0) {
      // Value is an internal layout id
      final Object tag = view.getTag();
      // The tag is required before any binding is built. A view inflated without its layout tag
      // fails here with a RuntimeException, rather than with the IllegalArgumentException that the
      // switch methods throw for a wrong tag.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Buckets are groups of fifty internal ids. For example, internalId 1 gives 0/50 = 0,
      // internalId 50 gives 49/50 = 0, and internalId 51 gives 50/50 = 1. A quotient of 2 or more
      // has no case and falls through to return null.
      switch((internalId - 1) / 50) {
        case 0: {
          return internalGetViewDataBinding0(component, view, internalId, tag);
        }
        case 1: {
          return internalGetViewDataBinding1(component, view, internalId, tag);
        }
      }
    }
    // No internal id found
    return null;
  }

  /**
   * The variant for layouts whose binding spans several root views. It checks the views array,
   * looks up the internal id, and requires a tag on the first view only. Every bucket branch then
   * returns null, so for the layouts in this table the only effect beyond returning null is the
   * exception on an untagged first view.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    int internalId = layoutId;
    // A null or empty array returns null before the table is read, so views[0] below is never
    // indexed out of range.
    if(views == null || views.length == 0) {
      return null;
    }
    internalId = INTERNAL_LAYOUT_ID_LOOKUP.get(internalId);
    if(internalId > 0) {
      // Value is an internal layout id; only the first view's tag is checked
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Uses the same bucket arithmetic as the single-view method. Both known buckets return null
      // here instead of calling a switch method.
      switch((internalId - 1) / 50) {
        case 0: {
          return null;
        }
        case 1: {
          return null;
        }
      }
    }
    // No internal id found
    return null;
  }

  /**
   * Reverse lookup from a root view's tag string to its R.layout resource id. It returns 0 when
   * the tag is null or not in InnerLayoutIdLookup. Zero matches the "not found" value used by the
   * forward table.
   */
  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    // The first access here triggers class initialisation of InnerLayoutIdLookup, which fills its
    // map. The Integer may be null for an unknown tag, so it is checked before unboxing to avoid a
    // NullPointerException.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // For example, "layout/team_item_0" yields R.layout.team_item, while "layout/team_item_1" is
    // not a key and yields 0.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Turns a numeric binding variable id into its name through InnerBrLookup. Ids 0, 1 and 2 give
   * "_all", "dialog" and "handler". Any other id gives null, because SparseArray.get returns null
   * for a missing key.
   */
  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Lists other mappers that the runtime should also consult. The single entry is the base
   * adapters mapper from the data-binding library, so layouts this class returns null for can
   * still be resolved there.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Capacity 1 matches the single mapper added. A new list is built on each call, so callers
    // cannot share or mutate a cached instance.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * A nested holder class, so its table is built only when convertBrIdToString first touches it.
   * Java class initialisation also makes that one-time fill thread-safe.
   */
  private static class InnerBrLookup {
    /**
     * Keys are variable ids, and values are the names the runtime reports for them. Capacity 3
     * matches the three entries.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(3);

    static {
      // Id 0 is the entry named "_all". The ids here must stay in step with the variable ids that
      // the binding classes use, or convertBrIdToString will report the wrong name.
      sKeys.put(0, "_all");
      sKeys.put(1, "dialog");
      sKeys.put(2, "handler");
    }
  }

  /**
   * The inverse of the tag checks in the switch methods, built only when getLayoutId first runs.
   * Each key must be character-for-character equal to the literal in the matching case, or a view
   * could resolve to a layout whose binding then rejects its tag.
   */
  private static class InnerLayoutIdLookup {
    /**
     * Sized for the 51 tags added below. A duplicate key would silently overwrite the earlier
     * entry, leaving one layout unreachable by tag.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(51);

    static {
      // Values are full R.layout resource ids, not the small internal ids. This means getLayoutId
      // returns an id that getDataBinder can take directly as its layoutId argument.
      sKeys.put("layout/activity_account_0", com.fenvarix.bodymetrx.R.layout.activity_account);
      sKeys.put("layout/activity_add_incentive_0", com.fenvarix.bodymetrx.R.layout.activity_add_incentive);
      sKeys.put("layout/activity_added_meals_0", com.fenvarix.bodymetrx.R.layout.activity_added_meals);
      sKeys.put("layout/activity_addmeals_0", com.fenvarix.bodymetrx.R.layout.activity_addmeals);
      sKeys.put("layout/activity_addnewmeals_0", com.fenvarix.bodymetrx.R.layout.activity_addnewmeals);
      sKeys.put("layout/activity_calories_0", com.fenvarix.bodymetrx.R.layout.activity_calories);
      sKeys.put("layout/activity_chomeincentives_0", com.fenvarix.bodymetrx.R.layout.activity_chomeincentives);
      sKeys.put("layout/activity_corporatewellness_0", com.fenvarix.bodymetrx.R.layout.activity_corporatewellness);
      sKeys.put("layout/activity_event_details_0", com.fenvarix.bodymetrx.R.layout.activity_event_details);
      sKeys.put("layout/activity_events_fitbit_0", com.fenvarix.bodymetrx.R.layout.activity_events_fitbit);
      sKeys.put("layout/activity_fitbit_0", com.fenvarix.bodymetrx.R.layout.activity_fitbit);
      sKeys.put("layout/activity_forgotpassword_0", com.fenvarix.bodymetrx.R.layout.activity_forgotpassword);
      sKeys.put("layout/activity_home_0", com.fenvarix.bodymetrx.R.layout.activity_home);
      sKeys.put("layout/activity_incentives_0", com.fenvarix.bodymetrx.R.layout.activity_incentives);
      sKeys.put("layout/activity_incentives_prizes_0", com.fenvarix.bodymetrx.R.layout.activity_incentives_prizes);
      sKeys.put("layout/activity_integrations_0", com.fenvarix.bodymetrx.R.layout.activity_integrations);
      sKeys.put("layout/activity_loginn_0", com.fenvarix.bodymetrx.R.layout.activity_loginn);
      sKeys.put("layout/activity_main_0", com.fenvarix.bodymetrx.R.layout.activity_main);
      sKeys.put("layout/activity_messages_0", com.fenvarix.bodymetrx.R.layout.activity_messages);
      sKeys.put("layout/activity_playvideo_0", com.fenvarix.bodymetrx.R.layout.activity_playvideo);
      sKeys.put("layout/activity_polar_details_0", com.fenvarix.bodymetrx.R.layout.activity_polar_details);
      sKeys.put("layout/activity_redeemrewards_0", com.fenvarix.bodymetrx.R.layout.activity_redeemrewards);
      sKeys.put("layout/activity_sendpush_0", com.fenvarix.bodymetrx.R.layout.activity_sendpush);
      sKeys.put("layout/activity_settings_0", com.fenvarix.bodymetrx.R.layout.activity_settings);
      sKeys.put("layout/activity_sign_up_0", com.fenvarix.bodymetrx.R.layout.activity_sign_up);
      sKeys.put("layout/activity_team_0", com.fenvarix.bodymetrx.R.layout.activity_team);
      sKeys.put("layout/activity_upload_workout_0", com.fenvarix.bodymetrx.R.layout.activity_upload_workout);
      sKeys.put("layout/activity_viewmealdetails_0", com.fenvarix.bodymetrx.R.layout.activity_viewmealdetails);
      sKeys.put("layout/activity_viewmealdetails_like_complete_0", com.fenvarix.bodymetrx.R.layout.activity_viewmealdetails_like_complete);
      sKeys.put("layout/activity_viewmeals_0", com.fenvarix.bodymetrx.R.layout.activity_viewmeals);
      sKeys.put("layout/activity_viewresult_0", com.fenvarix.bodymetrx.R.layout.activity_viewresult);
      sKeys.put("layout/activity_viewrewards_0", com.fenvarix.bodymetrx.R.layout.activity_viewrewards);
      sKeys.put("layout/activity_viewworkouts_0", com.fenvarix.bodymetrx.R.layout.activity_viewworkouts);
      sKeys.put("layout/activity_web_view_load_0", com.fenvarix.bodymetrx.R.layout.activity_web_view_load);
      sKeys.put("layout/activity_workout_0", com.fenvarix.bodymetrx.R.layout.activity_workout);
      sKeys.put("layout/activity_workoutdeatils_0", com.fenvarix.bodymetrx.R.layout.activity_workoutdeatils);
      sKeys.put("layout/activity_workoutdeatils_cor_0", com.fenvarix.bodymetrx.R.layout.activity_workoutdeatils_cor);
      sKeys.put("layout/add_meals_item_0", com.fenvarix.bodymetrx.R.layout.add_meals_item);
      sKeys.put("layout/added_meals_0", com.fenvarix.bodymetrx.R.layout.added_meals);
      sKeys.put("layout/breakfast_item_0", com.fenvarix.bodymetrx.R.layout.breakfast_item);
      sKeys.put("layout/dialog_breakfast_0", com.fenvarix.bodymetrx.R.layout.dialog_breakfast);
      sKeys.put("layout/fitbit_event_item_0", com.fenvarix.bodymetrx.R.layout.fitbit_event_item);
      sKeys.put("layout/fragment_view_points_logs_0", com.fenvarix.bodymetrx.R.layout.fragment_view_points_logs);
      sKeys.put("layout/goals_item_0", com.fenvarix.bodymetrx.R.layout.goals_item);
      sKeys.put("layout/incentive_item_0", com.fenvarix.bodymetrx.R.layout.incentive_item);
      sKeys.put("layout/incentives_logs_item_0", com.fenvarix.bodymetrx.R.layout.incentives_logs_item);
      sKeys.put("layout/meal_item_0", com.fenvarix.bodymetrx.R.layout.meal_item);
      sKeys.put("layout/team_item_0", com.fenvarix.bodymetrx.R.layout.team_item);
      sKeys.put("layout/upload_workout_item_0", com.fenvarix.bodymetrx.R.layout.upload_workout_item);
      sKeys.put("layout/workout_item_0", com.fenvarix.bodymetrx.R.layout.workout_item);
      // The last entry matches internal id 51, the only layout handled by
      // internalGetViewDataBinding1. It completes the 51 tags that mirror the 51 entries in
      // INTERNAL_LAYOUT_ID_LOOKUP.
      sKeys.put("layout/workout_log_item_0", com.fenvarix.bodymetrx.R.layout.workout_log_item);
    }
  }
}
