/*
 * Dagger component that builds objects from AppModule's providers and fills the @Inject fields of
 * the screens and the service listed here. A class gets its dependencies by calling the inject
 * overload that matches its own type. The component must first be built with an AppModule holding
 * the Application, and inject must run before the class reads any injected field. Because the
 * component and the providers are scoped @Singleton, each component instance hands out one shared
 * Retrofit, FormRestService, Context and SharedPreferences to every class it injects.
 */
package com.fenvarix.bodymetrx.networking

import com.fenvarix.bodymetrx.BaseActivity
import com.fenvarix.bodymetrx.LoginActivity
import com.fenvarix.bodymetrx.MainActivity
import com.fenvarix.bodymetrx.SignUpActivity
import com.fenvarix.bodymetrx.fragments.AccountFragment
import com.fenvarix.bodymetrx.fragments.AddIncentiveFragment
import com.fenvarix.bodymetrx.fragments.AddMealFragment
import com.fenvarix.bodymetrx.fragments.AddNewMealFragment
import com.fenvarix.bodymetrx.fragments.AddedMealsFragment
import com.fenvarix.bodymetrx.fragments.CaloriesFragment
import com.fenvarix.bodymetrx.fragments.CorporateWellnessFragment
import com.fenvarix.bodymetrx.fragments.EventDetailsFragment
import com.fenvarix.bodymetrx.fragments.FitbitEventsFragment
import com.fenvarix.bodymetrx.fragments.FitbitFragment
import com.fenvarix.bodymetrx.fragments.HomeFragment
import com.fenvarix.bodymetrx.fragments.HomeIncentivesFragment
import com.fenvarix.bodymetrx.fragments.IncentivePrizesFragment
import com.fenvarix.bodymetrx.fragments.IncentivesFragment
import com.fenvarix.bodymetrx.fragments.IntegrationsFragment
import com.fenvarix.bodymetrx.fragments.MealPlanDetailsFragment
import com.fenvarix.bodymetrx.fragments.MessagesFragment
import com.fenvarix.bodymetrx.fragments.PolarDetailsFragment
import com.fenvarix.bodymetrx.fragments.RewardsRedeemFragment
import com.fenvarix.bodymetrx.fragments.SendPushFragment
import com.fenvarix.bodymetrx.fragments.SettingsFragment
import com.fenvarix.bodymetrx.fragments.TeamFragment
import com.fenvarix.bodymetrx.fragments.UploadWorkoutFragment
import com.fenvarix.bodymetrx.fragments.ViewMealPlansFragment
import com.fenvarix.bodymetrx.fragments.ViewPointsLogsFragment
import com.fenvarix.bodymetrx.fragments.ViewRewardsFragment
import com.fenvarix.bodymetrx.fragments.ViewTestResultFragment
import com.fenvarix.bodymetrx.fragments.ViewWorkoutDetailsFragment
import com.fenvarix.bodymetrx.fragments.ViewWorkoutsFragment
import com.fenvarix.bodymetrx.fragments.WorkoutFragment
import com.fenvarix.bodymetrx.service.LocationUpdatesService
import dagger.Component
import javax.inject.Singleton

@Singleton
@Component(modules = [AppModule::class])
interface AppComponent {
    fun inject(apiservice: ApiService)
    /**
     * The service is injected from the same graph as the screens, so it shares the same singleton
     * instances.
     */
    fun inject(locationUpdatesService: LocationUpdatesService)
    /**
     * Dagger picks the overload by static type and injects only the fields that type declares. A
     * subclass passed through a BaseActivity reference gets only BaseActivity's fields, so it
     * needs its own overload here to have its own fields filled.
     */
    fun inject(baseActivity: BaseActivity)
    fun inject(mainActivity: MainActivity)
    /**
     * Fragments are injected from the same graph as the activities, so a fragment and its host
     * share the singleton Retrofit client and preferences.
     */
    fun inject(accountFragment: AccountFragment)
    fun inject(signUpActivity: SignUpActivity)
    fun inject(loginActivity: LoginActivity)
    fun inject(eventDetailsFragment: EventDetailsFragment)
    fun inject(homeFragment: HomeFragment)
    fun inject(addNewMealFragment: AddNewMealFragment)
    fun inject(messagesFragment: MessagesFragment)
    fun inject(sendpushFragment: SendPushFragment)
    fun inject(integrationsFragment: IntegrationsFragment)
    fun inject(viewTestResultFragment: ViewTestResultFragment)
    fun inject(viewMealPlansFragment: ViewMealPlansFragment)
    fun inject(homeIncentivesFragment: HomeIncentivesFragment)
    fun inject(viewPointsLogsFragment: ViewPointsLogsFragment)
    fun inject(uploadWorkoutFragment: UploadWorkoutFragment)
    fun inject(viewWorkoutDetailsFragment: ViewWorkoutDetailsFragment)
    fun inject(workoutFragment: WorkoutFragment)
    fun inject(viewRewardsFragment: ViewRewardsFragment)
    fun inject(rewardsRedeemFragment: RewardsRedeemFragment)
    fun inject(incentivePrizesFragment: IncentivePrizesFragment)
    fun inject(viewWorkoutsFragment: ViewWorkoutsFragment)
    fun inject(addedMealFragment: AddedMealsFragment)
    fun inject(corporateWellnessFragment: CorporateWellnessFragment)
    fun inject(mealPlanDetailsFragment: MealPlanDetailsFragment)
    fun inject(caloriesFragment: CaloriesFragment)
    fun inject(addMealFragment: AddMealFragment)
    fun inject(incentivesFragment: IncentivesFragment)
    fun inject(addIncentivesFragment: AddIncentiveFragment)
    fun inject(settingsFragment: SettingsFragment)
    fun inject(teamFragment: TeamFragment)
    fun inject(fitbitFragment: FitbitFragment)
    fun inject(polarDetailsFragment: PolarDetailsFragment)
    /**
     * A new screen that calls inject(this) needs an overload here for its own type. Without one,
     * the call fails to compile unless a supertype overload matches, and that overload would skip
     * the subclass's fields.
     */
    fun inject(fitbiteventsFragment: FitbitEventsFragment)
}
