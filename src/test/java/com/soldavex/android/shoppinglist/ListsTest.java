package com.soldavex.android.shoppinglist;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.DialogFragment;
import android.app.IntentService;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.soldavex.android.AppTestBase;
import com.soldavex.android.HebApplication;
import com.soldavex.android.R;
import com.soldavex.android.activities.HebBaseActivity;
import com.soldavex.android.activities.shoppinglist.Lists;
import com.soldavex.android.data.DBHelpers.ShoppingListHelper;
import com.soldavex.android.model.shoppinglist.ShoppingList;
import com.soldavex.android.util.sessionmanagement.SessionManager;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

public class ListsTest extends AppTestBase {

    @Before
    public void guest() throws Exception {
        HebApplication.getSessionManager().logoutUser();
        ShoppingListHelper.clearTable();
    }

    /** Idles the main looper and runs the IntentServices the app started, until the condition holds (up to 8 s). */
    public static void until(BooleanSupplier done) throws Exception {
        long end = System.currentTimeMillis() + 8000;
        do {
            shadowOf(Looper.getMainLooper()).idle();
            runStartedServices();
            // Advances the clock so pending data bindings (run on the next frame) take effect.
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(50));
            if (done.getAsBoolean()) {
                return;
            }
            Thread.sleep(50);
        } while (System.currentTimeMillis() < end);
        assertTrue("condition not reached; backend log " + backend.log, done.getAsBoolean());
    }

    @SuppressWarnings("unchecked")
    public static void runStartedServices() throws Exception {
        Intent intent;
        while ((intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService()) != null) {
            Class<?> found = Class.forName(intent.getComponent().getClassName());
            if (!IntentService.class.isAssignableFrom(found)) {
                continue;
            }
            Class<? extends IntentService> cls = (Class<? extends IntentService>) found;
            IntentService service = Robolectric.buildService(cls, intent).create().get();
            Method handle = cls.getDeclaredMethod("onHandleIntent", Intent.class);
            handle.setAccessible(true);
            handle.invoke(service, intent);
        }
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
        until(() -> ok[0]);
    }

    public static List<String> rows(RecyclerView rv) {
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST));
        rv.layout(0, 0, 1080, 4000);
        List<String> out = new ArrayList<>();
        for (int i = 0; i < rv.getChildCount(); i++) {
            TextView name = rv.getChildAt(i).findViewById(R.id.tvShoppingListName);
            out.add(name.getText().toString());
        }
        return out;
    }

    /** Every text shown under the view, after a layout pass. */
    public static List<String> texts(View root) {
        if (root instanceof RecyclerView) {
            root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST));
            root.layout(0, 0, 1080, 4000);
        }
        List<String> out = new ArrayList<>();
        if (root instanceof TextView && root.getVisibility() == View.VISIBLE) {
            out.add(((TextView) root).getText().toString());
        } else if (root instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) root).getChildCount(); i++) {
                out.addAll(texts(((android.view.ViewGroup) root).getChildAt(i)));
            }
        }
        return out;
    }

    public static boolean has(View root, String text) {
        return texts(root).stream().anyMatch(t -> t.contains(text));
    }

    public static void saveDialog(Lists lists, String tag, String text) throws Exception {
        shadowOf(Looper.getMainLooper()).idle();
        DialogFragment f = (DialogFragment) lists.getFragmentManager().findFragmentByTag(tag);
        android.app.Dialog d = f.getDialog();
        ((EditText) d.findViewById(R.id.etAddToList)).setText(text);
        if (d instanceof androidx.appcompat.app.AlertDialog) {
            ((androidx.appcompat.app.AlertDialog) d).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        } else {
            ((AlertDialog) d).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        }
    }

    @Test
    public void guestCreatesListInLocalDatabase() throws Exception {
        Lists lists = Robolectric.buildActivity(Lists.class, new Intent()).setup().get();
        assertEquals(View.VISIBLE, lists.findViewById(R.id.rlColdUserShoppingList).getVisibility());
        lists.onClickPlusActionButton(lists.findViewById(R.id.abPlusActionButton));
        saveDialog(lists, "Name this list", "Camping");
        RecyclerView rv = lists.findViewById(R.id.shoppingList);
        until(() -> rows(rv).contains("Camping"));
        List<ShoppingList> stored = ShoppingListHelper.getAllShoppingLists();
        assertEquals("Camping", stored.get(0).getName());
        assertTrue(backend.log.stream().noneMatch(l -> l.contains("shoppinglist")));
    }

    @Test
    public void signedInUserSeesServerListsAndCreatesOne() throws Exception {
        ActivityController<Lists> c = Robolectric.buildActivity(Lists.class, new Intent()).setup();
        signIn(c.get());
        c.pause().resume();
        RecyclerView rv = c.get().findViewById(R.id.shoppingList);
        until(() -> rows(rv).contains("Weekly Groceries") && rows(rv).contains("Party"));
        c.get().onClickPlusActionButton(rv);
        saveDialog(c.get(), "Name this list", "Cookout");
        until(() -> rows(rv).contains("Cookout"));
        assertTrue(backend.log.contains("POST /shoppinglist/create") || backend.log.stream().anyMatch(l -> l.endsWith("shoppinglist/create")));
    }
}
