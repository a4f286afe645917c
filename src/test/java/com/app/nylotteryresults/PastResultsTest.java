/*
 * Robolectric tests run over every past-results screen from one table. For each screen, the test
 * serves a history answer at its path, starts the activity, waits for loading to end, and checks
 * the title and the RecyclerView's cards. Further tests check the error dialog for a missing or
 * incomplete answer and that the up arrow finishes each screen. The last test checks that
 * destroying a screen leaves none of its Volley threads alive.
 */
package com.app.nylotteryresults;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;

import androidx.recyclerview.widget.RecyclerView;

import com.app.nylotteryresults.PastResultsNY.Cash_4_lifePastActivity;
import com.app.nylotteryresults.PastResultsNY.LottoPastActivity;
import com.app.nylotteryresults.PastResultsNY.Mega_millionsPastActivity;
import com.app.nylotteryresults.PastResultsNY.Numbers_eveningHistoriqueActivity;
import com.app.nylotteryresults.PastResultsNY.Numbers_middayHistoriqueActivity;
import com.app.nylotteryresults.PastResultsNY.Power_ballPastActivity;
import com.app.nylotteryresults.PastResultsNY.Take_5HistoriqueActivity;
import com.app.nylotteryresults.PastResultsNY.Win_4_eveningHistoriqueActivity;
import com.app.nylotteryresults.PastResultsNY.Win_4_middayHistoriqueActivity;
import com.app.nylotteryresults.PastResultsNY.pick_10HistoriqueActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.HashSet;
import java.util.Set;

import cn.pedant.SweetAlert.SweetAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class PastResultsTest {
    /** Each screen, its history path, its title, its card's view id prefix and its count of numbers. */
    private static final Object[][] SCREENS = {
            {Mega_millionsPastActivity.class, "getAllMega_millions", "Mega Millions - Past Results", "txt_megamillions_", 7},
            {Power_ballPastActivity.class, "getAllPower_ball", "Powerball - Past Results", "txt_powerball_", 7},
            {Cash_4_lifePastActivity.class, "getAllCash_4_life", "Cash 4 Life - Past Results", "txt_cash4life_", 6},
            {LottoPastActivity.class, "getAllNew_york_lotto", "Lotto - Past Results", "txt_lotto_", 7},
            {Take_5HistoriqueActivity.class, "getAllNew_york_take_5", "TAKE 5 - Past Results", "txt_take_5_", 5},
            {Numbers_middayHistoriqueActivity.class, "getAllNew_york_numbers_midday", "Numbers Midday - Past Results", "txt_numbers_", 3},
            {Numbers_eveningHistoriqueActivity.class, "getAllNew_york_numbers_evening", "Numbers Evening - Past Results", "txt_numbers_", 3},
            {Win_4_middayHistoriqueActivity.class, "getAllNew_york_win_4_midday", "Win4 Midday - Past Results", "txt_win_4_", 4},
            {Win_4_eveningHistoriqueActivity.class, "getAllNew_york_win_4_evening", "Win4 Evening - Past Results", "txt_win_4_", 4},
            {pick_10HistoriqueActivity.class, "getAllNew_york_pick_10", "Pick 10 - Past Results", "txt_pick_10_", 20}};

    @Before
    public void setUp() throws Exception {
        // Clears SERVED before each test; the server itself is created once and then kept.
        Harness.reset();
    }

    @SuppressWarnings("unchecked")
    private static Activity start(Object[] screen) throws Exception {
        // The table stores the class as Object, hence the unchecked cast.
        Activity activity = Robolectric.buildActivity((Class<? extends Activity>) screen[0]).setup().get();
        Harness.settle();
        return activity;
    }

    /**
     * Builds a JSON array with one draw per name, in the order given, each holding fields n1 to n
     * count and a tirage_du date. For names {"newest"} and count 3 it gives
     * [{"n1":"newest1","n2":"newest2","n3":"newest3","tirage_du":"newest date"}].
     */
    private static String draws(String[] names, int count) {
        StringBuilder json = new StringBuilder("[");
        for (String name : names) {
            json.append('{');
            for (int i = 1; i <= count; i++) {
                json.append("\"n").append(i).append("\":\"").append(name).append(i).append("\",");
            }
            json.append("\"tirage_du\":\"").append(name).append(" date\"},");
        }
        return json.deleteCharAt(json.length() - 1).append(']').toString();
    }

    @Test
    public void eachScreenListsTheServedDrawsInOrder() throws Exception {
        String[] names = {"newest", "older", "oldest"};
        for (Object[] screen : SCREENS) {
            // SERVED keeps growing through the loop, but each screen asks for its own path, so the
            // answers stay apart.
            Harness.SERVED.put((String) screen[1], draws(names, (int) screen[4]));
            Activity activity = start(screen);
            assertEquals(screen[2], activity.getTitle().toString());

            // Every past-results layout is expected to hold its list under the id rv.
            RecyclerView rv = activity.findViewById(R.id.rv);
            RecyclerView.Adapter<RecyclerView.ViewHolder> adapter = rv.getAdapter();
            assertEquals(names.length, adapter.getItemCount());
            for (int position = 0; position < names.length; position++) {
                // Creates and binds a holder for each position directly, so the check does not
                // depend on which cards the list has laid out.
                RecyclerView.ViewHolder holder = adapter.createViewHolder(rv, 0);
                adapter.bindViewHolder(holder, position);
                String prefix = (String) screen[3];
                // Cards must keep the served order: position 0 shows the "newest" draw.
                assertEquals(names[position] + " date", Harness.text(holder.itemView, prefix + "tirage_du"));
                for (int i = 1; i <= (int) screen[4]; i++) {
                    assertEquals(names[position] + i, Harness.text(holder.itemView, prefix + "n" + i));
                }
            }
        }
    }

    @Test
    public void failedFetchOrBadAnswerShowsTheError() throws Exception {
        for (Object[] screen : SCREENS) {
            // null leaves the path unserved, so the server answers 404. The second answer is a
            // draw with only n1 and no tirage_du, which the test expects to end in the error
            // dialog as well.
            for (String answer : new String[]{null, "[{\"n1\":\"1\"}]"}) {
                if (answer != null) {
                    Harness.SERVED.put((String) screen[1], answer);
                }
                Activity activity = start(screen);
                SweetAlertDialog dialog = Harness.shownDialog();
                assertNotNull(dialog);
                assertEquals(SweetAlertDialog.ERROR_TYPE, dialog.getAlerType());
                assertEquals(activity.getString(R.string.internet_error), dialog.getContentText());
            }
        }
    }

    @Test
    public void upArrowClosesTheScreen() throws Exception {
        for (Object[] screen : SCREENS) {
            Activity activity = start(screen);
            // clickMenuItem sends the home item through the activity's onOptionsItemSelected.
            shadowOf(activity).clickMenuItem(android.R.id.home);
            assertTrue(activity.isFinishing());
        }
    }

    @Test
    @SuppressWarnings("unchecked")
    public void leavingAScreenEndsItsRequestThreads() throws Exception {
        for (Object[] screen : new Object[][]{SCREENS[1], SCREENS[4]}) {
            // Snapshot of the threads alive before the screen starts, so only threads started
            // after it are judged.
            Set<Thread> before = new HashSet<>(Thread.getAllStackTraces().keySet());
            ActivityController<? extends Activity> controller =
                    Robolectric.buildActivity((Class<? extends Activity>) screen[0]).setup();
            Harness.settle();
            // Takes the screen the rest of the way through onDestroy; after this the test expects
            // its request threads to end.
            controller.pause().stop().destroy();
            for (Thread thread : Thread.getAllStackTraces().keySet()) {
                // Only new threads whose class lies in the com.android.volley package count; other
                // threads, such as the harness server's, are ignored.
                if (!before.contains(thread) && thread.getClass().getName().startsWith("com.android.volley")) {
                    // Gives each thread up to five seconds to end before asserting that it is
                    // dead.
                    thread.join(5000);
                    assertFalse(screen[0] + " left " + thread.getName(), thread.isAlive());
                }
            }
        }
    }
}
