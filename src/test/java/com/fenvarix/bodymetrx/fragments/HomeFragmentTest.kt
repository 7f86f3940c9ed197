/*
 * Tests the home screen of MainActivity under Robolectric, against the server behind the AppHost
 * rule. Each test writes login keys into the default SharedPreferences, builds MainActivity and
 * waits with host.idleUntil for the goals list. It then taps goal rows, side-menu entries or tiles
 * and checks the views, the next started activity or the server's Store. Every read or write of
 * the Store is done inside synchronized on the store object. The expected values (two goals, 120
 * points, a 2000 calorie goal) are those the server holds for client 5002.
 */
package com.fenvarix.bodymetrx.fragments

import android.app.Dialog
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.preference.PreferenceManager
import androidx.recyclerview.widget.RecyclerView
import com.fenvarix.bodymetrx.AppHost
import com.fenvarix.bodymetrx.LoginActivity
import com.fenvarix.bodymetrx.MainActivity
import com.fenvarix.bodymetrx.R
import com.fenvarix.bodymetrx.WebViewLoadActivity
import com.fenvarix.bodymetrx.stubserver.Store
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class HomeFragmentTest {

    @get:Rule
    val host = AppHost()

    /**
     * Writes client_id, slc_id, isStaff and the "false" flag with commit(), which writes
     * synchronously, so the keys are in place before the activity is built. setup() then takes the
     * activity through create, start and resume. The defaults log in the non-staff client 5002.
     */
    private fun loggedIn(clientId: String = "5002", slcId: String = "9002", staff: Boolean = false): MainActivity {
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
            .putBoolean("false", true).putString("client_id", clientId).putString("slc_id", slcId)
            .putBoolean("isStaff", staff).commit()
        return Robolectric.buildActivity(MainActivity::class.java).setup().get()
    }

    /**
     * The fragment now in the fl_fragment container; the !! fails the test if the container is
     * empty.
     */
    private fun MainActivity.top(): Fragment = supportFragmentManager.findFragmentById(R.id.fl_fragment)!!

    /**
     * Finds home by its tag rather than by container, so it still resolves after another screen
     * has become top(); the side-menu test relies on this.
     */
    private fun MainActivity.home(): View = supportFragmentManager.findFragmentByTag("HomeFragment")!!.requireView()

    private fun View.text(id: Int) = findViewById<TextView>(id)!!.text.toString()

    private fun View.goals(): RecyclerView = findViewById(R.id.goalsRv)!!

    /** The home screen once the stub's goals have been shown. */
    private fun shownHome(main: MainActivity): View {
        // Waits until at least one goal row is laid out. main.home() is looked up again on each
        // check rather than captured once.
        host.idleUntil { main.home().goals().childCount > 0 }
        return main.home()
    }

    /**
     * Indexes laid-out children, so i must be a row that is on screen; both goals are laid out
     * here.
     */
    private fun View.row(i: Int): View = goals().getChildAt(i)

    /**
     * Reads the resource id the row's image drawable was created from: selected_red marks a done
     * goal, unselecred_grey one that is not done.
     */
    private fun View.rowDone(i: Int): Int = shadowOf((row(i).findViewById<ImageView>(R.id.image)!!).drawable).createdFromResId

    /**
     * Depth-first search for the first TextView whose text equals text exactly; returns null when
     * no view matches.
     */
    private fun View.findByText(text: String): View? {
        if (this is TextView && this.text.toString() == text) return this
        if (this is ViewGroup) for (i in 0 until childCount) getChildAt(i).findByText(text)?.let { return it }
        return null
    }

    /**
     * Takes the next activity started from main, which must be a WebViewLoadActivity or the cast
     * fails. Returns its tvTitle text paired with the URL its WebView last loaded, which is the
     * form the page maps compare against.
     */
    private fun openedPage(main: MainActivity): Pair<String, String?> {
        val page = host.next(main) as WebViewLoadActivity
        return page.findViewById<TextView>(R.id.tvTitle)!!.text.toString() to
            shadowOf(page.findViewById<WebView>(R.id.webview)!!).lastLoadedUrl
    }

    @Test
    fun theDashboardShowsTheClientsGoalsPointsAndTodaysCalories() {
        // The meal is added before login, so the first calorie answer already includes it; 1500
        // calories show as "1.5k".
        synchronized(host.server.store()) {
            host.server.store().meals.add(Store.Meal().apply {
                meal_id = "3900"; client_id = "5002"; title = "pasta"; calories = "1500"; meal_type = "dinner"
                date = Store.today(); crabs = "0"; proteins = "0"; fat = "0"
            })
        }
        val main = loggedIn()
        val home = shownHome(main)

        // Row 0 (daily) is not done and row 1 is done, so the header shows "1/2 goals completed"
        // and progress is 1 of 2, that is 50.
        assertEquals(2, home.goals().childCount)
        assertEquals("Log your meals every day ", home.row(0).text(R.id.title))
        assertEquals("Daily ", home.row(0).text(R.id.type))
        assertEquals(R.drawable.unselecred_grey, home.rowDone(0))
        assertEquals("Complete 4 workouts ", home.row(1).text(R.id.title))
        assertEquals(R.drawable.selected_red, home.rowDone(1))
        assertEquals("1/2 goals completed", home.text(R.id.tvGolasCompleted))
        assertEquals(50, home.findViewById<ProgressBar>(R.id.progress)!!.progress)
        assertEquals("120", home.text(R.id.userPoints))
        assertEquals("1.5k calories consumed from", home.text(R.id.cal))
        assertEquals("2000 Calories", home.text(R.id.tv2Cal))
        // The calorie goal shown is also written to preferences under "calories".
        assertEquals("2000", PreferenceManager.getDefaultSharedPreferences(main).getString("calories", null))
    }

    @Test
    fun tappingAGoalMarksItDoneThenUndoneAndRefreshesThePoints() {
        val main = loggedIn()
        val home = shownHome(main)

        // The first tap completes goal 0: points go 120 to 130, both goals are done and progress
        // reaches 100. Waiting on the points text makes sure the refresh after the toggle has
        // arrived before the other checks run.
        home.row(0).performClick()
        host.idleUntil { home.text(R.id.userPoints) == "130" }
        assertEquals(R.drawable.selected_red, home.rowDone(0))
        assertEquals("2/2 goals completed", home.text(R.id.tvGolasCompleted))
        assertEquals(100, home.findViewById<ProgressBar>(R.id.progress)!!.progress)
        assertEquals("1", synchronized(host.server.store()) { host.server.store().incentives[0].is_completed })

        // A second tap undoes it: points return to 120 and the server's is_completed goes back to
        // "0".
        home.row(0).performClick()
        host.idleUntil { home.text(R.id.userPoints) == "120" }
        assertEquals(R.drawable.unselecred_grey, home.rowDone(0))
        assertEquals("1/2 goals completed", home.text(R.id.tvGolasCompleted))
        assertEquals("0", synchronized(host.server.store()) { host.server.store().incentives[0].is_completed })
    }

    @Test
    fun aGoalTheStaffHasMeanwhileDeletedShowsTheServersMessageAndStaysAsItWas() {
        val main = loggedIn()
        val home = shownHome(main)
        // Incentive 801 is removed only after the list is shown, so the row still displays it but
        // the server no longer knows it.
        synchronized(host.server.store()) { host.server.store().incentives.removeIf { it.id == "801" } }

        home.row(0).performClick()
        // The server's message reaches the user as a toast; the row image, the count and the
        // progress stay as they were.
        host.idleUntil { ShadowToast.getTextOfLatestToast() != null }
        assertEquals("Unknown incentive.", ShadowToast.getTextOfLatestToast())
        assertEquals(R.drawable.unselecred_grey, home.rowDone(0))
        assertEquals("1/2 goals completed", home.text(R.id.tvGolasCompleted))
    }

    @Test
    fun eachEntryOfTheSideMenuOpensItsScreenOrPage() {
        val main = loggedIn()
        shownHome(main)
        // Opens the side menu again on every call and returns the dialog it showed; every entry
        // checked below must dismiss it.
        fun menu(): Dialog {
            main.home().findViewById<View>(R.id.menu)!!.performClick()
            return ShadowDialog.getLatestDialog()
        }

        // For a non-staff client tv8 is hidden. Tapping the menu_dialog view closes the dialog
        // without opening anything.
        assertEquals(View.GONE, menu().findViewById<View>(R.id.tv8)!!.visibility)
        val closing = ShadowDialog.getLatestDialog()
        closing.findViewById<View>(R.id.menu_dialog)!!.performClick()
        assertFalse(closing.isShowing)

        // Menu entries that start a WebViewLoadActivity, each mapped to the expected (title, URL)
        // pair.
        val pages = mapOf(
            R.id.tv2 to ("membership" to "https://fitness.example/pricing/"),
            R.id.tv4 to ("blog" to "https://fitness.example/blog/"),
            R.id.tv5 to ("referral program" to "https://fitness.example/"),
        )
        for ((entry, page) in pages) {
            val dialog = menu()
            dialog.findViewById<View>(entry)!!.performClick()
            assertFalse(dialog.isShowing)
            assertEquals(page, openedPage(main))
        }

        // Menu entries that replace the top fragment; the wait compares the exact class.
        val screens = mapOf(
            R.id.tv1 to MessagesFragment::class.java,
            R.id.tv3 to CorporateWellnessFragment::class.java,
            R.id.tv6 to SettingsFragment::class.java,
        )
        for ((entry, screen) in screens) {
            val dialog = menu()
            dialog.findViewById<View>(entry)!!.performClick()
            assertFalse(dialog.isShowing)
            host.idleUntil { main.top().javaClass == screen }
        }
    }

    @Test
    fun theTeamEntryIsShownToStaffAndOpensTheTeam() {
        // Staff login as client 5001. The wait on "2400 Calories" makes sure this client's home
        // data has loaded before the menu is opened.
        val main = loggedIn("5001", "9001", staff = true)
        host.idleUntil { main.home().text(R.id.tv2Cal) == "2400 Calories" }
        main.home().findViewById<View>(R.id.menu)!!.performClick()
        val menu = ShadowDialog.getLatestDialog()
        // tv8 is visible for staff, and tapping it opens TeamFragment.
        val team = menu.findViewById<View>(R.id.tv8)!!
        assertEquals(View.VISIBLE, team.visibility)
        team.performClick()
        host.idleUntil { main.top() is TeamFragment }
    }

    @Test
    fun eachTileOpensItsPageOrScreen() {
        val main = loggedIn()
        val home = shownHome(main)

        // Tiles are found by their label text. Pages open as separate activities, so the same home
        // view is reused for each tile.
        val pages = mapOf(
            "Services" to ("Services" to "https://fitness.example/services/"),
            "Be Ready" to ("be ready" to "https://fitness.example/be-ready/"),
            "Gift Cards" to ("gift cards" to "https://fitness.example/pricing/gift-cards/"),
            "Book" to ("book" to "https://fitness.example/appointments/make-an-appointment/"),
        )
        for ((tile, page) in pages) {
            home.findByText(tile)!!.performClick()
            assertEquals(page, openedPage(main))
        }

        // The Workout and Calories tiles switch the top fragment instead of opening a page.
        home.findByText("Workout")!!.performClick()
        host.idleUntil { main.top() is WorkoutFragment }
        home.findByText("Calories")!!.performClick()
        host.idleUntil { main.top() is CaloriesFragment }
    }

    @Test
    fun anAnswerThatIsNotJsonShowsAnAlert() {
        // From here the server answers every request with this HTML, so the first home request
        // cannot be read as JSON and an alert dialog appears.
        host.serverAnswers("<html>Service unavailable</html>")
        loggedIn()
        host.idleUntil { ShadowAlertDialog.getLatestAlertDialog()?.isShowing == true }
    }

    @Test
    fun loggingOutClosesTheMenuAndHomeAndOpensTheLogin() {
        val main = loggedIn()
        shownHome(main)
        main.home().findViewById<View>(R.id.menu)!!.performClick()
        val menu = ShadowDialog.getLatestDialog()
        // tv7 logs out: the menu is dismissed, MainActivity is finishing and the next started
        // activity is LoginActivity.
        menu.findViewById<View>(R.id.tv7)!!.performClick()

        assertFalse(menu.isShowing)
        assertTrue(main.isFinishing)
        assertEquals(LoginActivity::class.java.name, shadowOf(main).nextStartedActivity.component!!.className)
    }
}
