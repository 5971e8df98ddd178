package com.soldavex.android.recipe;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.soldavex.android.AppTestBase;
import com.soldavex.android.activities.HebBaseActivity;
import com.soldavex.android.activities.deeplinking.DeepLinkDispatcher;
import com.soldavex.android.activities.recipe.MyRecipeBoxLanding;
import com.soldavex.android.activities.recipe.RecipeDetailView;
import com.soldavex.android.activities.recipe.RecipeLandingActivity;
import com.soldavex.android.activities.recipe.RecipeList;

import android.os.Bundle;
import com.soldavex.android.activities.ShowDetailsActivity;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.function.BooleanSupplier;

public class RecipeTest extends AppTestBase {

    /** Idles the main looper until the condition holds or about five seconds pass. */
    public static boolean waitFor(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 100; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            if (done.getAsBoolean()) {
                return true;
            }
            Thread.sleep(50);
        }
        return false;
    }

    /** The visible texts under a view, joined with " | ". */
    public static String texts(View v) {
        StringBuilder sb = new StringBuilder();
        collect(v, sb);
        return sb.toString();
    }

    private static void collect(View v, StringBuilder sb) {
        if (v.getVisibility() != View.VISIBLE) {
            return;
        }
        if (v instanceof TextView && ((TextView) v).getText().length() > 0) {
            sb.append(((TextView) v).getText()).append(" | ");
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                collect(((ViewGroup) v).getChildAt(i), sb);
            }
        }
    }

    /** Lays the screen out (so lists bind their rows) and returns its visible texts. */
    public static String screen(Activity a) {
        View d = a.getWindow().getDecorView();
        d.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        d.layout(0, 0, 1080, 4000);
        return texts(d);
    }

    /** Signs in through the app's own getToken on the given screen. */
    public static void signIn(HebBaseActivity activity) throws Exception {
        boolean[] ok = {false};
        activity.getToken("shopper@example.test", "Groceries1", new HebBaseActivity.CustomOnSuccess() {
            @Override
            public void performAfterLogin() {
                ok[0] = true;
            }
        }, null);
        assertTrue(waitFor(() -> ok[0]));
    }

    public static <T extends Activity> T open(Class<T> cls, Intent intent) {
        return Robolectric.buildActivity(cls, intent == null ? new Intent(RuntimeEnvironment.getApplication(), cls) : intent).setup().get();
    }

    @Test
    public void landingSearchOpensResultsList() throws Exception {
        RecipeLandingActivity landing = open(RecipeLandingActivity.class, null);
        assertTrue(waitFor(() -> backend.log.contains("GET /REST/v1/recipe/quickSearchParameters")));
        landing.getRecipesForSearch("spaghetti");
        assertTrue(waitFor(() -> shadowOf(landing).peekNextStartedActivity() != null));
        assertTrue(backend.log.contains("POST /REST/v1/search/advanced"));
        Activity list = open(RecipeList.class, shadowOf(landing).getNextStartedActivity());
        waitFor(() -> screen(list).contains("Garlic Butter Spaghetti"));
        assertTrue(screen(list).contains("Garlic Butter Spaghetti"));
    }

    @Test
    public void recipeLinkOpensDetailWithIngredients() throws Exception {
        RecipeLandingActivity landing = open(RecipeLandingActivity.class, null);
        new DeepLinkDispatcher("recipe/recipe-item/7001", landing).openDeepLink();
        Intent detail = shadowOf(landing).getNextStartedActivity();
        while (detail != null && !RecipeDetailView.class.getName().equals(detail.getComponent().getClassName())) {
            detail = shadowOf(landing).getNextStartedActivity();
        }
        Activity a = open(RecipeDetailView.class, detail);
        waitFor(() -> screen(a).contains("Garlic Butter Spaghetti"));
        assertTrue(backend.log.contains("GET /REST/v1/recipe/getrecipe/7001"));
        assertTrue(screen(a).contains("Garlic Butter Spaghetti"));
    }

    @Test
    public void signedInRecipeBoxShowsFolders() throws Exception {
        RecipeLandingActivity landing = open(RecipeLandingActivity.class, null);
        signIn(landing);
        Activity box = open(MyRecipeBoxLanding.class, null);
        waitFor(() -> screen(box).contains("Weeknight Dinners"));
        assertTrue(screen(box).contains("Weeknight Dinners"));
    }

    /** Opens the screen that a push message with the given page name routes to. */
    public static Activity openPushRoute(String pageName) {
        Intent push = new Intent(RuntimeEnvironment.getApplication(), ShowDetailsActivity.class);
        Bundle payload = new Bundle();
        payload.putString("pageName", pageName);
        push.putExtra("payload", payload);
        Activity router = open(ShowDetailsActivity.class, push);
        Intent next = shadowOf(router).getNextStartedActivity();
        return openIntent(next);
    }

    @SuppressWarnings("unchecked")
    private static Activity openIntent(Intent next) {
        try {
            return open((Class<Activity>) Class.forName(next.getComponent().getClassName()), next);
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    @Test
    public void pushRecipeBoxOpensOlderLanding() throws Exception {
        Activity a = openPushRoute("recipeBox");
        assertTrue(a instanceof com.soldavex.android.activities.recipe.Landing);
        waitFor(() -> backend.log.contains("GET /REST/v1/recipe/quickSearchParameters"));
        assertTrue(backend.log.contains("GET /REST/v1/recipe/quickSearchParameters"));
    }

}
