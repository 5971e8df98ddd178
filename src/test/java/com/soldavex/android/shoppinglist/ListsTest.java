/*
 * Drives the shopping-list screen Lists under Robolectric, for a guest and for a signed-in user,
 * and checks each list that is created, renamed, deleted or emailed in three places: the
 * RecyclerView rows, the local ShoppingListHelper table and the backend's request log or stored
 * objects. Every test starts signed out with an empty local table and builds the activity with
 * setup(). It then acts through buttons, menu items and dialog fragments found by tag. Tests poll
 * with until, which turns the main looper, runs any IntentService the app started and re-checks a
 * condition. The rows, listRow and textsAfterLayout helpers force a layout pass so the
 * RecyclerView has child views to read.
 */
package com.soldavex.android.shoppinglist;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.DialogFragment;
import android.app.IntentService;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.soldavex.android.AppTestBase;
import com.soldavex.android.HebApplication;
import com.soldavex.android.R;
import com.soldavex.android.activities.HebBaseActivity;
import com.soldavex.android.activities.registration.LetsGetStartedActivity;
import com.soldavex.android.activities.shoppinglist.Lists;
import com.soldavex.android.data.DBHelpers.ShoppingListHelper;
import com.soldavex.android.model.shoppinglist.ShoppingList;
import com.soldavex.android.services.ShoppingListServiceOffline;
import com.soldavex.android.util.ExactTargetEmail;
import com.soldavex.android.util.sessionmanagement.SessionManager;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.fakes.RoboMenu;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

public class ListsTest extends AppTestBase {

    /**
     * Runs before each test, so every test starts with no session and no stored lists; tests that
     * need a user call signIn themselves.
     */
    @Before
    public void guest() throws Exception {
        HebApplication.getSessionManager().logoutUser();
        ShoppingListHelper.clearTable();
    }

    /** Idles the main looper and runs the IntentServices the app started, until the condition holds (up to 8 s). */
    public static void until(BooleanSupplier done) throws Exception {
        // The deadline is 8000 ms of wall-clock time, and the do-while checks the condition at
        // least once even if the deadline has already passed.
        long end = System.currentTimeMillis() + 8000;
        do {
            // Each pass runs the same steps in order: idle the looper, drain the started services,
            // advance the clock 50 ms, then check the condition.
            shadowOf(Looper.getMainLooper()).idle();
            runStartedServices();
            // Advances the clock so pending data bindings (run on the next frame) take effect.
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(50));
            if (done.getAsBoolean()) {
                return;
            }
            // The real sleep gives threads outside the Robolectric looper time to make progress
            // before the next pass.
            Thread.sleep(50);
        } while (System.currentTimeMillis() < end);
        // After the deadline the condition is checked one last time, and the failure message
        // includes the backend's request log so the calls that were made can be seen.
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
            // The service is built with the intent that started it. getDeclaredMethod finds
            // onHandleIntent only if cls itself declares it and throws NoSuchMethodException for
            // one it only inherits. setAccessible is needed because onHandleIntent is protected.
            IntentService service = Robolectric.buildService(cls, intent).create().get();
            Method handle = cls.getDeclaredMethod("onHandleIntent", Intent.class);
            handle.setAccessible(true);
            // As IntentService does, onHandleIntent runs on its own thread while the main looper turns.
            Intent handed = intent;
            // A one-element array lets the worker thread hand an exception back to the test
            // thread.
            Exception[] failed = {null};
            Thread worker = new Thread(() -> {
                try {
                    handle.invoke(service, handed);
                } catch (Exception e) {
                    failed[0] = e;
                }
            });
            worker.start();
            // Idling the main looper while the worker runs lets anything the service posts to the
            // main thread, such as callbacks and broadcasts, execute instead of stalling. join(10)
            // waits at most 10 ms per turn.
            while (worker.isAlive()) {
                shadowOf(Looper.getMainLooper()).idle();
                worker.join(10);
            }
            // Method.invoke wraps an exception thrown by onHandleIntent in
            // InvocationTargetException, and rethrowing it here fails the test.
            if (failed[0] != null) {
                throw failed[0];
            }
        }
    }

    /** Signs in through the app's own getToken on the given screen. */
    public static void signIn(HebBaseActivity activity) throws Exception {
        // The callback sets ok[0] only after a successful login, and until fails the test if that
        // has not happened within 8 s.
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
        // Measures at exactly 1080 px wide and at most 4000 px high, then lays out, so the
        // RecyclerView attaches child views for its adapter items. The names come back in child
        // order. Only rows that fit within the 4000 px appear, because RecyclerView lays out only
        // the children that fit.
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
    public static List<String> textsAfterLayout(View root) {
        // Only a root that is itself a RecyclerView gets this layout pass; a RecyclerView nested
        // deeper is read as it already is.
        if (root instanceof RecyclerView) {
            root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST));
            root.layout(0, 0, 1080, 4000);
        }
        List<String> out = new ArrayList<>();
        // Walks the tree depth-first and collects visible TextViews, EditText included since it
        // extends TextView. A TextView that is hidden or gone adds nothing.
        if (root instanceof TextView && root.getVisibility() == View.VISIBLE) {
            out.add(((TextView) root).getText().toString());
        } else if (root instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) root).getChildCount(); i++) {
                out.addAll(textsAfterLayout(((android.view.ViewGroup) root).getChildAt(i)));
            }
        }
        return out;
    }

    public static boolean has(View root, String text) {
        // Matches substrings, so has(root, "Camp") is true for a row reading "Camping".
        return textsAfterLayout(root).stream().anyMatch(t -> t.contains(text));
    }

    public static void saveDialog(Lists lists, String tag, String text) throws Exception {
        // Idling first lets the pending fragment transaction commit, so findFragmentByTag can find
        // a dialog that was just shown; if the tag is absent, f is null and the next line throws.
        shadowOf(Looper.getMainLooper()).idle();
        DialogFragment f = (DialogFragment) lists.getFragmentManager().findFragmentByTag(tag);
        android.app.Dialog d = f.getDialog();
        ((EditText) d.findViewById(R.id.etAddToList)).setText(text);
        // The dialog may be either an androidx or a framework AlertDialog, and each kind exposes
        // its positive button separately.
        if (d instanceof androidx.appcompat.app.AlertDialog) {
            ((androidx.appcompat.app.AlertDialog) d).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        } else {
            ((AlertDialog) d).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        }
    }

    @Test
    public void guestCreatesListInLocalDatabase() throws Exception {
        // Marks where the log stood, so the final check looks only at requests made during this
        // test.
        int before = backend.log.size();
        Lists lists = Robolectric.buildActivity(Lists.class, new Intent()).setup().get();
        // A guest sees the cold-user panel when the screen opens.
        assertEquals(View.VISIBLE, lists.findViewById(R.id.rlColdUserShoppingList).getVisibility());
        lists.onClickPlusActionButton(lists.findViewById(R.id.abPlusActionButton));
        saveDialog(lists, "Name this list", "Camping");
        RecyclerView rv = lists.findViewById(R.id.shoppingList);
        until(() -> rows(rv).contains("Camping"));
        List<ShoppingList> stored = ShoppingListHelper.getAllShoppingLists();
        // get(0) is the new list because guest() emptied the table before this test.
        assertEquals("Camping", stored.get(0).getName());
        // No request containing "shoppinglist" was made, so a guest's list is kept only in the
        // local database.
        assertTrue(backend.log.subList(before, backend.log.size()).stream().noneMatch(l -> l.contains("shoppinglist")));
    }

    @Test
    public void guestNamesAListInADialogThatOutlivesARotation() throws Exception {
        ActivityController<Lists> c = Robolectric.buildActivity(Lists.class, new Intent()).setup();
        c.get().onClickPlusActionButton(c.get().findViewById(R.id.abPlusActionButton));
        shadowOf(Looper.getMainLooper()).idle();
        // recreate destroys and rebuilds the activity while the dialog is open, so saveDialog
        // finds the fragment under the same tag on the new instance.
        c.recreate();
        saveDialog(c.get(), "Name this list", "Picnic");
        RecyclerView rv = c.get().findViewById(R.id.shoppingList);
        until(() -> rows(rv).contains("Picnic"));
        assertEquals("Picnic", ShoppingListHelper.getAllShoppingLists().get(0).getName());
    }

    @Test
    public void listServiceReportsEachIntentsOwnOutcome() throws Exception {
        // One service instance handles the intents queued for it: a guest's new list, then a pull
        ShoppingListServiceOffline service = Robolectric.buildService(ShoppingListServiceOffline.class).create().get();
        // Calls onHandleIntent directly and synchronously on the test thread, and records each
        // pull-finished broadcast in pulls.
        Method handle = service.getClass().getDeclaredMethod("onHandleIntent", Intent.class);
        handle.setAccessible(true);
        List<Intent> pulls = new ArrayList<>();
        androidx.localbroadcastmanager.content.LocalBroadcastManager.getInstance(RuntimeEnvironment.getApplication()).registerReceiver(
                new android.content.BroadcastReceiver() {
                    @Override
                    public void onReceive(android.content.Context context, Intent intent) {
                        pulls.add(intent);
                    }
                }, new android.content.IntentFilter("com.soldavex.android.SHOPPING_LISTS_PULL_FINISHED"));
        handle.invoke(service, new Intent().putExtra(ShoppingListServiceOffline.ACTION, ShoppingListServiceOffline.ACTION_CREATE)
                .putExtra(ShoppingListServiceOffline.SHOPPING_LIST, new ShoppingList("Camping")));
        handle.invoke(service, new Intent().putExtra(ShoppingListServiceOffline.ACTION, ShoppingListServiceOffline.ACTION_RETRIEVE));
        // LocalBroadcastManager delivers broadcasts through the main looper, so idling is what
        // makes them reach the receiver.
        shadowOf(Looper.getMainLooper()).idle();
        // Exactly one pull broadcast after a create and a retrieve shows that the create did not
        // report itself as a pull, and that pull carries no shoppingListId.
        assertEquals(1, pulls.size());
        assertFalse(pulls.get(0).hasExtra("shoppingListId"));
        // Signed in, a pull still waits for the server when a rename is handled: its answer still reports a pull
        signIn(Robolectric.buildActivity(Lists.class, new Intent()).setup().get());
        handle.invoke(service, new Intent().putExtra(ShoppingListServiceOffline.ACTION, ShoppingListServiceOffline.ACTION_RETRIEVE));
        handle.invoke(service, new Intent().putExtra(ShoppingListServiceOffline.ACTION, ShoppingListServiceOffline.ACTION_UPDATE)
                .putExtra(ShoppingListServiceOffline.SHOPPING_LIST, ShoppingListHelper.getAllShoppingLists().get(0)));
        // The retrieve now waits on the server, so until keeps idling until its answer arrives; it
        // must still be reported as the second pull even though an update was handled after it.
        until(() -> pulls.size() == 2);
    }

    @Test
    public void signedInUserSeesServerListsAndCreatesOne() throws Exception {
        // Signs in on one activity and then builds a second one, so the screen under test loads
        // with the session already in place.
        signIn(Robolectric.buildActivity(Lists.class, new Intent()).setup().get());
        ActivityController<Lists> c = Robolectric.buildActivity(Lists.class, new Intent()).setup();
        RecyclerView rv = c.get().findViewById(R.id.shoppingList);
        until(() -> rows(rv).contains("Weekly Groceries") && rows(rv).contains("Party"));
        tap(c.get().findViewById(R.id.abPlusActionButton));
        saveDialog(c.get(), "Name this list", "Cookout");
        until(() -> rows(rv).contains("Cookout"));
        // Only the server keeps it once the local table is gone (as after a reinstall): the next visit loads it from there.
        ShoppingListHelper.clearTable();
        RecyclerView again = Robolectric.buildActivity(Lists.class, new Intent()).setup().get().findViewById(R.id.shoppingList);
        until(() -> rows(again).contains("Cookout"));
        // Accepts either an exact method-and-path entry or any entry ending in
        // shoppinglist/create.
        assertTrue(backend.log.contains("POST /shoppinglist/create") || backend.log.stream().anyMatch(l -> l.endsWith("shoppinglist/create")));
    }

    /** The row showing the list of that name. */
    static View listRow(RecyclerView rv, String name) {
        // Called only for its layout pass, so that the child views exist.
        rows(rv);
        for (int i = 0; i < rv.getChildCount(); i++) {
            if (name.equals(((TextView) rv.getChildAt(i).findViewById(R.id.tvShoppingListName)).getText().toString())) {
                return rv.getChildAt(i);
            }
        }
        // The error lists the names that are present, to show what the screen held instead.
        throw new AssertionError("no row " + name + " in " + rows(rv));
    }

    @Test
    public void signedInUserRenamesThenDeletesAListOnTheServer() throws Exception {
        int before = backend.log.size();
        ActivityController<Lists> c = Robolectric.buildActivity(Lists.class, new Intent()).setup();
        signIn(c.get());
        // pause then resume makes the screen load its lists a second time, after the load that
        // signing in caused.
        c.pause().resume();
        Lists lists = c.get();
        RecyclerView rv = lists.findViewById(R.id.shoppingList);
        // both loads (sign-in's and resume's) must have landed before the list is renamed in memory
        until(() -> rows(rv).contains("Holiday Baking") && new ArrayList<>(backend.log.subList(before, backend.log.size())).stream().filter(l -> l.endsWith("shoppinglist/get")).count() >= 2);
        // Keeps looping for about 500 ms more so a late response cannot overwrite the rename that
        // follows.
        long settled = System.currentTimeMillis() + 500;
        until(() -> System.currentTimeMillis() > settled);
        // Edit mode makes a row tap open the RenameList dialog.
        shadowOf(lists).clickMenuItem(R.id.edit_button);
        listRow(rv, "Holiday Baking").performClick();
        saveDialog(lists, "RenameList", "Cookie Swap");
        until(() -> rows(rv).contains("Cookie Swap"));
        assertTrue(backend.log.stream().anyMatch(l -> l.endsWith("shoppinglist/update")));
        // The backend's stored shopping_lists object now holds the new name.
        assertTrue(backend.object("shopping_lists").toString().contains("\"Cookie Swap\""));

        // In delete mode the tap selects the row, and done opens the DeleteLists confirmation
        // dialog.
        shadowOf(lists).clickMenuItem(R.id.delete_button);
        listRow(rv, "Cookie Swap").performClick();
        shadowOf(lists).clickMenuItem(R.id.done_button);
        shadowOf(Looper.getMainLooper()).idle();
        androidx.appcompat.app.AlertDialog confirm = (androidx.appcompat.app.AlertDialog) ((DialogFragment) lists.getFragmentManager().findFragmentByTag("DeleteLists")).getDialog();
        confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        until(() -> !rows(rv).contains("Cookie Swap") && rows(rv).contains("Weekly Groceries"));
        assertTrue(backend.log.stream().anyMatch(l -> l.endsWith("shoppinglist/delete")));
        assertFalse(backend.object("shopping_lists").toString().contains("\"Cookie Swap\""));
        // After the delete, the local table holds as many lists as the screen shows.
        assertEquals(rows(rv).size(), ShoppingListHelper.getAllShoppingLists().size());
    }

    @Test
    public void guestMayNotRenameOrDeleteButEmailsTheList() throws Exception {
        // The list is stored directly in the local table before the activity is built, so the
        // guest's screen shows it on its first load.
        ShoppingList list = new ShoppingList("Camping");
        list.setId("local1");
        ShoppingListHelper.addShoppingList(list);
        Lists lists = Robolectric.buildActivity(Lists.class, new Intent()).setup().get();
        RecyclerView rv = lists.findViewById(R.id.shoppingList);
        lists.findViewById(R.id.btnRegistShoppingList).performClick();
        // The register button opens LetsGetStartedActivity.
        assertEquals(LetsGetStartedActivity.class.getName(), shadowOf(lists).getNextStartedActivity().getComponent().getClassName());
        shadowOf(lists).clickMenuItem(R.id.edit_button);
        assertEquals(lists.getString(R.string.error_log_in_to_rename_list), ShadowToast.getTextOfLatestToast());
        // A fresh RoboMenu is filled by onCreateOptionsMenu so the guest's item visibility can be
        // read directly.
        Menu menu = new RoboMenu(lists);
        lists.onCreateOptionsMenu(menu);
        assertFalse(menu.findItem(R.id.delete_button).isVisible());
        assertTrue(menu.findItem(R.id.email_button).isVisible());

        shadowOf(lists).clickMenuItem(R.id.email_button);
        // In email mode, tapping a row starts ExactTargetEmail for that list.
        listRow(rv, "Camping").performClick();
        Intent next = shadowOf(lists).getNextStartedActivity();
        assertEquals(ExactTargetEmail.class.getName(), next.getComponent().getClassName());
        ExactTargetEmail email = Robolectric.buildActivity(ExactTargetEmail.class, next).setup().get();
        View send = withText(email.getWindow().getDecorView(), "Send");
        ((EditText) email.findViewById(R.id.etRecipientEmail)).setText("friend@example.test");
        send.performClick();
        // Sending with only a recipient filled in gives the validation message and no send.
        assertEquals(ExactTargetEmail.VALIDATION_MESSAGE, ShadowToast.getTextOfLatestToast());
        ((EditText) email.findViewById(R.id.etSenderName)).setText("Robin");
        ((EditText) email.findViewById(R.id.etSenderEmail)).setText("robin@example.test");
        send.performClick();
        until(() -> ExactTargetEmail.MESSAGE_SENT.equals(ShadowToast.getTextOfLatestToast()));
        String sent = backend.object("outbox").toString();
        // The outbox records the local id and the recipient.
        assertTrue(sent, sent.contains("\"shoppingListId\":\"local1\"") && sent.contains("friend@example.test"));
    }
}
