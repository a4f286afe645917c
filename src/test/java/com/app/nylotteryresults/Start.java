/*
 * Keeps a stack of ActivityControllers as a back stack. open pauses and stops the top screen, then
 * builds, pushes, settles and prints the new one. An "up" that finishes the top screen pops and
 * destroys it, then restarts and resumes the screen below. Screens are printed by walking the view
 * tree, with each list card bound by hand.
 */
package com.app.nylotteryresults;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContextWrapper;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayDeque;
import java.util.Deque;

import cn.pedant.SweetAlert.SweetAlertDialog;

/**
 * The app's start, outside the default test run (start.sh runs it): it plays the phone. It
 * launches MainActivity against the results server at 127.0.0.1:start.port, prints each screen
 * that shows, taps the buttons whose labels start.args lists (one a line; "up" presses the up
 * arrow) and starts the activity that a tap asks for.
 */
@RunWith(RobolectricTestRunner.class)
public class Start {
    /**
     * Back stack of live screens, newest first; peek gives the one shown.
     */
    private final Deque<ActivityController<? extends Activity>> screens = new ArrayDeque<>();

    @Test
    public void start() throws Exception {
        // Routes the app's HTTP requests to the given port through the JVM proxy properties,
        // without starting the Harness server.
        Harness.useProxy(System.getProperty("start.port"));
        open(new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
        // An empty or blank start.args runs no taps; only the first screen is printed.
        String args = System.getProperty("start.args", "").trim();
        for (String label : args.isEmpty() ? new String[0] : args.split("\n")) {
            System.out.println("\n> " + label);
            Activity shown = screens.peek().get();
            if (label.equals("up")) {
                shadowOf(shown).clickMenuItem(android.R.id.home);
                // The bottom screen is never popped: if MainActivity itself finishes, it stays on
                // the stack and is printed again.
                if (shown.isFinishing() && screens.size() > 1) {
                    screens.pop().pause().stop().destroy();
                    // The screen below comes back through onRestart and onResume; settling lets
                    // any reload it starts finish before it is printed.
                    screens.peek().restart().resume();
                    Harness.settle();
                }
                print(screens.peek().get());
                continue;
            }
            // The whole label must equal the text of a TextView, Buttons included.
            TextView button = Harness.findByText(shown.getWindow().getDecorView(), label);
            if (button == null) {
                System.out.println("(no button labelled \"" + label + "\" on this screen)");
                continue;
            }
            button.performClick();
            Harness.settle();
            // settle runs first, so a start that waits for an interstitial to close is recorded by
            // now.
            Intent next = shadowOf(shown).getNextStartedActivity();
            if (next == null) {
                System.out.println("(the tap opened nothing)");
            } else {
                open(next);
            }
        }
    }

    private void open(Intent intent) throws Exception {
        if (!screens.isEmpty()) {
            // The screen being left is paused and stopped but not destroyed, so "up" can resume it
            // later.
            screens.peek().pause().stop();
        }
        // Loads the class named in the intent's component; asSubclass throws if it is not an
        // Activity.
        Class<? extends Activity> screen =
                Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        // The intent is passed on, so the new activity sees its extras.
        screens.push(Robolectric.buildActivity(screen, intent).setup());
        Harness.settle();
        print(screens.peek().get());
    }

    private static void print(Activity activity) {
        System.out.println("== " + activity.getTitle() + " ==");
        print(activity.findViewById(android.R.id.content));
        SweetAlertDialog dialog = Harness.shownDialog();
        // The dialog is held statically in Messages, so it is printed only when its base context
        // is this activity and not a screen lower in the stack.
        if (dialog != null && ((ContextWrapper) dialog.getContext()).getBaseContext() == activity) {
            System.out.println("[dialog] " + dialog.getTitleText() + ": " + dialog.getContentText());
        }
    }

    /** Prints the text of the views in order: a row on one line, every card of a list, [buttons]. */
    private static void print(View view) {
        // Skips invisible and gone views, together with everything below them.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof RecyclerView) {
            RecyclerView list = (RecyclerView) view;
            RecyclerView.Adapter<RecyclerView.ViewHolder> adapter = list.getAdapter();
            // A list without an adapter prints nothing.
            for (int position = 0; adapter != null && position < adapter.getItemCount(); position++) {
                RecyclerView.ViewHolder holder = adapter.createViewHolder(list, 0);
                adapter.bindViewHolder(holder, position);
                print(holder.itemView);
            }
        } else if (view instanceof LinearLayout && ((LinearLayout) view).getOrientation() == LinearLayout.HORIZONTAL) {
            StringBuilder row = new StringBuilder();
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                row.append(text(((ViewGroup) view).getChildAt(i))).append("  ");
            }
            // A row whose children hold no text is skipped.
            if (!row.toString().isBlank()) {
                System.out.println(row.toString().trim());
            }
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i));
            }
        } else if (!text(view).isEmpty()) {
            System.out.println(text(view));
        }
    }

    private static String text(View view) {
        if (!(view instanceof TextView)) {
            return "";
        }
        String text = ((TextView) view).getText().toString();
        // Buttons are bracketed so the labels a tap can use stand out in the output, for example
        // [Lotto prizes].
        return view instanceof Button ? "[" + text + "]" : text;
    }
}
