package com.soldavex.android.activities.storelocator;

import android.os.Bundle;

import com.soldavex.android.R;
import com.soldavex.android.activities.DrawerBaseActivity;

/**
 * Hosts StoreDetailsFeaturesFragment as its own screen.
 * The boolean startedFromActivity marks that the fragment was created from this activity.
 */
public class StoreDetailsFeaturesActivity extends DrawerBaseActivity {

  private StoreDetailsFeaturesFragment fragment;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // The fragment is added only on first creation; after recreation the fragment manager restores
    // it and the fragment field stays null.
    if (savedInstanceState == null) {
      Bundle arguments = getIntent().getExtras();
      arguments.putBoolean("startedFromActivity", true);
      fragment = StoreDetailsFeaturesFragment.newInstance(arguments);
      getSupportFragmentManager().beginTransaction().add(R.id.container, fragment).commit();
    }
  }
}
