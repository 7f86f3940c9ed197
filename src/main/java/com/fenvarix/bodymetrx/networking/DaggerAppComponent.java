/*
 * Builds one dependency graph from an AppModule and uses it to fill fields in the app's
 * activities, fragments and location service. The Builder takes the module, build() checks that it
 * was set, and the constructor wires four memoized providers in initialize, each created after the
 * provider it depends on. Each public inject overload hands its target to a private helper that
 * sets fields through the matching MembersInjector. Activities receive a PreferenceHelper and a
 * FormRestService, fragments and the location service only a PreferenceHelper, and the ApiService
 * overload sets nothing. The Context, SharedPreferences, Retrofit and FormRestService are shared
 * by every injection from one component instance, while each injection gets its own new
 * PreferenceHelper.
 */
package com.fenvarix.bodymetrx.networking;

import android.content.Context;
import android.content.SharedPreferences;

import com.fenvarix.bodymetrx.BaseActivity;
import com.fenvarix.bodymetrx.BaseActivity_MembersInjector;
import com.fenvarix.bodymetrx.LoginActivity;
import com.fenvarix.bodymetrx.MainActivity;
import com.fenvarix.bodymetrx.SignUpActivity;
import com.fenvarix.bodymetrx.constants.PreferenceHelper;
import com.fenvarix.bodymetrx.fragments.AccountFragment;
import com.fenvarix.bodymetrx.fragments.AccountFragment_MembersInjector;
import com.fenvarix.bodymetrx.fragments.AddIncentiveFragment;
import com.fenvarix.bodymetrx.fragments.AddIncentiveFragment_MembersInjector;
import com.fenvarix.bodymetrx.fragments.AddMealFragment;
import com.fenvarix.bodymetrx.fragments.AddMealFragment_MembersInjector;
import com.fenvarix.bodymetrx.fragments.AddNewMealFragment;
import com.fenvarix.bodymetrx.fragments.AddNewMealFragment_MembersInjector;
import com.fenvarix.bodymetrx.fragments.AddedMealsFragment;
import com.fenvarix.bodymetrx.fragments.AddedMealsFragment_MembersInjector;
import com.fenvarix.bodymetrx.fragments.CaloriesFragment;
import com.fenvarix.bodymetrx.fragments.CaloriesFragment_MembersInjector;
import com.fenvarix.bodymetrx.fragments.CorporateWellnessFragment;
import com.fenvarix.bodymetrx.fragments.CorporateWellnessFragment_MembersInjector;
import com.fenvarix.bodymetrx.fragments.EventDetailsFragment;
import com.fenvarix.bodymetrx.fragments.EventDetailsFragment_MembersInjector;
import com.fenvarix.bodymetrx.fragments.FitbitEventsFragment;
import com.fenvarix.bodymetrx.fragments.FitbitEventsFragment_MembersInjector;
import com.fenvarix.bodymetrx.fragments.FitbitFragment;
import com.fenvarix.bodymetrx.fragments.FitbitFragment_MembersInjector;
import com.fenvarix.bodymetrx.fragments.HomeFragment;
import com.fenvarix.bodymetrx.fragments.HomeFragment_MembersInjector;
import com.fenvarix.bodymetrx.fragments.HomeIncentivesFragment;
import com.fenvarix.bodymetrx.fragments.HomeIncentivesFragment_MembersInjector;
import com.fenvarix.bodymetrx.fragments.IncentivePrizesFragment;
import com.fenvarix.bodymetrx.fragments.IncentivePrizesFragment_MembersInjector;
import com.fenvarix.bodymetrx.fragments.IncentivesFragment;
import com.fenvarix.bodymetrx.fragments.IncentivesFragment_MembersInjector;
import com.fenvarix.bodymetrx.fragments.IntegrationsFragment;
import com.fenvarix.bodymetrx.fragments.IntegrationsFragment_MembersInjector;
import com.fenvarix.bodymetrx.fragments.MealPlanDetailsFragment;
import com.fenvarix.bodymetrx.fragments.MealPlanDetailsFragment_MembersInjector;
import com.fenvarix.bodymetrx.fragments.MessagesFragment;
import com.fenvarix.bodymetrx.fragments.MessagesFragment_MembersInjector;
import com.fenvarix.bodymetrx.fragments.PolarDetailsFragment;
import com.fenvarix.bodymetrx.fragments.PolarDetailsFragment_MembersInjector;
import com.fenvarix.bodymetrx.fragments.RewardsRedeemFragment;
import com.fenvarix.bodymetrx.fragments.RewardsRedeemFragment_MembersInjector;
import com.fenvarix.bodymetrx.fragments.SendPushFragment;
import com.fenvarix.bodymetrx.fragments.SendPushFragment_MembersInjector;
import com.fenvarix.bodymetrx.fragments.SettingsFragment;
import com.fenvarix.bodymetrx.fragments.SettingsFragment_MembersInjector;
import com.fenvarix.bodymetrx.fragments.TeamFragment;
import com.fenvarix.bodymetrx.fragments.TeamFragment_MembersInjector;
import com.fenvarix.bodymetrx.fragments.UploadWorkoutFragment;
import com.fenvarix.bodymetrx.fragments.UploadWorkoutFragment_MembersInjector;
import com.fenvarix.bodymetrx.fragments.ViewMealPlansFragment;
import com.fenvarix.bodymetrx.fragments.ViewMealPlansFragment_MembersInjector;
import com.fenvarix.bodymetrx.fragments.ViewPointsLogsFragment;
import com.fenvarix.bodymetrx.fragments.ViewPointsLogsFragment_MembersInjector;
import com.fenvarix.bodymetrx.fragments.ViewRewardsFragment;
import com.fenvarix.bodymetrx.fragments.ViewRewardsFragment_MembersInjector;
import com.fenvarix.bodymetrx.fragments.ViewTestResultFragment;
import com.fenvarix.bodymetrx.fragments.ViewTestResultFragment_MembersInjector;
import com.fenvarix.bodymetrx.fragments.ViewWorkoutDetailsFragment;
import com.fenvarix.bodymetrx.fragments.ViewWorkoutDetailsFragment_MembersInjector;
import com.fenvarix.bodymetrx.fragments.ViewWorkoutsFragment;
import com.fenvarix.bodymetrx.fragments.ViewWorkoutsFragment_MembersInjector;
import com.fenvarix.bodymetrx.fragments.WorkoutFragment;
import com.fenvarix.bodymetrx.fragments.WorkoutFragment_MembersInjector;
import com.fenvarix.bodymetrx.service.LocationUpdatesService;
import com.fenvarix.bodymetrx.service.LocationUpdatesService_MembersInjector;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

/**
 * Implements AppComponent by keeping one provider per AppModule binding and calling the
 * MembersInjector classes to write those values into targets. Per-instance state lives only in the
 * four provider fields, so two components built from the same module still hold separate cached
 * objects.
 */
public final class DaggerAppComponent implements AppComponent {

    /**
     * Memoized source of the Context from AppModule. It is read only by the SharedPreferences
     * factory, never injected directly.
     */
    private Provider<Context> providesContextProvider;

    /**
     * Memoized SharedPreferences. Every PreferenceHelper made by getPreferenceHelper wraps the
     * object this provider caches, so all injected helpers read and write the same store.
     */
    private Provider<SharedPreferences> providesSharedPreferencesProvider;

    /**
     * Memoized Retrofit instance. Its only consumer here is the FormRestService factory.
     */
    private Provider<Retrofit> providesRetrofitProvider;

    /**
     * Memoized FormRestService built from the cached Retrofit. The same instance goes to every
     * activity injected by this component.
     */
    private Provider<FormRestService> providesFromRestServiceProvider;

    /**
     * Private so that instances come only from Builder.build(), which has already checked that the
     * module is present before initialize reads it.
     */
    private DaggerAppComponent(Builder builder) {
        initialize(builder);
    }

    /**
     * Entry point for creating the component: call appModule(...) and then build(). Calling
     * build() without the module fails.
     */
    public static Builder builder() {
        return new Builder();
    }

    /**
     * Builds a new PreferenceHelper on each call, unlike the DoubleCheck providers. The wrapper is
     * not cached, but the SharedPreferences it wraps is. For example, injecting MainActivity and
     * then HomeFragment yields two helper objects over one preference store.
     */
    private PreferenceHelper getPreferenceHelper() {
        return new PreferenceHelper(providesSharedPreferencesProvider.get());
    }

    /**
     * The order of assignments matters. The SharedPreferences factory receives
     * providesContextProvider and the FormRestService factory receives providesRetrofitProvider as
     * arguments, so each must be assigned before the provider that captures it, or the factory
     * would hold a null provider. No module method runs here, because DoubleCheck calls the
     * factory only on the first get().
     */
    private void initialize( final Builder builder) {
        // DoubleCheck.provider wraps the factory so the first get() calls the AppModule method and
        // later calls return the stored result. It uses double-checked locking, so concurrent
        // first calls still yield one instance.
        this.providesContextProvider =
                DoubleCheck.provider(AppModule_ProvidesContextFactory.create(builder.appModule));
        // Depends on the context provider assigned just above. The first get() here pulls the
        // Context, and later gets reuse both cached values.
        this.providesSharedPreferencesProvider =
                DoubleCheck.provider(
                        AppModule_ProvidesSharedPreferencesFactory.create(
                                builder.appModule, providesContextProvider));
        // Takes only the module, so Retrofit can be built without the Context. It is created
        // lazily on the first FormRestService request.
        this.providesRetrofitProvider =
                DoubleCheck.provider(AppModule_ProvidesRetrofitFactory.create(builder.appModule));
        // Passing the Retrofit provider rather than a Retrofit object keeps construction lazy
        // until an activity is injected.
        this.providesFromRestServiceProvider =
                DoubleCheck.provider(
                        AppModule_ProvidesFromRestServiceFactory.create(
                                builder.appModule, providesRetrofitProvider));
    }

    /**
     * The ApiService overload has an empty body, so calling it leaves the service's fields as they
     * were.
     */
    @Override
    public void inject(ApiService apiService) {

    }

    /**
     * Each public inject method passes its argument to a private helper of the same target type.
     * The helper's return value is discarded.
     */
    @Override
    public void inject(BaseActivity baseActivity) {
        injectBaseActivity(baseActivity);
    }

    @Override
    public void inject(LoginActivity loginActivity) {
        injectLoginActivity(loginActivity);
    }

    @Override
    public void inject(MainActivity mainActivity) {
        injectMainActivity(mainActivity);
    }

    @Override
    public void inject(SignUpActivity signUpActivity) {
        injectSignUpActivity(signUpActivity);
    }

    /**
     * This and the other fragment overloads below route only to PreferenceHelper injection. No
     * fragment receives the FormRestService from this component.
     */
    @Override
    public void inject(HomeFragment homeFragment) {
        injectHomeFragment(homeFragment);
    }

    @Override
    public void inject(AccountFragment accountFragment) {
        injectAccountFragment(accountFragment);
    }

    @Override
    public void inject(WorkoutFragment workoutFragment) {
        injectWorkoutFragment(workoutFragment);
    }

    @Override
    public void inject(CorporateWellnessFragment corporateWellnessFragment) {
        injectCorporateWellnessFragment(corporateWellnessFragment);
    }

    @Override
    public void inject(HomeIncentivesFragment homeIncentivesFragment) {
        injectHomeIncentivesFragment(homeIncentivesFragment);
    }

    @Override
    public void inject(ViewRewardsFragment viewRewardsFragment) {
        injectViewRewardsFragment(viewRewardsFragment);
    }

    @Override
    public void inject(RewardsRedeemFragment rewardsRedeemFragment) {
        injectRewardsRedeemFragment(rewardsRedeemFragment);
    }

    @Override
    public void inject(ViewMealPlansFragment viewMealPlansFragment) {
        injectViewMealPlansFragment(viewMealPlansFragment);
    }

    @Override
    public void inject(MealPlanDetailsFragment mealPlanDetailsFragment) {
        injectMealPlanDetailsFragment(mealPlanDetailsFragment);
    }

    @Override
    public void inject(ViewWorkoutsFragment viewWorkoutsFragment) {
        injectViewWorkoutsFragment(viewWorkoutsFragment);
    }

    @Override
    public void inject(ViewWorkoutDetailsFragment viewWorkoutDetailsFragment) {
        injectViewWorkoutDetailsFragment(viewWorkoutDetailsFragment);
    }

    @Override
    public void inject(ViewTestResultFragment viewTestResultFragment) {
        injectViewTestResultFragment(viewTestResultFragment);
    }

    @Override
    public void inject(CaloriesFragment caloriesFragment) {
        injectCaloriesFragment(caloriesFragment);
    }

    @Override
    public void inject(AddMealFragment addMealFragment) {
        injectAddMealFragment(addMealFragment);
    }

    @Override
    public void inject(AddNewMealFragment addNewMealFragment) {
        injectAddNewMealFragment(addNewMealFragment);
    }

    @Override
    public void inject(AddedMealsFragment addedMealsFragment) {
        injectAddedMealsFragment(addedMealsFragment);
    }

    @Override
    public void inject(SettingsFragment settingsFragment) {
        injectSettingsFragment(settingsFragment);
    }

    @Override
    public void inject(TeamFragment teamFragment) {
        injectTeamFragment(teamFragment);
    }

    @Override
    public void inject(SendPushFragment sendPushFragment) {
        injectSendPushFragment(sendPushFragment);
    }

    @Override
    public void inject(IncentivesFragment incentivesFragment) {
        injectIncentivesFragment(incentivesFragment);
    }

    @Override
    public void inject(AddIncentiveFragment addIncentiveFragment) {
        injectAddIncentiveFragment(addIncentiveFragment);
    }

    @Override
    public void inject(UploadWorkoutFragment uploadWorkoutFragment) {
        injectUploadWorkoutFragment(uploadWorkoutFragment);
    }

    @Override
    public void inject(IntegrationsFragment integrationsFragment) {
        injectIntegrationsFragment(integrationsFragment);
    }

    @Override
    public void inject(MessagesFragment messagesFragment) {
        injectMessagesFragment(messagesFragment);
    }

    @Override
    public void inject(FitbitFragment fitbitFragment) {
        injectFitbitFragment(fitbitFragment);
    }

    @Override
    public void inject(IncentivePrizesFragment incentivePrizesFragment) {
        injectIncentivePrizesFragment(incentivePrizesFragment);
    }

    @Override
    public void inject(FitbitEventsFragment eventsFragment) {
        injectFitbitEventsFragment(eventsFragment);
    }

    @Override
    public void inject(EventDetailsFragment eventDetailsFragment) {
        injectEventDetailsFragment(eventDetailsFragment);
    }

    @Override
    public void inject(PolarDetailsFragment polarDetailsFragment) {
        injectPolarDetailsFragment(polarDetailsFragment);
    }

    /**
     * The location service is handled like a fragment: it receives only a PreferenceHelper.
     */
    @Override
    public void inject(LocationUpdatesService locationUpdatesService) {
        injectLocationUpdatesService(locationUpdatesService);
    }

    @Override
    public void inject(ViewPointsLogsFragment viewPointsLogsFragment) {
        injectViewPointsLogsFragment(viewPointsLogsFragment);
    }

    /**
     * Sets the two BaseActivity fields. Each injection asks getPreferenceHelper for a new helper,
     * while FormRestService comes from the memoized provider, so its first use here triggers
     * Retrofit creation.
     */
    private BaseActivity injectBaseActivity(BaseActivity instance) {
        BaseActivity_MembersInjector.injectPreferenceHelper(instance, getPreferenceHelper());
        BaseActivity_MembersInjector.injectFormRestService(
                instance, providesFromRestServiceProvider.get());

        return instance;
    }

    /**
     * LoginActivity goes through BaseActivity_MembersInjector, so it receives exactly the fields
     * declared by BaseActivity and nothing specific to itself.
     */
    private LoginActivity injectLoginActivity(LoginActivity instance) {
        BaseActivity_MembersInjector.injectPreferenceHelper(instance, getPreferenceHelper());
        BaseActivity_MembersInjector.injectFormRestService(
                instance, providesFromRestServiceProvider.get());

        return instance;
    }

    /**
     * Same two fields as the other activities. Repeated injections of MainActivity share one
     * FormRestService but get separate PreferenceHelper wrappers.
     */
    private MainActivity injectMainActivity(MainActivity instance) {
        BaseActivity_MembersInjector.injectPreferenceHelper(instance, getPreferenceHelper());
        BaseActivity_MembersInjector.injectFormRestService(
                instance, providesFromRestServiceProvider.get());

        return instance;
    }

    /**
     * SignUpActivity is filled with the same base fields as LoginActivity and MainActivity.
     */
    private SignUpActivity injectSignUpActivity(SignUpActivity instance) {
        BaseActivity_MembersInjector.injectPreferenceHelper(instance, getPreferenceHelper());
        BaseActivity_MembersInjector.injectFormRestService(
                instance, providesFromRestServiceProvider.get());

        return instance;
    }

    /**
     * Uses the fragment's own MembersInjector to set its preference helper field. The first call
     * to any helper forces the Context and SharedPreferences providers to run.
     */
    private HomeFragment injectHomeFragment(HomeFragment instance) {
        HomeFragment_MembersInjector.injectPreferenceHelper(instance, getPreferenceHelper());

        return instance;
    }

    /**
     * Each fragment helper writes one new PreferenceHelper and returns the same instance it was
     * given.
     */
    private AccountFragment injectAccountFragment(AccountFragment instance) {
        AccountFragment_MembersInjector.injectPreferenceHelper(instance, getPreferenceHelper());

        return instance;
    }

    private WorkoutFragment injectWorkoutFragment(WorkoutFragment instance) {
        WorkoutFragment_MembersInjector.injectPreferenceHelper(instance, getPreferenceHelper());

        return instance;
    }

    private CorporateWellnessFragment injectCorporateWellnessFragment(CorporateWellnessFragment instance) {
        CorporateWellnessFragment_MembersInjector.injectPreferenceHelper(instance, getPreferenceHelper());

        return instance;
    }

    private HomeIncentivesFragment injectHomeIncentivesFragment(HomeIncentivesFragment instance) {
        HomeIncentivesFragment_MembersInjector.injectPreferenceHelper(instance, getPreferenceHelper());

        return instance;
    }

    private ViewRewardsFragment injectViewRewardsFragment(ViewRewardsFragment instance) {
        ViewRewardsFragment_MembersInjector.injectPreferenceHelper(instance, getPreferenceHelper());

        return instance;
    }

    private RewardsRedeemFragment injectRewardsRedeemFragment(RewardsRedeemFragment instance) {
        RewardsRedeemFragment_MembersInjector.injectPreferenceHelper(instance, getPreferenceHelper());

        return instance;
    }

    private ViewMealPlansFragment injectViewMealPlansFragment(ViewMealPlansFragment instance) {
        ViewMealPlansFragment_MembersInjector.injectPreferenceHelper(instance, getPreferenceHelper());

        return instance;
    }

    private MealPlanDetailsFragment injectMealPlanDetailsFragment(MealPlanDetailsFragment instance) {
        MealPlanDetailsFragment_MembersInjector.injectPreferenceHelper(instance, getPreferenceHelper());

        return instance;
    }

    private ViewWorkoutsFragment injectViewWorkoutsFragment(ViewWorkoutsFragment instance) {
        ViewWorkoutsFragment_MembersInjector.injectPreferenceHelper(instance, getPreferenceHelper());

        return instance;
    }

    private ViewWorkoutDetailsFragment injectViewWorkoutDetailsFragment(ViewWorkoutDetailsFragment instance) {
        ViewWorkoutDetailsFragment_MembersInjector.injectPreferenceHelper(instance, getPreferenceHelper());

        return instance;
    }

    private ViewTestResultFragment injectViewTestResultFragment(ViewTestResultFragment instance) {
        ViewTestResultFragment_MembersInjector.injectPreferenceHelper(instance, getPreferenceHelper());

        return instance;
    }

    /**
     * CaloriesFragment follows the same single-field pattern as the other fragments.
     */
    private CaloriesFragment injectCaloriesFragment(CaloriesFragment instance) {
        CaloriesFragment_MembersInjector.injectPreferenceHelper(instance, getPreferenceHelper());

        return instance;
    }

    private AddMealFragment injectAddMealFragment(AddMealFragment instance) {
        AddMealFragment_MembersInjector.injectPreferenceHelper(instance, getPreferenceHelper());

        return instance;
    }

    private AddNewMealFragment injectAddNewMealFragment(AddNewMealFragment instance) {
        AddNewMealFragment_MembersInjector.injectPreferenceHelper(instance, getPreferenceHelper());

        return instance;
    }

    private AddedMealsFragment injectAddedMealsFragment(AddedMealsFragment instance) {
        AddedMealsFragment_MembersInjector.injectPreferenceHelper(instance, getPreferenceHelper());

        return instance;
    }

    private SettingsFragment injectSettingsFragment(SettingsFragment instance) {
        SettingsFragment_MembersInjector.injectPreferenceHelper(instance, getPreferenceHelper());

        return instance;
    }

    private TeamFragment injectTeamFragment(TeamFragment instance) {
        TeamFragment_MembersInjector.injectPreferenceHelper(instance, getPreferenceHelper());

        return instance;
    }

    private SendPushFragment injectSendPushFragment(SendPushFragment instance) {
        SendPushFragment_MembersInjector.injectPreferenceHelper(instance, getPreferenceHelper());

        return instance;
    }

    private IncentivesFragment injectIncentivesFragment(IncentivesFragment instance) {
        IncentivesFragment_MembersInjector.injectPreferenceHelper(instance, getPreferenceHelper());

        return instance;
    }

    private AddIncentiveFragment injectAddIncentiveFragment(AddIncentiveFragment instance) {
        AddIncentiveFragment_MembersInjector.injectPreferenceHelper(instance, getPreferenceHelper());

        return instance;
    }

    /**
     * UploadWorkoutFragment receives only the preference helper, so any network access it needs
     * does not come from this component.
     */
    private UploadWorkoutFragment injectUploadWorkoutFragment(UploadWorkoutFragment instance) {
        UploadWorkoutFragment_MembersInjector.injectPreferenceHelper(instance, getPreferenceHelper());

        return instance;
    }

    private IntegrationsFragment injectIntegrationsFragment(IntegrationsFragment instance) {
        IntegrationsFragment_MembersInjector.injectPreferenceHelper(instance, getPreferenceHelper());

        return instance;
    }

    private MessagesFragment injectMessagesFragment(MessagesFragment instance) {
        MessagesFragment_MembersInjector.injectPreferenceHelper(instance, getPreferenceHelper());

        return instance;
    }

    /**
     * FitbitFragment gets the preference helper only, like FitbitEventsFragment below.
     */
    private FitbitFragment injectFitbitFragment(FitbitFragment instance) {
        FitbitFragment_MembersInjector.injectPreferenceHelper(instance, getPreferenceHelper());

        return instance;
    }

    private IncentivePrizesFragment injectIncentivePrizesFragment(IncentivePrizesFragment instance) {
        IncentivePrizesFragment_MembersInjector.injectPreferenceHelper(instance, getPreferenceHelper());

        return instance;
    }

    private FitbitEventsFragment injectFitbitEventsFragment(FitbitEventsFragment instance) {
        FitbitEventsFragment_MembersInjector.injectPreferenceHelper(instance, getPreferenceHelper());

        return instance;
    }

    private EventDetailsFragment injectEventDetailsFragment(EventDetailsFragment instance) {
        EventDetailsFragment_MembersInjector.injectPreferenceHelper(instance, getPreferenceHelper());

        return instance;
    }

    /**
     * PolarDetailsFragment follows the same single-field pattern.
     */
    private PolarDetailsFragment injectPolarDetailsFragment(PolarDetailsFragment instance) {
        PolarDetailsFragment_MembersInjector.injectPreferenceHelper(instance, getPreferenceHelper());

        return instance;
    }

    /**
     * Sets the service's preference helper through its own MembersInjector. Because the underlying
     * SharedPreferences is cached, the service shares preference data with the activities and
     * fragments injected by the same component.
     */
    private LocationUpdatesService injectLocationUpdatesService(LocationUpdatesService instance) {
        LocationUpdatesService_MembersInjector.injectPreferenceHelper(instance, getPreferenceHelper());

        return instance;
    }

    /**
     * ViewPointsLogsFragment is the last target; like the other fragments, it gets one new
     * PreferenceHelper per call.
     */
    private ViewPointsLogsFragment injectViewPointsLogsFragment(ViewPointsLogsFragment instance) {
        ViewPointsLogsFragment_MembersInjector.injectPreferenceHelper(instance, getPreferenceHelper());

        return instance;
    }

    /**
     * Collects the one required module before the component is constructed. A Builder is
     * single-use only in practice: build() may be called again and returns a new component with
     * its own caches.
     */
    public static final class Builder {

        /**
         * Stays null until appModule(...) is called, and build() refuses to proceed while it is
         * null.
         */
        private AppModule appModule;

        private Builder() {
        }

        /**
         * Passing null throws a NullPointerException immediately, so a missing module is reported
         * at the call that supplied it. Calling this twice keeps the last module.
         */
        public Builder appModule(AppModule appModule) {
            this.appModule = Preconditions.checkNotNull(appModule);
            return this;
        }

        /**
         * Returns the interface type, so callers see only the inject methods.
         */
        public AppComponent build() {
            // Throws IllegalStateException naming AppModule if appModule(...) was never called.
            // Otherwise initialize would read a null module.
            Preconditions.checkBuilderRequirement(appModule, AppModule.class);
            return new DaggerAppComponent(this);
        }
    }
}
