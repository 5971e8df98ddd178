package com.soldavex.android.weeklyad;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.gson.Gson;
import com.soldavex.android.AppTestBase;
import com.soldavex.android.activities.weeklyad.WeeklyAdProductListActivity;
import com.soldavex.android.model.storelocator.StoreDetail;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.function.BooleanSupplier;

public class WeeklyAdTest extends AppTestBase {

    static boolean waitFor(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 100; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            if (done.getAsBoolean()) {
                return true;
            }
            Thread.sleep(50);
        }
        return false;
    }

    static String texts(View v) {
        StringBuilder sb = new StringBuilder();
        if (v.getVisibility() == View.VISIBLE) {
            if (v instanceof TextView && ((TextView) v).getText().length() > 0) {
                sb.append(((TextView) v).getText()).append(" | ");
            }
            if (v instanceof ViewGroup) {
                for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                    sb.append(texts(((ViewGroup) v).getChildAt(i)));
                }
            }
        }
        return sb.toString();
    }

    /** The store's weekly ad is fetched through the flyer client from the backend: publications, then each one's products. */
    @Test
    public void storesWeeklyAdIsFetchedFromTheFlyerService() throws Exception {
        StoreDetail store = new Gson().fromJson(backend.array("stores").get(0), StoreDetail.class);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WeeklyAdProductListActivity.class).putExtra("store", store);
        Activity a = Robolectric.buildActivity(WeeklyAdProductListActivity.class, intent).setup().get();
        assertTrue(waitFor(() -> backend.log.contains("GET /flyerkit/v3.0/publication/902/products")));
        assertTrue(backend.log.contains("GET /flyerkit/v3.0/publications/ffheb"));
        assertTrue(texts(a.getWindow().getDecorView()).contains("Southside Market"));
        assertTrue(waitFor(() -> texts(a.getWindow().getDecorView()).contains("Whole Milk")));
    }
}
