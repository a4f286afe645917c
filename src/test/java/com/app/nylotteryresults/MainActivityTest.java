/*
 * Robolectric tests of the start screen. Each test serves or withholds the latest-draws JSON
 * through Harness, builds MainActivity, and waits in Harness.settle for the loading dialog to
 * close before checking the views. They cover filling every game's numbers, jackpot and dates, and
 * the error dialog on a failed fetch or a malformed answer. They also check the screen each button
 * opens and the fifth tap, which the click counter GlobalVar.count sends through an interstitial
 * before its screen opens.
 */
package com.app.nylotteryresults;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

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
import com.app.nylotteryresults.PrimesNY.Cash_4_lifePrimeActivity;
import com.app.nylotteryresults.PrimesNY.LottoPrimeActivity;
import com.app.nylotteryresults.PrimesNY.Mega_millionsPrimeActivity;
import com.app.nylotteryresults.PrimesNY.Power_ballPrimeActivity;
import com.app.nylotteryresults.UtilitsNY.GlobalVar;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import cn.pedant.SweetAlert.SweetAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    /**
     * Last path segment of the latest-draws request; Harness picks an answer by this segment
     * alone.
     */
    private static final String LATEST = "getLastNew_york.php";
    /** Each game's key in the answer, its view id prefix, its count of numbers and whether it shows a jackpot. */
    private static final Object[][] GAMES = {
            {"mega_millions", "txt_megamillions_", 7, true}, {"power_ball", "txt_powerball_", 7, true},
            {"cash_4_life", "txt_cash4life_", 6, false}, {"lotto", "txt_lotto_", 7, true},
            {"take_5", "txt_take_5_", 5, false}, {"numbers_midday", "txt_numbers_midday_", 3, false},
            {"numbers_evening", "txt_numbers_evening_", 3, false}, {"win_4_midday", "txt_win_4_midday_", 4, false},
            {"win_4_evening", "txt_win_4_evening_", 4, false}, {"pick_10", "txt_pick_10_", 20, false}};

    @Before
    public void setUp() throws Exception {
        Harness.reset();
        // GlobalVar.count is static and outlives each test, so it is zeroed to keep taps from
        // earlier tests from pushing a tap into the interstitial path.
        GlobalVar.count = 0;
    }

    /**
     * Builds one JSON array holding a single object keyed by game, each key mapping to a
     * one-element array whose values are built from the key, so every view's expected text is
     * predictable. For lotto, n3 is "lotto3"; for pick_10, n1 to n20 are "pick_101" to
     * "pick_1020".
     */
    private static String latestAnswer() {
        StringBuilder json = new StringBuilder("[{");
        for (Object[] game : GAMES) {
            String key = (String) game[0];
            json.append('"').append(key).append("\":[{");
            for (int i = 1; i <= (int) game[2]; i++) {
                json.append("\"n").append(i).append("\":\"").append(key).append(i).append("\",");
            }
            // Every game gets jackpot, tirage_du and prochain_tirage fields, even the games whose
            // screens show no jackpot.
            json.append("\"jackpot\":\"").append(key).append(" jackpot\",\"tirage_du\":\"").append(key)
                    .append(" date\",\"prochain_tirage\":\"").append(key).append(" next\"}],");
        }
        // Drops the comma after the last game's array, then closes the object and the outer array.
        return json.deleteCharAt(json.length() - 1).append("}]").toString();
    }

    /**
     * setup() takes the activity through create, start and resume, which sends the request; settle
     * then pumps the main looper until the loading dialog is gone.
     */
    private static MainActivity start() throws Exception {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        Harness.settle();
        return activity;
    }

    @Test
    public void fillsEveryGameFromTheServedLatestDraws() throws Exception {
        Harness.SERVED.put(LATEST, latestAnswer());
        MainActivity activity = start();

        // After a good answer, no dialog is left showing.
        assertNull(Harness.shownDialog());
        for (Object[] game : GAMES) {
            String key = (String) game[0];
            String prefix = (String) game[1];
            for (int i = 1; i <= (int) game[2]; i++) {
                assertEquals(key + i, Harness.text(activity.getWindow().getDecorView(), prefix + "n" + i));
            }
            // Only games flagged true in GAMES have a jackpot view to check.
            if ((boolean) game[3]) {
                assertEquals(key + " jackpot", Harness.text(activity.getWindow().getDecorView(), prefix + "jackpot"));
            }
            assertEquals(key + " date", Harness.text(activity.getWindow().getDecorView(), prefix + "tirage_du"));
            // The prochain_tirage value is expected in the view whose id ends in nextdraw, not in
            // one named after the field.
            assertEquals(key + " next", Harness.text(activity.getWindow().getDecorView(), prefix + "nextdraw"));
        }
    }

    @Test
    public void failedFetchOrBadAnswerClosesLoadingAndShowsTheError() throws Exception {
        // null leaves the path unserved, so the server answers 404. The second answer has an empty
        // mega_millions array, and the test expects it to end in the same error dialog.
        for (String answer : new String[]{null, "[{\"mega_millions\":[]}]"}) {
            if (answer != null) {
                Harness.SERVED.put(LATEST, answer);
            }
            MainActivity activity = start();
            SweetAlertDialog dialog = Harness.shownDialog();
            // In both cases the loading dialog is replaced by an error dialog carrying the
            // internet_error text.
            assertNotNull(dialog);
            assertEquals(SweetAlertDialog.ERROR_TYPE, dialog.getAlerType());
            assertEquals(activity.getString(R.string.internet_error), dialog.getContentText());
        }
    }

    @Test
    public void eachButtonOpensItsScreen() throws Exception {
        // Each button label paired with the activity its tap must start.
        Object[][] buttons = {
                {"Mega Millions past results", Mega_millionsPastActivity.class}, {"Mega Millions prizes", Mega_millionsPrimeActivity.class},
                {"Powerball past results", Power_ballPastActivity.class}, {"Powerball prizes", Power_ballPrimeActivity.class},
                {"Cash 4 Life past results", Cash_4_lifePastActivity.class}, {"Cash 4 Life prizes", Cash_4_lifePrimeActivity.class},
                {"Lotto past results", LottoPastActivity.class}, {"Lotto prizes", LottoPrimeActivity.class},
                {"Take 5 past results", Take_5HistoriqueActivity.class},
                {"Numbers Midday past results", Numbers_middayHistoriqueActivity.class},
                {"Numbers Evening past results", Numbers_eveningHistoriqueActivity.class},
                {"Win 4 Midday past results", Win_4_middayHistoriqueActivity.class},
                {"Win 4 Evening past results", Win_4_eveningHistoriqueActivity.class},
                {"Pick 10 past results", pick_10HistoriqueActivity.class}};
        MainActivity activity = start();
        for (Object[] button : buttons) {
            // Zeroing the counter before every tap keeps all fourteen taps off the interstitial
            // path.
            GlobalVar.count = 0;
            Harness.findByText(activity.getWindow().getDecorView(), (String) button[0]).performClick();
            // getNextStartedActivity consumes the recorded intent, so each check sees only the
            // start caused by its own tap.
            Intent started = shadowOf(activity).getNextStartedActivity();
            assertEquals(((Class<?>) button[1]).getName(), started.getComponent().getClassName());
        }
    }

    @Test
    public void fifthTapOpensItsScreenOnceThroughTheInterstitial() throws Exception {
        MainActivity activity = start();
        // The first four taps each start a screen at once, since setUp left the counter at 0.
        for (int tap = 1; tap <= 4; tap++) {
            Harness.findByText(activity.getWindow().getDecorView(), "Lotto prizes").performClick();
            assertNotNull(shadowOf(activity).getNextStartedActivity());
        }
        // The fifth tap starts nothing yet and sets the counter back to 0; the interstitial stands
        // in front of the screen.
        Harness.findByText(activity.getWindow().getDecorView(), "Take 5 past results").performClick();
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertEquals(0, GlobalVar.count);

        // Settling runs the interstitial's callbacks, which are posted on the main looper; the
        // Take 5 screen has been started only after them.
        Harness.settle();
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(Take_5HistoriqueActivity.class.getName(), started.getComponent().getClassName());
        // Exactly one start: closing the interstitial must not open the screen a second time.
        assertNull(shadowOf(activity).getNextStartedActivity());
        // MainActivity stays open behind the started screen.
        assertFalse(activity.isFinishing());
    }
}
