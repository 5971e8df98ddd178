package com.soldavex.android.util.utils;

import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import com.google.android.material.snackbar.Snackbar;
import com.soldavex.android.R;

/**
 * A singleton containing static helper methods for displaying and properly styling Snackbars.
 */
public class SnackbarUtils {

    /**
     * Displays a short length Snackbar message.
     *
     * @param view    The View to anchor upon.
     * @param message The message to display.
     */
    public static void displayShortSimpleSnackbar(View view, String message) {
        // A null view shows nothing, because Snackbar.make needs a view to anchor to.
        if (null != view) {
            SnackbarUtils.displaySnackBar(Snackbar.make(view, message, Snackbar.LENGTH_SHORT));
        }
    }

    /**
     * Displays a long length Snackbar message.
     *
     * @param view    The View to anchor upon.
     * @param message The message to display.
     */
    public static void displayLongSimpleSnackbar(View view, String message) {
        if (null != view) {
            SnackbarUtils.displaySnackBar(Snackbar.make(view, message, Snackbar.LENGTH_LONG));
        }
    }

    /**
     * Displays a long length Snackbar action message.
     *
     * @param view       The View to anchor upon.
     * @param message    The message to display.
     * @param actionHint The hint for take action.
     * @param listener   The listener to perform the action.
     * @param textColor  The textColor of the buttonHint.
     */
    public static void displayLongActionSnackbar(View view, String message, String actionHint, View.OnClickListener listener, int textColor) {
        // textColor is passed to the chained call on the builder. The message text is still forced
        // to white afterwards in displaySnackBar.
        if (null != view) {
            SnackbarUtils.displaySnackBar(Snackbar.make(view, message, Snackbar.LENGTH_LONG).setAction(actionHint, listener)
                    .setActionTextColor(textColor));
        }
    }

    /**
     * Displays a short length Snackbar action message.
     *
     * @param view       The View to anchor upon.
     * @param message    The message to display.
     * @param actionHint The hint for take action.
     * @param listener   The listener to perform the action.
     * @param textColor  The textColor of the buttonHint.
     */
    public static void displayShortActionSnackbar(View view, String message, String actionHint, View.OnClickListener listener, int textColor) {
        if (null != view) {
            SnackbarUtils.displaySnackBar(Snackbar.make(view, message, Snackbar.LENGTH_SHORT).setAction(actionHint, listener)
                    .setActionTextColor(textColor));
        }
    }

    /**
     * Modifies the text color of the snack bar and displays it on the screen.
     *
     * @param snackBar The snack bar to display.
     */
    public static void displaySnackBar(Snackbar snackBar) {
        // Every display helper in this class ends here, so all messages get white text regardless
        // of theme.
        View parentView = snackBar.getView();
        // This looks up R.id.snackbar_text inside the view obtained above. A missing id gives
        // null, and the next line then throws.
        TextView textView = parentView.findViewById(R.id.snackbar_text);
        textView.setTextColor(Color.WHITE);
        snackBar.show();
    }

    /**
     * Returns true if the snackbar is showing.
     *
     * @param snackBar The snackbar in question.
     * @return True if the snackbar's view is shown, false otherwise.
     */
    public static boolean snackbarIsShowing(Snackbar snackBar) {
        // A null snackbar or a null view both count as not showing, so callers need no null check
        // of their own.
        if (null == snackBar || null == snackBar.getView()) {
            return false;
        }

        // isShown also checks every ancestor's visibility, not only this view's.
        return snackBar.getView().isShown();
    }
}
