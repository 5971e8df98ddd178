/*
 * Robolectric tests cover the recipe screens: landing search, the quick finder, filters, the
 * detail view with sharing and adding to a list, the recipe box for signed-in and guest users, and
 * the wear cooking service; the static helpers here are also imported by RecipeBoxTest. Activities
 * are built with open(), and navigation is followed by pulling the next started intent from the
 * shadow activity and opening it by hand. Asynchronous work is awaited with waitFor, which idles
 * the main looper in a polling loop, and screen text comes from screen(), which lays the window
 * out first. Checks go against the screen and the stub backend's request log and stored JSON.
 */
package com.soldavex.android.recipe;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.core.app.NotificationCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;

import com.soldavex.android.AppTestBase;
import com.soldavex.android.HebApplication;
import com.soldavex.android.activities.HebBaseActivity;
import com.soldavex.android.activities.deeplinking.DeepLinkDispatcher;
import com.soldavex.android.R;
import com.soldavex.android.activities.recipe.Filters;
import com.soldavex.android.activities.recipe.Landing;
import com.soldavex.android.activities.recipe.MyRecipeBoxColdLandingActivity;
import com.soldavex.android.activities.recipe.MyRecipeBoxLanding;
import com.soldavex.android.activities.recipe.RecipeDetailView;
import com.soldavex.android.activities.recipe.RecipeLandingActivity;
import com.soldavex.android.activities.recipe.RecipeList;
import com.soldavex.android.activities.recipe.RecipeSearchWithOptions;
import com.soldavex.android.activities.storesign.HomeScreen;
import com.soldavex.android.model.recipebox.SpinnerSelection;
import com.soldavex.android.model.recipebox.recipe.Recipe;
import com.soldavex.android.services.RecipeWearService;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;
import java.util.function.BooleanSupplier;

public class RecipeTest extends AppTestBase {

    /** Idles the main looper until the condition holds or about five seconds pass. */
    public static boolean waitFor(BooleanSupplier done) throws InterruptedException {
        // 100 rounds with a 50 ms sleep after each failed check give roughly five seconds; the
        // check runs right after idling, so work already queued can satisfy it on the first pass.
        for (int i = 0; i < 100; i++) {
            // Idling runs the tasks queued on the main looper, so UI callbacks posted from other
            // threads get to run between checks.
            shadowOf(Looper.getMainLooper()).idle();
            if (done.getAsBoolean()) {
                return true;
            }
            // The sleep gives background threads time to finish and post their results before the
            // next idle.
            Thread.sleep(50);
        }
        // Timing out returns false instead of throwing, so a caller that ignores the result
        // carries on and must assert separately.
        return false;
    }

    /** Lays the screen out (so lists bind their rows) and returns its visible texts. */
    public static String screen(Activity a) {
        View d = a.getWindow().getDecorView();
        // Exact specs of 1080 by 4000 pixels make the layout independent of the device
        // configuration and tall enough for long lists to bind many rows.
        d.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        d.layout(0, 0, 1080, 4000);
        return texts(d);
    }

    /** Signs in through the app's own getToken on the given screen. */
    public static void signIn(HebBaseActivity activity) throws Exception {
        // A one-element array lets the anonymous callback set a flag the method still reads, since
        // captured locals must be effectively final.
        boolean[] ok = {false};
        activity.getToken("shopper@example.test", "Groceries1", new HebBaseActivity.CustomOnSuccess() {
            @Override
            public void performAfterLogin() {
                // Only the success callback sets the flag; if login never succeeds, the flag stays
                // false and the assert below fails after the wait.
                ok[0] = true;
            }
        }, null);
        assertTrue(waitFor(() -> ok[0]));
    }

    public static <T extends Activity> T open(Class<T> cls, Intent intent) {
        // A null intent becomes a plain explicit intent for cls, which carries no extras; setup()
        // takes the activity through create, start, resume and visible so its views can be used at
        // once.
        return Robolectric.buildActivity(cls, intent == null ? new Intent(RuntimeEnvironment.getApplication(), cls) : intent).setup().get();
    }

    /** Each test starts and ends signed out, with no recipe categories loaded: the session's flags and both landings' lists are static and outlive a test. */
    @Before
    @After
    public void signedOut() {
        HebApplication.getSessionManager().logoutUser();
        // The chained assignments reset both lists of each landing to null, so a later wait for
        // non-null or non-empty lists sees a fresh load and not one left by an earlier test.
        Landing.masterFilterList = Landing.keywordFilterList = null;
        RecipeLandingActivity.masterFilterList = RecipeLandingActivity.keywordFilterList = null;
    }

    @Test
    public void landingSearchOpensResultsList() throws Exception {
        RecipeLandingActivity landing = open(RecipeLandingActivity.class, null);
        // The landing requests quick search parameters on opening; the search starts only after
        // that request has been made.
        assertTrue(waitFor(() -> backend.log.contains("GET /REST/v1/recipe/quickSearchParameters")));
        landing.getRecipesForSearch("spaghetti");
        // peekNextStartedActivity looks without consuming, so getNextStartedActivity below still
        // returns the same intent.
        assertTrue(waitFor(() -> shadowOf(landing).peekNextStartedActivity() != null));
        assertTrue(backend.log.contains("POST /REST/v1/search/advanced"));
        Activity list = open(RecipeList.class, shadowOf(landing).getNextStartedActivity());
        // The result of this wait is discarded; the assert on the next line repeats the check so a
        // timeout still fails.
        waitFor(() -> screen(list).contains("Garlic Butter Spaghetti"));
        assertTrue(screen(list).contains("Garlic Butter Spaghetti"));
    }

    @Test
    public void numberSearchThatFindsNothingSaysSo() throws Exception {
        Landing landing = open(Landing.class, null);
        // The master filter list being loaded and non-empty is what marks this landing as ready
        // for a search.
        assertTrue(waitFor(() -> Landing.masterFilterList != null && !Landing.masterFilterList.isEmpty()));
        landing.getRecipesForSearch("000000099999");
        assertTrue(waitFor(() -> "No results found for 000000099999".equals(org.robolectric.shadows.ShadowToast.getTextOfLatestToast())));
    }

    /** Follows the recipe link of Garlic Butter Spaghetti (7001) to its detail screen. */
    private static Activity openRecipeLink() throws Exception {
        RecipeLandingActivity landing = open(RecipeLandingActivity.class, null);
        // The loop below drains started intents until one targets RecipeDetailView, skipping any
        // others the link started; if none does, detail ends null and open() builds an intent
        // without a recipeId.
        new DeepLinkDispatcher("recipe/recipe-item/7001", landing).openDeepLink();
        Intent detail = shadowOf(landing).getNextStartedActivity();
        while (detail != null && !RecipeDetailView.class.getName().equals(detail.getComponent().getClassName())) {
            detail = shadowOf(landing).getNextStartedActivity();
        }
        Activity a = open(RecipeDetailView.class, detail);
        // The wait result is ignored; each caller asserts on the screen itself.
        waitFor(() -> screen(a).contains("Garlic Butter Spaghetti"));
        return a;
    }

    @Test
    public void recipeLinkOpensDetailWithIngredients() throws Exception {
        Activity a = openRecipeLink();
        assertTrue(backend.log.contains("GET /REST/v1/recipe/getrecipe/7001"));
        assertTrue(screen(a).contains("Garlic Butter Spaghetti"));
    }

    @Test
    public void recipesSnipeShowsOnceWhenThePageIsBuilt() throws Exception {
        Activity a = openRecipeLink();
        // Waiting for an ingredient line means the page is built before the snipes container is
        // counted.
        assertTrue(waitFor(() -> screen(a).contains("16 oz spaghetti")));
        assertEquals(1, ((ViewGroup) a.findViewById(R.id.llRecipeSnipes)).getChildCount());
    }

    @Test
    public void detailWhoseReviewsFailStillShowsIngredients() throws Exception {
        com.google.gson.JsonObject reviews = backend.object("reviews");
        // The comments member is removed from the stored reviews object, so the stub serves
        // reviews without it while the detail must still show its ingredients.
        com.google.gson.JsonElement comments = reviews.remove("comments");
        try {
            Intent intent = new Intent(RuntimeEnvironment.getApplication(), RecipeDetailView.class).putExtra("recipeId", "7001");
            RecipeDetailView detail = open(RecipeDetailView.class, intent);
            assertTrue(waitFor(() -> screen(detail).contains("16 oz spaghetti")));
        } finally {
            // The member is put back in finally because the backend's stored objects outlive a
            // test and would otherwise be seen by later tests.
            reviews.add("comments", comments);
        }
    }

    @Test
    public void nutritionTagsRowOpensTheRecipesTags() throws Exception {
        Activity a = openRecipeLink();
        a.findViewById(R.id.rlNutritionTagsRecipes).performClick();
        com.soldavex.android.products.ProductsTest.showsTagWithPicture(a, "Vegetarian");
    }

    /** The text of the send intent inside the chooser the screen started. */
    public static String shared(Activity a, String subject) {
        // Consumes the next started intent, which must be a chooser wrapping an ACTION_SEND intent
        // in EXTRA_INTENT with the given subject.
        Intent chooser = shadowOf(a).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals(subject, send.getStringExtra(Intent.EXTRA_SUBJECT));
        return send.getStringExtra(Intent.EXTRA_TEXT);
    }

    @Test
    public void shareSendsTheRecipesPageLink() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), RecipeDetailView.class).putExtra("recipeId", "7001");
        RecipeDetailView detail = open(RecipeDetailView.class, intent);
        assertTrue(waitFor(() -> screen(detail).contains("16 oz spaghetti")));
        // clickMenuItem fires the options item as if it had been tapped.
        shadowOf(detail).clickMenuItem(R.id.share_button_recipe);
        // The shared text is a fixed prefix followed by the recipe's page link built from its name
        // slug and id 7001, and the subject is the recipe name.
        assertEquals("Check out this recipe: http://www.shop.example/recipe/recipe-item/garlic-butter-spaghetti/7001",
                shared(detail, "Garlic Butter Spaghetti"));
    }

    @Test
    public void signedInRecipeBoxShowsFolders() throws Exception {
        RecipeLandingActivity landing = open(RecipeLandingActivity.class, null);
        signIn(landing);
        Activity box = open(MyRecipeBoxLanding.class, null);
        // The wait result is ignored; the next line repeats the check as an assertion.
        waitFor(() -> screen(box).contains("Weeknight Dinners"));
        assertTrue(screen(box).contains("Weeknight Dinners"));
    }

    @SuppressWarnings("unchecked")
    private static Activity openIntent(Intent next) {
        try {
            // The class is resolved from the intent's component name so whichever screen was
            // started can be opened; this cast is why the method suppresses unchecked warnings.
            return open((Class<Activity>) Class.forName(next.getComponent().getClassName()), next);
        } catch (ClassNotFoundException e) {
            // A missing class is rethrown as AssertionError, so callers need no checked exception.
            throw new AssertionError(e);
        }
    }

    /**
     * The qualifiers fix a 360 by 640 dp xxhdpi screen, so the visibility and height checks below
     * run on a known layout.
     */
    @Test
    @Config(qualifiers = "w360dp-h640dp-xxhdpi")
    public void homesRecipesItemOpensLandingWhoseQuickFinderTakesATap() throws Exception {
        HomeScreen home = open(HomeScreen.class, null);
        // The second child of llNavItems is the Recipes entry, as the title check on the next line
        // confirms.
        View recipes = ((ViewGroup) home.findViewById(R.id.llNavItems)).getChildAt(1);
        assertEquals("Recipes", ((TextView) recipes.findViewById(R.id.tvTitle)).getText().toString());
        recipes.performClick();
        // The home screen's started intent is passed through HomeTest.routed and the resulting
        // class is opened by name; it must be Landing.
        Activity a = openIntent(com.soldavex.android.home.HomeTest.routed(shadowOf(home).getNextStartedActivity()));
        assertTrue(a instanceof Landing);
        assertTrue(waitFor(() -> !Landing.masterFilterList.isEmpty()));
        View finder = a.findViewById(R.id.button2);
        // isShown with a nonzero height proves the quick finder button is visible and laid out,
        // not merely present in the tree.
        assertTrue(finder.isShown() && finder.getHeight() > 0);
        assertTrue("the featured pager keeps its room", a.findViewById(R.id.recipePager).getHeight() > 0);
        tap(finder);
        assertEquals(RecipeSearchWithOptions.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void filtersNarrowKeywordResults() throws Exception {
        Landing landing = open(Landing.class, null);
        // A non-empty keyword filter list marks this landing as ready for a keyword search.
        assertTrue(waitFor(() -> !Landing.keywordFilterList.isEmpty()));
        landing.getRecipesForSearch("milk");
        assertTrue(waitFor(() -> shadowOf(landing).peekNextStartedActivity() != null));
        Activity list = open(RecipeList.class, shadowOf(landing).getNextStartedActivity());
        assertTrue(waitFor(() -> screen(list).contains("Banana Rice Pudding") && screen(list).contains("Veggie Scrambled Eggs")));
        list.findViewById(R.id.rlRecipeRefine).performClick();
        Filters filters = open(Filters.class, shadowOf(list).getNextStartedActivity());
        RecyclerView rows = filters.findViewById(R.id.lvAdvancedSpinners);
        // The meal-type heading and its three choices must be on the filter screen before any
        // choice is ticked.
        assertTrue(screen(filters).contains("BY MEAL TYPE | Breakfast | Dinner | Snack"));
        // The checkbox in the row at adapter position 3 is ticked; the narrowed list below must
        // keep Banana Rice Pudding and drop Veggie Scrambled Eggs.
        rows.findViewHolderForAdapterPosition(3).itemView.findViewById(R.id.cbAdvancedSpinnerSelection).performClick();
        shadowOf(filters).clickMenuItem(R.id.done_button_store_locator);
        assertTrue(waitFor(() -> shadowOf(filters).peekNextStartedActivity() != null));
        Activity narrowed = open(RecipeList.class, shadowOf(filters).getNextStartedActivity());
        assertTrue(waitFor(() -> screen(narrowed).contains("Banana Rice Pudding")));
        assertFalse(screen(narrowed).contains("Veggie Scrambled Eggs"));
    }


    @Test
    public void wearServicePostsRecipeStepsAsPages() throws Exception {
        // The first stub recipe is parsed straight into the model with Gson, giving the service a
        // Recipe without any request.
        Recipe recipe = new Gson().fromJson(backend.object("recipes").getAsJsonArray("recipes").get(0), Recipe.class);
        recipe.recipeImageUrl = null; // no picture to load: the notification is posted at once
        Intent cook = new Intent(RuntimeEnvironment.getApplication(), RecipeWearService.class).setAction("START_COOKING").putExtra("recipe", recipe);
        // startCommand(0, 1) delivers the START_COOKING intent with no flags and start id 1.
        RecipeWearService service = Robolectric.buildService(RecipeWearService.class, cook).create().startCommand(0, 1).get();
        NotificationManager notifications = RuntimeEnvironment.getApplication().getSystemService(NotificationManager.class);
        assertTrue(waitFor(() -> shadowOf(notifications).getNotification(RecipeWearService.NOTIFICATION_ID) != null));
        Notification posted = shadowOf(notifications).getNotification(RecipeWearService.NOTIFICATION_ID);
        assertEquals("Garlic Butter Spaghetti", posted.extras.getString(Notification.EXTRA_TITLE));
        List<Notification> pages = new NotificationCompat.WearableExtender(posted).getPages();
        // The notification must carry three wearable pages, the second titled Step 2 of 3.
        assertEquals(3, pages.size());
        assertEquals("Step 2 of 3", pages.get(1).extras.getString(Notification.EXTRA_TITLE_BIG));
        // After posting, the service must have stopped itself.
        assertTrue(shadowOf(service).isStoppedBySelf());
    }

    @Test
    public void detailAddsCheckedIngredientsToList() throws Exception {
        signIn(open(RecipeLandingActivity.class, null));
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), RecipeDetailView.class).putExtra("recipeId", "7001");
        RecipeDetailView detail = open(RecipeDetailView.class, intent);
        assertTrue(waitFor(() -> screen(detail).contains("16 oz spaghetti")));
        ViewGroup ingredients = detail.findViewById(R.id.llIngredients);
        // Only the last ingredient row is clicked, so only that item should reach the shopping
        // list: the garlic line is expected there and the spaghetti line is not.
        ingredients.getChildAt(ingredients.getChildCount() - 1).performClick();
        detail.findViewById(R.id.btnAddToListRecipes).performClick();
        // Same wait as RecipeBoxTest's dialog(): the latest dialog must be an AlertDialog that is
        // showing before its button is clicked.
        assertTrue(waitFor(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog && ShadowDialog.getLatestDialog().isShowing()));
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The add is checked as a substring of the backend's stored shopping_lists JSON.
        assertTrue(waitFor(() -> backend.object("shopping_lists").toString().contains("4 cloves garlic, minced")));
        assertFalse(backend.object("shopping_lists").toString().contains("16 oz spaghetti"));
    }

    @Test
    public void quickFinderSearchesByMealType() throws Exception {
        Landing landing = open(Landing.class, null);
        assertTrue(waitFor(() -> !Landing.masterFilterList.isEmpty()));
        landing.findViewById(R.id.button2).performClick();
        RecipeSearchWithOptions finder = open(RecipeSearchWithOptions.class, shadowOf(landing).getNextStartedActivity());
        AdapterView<?> mealTypes = finder.findViewById(R.id.gMealType);
        int snack = 0;
        // Scans the meal-type adapter from index 0 until an item titled Snack is found.
        while (!"Snack".equals(((SpinnerSelection) mealTypes.getItemAtPosition(snack)).getTitle())) {
            snack++;
        }
        // The click passes a null view and the found index as both position and id.
        mealTypes.performItemClick(null, snack, snack);
        shadowOf(finder).clickMenuItem(R.id.find_button);
        assertTrue(waitFor(() -> shadowOf(finder).peekNextStartedActivity() != null));
        assertTrue(backend.log.contains("POST /REST/v1/recipe/quickSearchRecipe"));
        Activity list = open(RecipeList.class, shadowOf(finder).getNextStartedActivity());
        assertTrue(waitFor(() -> screen(list).contains("Banana Rice Pudding") && screen(list).contains("Baked Apple Slices")));
        // The Snack search must leave out the dinner recipe.
        assertFalse(screen(list).contains("Garlic Butter Spaghetti"));
    }

    @Test
    public void guestRecipeBoxOffersRegistration() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), RecipeDetailView.class).putExtra("recipeId", "7001");
        RecipeDetailView detail = open(RecipeDetailView.class, intent);
        // Signed out by the @Before method, the folder button leads to the cold recipe box
        // landing.
        shadowOf(detail).clickMenuItem(R.id.recipe_folder_button);
        Activity cold = open(MyRecipeBoxColdLandingActivity.class, shadowOf(detail).getNextStartedActivity());
        withText(cold.getWindow().getDecorView(), "Go to registration").performClick();
        Intent register = shadowOf(cold).getNextStartedActivity();
        assertTrue(register.getComponent().getClassName().endsWith("LetsGetStartedActivity"));
        // The registration intent carries, as comingFrom, an intent whose target is
        // MyRecipeBoxLanding.
        assertEquals(MyRecipeBoxLanding.class.getName(), ((Intent) register.getParcelableExtra("comingFrom")).getComponent().getClassName());
    }
}
