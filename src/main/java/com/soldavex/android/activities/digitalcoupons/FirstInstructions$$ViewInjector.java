/*
 * Binds the instructions pager and its page indicator for a FirstInstructions activity: inject
 * finds each view by id in the source, casts it to the field's type and stores it on the target,
 * and reset nulls both fields.
 */
package com.soldavex.android.activities.digitalcoupons;

import androidx.viewpager.widget.ViewPager;
import android.view.View;

import butterknife.ButterKnife;

import com.soldavex.android.R;
import com.soldavex.android.util.HebCirclePageIndicator;

public class FirstInstructions$$ViewInjector<T extends FirstInstructions>
		implements ButterKnife.Injector<T> {
	@Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
		View view;
		// findRequiredView fails with the quoted field name if the id is absent, so the content
		// layout must be in place before inject runs.
		view = (View) finder.findRequiredView(source, R.id.vpInstructions, "field 'vpInstructions'");
		target.vpInstructions = (ViewPager) finder.castView(view, R.id.vpInstructions, "field 'vpInstructions'");
		view = (View) finder.findRequiredView(source, R.id.cpiInstructions, "field 'cpiInstructions'");
		target.cpiInstructions = (HebCirclePageIndicator) finder.castView(view, R.id.cpiInstructions, "field 'cpiInstructions'");
	}

	@Override public void reset(T target) {
		target.vpInstructions = null;
		target.cpiInstructions = null;
	}
}
