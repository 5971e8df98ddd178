/*
 * Binds the three views of an InstructionalFragment page from its inflated layout and wires two
 * click handlers: the skip image calls goToStoreSignScreen and the got-it button calls dismiss.
 * Reset clears the three fields.
 */
package com.soldavex.android.activities.digitalcoupons;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.soldavex.android.R;

public class InstructionalFragment$$ViewInjector<T extends InstructionalFragment>
		implements ButterKnife.Injector<T> {
	@Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
		View view;
		view = (View) finder.findRequiredView(source, R.id.ivSkip, "field 'tvSkip' and method 'goToStoreSignScreen'");
		target.tvSkip = (ImageView) finder.castView(view, R.id.ivSkip, "field 'tvSkip'");
		// DebouncingOnClickListener hands only doClick to the fragment and drops a repeat tap that
		// arrives before the first one is handled.
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override public void doClick(View p0) {
				target.goToStoreSignScreen();
			}
		});
		view = (View) finder.findRequiredView(source, R.id.ivInstructions, "field 'instructions'");
		target.instructions = (ImageView) finder.castView(view, R.id.ivInstructions, "field 'instructions'");
		// The description names both the field and the method, so a missing btnGotIt id reports
		// every binding that depends on it.
		view = (View) finder.findRequiredView(source, R.id.btnGotIt, "field 'gotIt' and method 'dismiss'");
		target.gotIt = (Button) finder.castView(view, R.id.btnGotIt, "field 'gotIt'");
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override public void doClick(View p0) {
				target.dismiss();
			}
		});
	}

	@Override public void reset(T target) {
		target.tvSkip = null;
		target.instructions = null;
		target.gotIt = null;
	}
}
