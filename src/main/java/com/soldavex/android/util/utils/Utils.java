package com.soldavex.android.util.utils;

import android.annotation.TargetApi;
import android.app.Activity;
import android.app.ActivityManager;
import android.content.ActivityNotFoundException;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Point;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import androidx.annotation.NonNull;
import com.google.android.material.snackbar.Snackbar;
import androidx.core.app.TaskStackBuilder;
import androidx.core.view.ViewCompat;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.cardview.widget.CardView;
import androidx.appcompat.widget.SearchView;
import android.telephony.PhoneNumberUtils;
import android.text.Editable;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextWatcher;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.StrikethroughSpan;
import android.text.style.StyleSpan;
import android.text.style.UnderlineSpan;
import android.util.DisplayMetrics;
import android.util.Log;
import android.util.Patterns;
import android.util.SparseArray;
import android.util.TypedValue;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.webkit.URLUtil;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.android.volley.VolleyError;
import com.crashlytics.android.Crashlytics;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;
import com.google.gson.JsonPrimitive;
import com.soldavex.android.HebApplication;
import com.soldavex.android.R;
import com.soldavex.android.activities.DrawerBaseActivity;
import com.soldavex.android.model.FeaturedContent;
import com.soldavex.android.model.MagError;
import com.soldavex.android.model.ResponseError;
import com.soldavex.android.model.Reviews;
import com.soldavex.android.model.SpeedError;
import com.soldavex.android.model.cart.Order;
import com.soldavex.android.model.cart.getcart.AppliedPromotion;
import com.soldavex.android.model.productcatalog.Categories;
import com.soldavex.android.model.profile.PersonalizationDetail;
import com.soldavex.android.model.profile.ProfileDetail;
import com.soldavex.android.model.recipebox.Category;
import com.soldavex.android.model.recipebox.RecipeFolder;
import com.soldavex.android.model.recipebox.SpinnerSelection;
import com.soldavex.android.model.responsemodels.order.OrderErrors;
import com.soldavex.android.model.shoppinglist.Note;
import com.soldavex.android.model.shoppinglist.ShoppingItem;
import com.soldavex.android.model.shoppinglist.StageShoppingItem;
import com.soldavex.android.model.storelocator.StoreDetail;
import com.soldavex.android.services.FeaturedContentService;
import com.soldavex.android.services.GetAtgIdService;
import com.soldavex.android.services.ShoppingItemService;
import com.soldavex.android.services.UpdateProfileService;
import com.soldavex.android.util.Constants;
import com.soldavex.android.util.MenuColorizer;
import com.soldavex.android.util.gsontypeconverter.DateTimeTypeConverter;
import com.soldavex.android.util.network.PicassoCallback;
import com.soldavex.android.util.sessionmanagement.SessionManager;
import com.j256.ormlite.dao.ForeignCollection;
import com.squareup.picasso.MemoryPolicy;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.UnsupportedEncodingException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collection;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;
import java.util.concurrent.ExecutionException;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import okhttp3.ResponseBody;

import org.joda.time.DateTime;
import org.joda.time.DateTimeComparator;
import org.joda.time.format.DateTimeFormat;
import org.joda.time.format.DateTimeFormatter;
import org.joda.time.format.ISODateTimeFormat;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Response;

/**
 * Static helpers for views, formatting, parsing and image URLs. The only mutable state is the
 * cached screen size.
 */
public class Utils {

    private static final String TAG = Utils.class.getSimpleName();

    public static final String SHOPPING_ITEM_SYNC_START = "Starting shopping item sync service";

    private static final String CLASS_SPACE_CONST = "class ";
    /**
     * Number of digits the coupon id is zero-padded to in image URLs.
     */
    private static final int COUPON_TOTAL_LENGTH = 11;
    private static final String DASH = "-";
    /**
     * Number of lines a collapsed review message shows.
     */
    private static final int INITIAL_MAX_LINES = 3;
    private static final String JPG = ".jpg";
    private static final String JSON_NOT_PRIMITIVE = "Json isn't a JsonPrimitive.";
    private static final String JSON_NOT_STRING_OR_NUMBER = "JsonPrimitive isn't String or a Number.";
    private static final String MAPS_CLASS_NAME = "com.google.android.maps.MapsActivity";
    private static final String MAPS_PACKAGE_NAME = "com.google.android.apps.maps";
    /**
     * Number of leading locale characters compared, which is enough for "es_".
     */
    private static final int THREE = 3;
    private static final String UNDERSCORE = "_";

    private static final String MEXICO_CODE = "MX";
    private static final String TX = "TX";

    private static final String USA_CODE = "US";

    private static final String USA_CODE_LOWERCASE = "us";
    private static final String ES = "es";

    /**
     * 0 means not measured yet; getScreenHeight and getScreenWidth fill these on first use.
     */
    private static int screenWidth = 0;
    private static int screenHeight = 0;

    /**
     * Converts the tag from the view into the type of Integer
     * @param view the view that has an Integer associated with it as a tag
     * @return the Integer that is contained in the tag
     */
    public static Integer getIntegerFromTag(View view){
        // The tag must be non-null and its toString() must be a decimal integer. Otherwise this
        // throws NullPointerException or NumberFormatException.
        return Integer.valueOf(view.getTag().toString());
    }

    /**
     * Retrieves the toolbar height.
     *
     * @param context the context to be used.
     * @return  the toolbar height.
     */
    public static int getToolbarHeight(Context context) {
        // actionBarSize is resolved from the current theme, and the result is 0 when it is absent.
        final TypedArray styledAttributes = context.getTheme().obtainStyledAttributes(
                new int[]{ R.attr.actionBarSize });
        int toolbarHeight = (int) styledAttributes.getDimension(0, 0);
        // recycle returns the array to a shared pool, so it must not be read afterwards.
        styledAttributes.recycle();

        return toolbarHeight;
    }

    /**
     * Asks the user to confirm leaving the app, then opens the url in an external browser
     *
     * @param activity - passes in the activity
     * @param url - passes in the url
     */
    public static void openInWebView(final Activity activity, final String url) {
        // The url opens only after the positive button. The negative button just closes the
        // dialog.
        DialogUtils.showAlertDialog(activity, activity.getString(R.string.dialog_exit_app_title),
                activity.getString(R.string.are_you_sure), true,
                new DialogUtils.OnDialogButtonClick() {
                    @Override
                    public void onPositiveButtonClick(DialogInterface dialog) {
                        Intent intent = new Intent(Intent.ACTION_VIEW).setData(Uri.parse(url));
                        activity.startActivity(intent);
                    }

                    @Override
                    public void onNegativeButtonClick(DialogInterface dialog) {

                    }
                });
    }

    /**
     * Shows the keyboard when called upon.  This goes hand in hand with
     * hide keyboard and the use of these two should be done in conjunction
     * @param activity the activity to use that has the soft keyboard visibility modes
     *                 that we will be messing with in order to guarantee the keyboard
     *                 shows
     * @param viewRequestingFocus the view that actually requests to focus
     */
    public static void showKeyboard(Activity activity, View viewRequestingFocus){

        if (activity != null && viewRequestingFocus != null) {
            final InputMethodManager imm = (InputMethodManager) activity
                    .getSystemService(Context.INPUT_METHOD_SERVICE);
            // SHOW_IMPLICIT marks the request as implicit, so the input method may decline it. The
            // view should already have focus.
            imm.showSoftInput(viewRequestingFocus, InputMethodManager.SHOW_IMPLICIT);
        }
    }

    /**
     * Hides the keyboard when called upon.  This goes hand in hand with
     * show keyboard and the use of these two should be done in conjunction
     * @param activity the activity to use that has the soft keyboard visibility modes
     *                 that we will be messing with in order to guarantee the keyboard
     *                 doesn't show
     */
    public static void hideKeyboard(Activity activity){

        if (activity != null) {
            InputMethodManager inputMethodManager = (InputMethodManager) activity.getSystemService(Activity.INPUT_METHOD_SERVICE);
            View focusedView = activity.getCurrentFocus();

            if (focusedView != null) {
                // With no focused view there is no window token, so nothing is hidden.
                inputMethodManager.hideSoftInputFromWindow(focusedView.getWindowToken(), 0);
            }
        }
    }

    /**
     * Always hides the keyboard regardless if any views have focus
     * @param activity the activity to use that has the soft keyboard visibility modes
     *                 that we will be messing with in order to guarantee the keyboard
     *                 doesn't show
     */
    public static void alwaysHideSoftKeyboard(Activity activity) {
        if (activity != null) {
            // This mode stays on the window and keeps the keyboard hidden when other views gain
            // focus later.
            activity.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        }
    }

    /**
     * Keeps the keyboard hidden and hides it for the view that has focus
     * @param activity the activity to use that has the soft keyboard visibility modes
     *                 that we will be messing with in order to guarantee the keyboard
     *                 doesn't show
     * @param focusedView the view to force hide the keyboard for
     */
    public static void hideSoftKeyboard(Activity activity, View focusedView) {
        if (activity != null && focusedView != null) {
            activity.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);

            InputMethodManager inputMethodManager=(InputMethodManager)activity
                    .getSystemService(Activity.INPUT_METHOD_SERVICE);
            inputMethodManager.hideSoftInputFromWindow(focusedView.getWindowToken(), 0);
        }
    }

    /**
     * Hides the keyboards
     * @param activity the activity use to hide keyboards
     */
    public static void hideKeyboards(Activity activity) {
        if (activity != null) {
            // First hides the current keyboard through the focused view, then sets the window mode
            // so it stays hidden.
            hideKeyboard(activity);
            alwaysHideSoftKeyboard(activity);
        }
    }

    /**
     * Converts the passed in string to an underlined string for setting text views
     * @param stringToUnderline the string to underline and return as a stylized CharSequence
     * @return the underlined CharSequence
     */
    public static CharSequence getUnderlinedString(String stringToUnderline) {
        SpannableString spannableString = new SpannableString(stringToUnderline);
        spannableString.setSpan(new UnderlineSpan(), 0, spannableString.length(), 0);
        return spannableString;
    }

    /**
     * Converts the passed in string to a bold string for setting text views
     * @param stringToStyleBold - the string to bold and return as a stylized CharSequence
     * @return the bold CharSequence
     */
    public static CharSequence getBoldString(String stringToStyleBold) {
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(stringToStyleBold);
        // INCLUSIVE_INCLUSIVE also makes text later inserted at either edge bold. Null input
        // throws.
        spannableStringBuilder.setSpan(new StyleSpan(android.graphics.Typeface.BOLD), 0, stringToStyleBold.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        return spannableStringBuilder;
    }

    /**
     * Strikethroughs the string passed to the method
     * @param cs to apply the strikethrough to
     * @return the CharSequence spannable - strikethrough applied
     */
    public static CharSequence getStrikeThroughString(CharSequence cs) {
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(cs);
        spannableStringBuilder.setSpan(new StrikethroughSpan(), 0, cs.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        return spannableStringBuilder;
    }

    /**
     * Strike through the price TextView
     * @param tv the TextView to strike price out
     */
    public static void strikeThroughText(TextView tv) {
        // OR keeps every other paint flag. clearStrikeThroughText removes only this bit with AND
        // NOT.
        tv.setPaintFlags(tv.getPaintFlags() |  Paint.STRIKE_THRU_TEXT_FLAG);
    }

    /**
     * Clears the strike through of text that may have been applied
     * @param tv the TextView to clear strike through
     */
    public static void clearStrikeThroughText(TextView tv) {
        tv.setPaintFlags(tv.getPaintFlags() &  ~Paint.STRIKE_THRU_TEXT_FLAG);
    }

    /**
     * Opens the dialer with the phone number shown in the text view
     *
     * @param activity to launch the intent from
     * @param tv the text view holding the phone number
     */
    public static void phoneNumberClicked(Activity activity, TextView tv) {
        Intent intent = new Intent(Intent.ACTION_DIAL);
        // The text is used as shown. ACTION_DIAL fills in the dialer without placing the call.
        intent.setData(Uri.parse("tel:"+tv.getText()));
        try {
            activity.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            Log.e(TAG, "No app available to dial", e);
        }
    }

    /**
     * When the map icon is clicked on display it in GOOGLE maps using the address information provided
     *
     * @param activity to launch the intent from
     * @param locationToMap the address that describes the location to go to
     */
    public static void getDirectionsClicked(Activity activity, String locationToMap) {

        Intent intent = new Intent(android.content.Intent.ACTION_VIEW,
                Uri.parse("google.navigation:q=" + locationToMap));

        // Naming the maps class outright means startActivity throws ActivityNotFoundException when
        // that app or class is not installed.
        intent.setClassName(MAPS_PACKAGE_NAME, MAPS_CLASS_NAME);
        activity.startActivity(intent);
    }

    public static String makeLikePattern(String orig) {
        // "%%" produces a literal percent sign, so "milk" gives "%milk%" for a LIKE clause. Any
        // '%' or '_' already in orig is not escaped and acts as a wildcard.
        return String.format("%%%s%%", orig);
    }

    /**
     *
     * @param context to check networking
     * @return boolean with value is network is online or not
     */
    public static boolean isNetworkOnline(Context context) {
        boolean isOnline = false;
        ConnectivityManager cm =
                (ConnectivityManager)context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo netInfo = cm.getActiveNetworkInfo();
        // A connection still being set up counts as online. With no active network the result is
        // false.
        if (netInfo != null && netInfo.isConnectedOrConnecting()) {
            isOnline = true;
        } else {
            isOnline = false;
        }
        return isOnline;
    }

    /**
     *
     * @return boolean with value is walled Garden is on or not
     */

    public static boolean isWalledGarden() {
        boolean isWalledGanden = false;
        try {
            // execute().get() blocks the calling thread until the check ends, which can take up to
            // the 10 s connect timeout plus the 10 s read timeout. An interrupt or a task failure
            // leaves the result false.
            isWalledGanden = new callWalledGarden().execute("").get();
       } catch (InterruptedException e) {
            e.printStackTrace();
        } catch (ExecutionException e) {
            e.printStackTrace();
        }
        return isWalledGanden;

    }

    /**
     * Requests an address expected to answer 204. Any other final status marks the network as
     * walled, e.g. a 200 page reached through a followed redirect. An IOException reports not
     * walled.
     */
    public static class callWalledGarden extends AsyncTask<String, String, Boolean> {

        HttpURLConnection urlConnection = null;

        String mWalledGardenUrl = "http://clients3.google.com/generate_204";
        int WALLED_GARDEN_SOCKET_TIMEOUT_MS = 10000;

        boolean isWalledGanden = false;

        @Override
        protected Boolean doInBackground(String... params) {

            try {

                URL url = new URL(HebApplication.toBackend(mWalledGardenUrl));
                urlConnection = (HttpURLConnection) url.openConnection();

                urlConnection.setInstanceFollowRedirects(true);

                urlConnection.setConnectTimeout(WALLED_GARDEN_SOCKET_TIMEOUT_MS);
                urlConnection.setReadTimeout(WALLED_GARDEN_SOCKET_TIMEOUT_MS);
                urlConnection.setUseCaches(false);

                // Opening the input stream sends the request, and the status is read after it.
                urlConnection.getInputStream();

                int urlStatus = 204;
                if (urlConnection.getResponseCode() != urlStatus) {
                    isWalledGanden = true;
                }

            } catch (IOException e) {
                isWalledGanden = false;
            } finally {
                if (urlConnection != null) {
                    urlConnection.disconnect();
                }
            }
            return isWalledGanden;
        }

        @Override
        protected void onProgressUpdate(String... progress) {
        }

        @Override
        protected void onPostExecute(Boolean isWalledGanden) {
            if(isWalledGanden) {
                //Report the walled garden to analytics
                HebApplication.hebAnalytics.logEvent("Walled Garden", "","");
            }
        }

    }
    /**
     *
     * @return boolean with value if WSAG is down
     */

    public static Boolean isWsagDown() {
        Boolean isWSAGDOwn = false;
        try {
            // Blocks the calling thread like isWalledGarden, up to both 10 s timeouts. An
            // interrupt or task failure leaves the result false.
            isWSAGDOwn = new checkWsagDown().execute("").get();
            Log.d(TAG, String.valueOf(isWSAGDOwn));
        } catch (InterruptedException e) {
            e.printStackTrace();
        } catch (ExecutionException e) {
            e.printStackTrace();
        }
        return isWSAGDOwn;

    }

    /**
     * Returns true only when the content endpoint answers 418. Any other status or an IOException
     * gives false.
     */
    public static class checkWsagDown extends AsyncTask<String, String, Boolean> {


        String temp418Url = "https://api.shop.example:443/REST/v1/content/getcontent";

        HttpURLConnection urlConnection = null;

        int WALLED_GARDEN_SOCKET_TIMEOUT_MS = 10000;

        @Override
        protected Boolean doInBackground(String... path) {


            try {
                URL url = new URL(HebApplication.toBackend(temp418Url));
                urlConnection = (HttpURLConnection) url.openConnection();

                urlConnection.setInstanceFollowRedirects(true);

                urlConnection.setConnectTimeout(WALLED_GARDEN_SOCKET_TIMEOUT_MS);
                urlConnection.setReadTimeout(WALLED_GARDEN_SOCKET_TIMEOUT_MS);
                urlConnection.setUseCaches(false);

                Log.d(TAG, String.valueOf(urlConnection.getResponseCode()));

                int urlStatus = 418;
                if (urlConnection.getResponseCode() == urlStatus) {
                    return true;
                } else {
                    return false;
                }

            } catch (IOException e) {
                return false;
            } finally {
                if (urlConnection != null) {
                    urlConnection.disconnect();
                }
            }

        }

        @Override
        protected void onProgressUpdate(String... progress) {
        }

        @Override
        protected void onPostExecute(Boolean result) {
        }

    }

    /**
     *
     * @param myVersionName
     * @param forceUpdateVersionName
     * @return boolean with value of current version and forced version false is current version is higher true is version needs update
     */
    public static Boolean isVersionOutdated(String myVersionName, String forceUpdateVersionName) {


        // Versions are split on dots and compared part by part. The first differing pair is
        // compared as numbers, so "2.10.0" against "2.9.5" compares 10 with 9 and is not outdated.
        // Equal versions are not outdated.
        String[] vals1 = myVersionName.split("\\.");
        String[] vals2 = forceUpdateVersionName.split("\\.");
        int i = 0;
        // set index to first non-equal ordinal or length of shortest version string
        while (i < vals1.length && i < vals2.length && vals1[i].equals(vals2[i])) {
            i++;
        }
        // compare first non-equal ordinal number
        if (i < vals1.length && i < vals2.length) {
            // Integer.valueOf throws NumberFormatException if the first differing part is not
            // numeric, e.g. "0-beta".
            int diff = Integer.valueOf(vals1[i]).compareTo(Integer.valueOf(vals2[i]));
            return Integer.signum(diff) != 1;
        } else {
            // When all shared parts are equal, the shorter version counts as outdated. So "2.9"
            // against "2.9.0" returns true, and "2.9.0" against "2.9" returns false.
            return Integer.signum(vals1.length - vals2.length) == -1;
        }
    }

    /**
     * Convenience method to determine whether a collection is empty.
     *
     * @param objectCollection The collection to be evaluated.
     * @return Whether the collection is NULL or empty.
     */
    public static boolean isEmpty(Collection objectCollection) {

        return objectCollection == null || objectCollection.isEmpty();
    }
    /**
     * Convenience method to determine whether a string is empty.
     *
     * @param s The string to be evaluated.
     * @return Whether the string is NULL or zero-length.
     */
    public static boolean isEmptyStr(String s) {
        return s == null || s.isEmpty();
    }

    /**
     * Returns un-Nulled String
     * @param s - The string to be evaluated.
     * @return - empty string if the parameter is "null", or else the original string.
     */
    public static String returnUnNulledString(String s) {
        // Only the literal text "null", in any case, becomes "". A real null reference is returned
        // as null.
        if ("null".equalsIgnoreCase(s)){

            s = "";
        }
        return s;
    }

    /**
     * Checks to see if a double is either null or zero
     * @param item the double to check to see if empty or 0
     * @return if its empty or not valid
     */
    public static boolean isEmptyOrZeroDouble(Double item) {
        // Double.equals compares exact bit patterns, so -0.0 does not count as zero, and NaN does
        // not either.
        return item == null || item.equals(0.0);
    }

    /**
     * Used to unregister Receiver for Broadcast messages
     *
     * @param context context of the activity or fragment
     * @param mReceiver BroadcastReceiver type
     */
    public static void unregisterReceiverSafe(Context context, BroadcastReceiver mReceiver) {
        if (mReceiver != null) {
            LocalBroadcastManager.getInstance(context).unregisterReceiver(mReceiver);
        }
    }

    /**
     * URL-encodes the given string using UTF-8
     *
     * @param toEncode
     * @return the encoded string, or the original string if encoding failed
     */
    public static String encodeString(String toEncode) {
        try {
            // URLEncoder produces form encoding: "a b&c" becomes "a+b%26c", so a space becomes
            // '+', not "%20". Java always supports UTF-8, so the catch is not reached in practice.
            toEncode = URLEncoder.encode(toEncode, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            Log.e("Error", e.getMessage());
        }
        return toEncode;
    }

    /**
     * Returns the product image url if it is valid
     *
     * @param url
     * @return the url, or null if it is not valid
     */
    public static String getValidProductImageUrl(String url) {
        // URLUtil.isValidUrl is false for null and empty strings, so those also give null.
        if (!URLUtil.isValidUrl(url)) {
            return null;
        } else {
            return url;
        }
    }

    /**
     * Validate the phoneNumber passed using Android's built in utility.
     *
     * @param possibleDialablePhoneNumber - the phone number to check for dialability
     * @return whether or not the number is presumably dialable
     */
    public static boolean isDialablePhoneNumber(String possibleDialablePhoneNumber) {
        boolean isDialablePhoneNumber = false;
        possibleDialablePhoneNumber = removeNonDigits(possibleDialablePhoneNumber);
        // After non-digits are removed, at least eight digits are needed. "555-1234" has 7 and
        // gives false; "(512) 555-1234" has 10 and gives true. Null input throws.
        if (possibleDialablePhoneNumber.length() > 7) {
            for (int i = 0; i < possibleDialablePhoneNumber.length(); i++) {
                if (!PhoneNumberUtils.isReallyDialable(possibleDialablePhoneNumber.charAt(i))) {
                    break;
                }
                if (i == possibleDialablePhoneNumber.length() - 1) {
                    isDialablePhoneNumber = true;
                }
            }
        }

        return isDialablePhoneNumber;
    }

    /**
     * Check if the email is valid using Patterns from Android's build in method
     *
     * @param email - the string to be checked
     * @return whether or not the email is the proper format
     */
    public static boolean isEmailValid(String email) {
        Pattern pattern = Patterns.EMAIL_ADDRESS;
        Matcher m = pattern.matcher(email);
        return m.matches();
    }

    /**
     * Removes all non-digits from a string and returns a corresponding string.
     *
     * @param phoneNumber Contains the unformatted user input of a potential phone number.
     * @return A string where all non-digits are removed.
     */
    public static String removeNonDigits(String phoneNumber) {
        // "\\D" removes every non-digit, including '+': "+1 (512) 555" gives "1512555".
        return phoneNumber.replaceAll("\\D", "");
    }

    /**
     * Adds a TextWatcher that sets the text view error to
     * NULL when text changed is called
     * @param etValidate  - the text view to add watcher for
     */
    public static void addSetErrorNullTextWatcher(final TextView etValidate) {
        if (etValidate != null) {
            // All three callbacks clear the error, so any edit removes it.
            etValidate.addTextChangedListener(new TextWatcher() {
                /**it is required by TextWatcher to implement this three methods */
                public void beforeTextChanged(CharSequence s, int start,
                                              int count, int after) {
                    etValidate.setError(null);
                }

                public void onTextChanged(CharSequence s, int start, int before,
                                          int count) {
                    etValidate.setError(null);
                }

                public void afterTextChanged(Editable s) {
                    etValidate.setError(null);
                }
            });
        }
    }

    /**
     * Adds a textwatcher to the TextView that will set the error to null when the text becomes non-empty
     * @param tvValidate TextView to validate
     * @param error String
     */
    public static void addNotNullErrorTextWatcher(final TextView tvValidate, final String error) {
        if (tvValidate != null) {
            tvValidate.addTextChangedListener(new TextWatcher() {
                /**it is required by TextWatcher to implement this three methods */
                public void beforeTextChanged(CharSequence s, int start,
                                              int count, int after) {
                }

                public void onTextChanged(CharSequence s, int start, int before,
                                          int count) {
                    // Emptying the text sets the error again.
                    if (s != null && s.length() > 0) {
                        tvValidate.setError(null);
                    } else {
                        tvValidate.setError(error);
                    }
                }

                public void afterTextChanged(Editable s) {

                }
            });
        }
    }

    /**
     * Adds an onCheckedChangedListener to the CheckBox so that when it is checked,
     * the error is cleared.
     * @param checkBox CheckBox to validate
     * @param error String to set
     */
    public static void addCheckedErrorCheckChanged(final CheckBox checkBox, final String error) {
        if (checkBox != null) {
            checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    // Unchecking sets the error and checking clears it.
                    checkBox.setError(isChecked ? null : error);
                }
            });
        }
    }

    /**
     * Converts a boolean to an int
     * @param myBool to change to int
     * @return int return int
     */
    public static int boolToInt(boolean myBool) {
        return (myBool ? 1 : 0);
    }

    /**
     * Loads a Recipe image given a set recipe image name
     * @param imageName String
     * @return String
     */
    public static String setRecipeImageUrl(String imageName) {
        return setRecipeImageUrl(imageName, null);
    }

    public static String setRecipeImageUrl(String imageName, Activity activity) {

        /**Gets the current density of the screen*/
        int density = HebApplication.displayDensity;

        StringBuilder displayImageUrl = new StringBuilder("http://s7d5.scene7.com/is/image/StoreImages/");
        Log.d(TAG, String.valueOf(density));

        // Buckets use strict greater-than, so a density of exactly 480 gets xhigh, 320 gets high
        // and 240 gets medium. Densities of 120 and below fall back to xhigh. The density is read
        // from the application-wide value, not from the activity.
        if (density> 480) {
            displayImageUrl.append("android-recipe-xxhigh");

        } else if (density > 320) {

            displayImageUrl.append("android-recipe-xhigh");

        } else if (density > 240) {

            displayImageUrl.append("android-recipe-high");

        } else if (density > 120) {


            displayImageUrl.append("android-recipe-medium");

        } else {
            Log.d(TAG, "Hit Default");
            displayImageUrl.append("android-recipe-xhigh");
        }

        //Replace one or more symbols where there are spaces with dashes... e.g. replace..."---" && "--"
        imageName = replaceWhiteSpaces(imageName);
        // Each remaining non-alphanumeric character becomes a dash, and the dash runs this creates
        // are then shortened. "Beef & Broccoli" becomes "beef-&-broccoli", then "beef---broccoli",
        // then "beef-broccoli".
        imageName = imageName.replaceAll("[^A-Za-z0-9]", "-").replace("---", "-").replace("--", "-");


        // "Beef & Broccoli" at 300 dpi ends as ".../android-recipe-high/beef-broccoli-recipe.jpg".
        displayImageUrl.append("/").append(imageName).append("-recipe.jpg");

        return displayImageUrl.toString();
    }

    /**
     * Gets the Density of current display
     * @param activity Activity to get density
     * @return returns density
     */
    public static int getDensity(Activity activity) {
        DisplayMetrics metrics = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(metrics);
        return metrics.densityDpi;
    }

    /**Loads a coupons image given a set coupon id
     *
     * @param couponId - the id of the coupon to grab an image url for
     * @return
     */
    public static String setCouponImageUrl(int couponId) {

        StringBuilder displayImageUrl = new StringBuilder("http://s7d5.scene7.com/is/image/StoreImages/android-coupon-image");
        //Always add zeros to the left of integer inputted
        String paddedCouponId = padLeftZeroCoupons(couponId, COUPON_TOTAL_LENGTH);

        // Coupon 4567 gives ".../android-coupon-image/coupon-00000004567.jpg", with the id padded
        // to COUPON_TOTAL_LENGTH (11) digits.
        displayImageUrl.append("/").append("coupon-").append(paddedCouponId).append(JPG);

        return displayImageUrl.toString();
    }

    /**
     * Fixes the proper length of an integer by appending any given 0 to the left of the inputted number based off of
     * given total length
     * @param inputNum integer to check
     * @param totalLength length desired
     * @return String
     */
    public static String padLeftZeroCoupons(int inputNum, int totalLength) {
        // For length 11 this builds "%011d", so 4567 gives "00000004567". Numbers with more digits
        // than totalLength are not cut.
        return String.format("%0"+totalLength+"d", inputNum);
    }

    /**Builds the product detail page url given a product id
     *
     * @param productImageId - the id of the product to build the url for
     * @return
     */
    public static String setProductDetailPageUrl(String productImageId) {

        StringBuilder displayImageUrl = new StringBuilder("http://www.shop.example/product-detail/");
        displayImageUrl.append(productImageId);
        return displayImageUrl.toString();
    }

    /**
     * Detail-sized image when detailSize is set, else list-sized (the presets differ only by "-list").
     */
    public static String setProductImageUrl(String productImageName, boolean detailSize) {
        String listUrl = setProductImageUrl(productImageName, (Activity) null);
        return detailSize ? listUrl.replace("android-product-list-", "android-product-") : listUrl;
    }

    /**
     * Based of off Image name, scale image size to current density
     * @param productImageName String
     * @param activity Activity
     * @return returns the image with proper scale to density
     */
    public static String setProductImageUrl(String productImageName, Activity activity) {

        int density = HebApplication.displayDensity;

        StringBuilder displayImageUrl = new StringBuilder("http://s7d5.scene7.com/is/image/StoreImages/");

        if(activity != null ) {
            // Detail-sized images are chosen by comparing the activity's simple class name with
            // "ProductDetailView" and "ListItemDetailView". Renaming either class switches it to
            // list-sized images. A null activity also gets list sizes.
            if (activity.getClass().getSimpleName().equals("ProductDetailView") || activity.getClass().getSimpleName().equals("ListItemDetailView")) {

                if (density > 480) {
                    displayImageUrl.append("android-product-xxhigh");
                } else if (density > 320) {
                    displayImageUrl.append("android-product-xhigh");
                } else if (density > 240) {
                    displayImageUrl.append("android-product-high");
                } else if (density > 120) {
                    displayImageUrl.append("android-product-medium");
                } else {
                    Log.d(TAG, "Hit Default");
                    displayImageUrl.append("android-product-xhigh");
                }

            } else {

                if (density > 480) {
                    displayImageUrl.append("android-product-list-xxhigh");
                } else if (density > 320) {
                    displayImageUrl.append("android-product-list-xhigh");
                } else if (density > 240) {
                    displayImageUrl.append("android-product-list-high");
                } else if (density > 120) {
                    displayImageUrl.append("android-product-list-medium");
                } else {
                    Log.d(TAG, "Hit Default");
                    displayImageUrl.append("android-product-list-xhigh");
                }
            }
        } else {

            if (density > 480) {
                displayImageUrl.append("android-product-list-xxhigh");
            } else if (density > 320) {
                displayImageUrl.append("android-product-list-xhigh");
            } else if (density > 240) {
                displayImageUrl.append("android-product-list-high");
            } else if (density > 120) {
                displayImageUrl.append("android-product-list-medium");
            } else {
                Log.d(TAG, "Hit Default");
                displayImageUrl.append("android-product-list-xhigh");
            }

        }

            // E.g. density 420 on a list screen with image name "123" gives
            // ".../android-product-list-xhigh/123.jpg".
            displayImageUrl.append("/").append(productImageName).append(JPG);

            Log.d(TAG, "Product Image Url: " + displayImageUrl.toString());

            return displayImageUrl.toString();
        }

    /**
     * Based of of Category name, scale image size to the current density
     * @param category Category object containing image name
     * @return returns Image with name and proper scale
     */
    public static String setProductCategoryImageUrl(Categories category) {

        int density = HebApplication.displayDensity;

        StringBuilder productCategoryNameBuilder = new StringBuilder();

        String productName = category.getCategoryName();

        // "Fruit, Vegetables" with id 123 becomes "fruit-vegetables-123". Commas are removed, each
        // space becomes a dash, and the name is lowercased.
        if (productName.contains(",")) {
            productName = productName.replace(",", "");
        }

        productName = productName.replace(" ", DASH).toLowerCase();

        productCategoryNameBuilder.append(productName);

        productCategoryNameBuilder.append(DASH);

        productCategoryNameBuilder = productCategoryNameBuilder.append(category.getCategoryId());
        Log.d(TAG, productCategoryNameBuilder.toString());

        StringBuilder displayImageUrl = new StringBuilder("http://s7d5.scene7.com/is/image/StoreImages/");

            if (density > 480) {
                displayImageUrl.append("android-thumbnail-xxlarge");
            } else if (density > 320) {
                displayImageUrl.append("android-thumbnail-xlarge");
            } else if (density > 240) {
                displayImageUrl.append("android-thumbnail-large");
            } else if (density > 120) {
                displayImageUrl.append("android-thumbnail-medium");
            } else {
                Log.d(TAG, "Hit Default");
                // The fallback for 120 dpi and below uses a product-list preset, not a thumbnail
                // preset.
                displayImageUrl.append("android-product-list-xhigh");
            }

        displayImageUrl.append("/").append(productCategoryNameBuilder).append(JPG);

        Log.d(TAG, "Product Category ImageUrl : " + displayImageUrl.toString());

        return displayImageUrl.toString();
    }

    /**
     * Scales Hero image size to the current density
     * @param imageName String
     * @return returns image with name and proper scale
     */
    public static String setHeroImageUrl(String imageName) {

        int density = HebApplication.displayDensity;

        StringBuilder heroImageNameBuilder = new StringBuilder();


        StringBuilder displayImageUrl = new StringBuilder("http://s7d5.scene7.com/is/image/StoreImages/");

        // There are only two hero sizes: large above 320 and medium from 121 to 320. A density of
        // 120 or below uses the product-list preset.
        if (density > 480) {
            displayImageUrl.append("android-hero-large");
        } else if (density > 320) {
            displayImageUrl.append("android-hero-large");
        } else if (density > 240) {
            displayImageUrl.append("android-hero-medium");
        } else if (density > 120) {
            displayImageUrl.append("android-hero-medium");
        } else {
            Log.d(TAG, "Hit Default");
            displayImageUrl.append("android-product-list-xhigh");
        }

        displayImageUrl.append("/").append(imageName).append(JPG);

        Log.d(TAG, "Hero ImageUrl : " + displayImageUrl.toString());

        return displayImageUrl.toString();
    }

    /**
     * Loads a product image given a set product image name
     * @param productImageName - name of the image used to pull according url
     * @return the string object containing the url
     */
    public static String setProductXLargeImageUrl(String productImageName) {
        return setProductXLargeImageUrl(productImageName, null);
    }

    public static String setProductXLargeImageUrl(String productImageName, Activity activity) {

        int density = HebApplication.displayDensity;

        StringBuilder displayImageUrl = new StringBuilder("http://s7d5.scene7.com/is/image/StoreImages/");


        // Same thresholds as setProductImageUrl. The fallback for 120 and below is the plain
        // "android-product-xhigh" preset, not an xlarge one.
        if (density > 480) {
            displayImageUrl.append("android-product-xxhigh-xlarge");
        } else if (density > 320) {
            displayImageUrl.append("android-product-xhigh-xlarge");
        } else if (density > 240) {
            displayImageUrl.append("android-product-high-xlarge");
        } else if (density > 120) {
            displayImageUrl.append("android-product-medium-xlarge");
        } else {
            Log.d(TAG, "Hit Default");
            displayImageUrl.append("android-product-xhigh");
        }

        displayImageUrl.append("/").append(productImageName).append(JPG);

        Log.d(TAG, "Product Image Url: " + displayImageUrl.toString());

        return displayImageUrl.toString();

    }

    /**Builds the recipe page url given a recipe name and id
     *
     * @param recipeName the name of the recipe to concat into the URL
     * @param recipeId the id of the recipe to concat into the URL
     * @return
     */
    public static String setRecipesPageUrlPageUrl(String recipeName, String recipeId) {

        StringBuilder productPageImageBuilder = new StringBuilder("http://www.shop.example/recipe/recipe-item/");

        recipeName = replaceWhiteSpaces(recipeName);

        // "Chicken Tacos" with id "123" gives ".../chicken-tacos/123".
        productPageImageBuilder.append(recipeName).append("/").append(recipeId);

        return productPageImageBuilder.toString();
    }

    /**
     * Replaces whitespace for product name
     * @param itemName - the name of the product
     * @return string with no spaces
     */
    public static String replaceWhiteSpaces(String itemName) {
        // Each whitespace character becomes one dash and the result is lowercased: "Chicken
        // Tacos" gives "chicken--tacos". Null input throws.
        return itemName.replaceAll("\\s", "-").toLowerCase();
    }

    /**
     *
     * @param textViewName - the name of the text view
     * @return the string that has been parsed from the text view
     */
    public static String getSafeTextString(TextView textViewName) {
        String safeText = null;
        if (textViewName != null && textViewName.getText() != null ) {
            safeText = textViewName.getText().toString();
        }

        return safeText;
    }

    /**
     *
     * @param imagePath - the path that is to be returned
     * @return the path, or "default" if the path is null or empty
     */
    public static String getImageUrl(String imagePath) {

        String result;
        if (imagePath == null || imagePath.equals("")){
            result = "default";
        }else{
            result = imagePath;
        }
        return result;
    }

    /**
     * Returns the specified drawable image given the string parsed
     * @param drawableResource - the name of the drawable to look up
     * @return the drawable, or null if it was not found
     */
    public static Drawable getResourceDrawable(String drawableResource) {
        Resources appResources = HebApplication.getContext().getResources();
        int imageResource = appResources.getIdentifier(drawableResource, "drawable", "com.soldavex.android");
        // An identifier of 0 means no match, so null is returned.
        return imageResource == 0 ? null : appResources.getDrawable(imageResource);
    }

    /**
     * Formats the amount and associates a proper dollar sign to it, ex: $5.00
     *
     * @param pennyValue - the amount to be formatted and returned
     * @return String - the formatted amount
     */
    public static String dollarAmount(String pennyValue) {
        String dollarSignString = "$";
        // Every '-' is removed and the sign is moved in front of the dollar sign: "-3.5" gives
        // "-$3.50" and "12" gives "$12.00".
        if(pennyValue.contains("-")) {
            pennyValue = pennyValue.replaceAll("-", "");
            dollarSignString = "-$";
        }
        return dollarSignString + Utils.formatAmount(pennyValue);
    }

    /**
     * Formats the amount with two decimal places
     *
     * @param pennyValue the amount to be formatted and returned
     * @return String the String to be set
     */
    public static String formatAmount(String pennyValue) {
        // Null or empty input counts as "0.00". The value is parsed as a Float, so large amounts
        // lose precision. The result always has two decimals: "5" gives "5.00" and "3.456" gives
        // "3.46". DecimalFormat uses the default locale's symbols, so the separator may be a
        // comma.
        Float priceDouble = Float.parseFloat(Utils.isEmptyStr(pennyValue) ? "0.00" : pennyValue);
        DecimalFormat df = new DecimalFormat("0.00");
        df.setMaximumFractionDigits(2);
        return df.format(priceDouble);
    }

    /**
     * Is used to get a string from list of strings
     *
     * @param decisionMakers - the strings to join
     * @return the strings separated by ", "
     */
    public static String listToString(List<String> decisionMakers) {
        String result = "";
        int decisionSize = decisionMakers.size();
        // ["a", "b", "c"] gives "a, b, c", and an empty list gives "".
        for(int i=0;i<decisionSize;i++) {
            result += ((i == 0) ? "" : ", ") + decisionMakers.get(i);
        }
        return result;
    }

    /**
     * Converts milliseconds to seconds provided a long
     *
     * @param msToSecond - represents the millisecond to be converts
     * @return Double - the converted second
     */
    public static Double milliSecondsToSecons(long msToSecond) {
        return msToSecond/1000.0;
    }

    /**
     * Decides upon what image badge to assign to the review
     *
     * @param mImage - represents the badge name to be compared and decided upon
     * @return Integer - the drawable of the badge, or null if the badge is unknown
     */
    public static Integer getRatingBadge(String mImage) {
        Integer imageResName = null;
        // A null badge name throws NullPointerException in the switch. Names must match exactly,
        // including case, and unknown names give null.
        switch (mImage) {
            case "top10Contributor":
                imageResName = R.drawable.top10contributor;
                break;
            case "top25Contributor":
                imageResName = R.drawable.top25contributor;
                break;
            case "top50Contributor":
                imageResName = R.drawable.top50contributor;
                break;
            case "top100Contributor":
                imageResName = R.drawable.top100contributor;
                break;
            case "top250Contributor":
                imageResName = R.drawable.top250contributor;
                break;
            case "top1000Contributor":
                imageResName = R.drawable.top1000contributor;
                break;
            default:
                break;
        }
        return imageResName;
    }

    /**
     * Finds the index of the given value in the sparse array
     *
     * @param item - the value to search for
     * @return the integer value representing the index of the item, or -1 if not found
     */
    public static <T> int getIndexOfValue(SparseArray<T> sparseArray, T item) {
        // Returns the position (0 to size()-1), not the key, so use the result with keyAt or
        // valueAt. Matching uses equals, so a null item never matches.
        for (int i = 0; i < sparseArray.size(); i++) {
            T obj = sparseArray.get(sparseArray.keyAt(i));
            if (obj != null && obj.equals(item)) {
                return i;
            }
        }
        return -1;
    }

    /**
     * Is used to create and return the logic to the corresponding Gson
     *
     * @return Gson
     */
    public static Gson getGson() {
        // A new instance is built on every call.
        com.google.gson.GsonBuilder gsonBuilder = new com.google.gson.GsonBuilder();
        gsonBuilder.serializeNulls();

        gsonBuilder.registerTypeAdapter(DateTime.class, new DateTimeTypeConverter());

        return gsonBuilder.create();
    }

    /**
     * Parses the "error" object of a volley error response into a SpeedError
     *
     * @param error - the volley error to parse
     * @return SpeedError, or null if it could not be parsed
     */

    public static SpeedError parseSpeedError(VolleyError error) {
        SpeedError response = null;

        try {
            // The parsed text must be a JSON object with an "error" object inside it. On
            // JSONException or JsonParseException the error is logged and null is returned. Other
            // runtime exceptions are not caught.
            if (error.networkResponse != null) {
                String jsonData = new String(error.networkResponse.data);
                JSONObject jsonObj = new JSONObject(jsonData);
                JSONObject errorData = jsonObj.getJSONObject("error");
                Gson gson = new GsonBuilder().serializeNulls().create();
                response = gson.fromJson(errorData.toString(), SpeedError.class);
                // HTML tags and entities in the message become plain text.
                String errorString = Utils.stripHtml(response.getErrorMsg());
                response.setErrorMsg(errorString);
            }
        } catch (JSONException | JsonParseException e1) {
            Log.e(TAG, e1.getMessage());
            Log.e(TAG, "Not a Speed Error");
        }

        return response;
    }

    /**
     * Used to get a mag error from the server
     *
     * @param error - the volley error to parse
     * @return MagError, or null if it could not be parsed
     */
    public static MagError parseMagError(VolleyError error) {
        try {
            // The whole JSON object maps to MagError. On a parse failure the error is logged and
            // null is returned.
            if (error.networkResponse != null) {
                String jsonData = new String(error.networkResponse.data);
                JSONObject jsonObj = new JSONObject(jsonData);
                Gson gson = new GsonBuilder().serializeNulls().create();
                return gson.fromJson(jsonObj.toString(), MagError.class);
            }
        } catch (JSONException | JsonParseException e) {
            Log.e(TAG, e.getMessage());
            Log.e(TAG, "Not a Mag Error");

        }
        return null;
    }

    /**
     * Is used to move for https to http
     *
     * @param httpsUrl - The string that is being checked to see if replace is necessary
     * @return null, replace "https" with "http", or do nothing
     */
    public static String fromHttpsToHttp(String httpsUrl) {
        if (httpsUrl == null) {
            return null;
        } else {
            return httpsUrl.replace("https", "http");
        }
    }


    public static String quickFinderImage(String categoryName, String itemName, final Context context, String whichViewType) {


        String baseQuickText = "http://images.shop.example/is/image/StoreImages/";

        // Category prefixes: "Meal Type" gives "want_", "Main Ingredient" gives "with_" and "Meal
        // Time" gives "in_". Any other category adds nothing. Only "unselected" and "filter"
        // append the item and its preset; any other view type leaves the URL ending at the prefix.
        if (categoryName.equals("Meal Type")) {
            baseQuickText = baseQuickText + "want_";
        } else if (categoryName.equals("Main Ingredient")) {
            baseQuickText = baseQuickText + "with_";
        } else if (categoryName.equals("Meal Time")) {
            baseQuickText = baseQuickText + "in_";
        }

        if (whichViewType.equals("unselected")) {
            baseQuickText = baseQuickText + itemName.toLowerCase() + "?$android-recipe-options$";
        } else if (whichViewType.equals("filter")) {
            baseQuickText = baseQuickText + itemName.toLowerCase() + "?$android-recipe-filterbar$";
        }

        // All whitespace is removed after assembly, including inside the item name. "Meal Type",
        // "Chicken Dinner", "filter" give ".../want_chickendinner?$android-recipe-filterbar$".
        baseQuickText = baseQuickText.replaceAll("\\s+","");
        Log.d(TAG, baseQuickText);

        return baseQuickText;
    }

    /**
     *
     * @param drawable - the drawable to be converted
     * @return the results of the bitmap object that has been converted to bit map object from a drawable
     */

    public static Bitmap drawableToBitmap(Drawable drawable) {
        Bitmap bitmap;

        // A BitmapDrawable returns its own bitmap, so callers must not recycle it while the
        // drawable is in use. Other drawables are drawn into a new ARGB_8888 bitmap and need a
        // positive intrinsic width and height.
        if (drawable instanceof BitmapDrawable) {
            BitmapDrawable bitmapDrawable = (BitmapDrawable) drawable;
            return bitmapDrawable.getBitmap();
        }else{
            bitmap = Bitmap.createBitmap(drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight(), Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(bitmap);
            drawable.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
            drawable.draw(canvas);
        }
        return bitmap;
    }

    /**
     *
     * @param masterFilterList - the list of filter categories
     * @return true if any category's spinner has a selection
     */

    public static boolean hasOneSelected(List<Category> masterFilterList) {
        for (Category tmpCat : masterFilterList) {
            for (SpinnerSelection tmpSelect : tmpCat.getSpinnerSelections()) {
                if (tmpSelect.getSelected() == true) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Strips HTML tags from a string to leave only plain text.
     *
     * @param html - The string containing HTML.
     * @return The string containing only plain text.
     */
    public static String stripHtml(final String html) {
        // Html.fromHtml also decodes entities: "<b>Save</b> &amp; go" gives "Save & go".
        return Html.fromHtml(html).toString();
    }

    /**
     * Checks to see if a folder name string that the user enters already exists
     * @param folderName the new folder name to add
     * @param recipeFolderList the list of current folders to check for duplicates
     * @return a boolean denoting whether the folder is duplicate or not
     */
    public static boolean isDuplicateFolder(String folderName, List<RecipeFolder> recipeFolderList) {

        for (RecipeFolder tempFolder : recipeFolderList) {
            // The match is exact and case-sensitive, so "Dinner" and "dinner" count as different
            // folders.
            if (tempFolder.getName().equals(folderName)) {
                Log.d(TAG, "Folder exists!");
                return true;
            }
        }
        return false;
    }

    /**
     *
     * Gets error from a volley error response and returns the String value
     *
     * @param error - volley error type
     * @return String
     */
    public static String getDataStringFromVolleyError(VolleyError error) {
        String dataString = null;
        if (error != null && error.networkResponse != null && error.networkResponse.data != null) {
            String jsonData = new String(error.networkResponse.data);
            dataString = jsonData;
        }
        return dataString;
    }

    public static void startFeaturedContent(Activity activity) {
        if (FeaturedContentService.needToUpdateFeaturedServices(activity)) {
            activity.startService(new Intent(activity, FeaturedContentService.class));
        }
    }

    public static void startGetAtgId(Activity activity){
        if(GetAtgIdService.updateAtgId(activity)) {
            activity.startService(new Intent(activity,GetAtgIdService.class));
        }
    }

    /*Helper function to verify service is running*/
    public static boolean isMyServiceRunning(Context activityContext, Class<?> serviceClass) {
        ActivityManager manager = (ActivityManager) activityContext.getSystemService(Context.ACTIVITY_SERVICE);
        // Since Android 8.0, getRunningServices reports only the caller's own services.
        for (ActivityManager.RunningServiceInfo service : manager.getRunningServices(Integer.MAX_VALUE)) {
            if (serviceClass.getName().equals(service.service.getClassName())) {
                return true;
            }
        }
        return false;
    }

    /**
     * Exception safe method for converting a String to a Double.
     *
     * @param valueString The String to be used for conversion.
     * @return The Double, or null if the number is not in a valid format.
     */
    public static Double stringToDoubleConversion(String valueString) {
        Double value = null;

        if (valueString != null) {
            try {
                // Double.valueOf trims whitespace and accepts forms like "1e3" and "NaN". Anything
                // else gives null.
                value = Double.valueOf(valueString);
            } catch (NumberFormatException ignored) { }
        }

        return value;
    }

    /**
     * Exception safe method for converting a String to a Integer.
     *
     * @param valueString The String to be used for conversion.
     * @return The Integer, or null if the number is not in a valid format.
     */
    public static Integer stringToIntegerConversion(String valueString) {
        Integer value = null;

        if (valueString != null) {
            try {
                // Integer.valueOf does not trim and rejects decimals and out-of-range values, so "
                // 5", "5.0" and "2147483648" all give null.
                value = Integer.valueOf(valueString);
            } catch (NumberFormatException ignored) { }
        }

        return value;
    }

    /**
     * Exception safe method for converting a String to a Float.
     *
     * @param valueString The String to be used for conversion.
     * @return The Float, or null if the number is not in a valid format.
     */
    public static Float stringToFloatConversion(String valueString) {
        Float value = null;

        if (valueString != null) {
            try {
                // Same rules as Double.valueOf, but at float precision, so "0.1" becomes the
                // nearest float.
                value = Float.valueOf(valueString);
            } catch (NumberFormatException ignored) { }
        }

        return value;
    }

    /**
     * Returns a safe String representation of the JsonElement parameter value.
     *
     * @param value JsonElement from which to get a String value.
     * @return A String containing the number or string value, or a blank string, if the value is not a  number or String.
     */
    public static String returnJsonElementValueAsString(JsonElement value) {
        String stringValue = "";

        if(value.isJsonPrimitive()) {
            JsonPrimitive primitive = value.getAsJsonPrimitive();

            if (primitive.isNumber()) {
                stringValue += primitive.getAsNumber();
            } else if (primitive.isString()) {
                stringValue = primitive.getAsString();
            } else {
                Log.e(TAG, JSON_NOT_STRING_OR_NUMBER);
            }
        } else {
            Log.e(TAG, JSON_NOT_PRIMITIVE);
        }

        return stringValue;
    }

    /**
     * Returns a safe String parameter value.
     *
     * @param value String value to return.
     * @return The trimmed original value, or an empty string if the original value was null.
     */
    public static String returnValidString(String value) {
        if(value == null)  {
            value = "";
        }

        // The result is trimmed: "  a " gives "a".
        return value.trim();
    }

    /**
     * Returns a safe Boolean parameter value.
     *
     * @param value Boolean value to return.
     * @return The original value, or false, if the original value was null.
     */
    public static Boolean returnValidBoolean(Boolean value) {
        if(value == null)  {
            value = false;
        }

        return value;
    }

    /**
     * Returns a safe Integer parameter value.
     *
     * @param value Integer value to return.
     * @return The original value, or zero, if the original value was null.
     */
    public static Integer returnValidInteger(Integer value) {
        if(value == null)  {
            value = 0;
        }

        return value;
    }

    /**
     * Returns a safe Double parameter value.
     *
     * @param value Double value to return.
     * @return The original value, or zero, if the original value was null.
     */
    public static Double returnValidDouble(Double value) {
        if(value == null)  {
            value = 0.0;
        }

        return value;
    }

    /**
     * Returns a safe instance of provided class type.
     *
     * @param value Object value to return.
     * @return The original value, or a new instance of the class type, if the original value was null.
     */
    @SuppressWarnings("unchecked")
    public static <T> T returnValidInstance(T instance) {
        Object value = instance;
        // Only StoreDetail, ProfileDetail and PersonalizationDetail are accepted. Any other value
        // throws IllegalArgumentException.
        if(value instanceof StoreDetail) {
            if (value == null) {
                value = new StoreDetail();
            } else {
                value = (StoreDetail) value;
            }
        } else if (value instanceof ProfileDetail) {
            if (value == null) {
                value = new ProfileDetail();
            } else {
                value = (ProfileDetail) value;
            }
        } else if (value instanceof PersonalizationDetail) {
            if (value == null) {
                value = new PersonalizationDetail();
            } else {
                value = (PersonalizationDetail) value;
            }
        } else {
            throw new IllegalArgumentException("Error returning an valid instance.");
        }

        return (T) value;
    }

    /**
     * Is responsible for setting the visibility of the curbside information view
     * @param cvCurbSide - this is a card view.
     *                    It is a card view that looks like a button.
     *                    It must be clickable and notifiable to the user
     *                    that they have an item in the cart that requires
     *                    curbside
     */
    public static void setCurbSideVisibility(CardView cvCurbSide){
        // Logged-out users never see the curbside card. Logged-in users see it only when their
        // store id is in Constants.curbsideStores. cvCurbSide must be non-null.
        if(SessionManager.isLoggedIn) {
            if (isCurbSideStore(SessionManager.getStoreId())) {
                cvCurbSide.setVisibility(View.VISIBLE);
            } else {
                cvCurbSide.setVisibility(View.GONE);
            }
        }else{
            cvCurbSide.setVisibility(View.GONE);
        }
    }

    /**
     * Is responsible for setting visibility of the curbside information, but here we are
     *      dealing with a menu to put it in as a list item that allows them to click
     *      it and be taken to the curbside information
     * @param miCurbSide - this is a menu item to act as the curbside item
     */
    public static void setCurbSideVisibility(MenuItem miCurbSide){
        // A null menu item is ignored.
        if(miCurbSide != null) {
            if (SessionManager.isLoggedIn) {
                miCurbSide.setVisible(isCurbSideStore(SessionManager.getStoreId()));
            } else {
                miCurbSide.setVisible(false);
            }
        }
    }

    /**
     * Checks if the storeId passed as a parameter is part of the curbsideStores list.
     *
     * @param storeId StoreId value of curb side store to check.
     * @return True, if the storeId value is in the curbSideStores list,
     *         False otherwise.
     */
    public static boolean isCurbSideStore(String storeId){
        return Constants.curbsideStores.contains(storeId);
    }

    /**
     * Checks if this android version is greater than or equal to the argument.
     *
     * @param android_API_version
     *
     * @return true if this android version is greater than or equal to the
     * argument.
     */
    public static boolean isThisAndroidVersionOrHigher(int android_API_version) {
        return Build.VERSION.SDK_INT >= android_API_version;
    }

    /**
     * Generic method to support old or new Android background setter.  Uses
     * {@link #isThisAndroidVersionOrHigher(int)} method to determine which
     * method to use.
     *
     * @param imageView
     * @param drawable
     */
    @TargetApi(Build.VERSION_CODES.JELLY_BEAN)
    public static void setBackgroundDrawable(ImageView imageView, Drawable drawable) {
        // setBackground exists from API 16 (JELLY_BEAN); older devices use the deprecated setter.
        if (Utils.isThisAndroidVersionOrHigher(Build.VERSION_CODES.JELLY_BEAN)) {
            imageView.setBackground(drawable);
        } else {
            //noinspection deprecation
            imageView.setBackgroundDrawable(drawable);
        }
    }

    /**
     * Returns two letter country code used with {@link android.telephony.PhoneNumberUtils#formatNumber(String, String)}
     * for phone formatting.
     *
     * @param locale Locale to determine country code.
     * @return Two letter country code.
     */
    public static String returnCountryCodeForPhoneFormatting(String locale) {
        String countryCode = USA_CODE;

        if (!isEmptyStr(locale)) {
                locale = locale.toLowerCase();

                //checking beginning of string
                String localeBeginningString = locale.substring(0,Math.min(locale.length(), THREE));

                // Only Spanish locales outside the US map to Mexico. "es_MX" gives "MX", while
                // "es_US" and "en_US" give "US". A bare "es" also stays "US", because its first
                // three characters are not "es_".
                if(localeBeginningString.equals(ES + "_") && !locale.contains(ES + "_" + USA_CODE_LOWERCASE)){
                    countryCode = MEXICO_CODE;
                }
            }

        return countryCode;
    }

    /**
     * Sets up Crashlytics user information using the ProfileDetail object info.
     *
     * @param profileDetailObj The ProfileDetail object.
     */
    public static void setupCrashUserInfo(ProfileDetail profileDetailObj) {
        // getStoreDetail() must be non-null whenever the profile is. Nothing is set unless a store
        // name exists. The user name is "First Last StoreName" and needs both names, while the
        // email is set whenever it is present.
        if (profileDetailObj != null && profileDetailObj.getStoreDetail().getStoreName() != null) {
            if (profileDetailObj.getFirstName() != null && profileDetailObj.getLastName() != null) {
                Crashlytics.getInstance().core.setUserName(profileDetailObj.getFirstName() + " " + profileDetailObj.getLastName() + " " + profileDetailObj.getStoreDetail().getStoreName());
            }

            if (profileDetailObj.getEmail() != null) {
                Crashlytics.getInstance().core.setUserEmail(profileDetailObj.getEmail());
            }
        }
    }

    /**
     * Checks if the featuredContent parameter has an image.
     *
     * @param featuredContent Featured content to be used to get image information.
     * @return True, if the featuredContent has an image value and together they are not null or empty strings,
     *         False otherwise
     */
    public static boolean hasImage(FeaturedContent featuredContent) {
        return  featuredContent != null && !isEmptyStr(featuredContent.getImage());
    }

    /**
     * Adds all notes in a collection to an Entity OneToMany ForeignCollection.
     *
     * @param foreignCollection ForeignCollection to add notes to.
     * @param notes Collection of notes from an external source.
     */
    public static void addNotesToForeignCollection(ForeignCollection<Note> foreignCollection, Collection<Note> notes) {
        if(notes != null) {
            for(Note note : notes) {
                // ForeignCollection.add also writes each note to the database table behind the
                // collection. Null notes means nothing is added.
                foreignCollection.add(note);
            }
        }
    }

    public static String formNotesToShoppingItemId(ShoppingItem shoppingItem) {
        // Item id "123" on list 45 gives "123-45". A null at any step, or an empty item id, gives
        // null.
        return shoppingItem != null && shoppingItem.getItemId() != null && shoppingItem.getShoppingList() != null &&
        shoppingItem.getShoppingList().getId() != null && !"".equals(shoppingItem.getItemId())
                ? shoppingItem.getItemId() + DASH + shoppingItem.getShoppingList().getId()
                : null;
    }

    public static String formNotesToShoppingItemId(StageShoppingItem stageShoppingItem) {
        // Builds the same "itemId-listId" key from a staged item. Here only null values give null.
        return stageShoppingItem != null && stageShoppingItem.getItemId() != null && stageShoppingItem.getShoppingListId() != null
                ? stageShoppingItem.getItemId() + DASH + stageShoppingItem.getShoppingListId()
                : null;
    }

    /**
     * Sets up Picasso Request using the imageUrl value.
     *
     * @param picasso Picasso object used to load image.
     * @param imageUrl Image url string to setup Picasso to load image.
     * @return Picasso RequestCreator object.
     */
    public static RequestCreator picassoLoad(Picasso picasso, String imageUrl) {
        // A whitespace-only URL is passed on as null, and null stays null.
        if(imageUrl != null && imageUrl.trim().length() == 0) {
            imageUrl = null;
        }

        return picasso.load(imageUrl);
    }

    /**
     * Sets up Picasso Request using the imageUrl value without caching.
     *
     * @param picasso Picasso object used to load image.
     * @param imageUrl Image url string to setup Picasso to load image.
     * @return Picasso RequestCreator object.
     */
    public static RequestCreator picassoLoadNoCache(Picasso picasso, String imageUrl) {
        if(imageUrl != null && imageUrl.trim().length() == 0) {
            imageUrl = null;
        }

        return picasso.load(imageUrl).memoryPolicy(MemoryPolicy.NO_CACHE);
    }

    /**
     * Returns a String version of the input parameter all in lower case
     * and with leading and trailing whitespace removed.
     *
     * @param value String to be made lower case and have the whitespace trimmed.
     * @return Lower case String stripped of leading and trailing whitespace. A
     * blank String will be returned if the parameter was null.
     */
    public static String returnTrimmedLowercaseString(String value) {
        String resultString = "";

        if(value != null) {
            resultString = value.toLowerCase().trim();
        }

        return resultString;
    }

    /**
     * Compares two drawables to see if their heights or widths differ.
     *
     * @param oldDrawable The older Drawable.
     * @param newDrawable THe newer Drawable.
     * @return True if the heights or widths differ, False otherwise.
     */
    public static boolean drawablesDiffer(@NonNull Drawable oldDrawable, @NonNull Drawable newDrawable) {
        return (oldDrawable.getIntrinsicHeight() != newDrawable.getIntrinsicHeight()) || (oldDrawable.getIntrinsicWidth() != newDrawable.getIntrinsicWidth());
    }

    /**
     * Formats a phone number, using the country code of the default locale on SDK 21 and higher.
     *
     * @param phoneNumber Phone number to format.
     * @return Formatted phone number.
     */
    @TargetApi(21)
    public static String formatPhoneNumber(String phoneNumber) {
        String variableFormattedPhoneNumberText = "";

        if(!isEmptyStr(phoneNumber)) {
            // Below API 21 the one-argument formatNumber is used, so the country code plays no
            // part.
            if (isThisAndroidVersionOrHigher(21)) {
                variableFormattedPhoneNumberText = PhoneNumberUtils.formatNumber(phoneNumber, returnCountryCodeForPhoneFormatting(Locale.getDefault().toString()));
            } else {
                variableFormattedPhoneNumberText = PhoneNumberUtils.formatNumber(phoneNumber);
            }
        }

        return variableFormattedPhoneNumberText;
    }

    /**
     * Formats a phone number, using the country code of the store's state on SDK 21 and higher.
     *
     * @param phoneNumber Phone number to format.
     * @param storeStateAbbreviation 2 digit state abbreviation
     * @return Formatted phone number.
     */
    @TargetApi(21)
    public static String formatPhoneNumber(String phoneNumber,  String storeStateAbbreviation) {
        String variableFormattedPhoneNumberText = "";
        // This is an exact, case-sensitive match. Only "TX" gives "US"; every other value,
        // including "tx", gives "MX". storeStateAbbreviation must be non-null.
        String countryCode = storeStateAbbreviation.equals(Utils.TX) ? Utils.USA_CODE : Utils.MEXICO_CODE;

        if(!isEmptyStr(phoneNumber)) {
            // As in the one-argument version, the country code is used only on API 21 and higher.
            if (isThisAndroidVersionOrHigher(21)) {
                variableFormattedPhoneNumberText = PhoneNumberUtils.formatNumber(phoneNumber, countryCode);
            } else {
                variableFormattedPhoneNumberText = PhoneNumberUtils.formatNumber(phoneNumber);
            }
        }

        return variableFormattedPhoneNumberText;
    }

    /**
     * Generates a long duration snack bar at the bottom of the view
     * provided. Simple means no action button for the snack bar.
     *
     * @param view The view at the bottom of which the snack bar will show.
     * @param message The string message to be shown in the snack bar.
     */
    public static void displayLongSimpleSnackbar(View view, String message) {
        if (view != null) {
            displaySnackBar(Snackbar.make(view, message, Snackbar.LENGTH_LONG));
        }
    }

    /**
     * Generates a short duration snack bar at the bottom of the view
     * provided. Simple means no action button for the snack bar.
     *
     * @param view The view at the bottom of which the snack bar will show.
     * @param message The string message to be shown in the snack bar.
     */
    public static void displayShortSimpleSnackbar(View view, String message) {
        if (view != null) {
            displaySnackBar(Snackbar.make(view, message, Snackbar.LENGTH_SHORT));
        }
    }

    /**
     * Returns the Activity found given a view. If the view is backed by a context
     * that is associated with an activity this will return that activity.
     *
     * @param view A view that top level will have a Context associated with a Activity.
     * @return The Activity found for the view. Null if no associated activity is found.
     */
    public static Activity getRequiredActivity(View view) {
        // Follows the ContextWrapper chain through getBaseContext until an Activity turns up.
        // Returns null at the first context that is not a wrapper.
        Context context = view.getContext();

        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }

    /**
     * Generates a long duration snack bar at the bottom of the view
     * with an action button.
     *
     * @param view The view at the bottom of which the snack bar will show.
     * @param message The string message to be shown in the snack bar.
     * @param actionButtonText The text for the action button text to show.
     * @param listener The callback for when the snack bar action button is tapped.
     * @param textColor The color that the text should be for the snack bar.
     */
    public static void displayLongActionSnackbar(View view, String message, String actionButtonText,
                                                 View.OnClickListener listener, int textColor) {

        if (view != null) {
            final Snackbar snackbar = Snackbar.make(view, message, Snackbar.LENGTH_LONG)
                    .setAction(actionButtonText, listener)
                    .setActionTextColor(textColor);
            displaySnackBar(snackbar);
        }
    }

    /**
     * Generates a short duration snack bar at the bottom of the view
     * with an action button.
     *
     * @param view The view at the bottom of which the snack bar will show.
     * @param message The string message to be shown in the snack bar.
     * @param actionButtonText The text for the action button text to show.
     * @param listener The callback for when the snack bar action button is tapped.
     * @param textColor The color that the text should be for the snack bar.
     */
    public static void displayShortActionSnackbar(View view, String message, String actionButtonText,
                                                  View.OnClickListener listener, int textColor) {
        if (view != null) {
            final Snackbar snackbar = Snackbar.make(view, message, Snackbar.LENGTH_SHORT)
                    .setAction(actionButtonText, listener)
                    .setActionTextColor(textColor);
            displaySnackBar(snackbar);
        }
    }

    /**
     * Displays a given snack bar at the bottom of the view.
     *
     * @param snackbar The Snackbar to show.
     */
    public static void displaySnackBar(Snackbar snackbar) {
        final View snackView = snackbar.getView();
        // Setup for setting color of snack bar text
        if (snackView != null) {
            // The cast assumes the design library's snackbar_text view is a TextView. The text is
            // always set to white, and the snackbar is shown only when it has a view.
            final TextView textSnackbarView = (TextView) snackView.findViewById(R.id.snackbar_text);
            textSnackbarView.setTextColor(Color.WHITE);
            snackbar.show();
        }
    }

    /**
     * Returns True if a given snackbar is showing currently.
     *
     * @param snackbar The Snackbar that is to be checked.
     * @return Whether or not the Snackbar is visible or not. Returns False
     * if the view or the snackbar is null.
     */
    public static boolean snackbarIsShowing(Snackbar snackbar) {
        return snackbar != null && snackbar.getView() != null ? snackbar.getView().isShown() : false;
    }

    /**
     * Shows a short toast using the static context provided by HebApplication.
     *
     * @param message Message to display in the toast.
     */
    public static void displayShortToast(String message) {
        Context toastContext = HebApplication.getContext();
        // With no application context, nothing is shown and nothing is reported.
        if(toastContext != null) {
            Toast.makeText(toastContext, message, Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Shows a long toast using the static context provided by HebApplication.
     *
     * @param message Message to display in the toast.
     */
    public static void displayLongToast(String message) {
        Context toastContext = HebApplication.getContext();
        if(toastContext != null) {
            Toast.makeText(toastContext, message, Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Shows a long toast using the static context provided by HebApplication.
     *
     * @param message Message to display in the toast.  This message will
     *                have ' Please try again.' appended to it.
     */
    public static void displayLongErrorToast(String message) {
        Context toastContext = HebApplication.getContext();
        if(toastContext != null) {
            Toast.makeText(toastContext, message + " Please try again.", Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Shows a long toast using the static context provided by HebApplication and
     * a list of RestErrors.
     *
     * @param errors List of order errors that have a message to display in the toast.
     */
    public static void displayLongRestErrorToast(List<OrderErrors> errors) {
        if(errors != null) {
            StringBuilder toastMessageBuilder = new StringBuilder();

            for(OrderErrors tempError : errors) {
                // Each message goes on its own line, with a newline after the last one too.
                toastMessageBuilder.append(tempError.getMessage() + "\n");
            }

            displayLongToast(toastMessageBuilder.toString());
        }
    }

    /**
     * Gets the height of the screen.
     * @param context context to determine screen height
     * @return height of the screen in pixels.
     */
    public static int getScreenHeight(final Context context) {
        // The first non-zero result is cached in a static field for the life of the process. Later
        // calls return it even after orientation or window size changes.
        if(screenHeight == 0) {
            WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
            Display display = wm.getDefaultDisplay();

            Point size = new Point();
            display.getSize(size);

            screenHeight = size.y;
        }

        return screenHeight;
    }

    /**
     * Gets the width of the screen.
     * @param context context to determine the screen width
     * @return width of the screen in pixels.
     */
    public static int getScreenWidth(final Context context) {
        // Cached like getScreenHeight; the first non-zero width is kept.
        if(screenWidth == 0) {
            WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
            Display display = wm.getDefaultDisplay();

            Point size = new Point();
            display.getSize(size);

            screenWidth = size.x;
        }

        return screenWidth;
    }

    public static String removeLeadingZeros(String string){
        int firstZeroIndex;
        // Removes one leading zero at a time while the string starts with "0": "00720" gives "720"
        // and "000" gives "". Null input throws.
        while((firstZeroIndex = string.indexOf("0")) == 0){
            string = string.substring(1);
        }
        return string;
    }

    /**
     * Removes the first part of the the string's toString() representation.  When
     * calling this method must pass in the toString()
     *
     * @param possibleClassName a string of an object's toString() method
     * @return the actual string without the class'
     */
    public static String removeBeginningClassText(String possibleClassName) {

        // Always drops the first six characters ("class ".length()), whether or not the prefix is
        // there. "class java.lang.String" gives "java.lang.String". Input shorter than six
        // characters throws.
        return possibleClassName.substring(CLASS_SPACE_CONST.length());
    }

    /**
     * Finishes an activity if allowed and wanted.
     * @param context activity context
     * @return if the activity finished or not
     */
    public static boolean finishActivity(Context context) {
        boolean isFinished = false;

        if(context != null) {
            if(context instanceof Activity) {
                ((Activity) context).finish();
                isFinished = true;
            }
        }

        return isFinished;
    }

    /**
     * Provides a default behavior to menu coloring that is used across our application.
     * @param activity activity with a given menu
     * @param menu menu to color
     */
    public static void colorMenu(Activity activity, Menu menu) {
        MenuColorizer.colorMenu(activity, menu, activity.getResources().getColor(R.color.White));
    }

    /**
     * Clears the searchView that is passed in regardless of how the searchView became
     * opened.
     * @param searchView the searchView to check for and then clear if visible
     */
    public static void clearSearchView(SearchView searchView) {
        if (isSearchViewVisible(searchView)) {
            // Passing false clears the query without submitting it. Nothing happens unless the
            // view is visible.
            searchView.setQuery("", false);
        }
    }

    /**
     * Checks to see if the searchView is visible or if we are working with a null instance of the
     * searchView
     * @param searchView the searchView to check
     * @return boolean whether the view is visible or not
     */
    public static boolean isSearchViewVisible(SearchView searchView) {
        return searchView != null && searchView.getVisibility() == View.VISIBLE;
    }

    /**
     * Compares the two passwords
     * @param one checks to see if this password
     * @param two starts with this one
     * @return matches
     */
    public static boolean passwordComparator(String one, String two) {
        // True when one starts with two: ("abc123", "abc") gives true and ("ab", "abc") gives
        // false. An empty two always matches.
        return one.length() >= two.length() && one.substring(0,two.length()).equals(two);
    }

    /**
     * Leaves the progress bar unchanged.
     * @param activity activity we are on
     * @param progressBar progress bar
     */
    public static void colorProgressBar(Activity activity, ProgressBar progressBar) {
    }

    /**
     * Returns a lowercased string without any spaces or underscores
     * @param passedString to be converted and formatted
     * @return the new string to be formatted
     */
    public static String returnLowerCasedNonSpacedPlainString(String passedString) {
        // "_" is passed as a regex but has no special meaning. Only underscores and plain spaces
        // are removed: "Fresh_Produce Deals" gives "freshproducedeals". Tabs inside the text
        // remain, since trim clears only the ends.
        return passedString.replaceAll(UNDERSCORE, "").replaceAll(" ", "").toLowerCase().trim();
    }

    /**
     * Sets up and runs the ShoppingItemSyncService provided an activity
     * @param activity to use to start the service
     */
    public static void runShoppingItemSync(Activity activity) {
        IntentFilter localIntentFilter = new IntentFilter("com.soldavex.android.SHOPPING_LIST_ITEM_SYNC_FINISHED");
        localIntentFilter.addAction("com.soldavex.android.PROGRESS_DIALOG_BROADCAST_INIT");
        localIntentFilter.addAction("com.soldavex.android.PROGRESS_DIALOG_BROADCAST_FINISH");
        ShoppingItemService.startShoppingItemService(activity, 3,
                null, null);
        Log.i(TAG, Utils.SHOPPING_ITEM_SYNC_START);
    }

    /**
     * This formula allows for a color state list to not interact overly intensely with the color
     * states - whether it is checked or not, active or not
     * @param color the color you would like to change
     * @return the color state list that has changed states
     */
    public static ColorStateList returnNavigationViewColorStateList(int color) {
        // ColorStateList uses the first spec that matches. Every view is either enabled or not, so
        // the first two entries already cover all states, and with identical colors every state
        // yields color.
        int[][] states = new int[][] {
                new int[]{android.R.attr.state_enabled},
                new int[]{-android.R.attr.state_enabled},
                new int[]{-android.R.attr.state_checked},
                new int[]{android.R.attr.state_pressed}
        };

        int[] colors = new int[] {
                color,
                color,
                color,
                color
        };

        ColorStateList csl = new ColorStateList(states, colors);
        return csl;
    }

    /**
     * Strikes out the price text
     * @param tv the TextView to strike out
     */
    public static void strikeoutPrice(TextView tv) {
        tv.setPaintFlags(tv.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
    }


    /**
     * Adds a text view for each AppliedPromotion to the layout
     * @param context - context used to create textviews.
     * @param promotions - list of promotions to add.
     * @param linearLayout - base linear layout to put promotion into.
     */
    public static void addPromosToView(Context context, List<AppliedPromotion> promotions, LinearLayout linearLayout) {
        if (promotions != null) {
            for (AppliedPromotion tempPromo : promotions) {
                TextView txtView = new TextView(context);
                txtView.setText(tempPromo.toString());
                txtView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 12);
                txtView.setTextColor(Color.parseColor("#DC291E")); // red text color

                linearLayout.addView(txtView);
            }

        }
    }

    /**
     *
     * Adds the description of each applied promo to the view provided
     *
     * @param context - the context for which to make the new text views for
     * @param promotions - the list of applied promotions
     * @param linearLayout - the linear layout to add these dynamic text views to
     */
    public static void addAppliedPromosToView(Context context, List<AppliedPromotion> promotions, LinearLayout linearLayout) {
        if (promotions != null) {
            for (AppliedPromotion tempPromo : promotions) {
                TextView textView = new TextView(context);
                textView.setText(tempPromo.getPromoDesc());
                textView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 12);
                textView.setTextColor(Color.parseColor("#DC291E")); // red text color

                linearLayout.addView(textView);
            }
        }
    }

    /**
     *
     * @param context - the context for which to inflate the views to
     * @param promoList - the list of items to display in the view as a text value
     * @param rlBase - the relative layout to add these linear layouts to
     */
    public static void addOrderTotalPromosToView(Context context, List<com.soldavex.android.model.cart.AppliedPromotion> promoList, RelativeLayout rlBase) {
        if (promoList != null) {
            int previousRowId = View.NO_ID;
            for (com.soldavex.android.model.cart.AppliedPromotion tempPromo : promoList) {
                LinearLayout linearLayout = new LinearLayout(context);
                // Each row splits its width evenly. Both texts have width 0 and weight 1, with the
                // code on the left and the amount right-aligned.
                linearLayout.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
                linearLayout.setOrientation(LinearLayout.HORIZONTAL);

                TextView txtView1 = new TextView(context);
                txtView1.setText(tempPromo.getPromoCode());
                txtView1.setTextColor(Color.parseColor("#DC291E")); // red text color
                LinearLayout.LayoutParams params1 = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT);
                params1.weight = 1.0f;
                txtView1.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16);
                txtView1.setLayoutParams(params1);

                TextView txtView2 = new TextView(context);
                txtView2.setText(tempPromo.getDiscountAmount());
                txtView2.setTextColor(Color.parseColor("#DC291E")); // red text color
                LinearLayout.LayoutParams params2 = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT);
                params2.weight = 1.0f;
                txtView2.setGravity(Gravity.RIGHT);
                txtView2.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16);
                txtView2.setLayoutParams(params2);

                linearLayout.addView(txtView1);
                linearLayout.addView(txtView2);

                linearLayout.setId(ViewCompat.generateViewId());
                RelativeLayout.LayoutParams rowParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
                if (previousRowId != View.NO_ID) {
                    rowParams.addRule(RelativeLayout.BELOW, previousRowId);
                }
                rlBase.addView(linearLayout, rowParams);
                previousRowId = linearLayout.getId();
            }
        }
    }

    /**
     *
     * Adds the view, but also makes the bottom promo divider visible if its not already
     *
     * @param context - the context for which to inflate the views to
     * @param promoList - the list of items to display in the view as a text view
     * @param rlBase - the relative layout to add these linear layouts to
     * @param bottomPromoDivider - the divider just below the promo layout to show
     */
    public static void addOrderTotalPromosToCartView(Context context, List<com.soldavex.android.model.cart.AppliedPromotion> promoList, RelativeLayout rlBase, View bottomPromoDivider) {
        if (promoList != null) {
            addOrderTotalPromosToView(context, promoList, rlBase);
            // The divider becomes visible for any non-null list, even an empty one.
            bottomPromoDivider.setVisibility(View.VISIBLE);
        }
    }

    /**
     *
     * @param context - the current context to build the views with
     * @param promoList - the list of promotions to display
     * @param rlBase - the relative layout to add the rows to
     */
    public static void addGiftCardDetailsToOrderView(Context context, List<com.soldavex.android.model.cart.AppliedPromotion> promoList, RelativeLayout rlBase) {
        if (promoList != null) {
            for (com.soldavex.android.model.cart.AppliedPromotion tempPromo : promoList) {
                LinearLayout linearLayout = new LinearLayout(context);
                linearLayout.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
                linearLayout.setOrientation(LinearLayout.HORIZONTAL);

                TextView txtView1 = new TextView(context);
                txtView1.setText(tempPromo.getPromoCode());
                LinearLayout.LayoutParams params1 = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT);
                params1.weight = 1.0f;
                txtView1.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14);
                txtView1.setLayoutParams(params1);

                TextView txtView2 = new TextView(context);
                txtView2.setText(tempPromo.getDiscountAmount());
                LinearLayout.LayoutParams params2 = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT);
                params2.weight = 1.0f;
                txtView2.setGravity(Gravity.RIGHT);
                txtView2.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14);
                txtView2.setLayoutParams(params2);

                linearLayout.addView(txtView1);
                linearLayout.addView(txtView2);

                rlBase.addView(linearLayout);
            }
        }
    }

    /**
     * Converts a "pixel value" into a scaled down "sp value" based on the scaled
     * density
     *
     * @param context - activity
     * @param px - pixel values to scale
     * @return result
     */
    public static float pixelsToSp(Context context, float px) {
        // 30 px with a scaledDensity of 3.0 gives 10 sp. scaledDensity includes the user's font
        // scale.
        float scaledDensity = context.getResources().getDisplayMetrics().scaledDensity;
        return px / scaledDensity;
    }

    /**
     *
     * Formats the date in the MM/dd/yyyy pattern.
     *
     * @param time the DateTime object to format
     * @return a dateString in a specific format
     */
    public static String returnStandardDateString(DateTime time) {
        // 14 Aug 2017 gives "08/14/2017".
        DateTimeFormatter format = DateTimeFormat.forPattern("MM/dd/yyyy");
        return format.print(time);
    }

    /**
     * Returns the string month of the year that conforms to `month` + " " + `year`
     * @param time - the datetime to extract from and return
     * @return the value of `month` + " " + `year`
     */
    public static String returnMonthAndYearString(DateTime time) {
        DateTime.Property pMonth = time.monthOfYear();
        String formattedMonth = pMonth.getAsText();
        int year = time.getYear();
        String yearString = String.valueOf(year);

        return formattedMonth + " " + yearString;
    }

    /**
     * Returns the set of month and year strings `month` + " " + `year` ie August 2017 from the
     *  list of orders passed
     *
     * @param orders list of orders to extract the date and convert
     * @return the list of formatted month and year strings from the specified orders
     */
    public static Set<String> returnMonthAndYearStringSet(List<Order> orders) {
        // Month names come from getAsText in the default locale, e.g. "August 2017" in English, so
        // the keys depend on the device language.
        List<DateTime> datesList = new ArrayList<>();
        for (Order tempOrder : orders) {
            datesList.add(getDateTime(tempOrder.getSubmittedDate()));
        }

        //this will order most recent first
        Collections.sort(datesList, DateTimeComparator.getDateOnlyInstance());
        // Date-only comparison ignores the time of day. Sorting ascending and then reversing puts
        // the newest first, e.g. 03/2017, 01/2017, 12/2016.
        Collections.reverse(datesList);

        //add month and year strings to the set, respect the date time order
        //because it is a linkedhashset which maintains insertion order
        Set<String> monthAndYearSet = new LinkedHashSet<>();
        for (DateTime tempDate : datesList) {
            //even if we repeat on the same month and year again, wont be a duplicate
            monthAndYearSet.add(returnMonthAndYearString(tempDate));
        }

        return monthAndYearSet;
    }

    /**
     * DateTime parser
     * @param date string in MM/dd/yyyy format to convert into a DateTime object
     * @return DateTime representation of the date
     */
    public static DateTime getDateTime(String date) {
        // Any other format, e.g. "2017-08-14", throws IllegalArgumentException.
        return DateTimeFormat.forPattern("MM/dd/yyyy").parseDateTime(date);
    }

    /**
     * Groups the orders by month and year, most recent month first
     *
     * @param orders - represents the list of orders provided from the server
     * @return a map from month and year strings to the orders submitted in that month
     */
    public static LinkedHashMap<String, List<Order>> returnOrderAdapterObjectMap(List<Order> orders) {
        // Groups orders under "Month Year" keys with the newest month first. Within a month,
        // orders keep their order from the input list. Every submitted date must parse as
        // MM/dd/yyyy, or getDateTime throws.
        LinkedHashMap<String, List<Order>> orderAdapterObjectMap = new LinkedHashMap<>();

        //set keys first
        Set<String> monthAndYearStrings = returnMonthAndYearStringSet(orders);
        for (String monthAndYear : monthAndYearStrings) {
            orderAdapterObjectMap.put(monthAndYear, new ArrayList<Order>());
        }

        //add values to each key accordingly (note. for each loop maintains orders original order)
        for (Order tempOrder : orders) {
            String monthAndYear = Utils.returnMonthAndYearString(Utils.getDateTime(tempOrder.getSubmittedDate()));
            // The keys and this lookup both go through returnMonthAndYearString, so their formats
            // match. If either side changes format alone, get returns null and add throws.
            orderAdapterObjectMap.get(monthAndYear).add(tempOrder);
        }

        return orderAdapterObjectMap;
    }

    /**
     * Used to load the cart product image
     *
     * @param activity - represents the current activity displayed (cart detail view)
     * @param imageName - represents the specific name of the image
     * @param imageView - represents the view specifically to place the picasso image in
     */
    public static void loadCartProductImage(Activity activity, String imageName, ImageView imageView) {
        Picasso picasso = Picasso.with(activity);

        // The image size bucket follows setProductImageUrl's rules for this activity.
        picassoLoad(picasso, Utils.setProductImageUrl(imageName, activity))
                .fit()
                .centerInside().into(imageView, new PicassoCallback(null, imageView));
    }

    /**
     * Go to activity provided.
     *
     * @param packageContext the context that the target activity is in
     * @param activityClass  the java class to start
     */
    public static void goToActivity(Context packageContext, Class<?> activityClass) {
        Intent activityIntent = new Intent(packageContext, activityClass);
        activityIntent.setFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
        // NEW_TASK allows starting from a context that is not an Activity, such as the application
        // context.
        activityIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        packageContext.startActivity(activityIntent);
    }

    /**
     * Go to activity provided.
     *
     * @param packageContext the context that the target activity is in
     * @param intent the pre-baked intent to start
     */
    public static void goToActivity(Context packageContext, Intent intent) {
        // setFlags replaces every flag already on the passed intent, so flags the caller set are
        // lost. Only NO_ANIMATION and NEW_TASK remain.
        intent.setFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        packageContext.startActivity(intent);
    }

    /**
     * This will convert the dp value to an integer value. Is not specific in anyway
     * from what resources the value is coming from specifically.
     * @param resources - resources object to be accessed used to convert dp to ints
     * @param dpInValue - the int value of the dp or padding value desired to make the dp in another
     *                  method apparent to integer usage
     * @return the converted integer value to used in many different scenarios (also
     * ex: a getDimension cannot accept a dp value)
     */
    public static int getIntValueInDp(Resources resources, int dpInValue) {
        // Adds 0.5 before truncating, which rounds to the nearest pixel. 5 dp at density 1.5 is
        // 7.5 + 0.5, giving 8; at density 2.0 it is 10.5, giving 10.
        int fiveDp = (int) (dpInValue * resources.getDisplayMetrics().density + 0.5f);
        return fiveDp;
    }

    /**
     *
     * @param dateString - the value of the current date
     * @return the date in MM/dd/yyyy format when it was given as dd/MM/yyyy, the original string if it
     * contains dashes, or an empty string if it could not be parsed
     */
    public static String returnAmericanFormattedDateString(String dateString) {

        //strings separated with dashes are returned unchanged
        if (!dateString.contains("-")) {

            // "25/12/2017" gives "12/25/2017". A string that also parses as dd/MM is always
            // swapped, so "05/12/2017" becomes "12/05/2017". One whose first part is above 12,
            // e.g. "12/25/2017", fails to parse and gives "". Strings with dashes skip parsing,
            // and the input must be non-null.
            try {
                DateTimeFormatter parserDateFormat = DateTimeFormat.forPattern("dd/MM/yyyy");
                DateTime dateTime = parserDateFormat.parseDateTime(dateString);
                DateTimeFormatter printerDateFormat = DateTimeFormat.forPattern("MM/dd/yyyy");
                dateString = printerDateFormat.print(dateTime);
            }
            catch (IllegalArgumentException iae){
                dateString = "";
            }
        }

        return dateString;
    }


    /**
     * Turns "MM-yyyy" into the last day of that month as "MM-dd-yyyy": "02-2016" gives
     * "02-29-2016" and "04-2017" gives "04-30-2017". Input that does not parse gives "".
     */
    public static String monthAndYearToStandardDateString(String dateString) {

        String endDateString = "";

        try {
            DateTimeFormatter parserDateFormat = DateTimeFormat.forPattern("MM-yyyy");
            DateTime dateTime = parserDateFormat.parseDateTime(dateString);

            Calendar calendar = Calendar.getInstance();
            int year = dateTime.getYear();
            int month = dateTime.getMonthOfYear();
            // Calendar months are zero based, Joda months start at one
            calendar.set(year, month - 1, 1);
            // Day 1 exists in every month, so the calendar sits in the target month before its
            // length is read.
            int day = calendar.getActualMaximum(Calendar.DAY_OF_MONTH);

            endDateString = Utils.returnTwoDigitMonth(month) + "-" + day + "-" + year;

        } catch (IllegalArgumentException iae) {}

        return endDateString;
    }

    /**
     * "12-2017" gives true; "12/2017" and "13-2017" give false.
     */
    public static boolean isMonthAndYearDateString(String dateString) {

        boolean isMonthAndDate = false;

        try {
            DateTimeFormatter parserDateFormat = DateTimeFormat.forPattern("MM-yyyy");
            DateTime dateTime = parserDateFormat.parseDateTime(dateString);

            isMonthAndDate = true;
        } catch (IllegalArgumentException ia) {}

        return isMonthAndDate;
    }

    /**
     * Turns a month like 4 into 04.
     *
     * @param month - represents the calendar month to convert
     * @return the month as a string, prefixed with '0' if it has a single digit
     */
    public static String returnTwoDigitMonth(int month) {
        String twoDigitMonthString = month + "";

        // 4 gives "04" and 12 gives "12". The value is only padded up to two characters.
        if (twoDigitMonthString.length() < 2) {
            twoDigitMonthString = "0" + twoDigitMonthString;
        }

        return twoDigitMonthString;
    }

    /**
     * Masks the card number unless it has been masked already
     *
     * @param cardNumber - represents the passed card number to mask
     * @return the masked string
     */
    public static String returnMaskedNumber(String cardNumber) {

        // Input that contains a lowercase 'x' counts as already masked and is returned unchanged.
        // Otherwise the result is twelve 'x' followed by the last four characters, whatever the
        // input length: "1234567890" gives "xxxxxxxxxxxx7890". cardNumber must be non-null, and
        // non-empty input needs at least four characters.
        if (!cardNumber.contains("x")) {

            if (Utils.isEmptyStr(cardNumber)) {

                cardNumber = "";

            } else {

                cardNumber = "xxxxxxxxxxxx" + cardNumber.substring(cardNumber.length() - 4);
            }
        }

        return cardNumber;
    }

    public static String returnMaskedCcNumber(String ccNumber) {

        // The last four characters are kept. Every earlier character becomes '*', except
        // characters equal to Constants.CHAR_SPACE, which stay as spaces. "4111111111111111" gives
        // "************1111". The input needs at least four characters.
        String lastFourLuhn = ccNumber.substring(ccNumber.length() - 4);
        String ccNumPartial = ccNumber.substring(0, ccNumber.length() - 4);

        String newCcNum = "";

        char [] ccNumPartialArr = ccNumPartial.toCharArray();

        for(char cc : ccNumPartialArr)
        {
            if (cc != Constants.CHAR_SPACE) {
                newCcNum += "*";
            } else {
                newCcNum += " ";
            }
        }

        newCcNum += lastFourLuhn;

        return newCcNum;
    }

    /**
     * Makes the quantity field uneditable.
     * @param tvQuantity TextView
     */
    public static void makeQtyFieldUneditable(TextView tvQuantity) {
        // Removing the key listener stops editing, while disabling the view and clearing focusable
        // and clickable stop focus and taps.
        tvQuantity.setKeyListener(null);
        tvQuantity.setEnabled(false);
        tvQuantity.setFocusable(false);
        tvQuantity.setClickable(false);
    }

    /*
    * converts a list of strings to a charsequence array
    * needed for passing the notes to the Alert Dialogs
    * @param results list of Notes in string form
    * @return array of CharSequences
    * */
    public static CharSequence[] stringedListToCharSequenceArray(List<String> results) {
        CharSequence[] noteArray = new CharSequence[results.size()];
        // The array is sized to the list, so toArray fills it directly.
        return results.toArray(noteArray);
    }

    /**
     * Looks at a relative layout and adds a line beneath a given text view in that layout
     * @param location - the context of the add sep view
     * @param lastTextView - the last text view to add the line under
     * @param addSepView - the layout for which to add the new child view to
     */
    public static void addSeparator(Context location, TextView lastTextView, RelativeLayout addSepView) {

        View line = new View(location);
        RelativeLayout.LayoutParams lineParams =
                new RelativeLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, 7);

        lineParams.setMargins(0, 0, 0, 0);
        lineParams.addRule(RelativeLayout.BELOW, lastTextView.getId());

        line.setLayoutParams(lineParams);
        line.setBackgroundColor(location.getResources().getColor(R.color.Black));
        line.setPadding(0, 0, 0, 0);
        addSepView.addView(line);
    }

    /**
     * Returns the value of the BufferedReader string, or an empty string
     * if an error occurs.
     *
     * @param bufferedReader BufferedReader that returned expected response
     *                       from ClearCommerceService.
     * @return String value of the BufferedReader or an empty string, if
     * an error occurred.
     */
    public static String returnBufferedReaderString(BufferedReader bufferedReader) {
        StringBuilder clearCommerceStringBuilder = new StringBuilder();
        String currentLine;

        try {
            // Lines are joined without separators, so "a\nb" becomes "ab". On IOException
            // everything read so far is dropped and "" is returned. The reader is not closed here;
            // the caller owns it.
            while ((currentLine = bufferedReader.readLine()) != null) {
                clearCommerceStringBuilder.append(currentLine);
            }
        } catch (IOException e) {
            Log.e(TAG, "An error occurred while " +
                    "obtaining the Clear Commerce data.");
            return "";
        }

        return clearCommerceStringBuilder.toString();
    }

    /**
     * Strips a String of all special characters.
     *
     * @param productNameParam String to have special characters stripped.
     * @return String with special characters replaces with a space.
     */
    public static String stripSpecialCharsFromString(String productNameParam) {
        // Each run of non-alphanumeric characters becomes one space: "Salt & Pepper!" gives "Salt
        // Pepper ". Accented letters count as special.
        String adobeProductName = productNameParam.replaceAll("[^a-zA-Z0-9]+", " ");

        return adobeProductName;
    }

    /**
     * Validates if the bundle passed is not null and that the bundleVal is
     * valid.
     *
     * @param bundle Bundle object to be evaluated.
     * @param bundleVal String val to retrieve value from bundle
     * @return True if the bundle and the bundle value are valid,
     * False otherwise.
     */
    public static boolean isInBundleAndValid(Bundle bundle, String bundleVal) {
        // A key mapped to null counts as missing.
        return bundle != null && bundle.containsKey(bundleVal) && bundle.get(bundleVal) != null;
    }

    /**
     * Returns the object from the bundle if the bundle is not null and the bundle
     * value is valid.
     *
     * @param bundle Bundle object to be evaluated.
     * @param bundleVal String val to retrieve value from bundle
     * @return Bundle value object, or null if the bundle and the bundle value are invalid.
     */
    public static Object getFromBundle(Bundle bundle, String bundleVal) {
        return isInBundleAndValid(bundle, bundleVal) ? bundle.get(bundleVal) : null;
    }

    /**
     * Builds the coupon services url based on search type, current index, and other optional params.
     *
     * @param searchTypeVal String identifying the type of coupon service.
     * @param couponSearchVal String value of text search entered.
     * @param currentIndex Index to start with when coupons are retrieved.
     * @param requestType String value identifying the type of ordered request
     *                    if searchTypeVal searches Ordered coupons.
     * @param requestCode String value identifying the type of ordered request
     *                    if searchTypeVal searches Ordered coupons.
     *
     * @return Url string for retrieving coupons.
     */
    public static StringBuilder getCouponServiceUrl(String searchTypeVal,
                                                    String couponSearchVal,
                                                    int currentIndex,
                                                    String requestType,
                                                    String requestCode) {
        // Only "SEARCH", "ORDERED" and "All Coupons", matched exactly, build a URL. Any other type
        // returns an empty builder, and a null type throws. Each page holds 25 coupons starting at
        // currentIndex. A StringBuilder is returned so callers can add more parameters.
        StringBuilder urlBuilder = new StringBuilder();

        //Based on the search type, build the coupon service url.
        switch (searchTypeVal) {
            case "SEARCH":
                urlBuilder.append("https://api.shop.example:443/REST/v2/coupon/search");
                urlBuilder.append("?text=");
                urlBuilder.append(couponSearchVal);
                urlBuilder.append("&count=");
                urlBuilder.append("25");
                urlBuilder.append("&index=");
                urlBuilder.append(currentIndex);
                break;
            case "ORDERED":
                urlBuilder.append("https://api.shop.example:443/REST/v2/coupon/ordered");
                urlBuilder.append("?count=");
                urlBuilder.append("25");
                urlBuilder.append("&index=");
                urlBuilder.append(currentIndex);
                urlBuilder.append("&requestType=");
                urlBuilder.append(requestType);
                urlBuilder.append("&requestCode=");
                urlBuilder.append(requestCode);
                break;
            case "All Coupons":
                urlBuilder.append("https://api.shop.example:443/REST/v2/coupon/coupons");
                urlBuilder.append("?allCount=");
                urlBuilder.append("25");
                urlBuilder.append("&allIndex=");
                urlBuilder.append(currentIndex);
                break;
            default:
                break;
        }

        return urlBuilder;
    }

    public static float convertDpToPixel(float dp) {
        DisplayMetrics metrics = Resources.getSystem().getDisplayMetrics();
        // Uses the system display metrics, not an app context. 10 dp at 480 dpi is 10 × 3, giving
        // 30 px. The value is rounded but returned as a float.
        float px = dp * (metrics.densityDpi / 160f);
        return Math.round(px);
    }

    /**
     * Rebuilds the whole review list on every call. The parent is cleared first, so calling again
     * after a tap replaces the rows instead of adding to them. Each review is inflated and its
     * responses attached before the empty-text check, but only reviews with non-empty text reach
     * the parent.
     */
    /**
     * Inflates the comments of a reviews thread (the reviews service's answer) into the parent, one review row each:
     * rating, sender and date, title and text. The text shows INITIAL_MAX_LINES lines until "read more" is tapped,
     * which rebuilds the list with every text in full.
     */
    public static void inflateReviews(final com.soldavex.android.model.gigya.Reviews reviews, final LinearLayout parentReview, final Context context, final boolean readMore) {
        parentReview.removeAllViews();
        if (reviews == null || reviews.getComments() == null) {
            return;
        }
        DateTimeFormatter printerDateFormat = DateTimeFormat.forPattern("MM/dd/yyyy");
        for (com.soldavex.android.model.gigya.Comment comment : reviews.getComments()) {
            View inflatedReview = LayoutInflater.from(context).inflate(R.layout.lv_row_ratings_and_reviews, null, false);
            RatingBar rbReviewRating = (RatingBar) inflatedReview.findViewById(R.id.rbReviewRating);
            TextView tvReviewDate = (TextView) inflatedReview.findViewById(R.id.tvReviewDate);
            TextView tvReviewName = (TextView) inflatedReview.findViewById(R.id.tvReviewName);
            TextView tvReviewMessage = (TextView) inflatedReview.findViewById(R.id.tvReviewMessage);
            TextView tvReadMore = (TextView) inflatedReview.findViewById(R.id.tvReadMore);

            if (comment.getRatings() != null && comment.getRatings().getOverall() != null) {
                rbReviewRating.setRating(comment.getRatings().getOverall());
            }
            String date = printerDateFormat.print(comment.getTimestamp());
            String sender = comment.getSender() == null ? null : comment.getSender().getName();
            tvReviewDate.setText(isEmptyStr(sender) ? date : sender + " \u2022 " + date);
            tvReviewName.setText(comment.getCommentTitle());
            tvReviewMessage.setText(comment.getCommentText());
            tvReviewMessage.setMaxLines(readMore ? Integer.MAX_VALUE : INITIAL_MAX_LINES);
            tvReadMore.setVisibility(readMore ? View.GONE : View.VISIBLE);
            tvReadMore.setOnClickListener(v -> inflateReviews(reviews, parentReview, context, true));

            parentReview.addView(inflatedReview);
        }
    }

    public static void inflateReviews(final List<Reviews> reviews, final LinearLayout parentReview, final Context context, boolean readMore) {

        parentReview.removeAllViews();

        for (Reviews review : reviews) {
            View inflatedReview = LayoutInflater.from(context).inflate(
                    R.layout.lv_row_ratings_and_reviews, null, false);

            RatingBar rbReviewRating = (RatingBar) inflatedReview.findViewById(R.id.rbReviewRating);
            TextView tvReviewDate = (TextView) inflatedReview.findViewById(R.id.tvReviewDate);
            TextView tvReviewName = (TextView) inflatedReview.findViewById(R.id.tvReviewName);
            TextView tvReviewMessage = (TextView) inflatedReview.findViewById(R.id.tvReviewMessage);
            TextView tvReadMore = (TextView) inflatedReview.findViewById(R.id.tvReadMore);
            ImageView ivBagde = (ImageView) inflatedReview.findViewById(R.id.ivReviewBadge);


            // This changes the review itself. The date is converted only while the display date is
            // still null, so later rebuilds do not parse it again.
            formatReview(review);

            rbReviewRating.setRating(review.getRating());
            tvReviewDate.setText(review.getUserNickname() + " \u2022 " + review.getSubmissionDate());
            tvReviewName.setText(review.getTitle());
            tvReviewMessage.setText(review.getReviewText());

            if (review.getBadgeImage() != null) {
                ivBagde.setImageResource(review.getBadgeImage());
            }


            // A review shows its full text and hides the read-more link when its own read-more
            // flag equals the readMore argument. Otherwise the text is cut to INITIAL_MAX_LINES
            // (3) lines and the link is shown. A tap rebuilds the list with readMore true, so only
            // the tapped review, whose flag is now true, expands.
            if (review.isReadMore()) {
                tvReviewMessage.setMaxLines(readMore ? Integer.MAX_VALUE : INITIAL_MAX_LINES);
                tvReadMore.setVisibility(readMore ? View.GONE : View.VISIBLE);
            } else {
                tvReviewMessage.setMaxLines(readMore ? INITIAL_MAX_LINES : Integer.MAX_VALUE);
                tvReadMore.setVisibility(readMore ? View.VISIBLE : View.GONE);
            }

            tvReadMore.setTag(review);
            tvReadMore.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Reviews clickedTag = (Reviews) v.getTag();
                    // The flag is stored on the model object, so it decides the expanded state on
                    // this rebuild and on every later one.
                    clickedTag.setReadMore(true);
                    inflateReviews(reviews, parentReview, context, true);
                }
            });

            LinearLayout llInflateResponse = (LinearLayout) inflatedReview.findViewById(R.id.llResponse);

            for (Reviews.ClientResponses clientResponse : review.getClientResponses()) {
                View inflatedComment = LayoutInflater.from(context).inflate(
                        R.layout.lv_row_ratings_and_reviews_response, null, false);

                formatResponse(clientResponse);

                TextView tvResponseTitle = (TextView) inflatedComment.findViewById(R.id.tvResponseTitle);
                TextView tvResponseUser = (TextView) inflatedComment.findViewById(R.id.tvResponseUser);
                TextView tvResponseDepartment = (TextView) inflatedComment.findViewById(R.id.tvResponseDepartment);
                TextView tvResponseDate = (TextView) inflatedComment.findViewById(R.id.tvResponseDate);
                TextView tvResponseMessage = (TextView) inflatedComment.findViewById(R.id.tvResponseMessage);

                tvResponseTitle.setText(clientResponse.getResponseTitle());
                tvResponseUser.setText(clientResponse.getName());
                tvResponseDepartment.setText(clientResponse.getDepartment());
                tvResponseDate.setText(clientResponse.getResponseDate());
                tvResponseMessage.setText(clientResponse.getResponse());

                llInflateResponse.addView(inflatedComment);
            }

            // Reviews with null or empty text are dropped here, after their views were built, and
            // never reach the parent.
            if ( review.getReviewText() == null || "".equals(review.getReviewText())){
                continue;
            }

            parentReview.addView(inflatedReview);

        }

    }


    /**
     * Fills the display date once from the ISO submission time, e.g.
     * "2017-08-14T10:30:00.000-05:00" becomes "08/14/2017". The badge comes from the first entry
     * of the badge order. A time not in full ISO date-time form throws IllegalArgumentException,
     * and the badge order list must be non-null.
     */
    public static void formatReview(Reviews review) {
        //Formats the dates to have / Instead of -
        String submissionTime = review.getSubmissionTime();

        if (submissionTime != null && review.getSubmissionDate() == null) {
            DateTimeFormatter parserDateFormat = ISODateTimeFormat.dateTime();
            DateTime dateTime = parserDateFormat.parseDateTime(submissionTime);

            DateTimeFormatter printerDateFormat = DateTimeFormat.forPattern("MM/dd/yyyy");

            review.setSubmissionDate(printerDateFormat.print(dateTime));
        }

        //set badge image
        List<String> badgesOrder = review.getBadgesOrder();
        if (badgesOrder.size() > 0) {
            review.setBadgeImage(getRatingBadge(badgesOrder.get(0)));
        }

    }

    /**
     * Same one-time ISO to MM/dd/yyyy conversion as formatReview, applied to a client response.
     */
    public static void formatResponse(Reviews.ClientResponses response) {
        //Formats the dates to have / Instead of -
        String date = response.getDate();

        if (date != null && response.getResponseDate() == null) {
            DateTimeFormatter parserDateFormat = ISODateTimeFormat.dateTime();
            DateTime dateTime = parserDateFormat.parseDateTime(date);

            DateTimeFormatter printerDateFormat = DateTimeFormat.forPattern("MM/dd/yyyy");
            response.setResponseDate(printerDateFormat.print(dateTime));
        }
    }

    /**
     * Verifies that the retrofit Response object passed to it contains a body
     * that can be parsed.
     * @param restResponse The Response object to be checked.
     * @return Boolean confirming if a response is valid.
     */
    public static boolean responseHasBody(Response restResponse) {
        if(restResponse != null && restResponse.body() != null ) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Checks if user is logged in to decide whether to add the 'profileId' parameter to the StagedRecipe payload.
     * @param payload The JSONObject for the stagedRecipe payload.
     * @return The updated JSONObject, if the user is logged in.  Unaltered payload, if the user is logged out.
     */
    public static JSONObject checkIfHot(JSONObject payload){
        if(SessionManager.isLoggedIn){
            try {
                // Adds "profileId" with an empty value only for logged-in users. The payload is
                // changed in place and also returned.
                payload.put("profileId", "");
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return payload;
    }

    /**
     * If an object is null, then it returns an empty String,
     * else it returns a valid String
     * @param obj object
     * @param validVal String value
     * @return valid string based on the object status
     */
    public static String returnStringBasedOnObject(Object obj, String validVal) {
        // obj is only checked for null; its contents are never read. The result is trimmed.
        return obj != null ? Utils.returnValidString(validVal) : "";
    }

    /**
     * Returns an object based<Member-Obj> on the object of the class
     * @param obj - Raw object of the class
     * @param memberObj - Member-Object of the same class
     * @return member-object based on the object
     */
    public static Object returnMemberObjBasedOnClassObj(Object obj, Object memberObj) {
        if (obj == null) {
            return null;
        }
        return memberObj;
    }

    /**
     * Given a string representing clickable text, a start and ending string (whose lengths will be used for showing the remaining presumably non-clickable text )
     * will be used as the getText() of a TextView object
     * @param startingNonClickableString string representing text in view that is not clickable usually before the clickable text begins
     * @param clickableBusinessWords the words that must be highlighted clickable
     * @param endingNonClickableString string representing text in view that is not clickable usually after the last of the clickable text
     * @param clickableSpan an implemented ClickableSpan which defines the clickable action when a user clicks on specified words
     * @return the SpannableString in order to accomplish the above task
     */
    public static SpannableString getClickableSpannableText(String startingNonClickableString, String clickableBusinessWords, String endingNonClickableString, ClickableSpan clickableSpan) {

        if (startingNonClickableString == null) {
            startingNonClickableString = "";
        }
        if (endingNonClickableString == null) {
            endingNonClickableString = "";
        }
        if (clickableBusinessWords == null) {
            clickableBusinessWords = "";
        }

        //this guy helps to identify how much of the span to pick for the clickable action
        SpannableString ss = new SpannableString(startingNonClickableString + clickableBusinessWords + endingNonClickableString);
        // For "Call ", "555-1234", " now", the span covers characters 5 to 13, end exclusive.
        // EXCLUSIVE_EXCLUSIVE keeps text inserted at either edge outside the span. Null pieces are
        // treated as "".
        ss.setSpan(clickableSpan, startingNonClickableString.length(), startingNonClickableString.length() + clickableBusinessWords.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        return ss;
    }

    public static void setTextClickableToDialPhoneNumber(final String startingText, final String PHONE_NUMBER, final String endingText, final TextView textView) {

        textView.setText(Utils.getClickableSpannableText(startingText, PHONE_NUMBER, endingText, new ClickableSpan() {
            public void onClick(View view) {

                // ACTION_DIAL opens the dialer with the number filled in but does not place the
                // call, so no call permission is needed.
                Intent callIntent = new Intent(Intent.ACTION_DIAL);
                callIntent.setData(Uri.parse("tel:" + PHONE_NUMBER));
                try {
                    textView.getContext().startActivity(callIntent);
                } catch (ActivityNotFoundException e) {
                    Log.e(TAG, "No app available to dial", e);
                }
            }
        }));

        // A ClickableSpan receives taps only when the TextView uses LinkMovementMethod.
        textView.setMovementMethod(LinkMovementMethod.getInstance());
    }

    /**
     * Puts in a check for an error message that may or may not be set
     *
     * @param errorRestAPI - the error returned from the server
     *
     * @param helpfulErrorMessage - the more helpful error message displayed instead of default
     * from the server
     * @return
     */
    public static String getErrorMessageSafely(final ResponseError errorRestAPI, final String helpfulErrorMessage) {
        String errorMessageSafely;

        // Falls back to helpfulErrorMessage when there is no error object or its message is null
        // or empty.
        if (errorRestAPI == null || Utils.isEmptyStr(errorRestAPI.getErrorMessage())) {
            errorMessageSafely = helpfulErrorMessage;
        }
        else {
            errorMessageSafely = errorRestAPI.getErrorMessage();
        }
        return errorMessageSafely;
    }

    /**
     * determines how many times a given "subString" is found in a larger string
     *
     * @param string being evaluated
     * @param subString to be searched
     * @return the total count of the string
     */
    public static int getInstanceCountInString(String string, String subString){

        int pos = 0;
        int count = 0;

        // Counts matches that do not overlap: "aaaa" with "aa" gives 2.
        while ((pos = string.indexOf(subString, pos)) != -1) {
            count++;
            pos += subString.length();
        }

        return count;
    }

    /**
     * Returns the subtotal header string with pieces.
     *
     * @param size The size of the items to be included in string.
     * @return The subtotal header string.
     */
    public static String getSubtotalHeaderWithItemCount(int size){
        StringBuilder headerBuilder = new StringBuilder();

        // 1 gives "Subtotal (1 item)". 0 gives "Subtotal (0 items)" and 3 gives "Subtotal (3
        // items)".
        headerBuilder.append("Subtotal")
                .append(" ")
                .append("(")
                .append(size)
                .append((size == 1) ? " item)" : " items)");

        return headerBuilder.toString();

    }

    /**
     * Converts a JSONArray with String objects to a List
     * @param stringArray JSONArray to be converted
     * @return List<String>
     * @throws JSONException if an element cannot be read
     */
    public static List<String> jsonArrayStringToList(JSONArray stringArray) throws JSONException {
        // arrays must be mutable; use ArrayList instead of Arrays.asList
        ArrayList<String> freeList = new ArrayList<String>(stringArray.length());

        if (stringArray != null) {
            int len = stringArray.length();
            for (int i=0; i < len; i++) {
                // Each element goes through toString, so the number 5 becomes "5" and JSON null
                // becomes "null".
                freeList.add(stringArray.get(i).toString());
            }
        }

        return freeList;
    }

    /***
     * Checks to see if the string contains the substring using case insensitive search
     * @param string string to search for substring in
     * @param substring the substring to search for in the string
     * @return boolean - true if the string contains (case insensitive) substring, false otherwise
     */
    public static boolean containsIgnoreCase(String string, String substring){
        // A null or empty substring becomes "" and always matches. A null string becomes "" and
        // matches only an empty substring.
        string = Utils.returnValidString(string).toLowerCase();
        String lowercaseSubstring = Utils.returnValidString(substring).toLowerCase();
        return string.contains(lowercaseSubstring);
    }

    /***
     * Checks to see if the string contains any of the substrings using case insensitive search
     * @param string string to search for substring in
     * @param substrings the substring to search for in the string
     * @return boolean - true if the string contains (case insensitive) substring, false otherwise
     */
    public static boolean containsIgnoreCase(String string, String[] substrings){
        // An empty array gives false. A null or empty element matches any string.
        boolean doesContain = false;
        string = Utils.returnValidString(string).toLowerCase();

        for(String substring : substrings){
            String lowercaseSubstring = Utils.returnValidString(substring).toLowerCase();

            if(string.contains(lowercaseSubstring)){
                doesContain = true;
                break;
            }
        }

        return doesContain;
    }

    /***
     * This method will cancel any Volley calls for the specific key/tag provided
     * This functionality is only used when we want to explicitly cancel a previous call.
     *
     * @param serviceToCancel the key to the call we are wanting to cancel
     */
    public static void cancelServiceCalls(String... serviceToCancel) {

        if (HebApplication.getVolleyQueue() != null) {
            for (String service : serviceToCancel) {
                // Null or empty tags are skipped.
                if (!Utils.isEmptyStr(service)) {
                    Log.d(TAG, service + " was canceled");
                    //This will cancel anything in the queue or currently being processed
                    HebApplication.getVolleyQueue().cancelAll(service);
                }
            }
        }
    }

    /**
     * Converts the retrofit2.Response<ResponseBody> to a String.
     * @throws IOException - Exception from the retrofit2 Response object.
     * @param clearCommerceResponse retrofit2.Response<ResponseBody> object to be converted.
     * @return String of the response body.
     */
    public static String convertResponseBodyToString(Response<ResponseBody> clearCommerceResponse) throws IOException {
        BufferedReader bufferedReader;
        StringBuilder clearCommerceStringBuilder = new StringBuilder();
        String currentLine;

        // Lines are joined without separators. InputStreamReader without a charset uses the
        // platform default. IOException goes to the caller.
        bufferedReader = new BufferedReader(new InputStreamReader(clearCommerceResponse.body().byteStream()));
        try {
            while ((currentLine = bufferedReader.readLine()) != null) {
                clearCommerceStringBuilder.append(currentLine);
            }
        } finally {
            bufferedReader.close();
        }

        return clearCommerceStringBuilder.toString();
    }

    /**
     * Loads the desired Activity in the TaskStack with the home screen behind it.
     * @param goToActivity The intent to finish up on and then complete out so home screen is always on back stack
     * @param activity The Activity to fill back up to hit home screen
     * @param homeClass The home screen Class Object
     */
    public static void startActivityWithHomeScreenOnBackStack(Intent goToActivity, Activity activity, Class<?> homeClass) {
        TaskStackBuilder.create(activity)
                .addParentStack(homeClass)
                .addNextIntent(goToActivity)
                .startActivities();
    }

    /**
     * Checks to see if the Context passed is a DrawerBaseActivity, and if it is,
     * it will send a message to dismiss the progress bar.
     *
     * @param context Context to check for a DrawerBaseActivity.
     */
    public static void safeProgressBarDismiss(Context context){
        if(context != null && context instanceof DrawerBaseActivity) {
            DrawerBaseActivity drawerBaseActivity = (DrawerBaseActivity) context;
            drawerBaseActivity.dismissProgressBar();
        }
    }

    /**
     * Checks to see if the Context passed is a DrawerBaseActivity, and if it is,
     * it will send a message to show the progress bar.
     *
     * @param context Context to check for a DrawerBaseActivity.
     */
    public static void safeProgressBarShow(Context context){
        if(context != null && context instanceof DrawerBaseActivity) {
            DrawerBaseActivity drawerBaseActivity = (DrawerBaseActivity) context;
            drawerBaseActivity.showProgressBar();
        }
    }

    public static void startUpdateProfile(Activity activity) {
        if (UpdateProfileService.updateProfile(activity)) {
            Intent intent = new Intent(activity, UpdateProfileService.class);
            intent.putExtra(UpdateProfileService.PROFILE_ID_EXTRA, SessionManager.profileDetailObj.getProfileId());
            activity.startService(intent);
        }
    }

    /**
     * Lower-case hex SHA-256 of the UTF-8 bytes of the given text.
     */
    public static String sha256(String text) {
        try {
            byte[] hash = java.security.MessageDigest.getInstance("SHA-256").digest(text.getBytes(java.nio.charset.StandardCharsets.UTF_8));
            StringBuilder hex = new StringBuilder();
            for (byte b : hash) {
                hex.append(String.format("%02x", b));
            }
            return hex.toString();
        } catch (java.security.NoSuchAlgorithmException e) {
            Log.e(TAG, "SHA-256 not available", e);
            return "";
        }
    }

    /**
     * The activity class an explicit intent targets; HomeScreen when the intent names none that can be loaded.
     */
    public static Class<?> getClassFromIntent(Intent intent) {
        if (intent != null && intent.getComponent() != null) {
            try {
                return Class.forName(intent.getComponent().getClassName());
            } catch (ClassNotFoundException e) {
                Log.e(TAG, "No class for " + intent.getComponent().getClassName(), e);
            }
        }
        return com.soldavex.android.activities.storesign.HomeScreen.class;
    }

    /**
     * The id of the drawable with the given name, or of the default drawable when the name is empty or unknown.
     */
    public static int getDrawableResourceId(Context context, String name, String defaultName) {
        int id = 0;
        if (!isEmptyStr(name)) {
            id = context.getResources().getIdentifier(name, "drawable", context.getPackageName());
        }
        if (id == 0) {
            id = context.getResources().getIdentifier(defaultName, "drawable", context.getPackageName());
        }
        return id;
    }

    /**
     * The refinements of the sort dimensions (those whose name contains "sort"), in order, as one list.
     */
    public static List<com.soldavex.android.model.productcatalog.Refinement> getSortRefinementList(List<com.soldavex.android.model.productcatalog.Dimensions> dimensionsList) {
        List<com.soldavex.android.model.productcatalog.Refinement> sortRefinements = new ArrayList<>();
        if (dimensionsList != null) {
            for (com.soldavex.android.model.productcatalog.Dimensions dimensions : dimensionsList) {
                if (dimensions.dimensionName != null && dimensions.dimensionName.toLowerCase().contains("sort")
                        && dimensions.refinements != null) {
                    sortRefinements.addAll(dimensions.refinements);
                }
            }
        }
        return sortRefinements;
    }

    public static void setViewWidthAndHeight(View view, int width, int height) {
        android.view.ViewGroup.LayoutParams params = view.getLayoutParams();
        if (params == null) {
            params = new android.view.ViewGroup.LayoutParams(width, height);
        } else {
            params.width = width;
            params.height = height;
        }
        view.setLayoutParams(params);
    }
}
