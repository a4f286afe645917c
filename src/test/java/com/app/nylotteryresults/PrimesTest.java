/*
 * Robolectric test of the four prize screens. Each is built, its title is read, and table()
 * flattens its prize table into "match = prize" lines, which are compared with the expected text;
 * then the up arrow must finish it. Nothing is served through Harness and nothing is settled.
 */
package com.app.nylotteryresults;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.ViewGroup;
import android.widget.TableLayout;
import android.widget.TextView;

import com.app.nylotteryresults.PrimesNY.Cash_4_lifePrimeActivity;
import com.app.nylotteryresults.PrimesNY.LottoPrimeActivity;
import com.app.nylotteryresults.PrimesNY.Mega_millionsPrimeActivity;
import com.app.nylotteryresults.PrimesNY.Power_ballPrimeActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PrimesTest {

    /** The table's rows, each "match = prize", below its header row. */
    private static String table(Activity activity) {
        ViewGroup content = activity.findViewById(android.R.id.content);
        // Assumes the content root is a ViewGroup whose first child is the TableLayout; if
        // anything sits before the table, this cast fails.
        TableLayout table = (TableLayout) ((ViewGroup) content.getChildAt(0)).getChildAt(0);
        StringBuilder rows = new StringBuilder();
        // Starts at 1 to skip the header row. Each later row must hold the match text in child 0
        // and the prize in child 1, so a row "4" and "$100" adds "4 = $100\n".
        for (int i = 1; i < table.getChildCount(); i++) {
            ViewGroup row = (ViewGroup) table.getChildAt(i);
            rows.append(((TextView) row.getChildAt(0)).getText()).append(" = ")
                    .append(((TextView) row.getChildAt(1)).getText()).append('\n');
        }
        return rows.toString();
    }

    @Test
    public void eachPrizeScreenShowsItsGamesTableAndUpClosesIt() {
        // Each screen with its title and its whole expected table, with rows in layout order and
        // every line ending in a newline.
        Object[][] screens = {
                {Mega_millionsPrimeActivity.class, "Mega Millions - Prizes", "5 + Mega Ball = Jackpot\n5 = $1,000,000\n"
                        + "4 + Mega Ball = $10,000\n4 = $500\n3 + Mega Ball = $200\n3 = $10\n2 + Mega Ball = $10\n"
                        + "1 + Mega Ball = $4\n0 + Mega Ball = $2\n"},
                {Power_ballPrimeActivity.class, "Powerball - Prizes", "5 + Powerball = Jackpot\n5 = $1,000,000\n"
                        + "4 + Powerball = $50,000\n4 = $100\n3 + Powerball = $100\n3 = $7\n2 + Powerball = $7\n"
                        + "1 + Powerball = $4\n0 + Powerball = $4\n"},
                {Cash_4_lifePrimeActivity.class, "Cash 4 Life - Prizes", "5 + Cash Ball = $1,000 a day for life\n"
                        + "5 = $1,000 a week for life\n4 + Cash Ball = $2,500\n4 = $500\n3 + Cash Ball = $100\n3 = $25\n"
                        + "2 + Cash Ball = $10\n2 = $4\n1 + Cash Ball = $2\n"},
                {LottoPrimeActivity.class, "Lotto - Prizes", "6 of 6 = Jackpot\n5 of 6 + Bonus = Second prize (pari-mutuel)\n"
                        + "5 of 6 = Third prize (pari-mutuel)\n4 of 6 = Fourth prize (pari-mutuel)\n3 of 6 = $1\n"}};
        for (Object[] screen : screens) {
            @SuppressWarnings("unchecked")
            Activity activity = Robolectric.buildActivity((Class<? extends Activity>) screen[0]).setup().get();
            assertEquals(screen[1], activity.getTitle().toString());
            assertEquals(screen[2], table(activity));

            // The home item goes to onOptionsItemSelected, which is expected to call finish.
            shadowOf(activity).clickMenuItem(android.R.id.home);
            assertTrue(activity.isFinishing());
        }
    }
}
