/*
 * Holds the server addresses for network calls as compile-time string constants, each built by
 * appending a path to baseUrl. Because every value is a const val, the concatenation is resolved
 * at compile time, so any constant can be used wherever a constant expression is required. The
 * food search address further down is the one exception: it names its own host and ends in
 * "query=", so the search term is appended straight after it and changes to baseUrl never affect
 * it.
 */
package com.fenvarix.bodymetrx.networking

object Urls {

    /**
     * The trailing slash here is why every path below starts without one; changing this host moves
     * every derived address at once.
     */
    const val baseUrl = "https://backend.example/"
    const val partnerCheck = baseUrl + "api/partner-check"
    const val termsAndConditions = baseUrl + "terms-and-conditions"
    const val privacyPolicy = baseUrl + "privacy-policy"
    const val logout = baseUrl+"api/logout"
    /**
     * login, register and forgotPassword share the same fixed final segment, and only
     * forgotPassword ends in a slash, so a further segment can be appended to it.
     */
    const val login= baseUrl+"wsuserlogin/user_login/1589"
    const val register= baseUrl+"online_booking_api/userregister/1589"
    const val forgotPassword= baseUrl+"wsuserlogin/user_forgot_password/1589/"


    /**
     * saveProfile and the updateClientProfile constant below hold the identical string; they are
     * separate constants, so editing one leaves the other unchanged.
     */
    const val clientProfile= baseUrl+"ws_clientprofile/getClientProfile"
    const val saveProfile= baseUrl+"ws_clientprofile/updateClientProfile"
    const val updateClientProfile =baseUrl+"ws_clientprofile/updateClientProfile"
    const val workoutplans=baseUrl+"wsbodymetrx_data/get_clients_uploads_workouts_data"
    /**
     * Constants that end in "/" like this one are written so a caller appends one more path
     * segment, while those without it are complete as they stand.
     */
    const val workoutProgrammCorporate=baseUrl+"wsbodymetrx_data/get_uploads_workouts_data/"
    const val mealplans=baseUrl+"wsbodymetrx_data/get_client_meal_data"
    const val meals=baseUrl+"wsbodymetrx_data/get_meals"
    const val getTeam=baseUrl+"wsbodymetrx_data/allClientsForOwner/"
    const val sendPush=baseUrl+"wsbodymetrx_data/send_staff_message_to_client/"
    const val getMessages=baseUrl+"wsbodymetrx_data/get_client_message/"
    /**
     * testResults resolves to exactly the same address as mealplans above.
     */
    const val testResults=baseUrl+"wsbodymetrx_data/get_client_meal_data"
    const val workoutLogs=baseUrl+"wsbodymetrx_data/get_workout_log_data/"
    const val addWorkoutLog=baseUrl+"wsbodymetrx_data/add_workout_log_data/"
    const val editWorkoutLog=baseUrl+"wsbodymetrx_data/edit_workout_log_data/"
    const val deleteWorkoutLog=baseUrl+"wsbodymetrx_data/delete_workout_log_data/"
    const val mealplansArchieve=baseUrl+"wsbodymetrx_data/get_archive_work_plan"
    const val mealplansSubmitArchieve=baseUrl+"wsbodymetrx_data/archive_work_plan"
    const val getEventsFitbit=baseUrl+"wsbodymetrx_data/get_end_workout_data"
    const val syncFitbit=baseUrl+"wsbodymetrx_data/sync_activity_data"
    const val sendAuthToken =baseUrl+"wsbodymetrx_data/fitbit_usertoken"
    const val fitbitLogout =baseUrl+"wsbodymetrx_data/fitbit_logout"
    const val goals =baseUrl+"wsbodymetrx_data/getGoalData"
    const val goalsUpdate =baseUrl+"wsbodymetrx_data/goal_data_update"
    const val goalsHome=baseUrl+"wsbodymetrx_data/get_staff_incentive"
    const val saveIncentive=baseUrl+"wsbodymetrx_data/staff_add_new_incentive"
    const val deleteIncentive=baseUrl+"wsbodymetrx_data/delete_incentive_data"
    const val addMeals=baseUrl+"wsbodymetrx_data/add_new_meal"
    const val editIncentive=baseUrl+"wsbodymetrx_data/staff_edit_incentive"
    const val getIncentivesLogData =baseUrl+"wsbodymetrx_data/get_incentives_log_data"
    /**
     * macros and getNutrientsData below resolve to the same address.
     */
    const val macros =baseUrl+"wsbodymetrx_data/get_client_nutrients_data"
    const val getNutrientsData=baseUrl+"wsbodymetrx_data/get_client_nutrients_data"
    const val corporateoffers=baseUrl+"wsbodymetrx_data/corperate_wellness_rewards"
    const val redeemRewards=baseUrl+"wsbodymetrx_data/corporate_rewards_redemptions"
    const val featuredoffers=baseUrl+"wsbodymetrx_data/incentive_program_rewards"
    const val sendToken= baseUrl+"wsbodymetrx_data/fitbit_token"
    const val uploadworkoutreport= baseUrl+"wsbodymetrx_data/add_uploads_workouts_data"
    const val getFrequesntMeals= baseUrl+"wsbodymetrx_data/get_frequent_meals"

    const val markUpdate= baseUrl+"wsbodymetrx_data/upload_workout_completed_updates"
    /**
     * favUpdate sits under ws_fitness_tracker, unlike its neighbours, and the two constants after
     * it differ only by the trailing slash.
     */
    const val favUpdate= baseUrl+"ws_fitness_tracker/workout_favorite_updates/"
    const val favUpdateCorporate= baseUrl+"wsbodymetrx_data/upload_workout_favorite_updates/"
    const val uploadWorkoutFavoriteUpdates= baseUrl+"wsbodymetrx_data/upload_workout_favorite_updates"

    const val getMealTypes =baseUrl+"wsbodymetrx_data/get_recent_meals"
    const val getUserPoints =baseUrl+"wsbodymetrx_data/get_user_points"
    const val getMembershipdata =baseUrl+"wsbodymetrx_data/get_membership_data"
    const val getBadgeCount  =baseUrl+"wsbodymetrx_data/get_client_badges_count/"
    const val getFavCompletedWorkouts  =baseUrl+"wsbodymetrx_data/get_like_completed_upload_workouts_data"
    /**
     * workoutprogramm and viewWorkoutprogramm also use the ws_fitness_tracker path, and only
     * workoutprogramm expects an appended segment.
     */
    const val workoutprogramm  =baseUrl+"ws_fitness_tracker/wsexercises/"
    const val viewWorkoutprogramm =baseUrl+  "ws_fitness_tracker/get_workouts_data"
    const val getLikeCompletedWorkouts =baseUrl+"wsbodymetrx_data/get_all_like_completed_workouts_data"
    const val deleteWorkoutplans   = baseUrl + "wsbodymetrx_data/delete_uploads_data_by_id/"
    const val addWorkoutsData = baseUrl+ "wsbodymetrx_data/end_workout_log_data/"

    //Food
    const val FOOD_BASE_URL = "https://api.nal.usda.gov/fdc/v1/foods/search?query="
}
