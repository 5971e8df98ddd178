/*
 * Binds the Registration screen's widget fields to views in its inflated layout and clears them
 * again. inject looks up each id in source through the Finder, casts the view to the field's
 * declared type and stores it on the target. reset sets the same fields back to null, so every
 * field inject assigns has a matching line there. Registration.onCreate calls
 * ButterKnife.inject(this) only after adding its layout to the drawer, and that order matters
 * because every lookup here is required.
 */
package com.soldavex.android.activities.startscreen;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.soldavex.android.R;

/**
 * ViewInjector for Registration
 */
public class Registration$$ViewInjector<T extends Registration> implements ButterKnife.Injector<T> {


	/**
	 * Nulls every bound field in the same groups inject fills, dropping the screen's references to
	 * its views; after this any Registration method that touches a widget would get a
	 * NullPointerException until inject runs again.
	 */
	public void reset(T arg) {

        // The TextInputLayout wrappers are cleared separately from the edit texts they contain
        // because both levels are held as fields.
        arg.firstNameLayout = null;
        arg.lastNameLayout  = null;
        arg.emailLayout  = null;
        arg.passwordLayout  = null;

        arg.firstName  = null;
        arg.lastName  = null;
        arg.email = null;
        arg.password  = null;

        arg.rlSelectStore  = null;
        arg.rlSelectedStore = null;

        arg.tvSelectStore  = null;
        arg.tvErrorMessage  = null;
        arg.cbTermsAndConditions = null;
        arg.tvTermsError = null;

        arg.tvStoreName  = null;
        arg.tvRegistrationStoreAddress  = null;
        arg.tvRegistrationCityStateZip  = null;

        // These three CheckBox fields feed the personalization flags Registration sends with its
        // profile request.
        arg.weeklyAdSwitch  = null;
        arg.promotionalSwitch = null;
        arg.newsletterSwitch  = null;

        arg.rlDigitalCouponsRegistrationContainer = null;
        arg.tvDigitalCoupons  = null;
        arg.ivDigitalCoupons  = null;

        arg.tvTermsConditions = null;
        arg.tvViewTerms = null;

        // svRootView is last in both methods; isFormValid uses it to scroll to the first invalid
        // field.
        arg.svRootView = null;
	}

	/**
	 * Each assignment follows one pattern: findRequiredView fails with the quoted field
	 * description if the id is absent from source, and castView converts the view to the field's
	 * type, again naming the field if the cast fails. A single missing or mismatched view in the
	 * layout therefore stops injection.
	 */
	@Override
	public void inject(ButterKnife.Finder finder, T target, Object source) {
		// The four layouts wrap the edit texts bound below; Registration's validators take these
		// layouts, not the edit texts.
		target.firstNameLayout = finder.castView((View) finder.findRequiredView(source, R.id.tipFirstName, "field 'firstNameLayout'"), R.id.tipFirstName, "field 'firstNameLayout'");
		target.lastNameLayout = finder.castView((View) finder.findRequiredView(source, R.id.tipLastName, "field 'lastNameLayout'"), R.id.tipLastName, "field 'lastNameLayout'");
		target.emailLayout = finder.castView((View) finder.findRequiredView(source, R.id.tipEmail, "field 'emailLayout'"), R.id.tipEmail, "field 'emailLayout'");
		target.passwordLayout = finder.castView((View) finder.findRequiredView(source, R.id.tipPassword, "field 'passwordLayout'"), R.id.tipPassword, "field 'passwordLayout'");

        // These edit texts are read through Utils.getSafeTextString when the create-profile
        // request is built.
        target.firstName = finder.castView((View) finder.findRequiredView(source, R.id.etFirstName, "field 'firstName'"), R.id.etFirstName, "field 'firstName'");
        target.lastName = finder.castView((View) finder.findRequiredView(source, R.id.etLastName, "field 'lastName'"), R.id.etLastName, "field 'lastName'");
        target.email = finder.castView((View) finder.findRequiredView(source, R.id.etEmail, "field 'email'"), R.id.etEmail, "field 'email'");
        target.password = finder.castView((View) finder.findRequiredView(source, R.id.etPassword, "field 'password'"), R.id.etPassword, "field 'password'");

        // The two store containers are separate views; Registration shows rlSelectedStore once a
        // store comes back from the store locator.
        target.rlSelectStore = finder.castView((View) finder.findRequiredView(source, R.id.rlRegistrationSelectStore, "field 'rlSelectStore'"), R.id.rlRegistrationSelectStore, "field 'rlSelectStore'");
        target.rlSelectedStore = finder.castView((View) finder.findRequiredView(source, R.id.rlRegistrationSelectedStore, "field 'rlSelectedStore'"), R.id.rlRegistrationSelectedStore, "field 'rlSelectedStore'");

        target.tvSelectStore = finder.castView((View) finder.findRequiredView(source, R.id.tvSelectStore, "field 'tvSelectStore'"), R.id.tvSelectStore, "field 'tvSelectStore'");
        target.tvErrorMessage = finder.castView((View) finder.findRequiredView(source, R.id.tvErrorMessage, "field 'tvErrorMessage'"), R.id.tvErrorMessage, "field 'tvErrorMessage'");
        // cbTermsAndConditions must be a CheckBox in the layout, since isChecked and setError are
        // called on it during validation.
        target.cbTermsAndConditions = finder.castView((View) finder.findRequiredView(source, R.id.cbTermsConditions, "field 'cbTermsAndConditions'"), R.id.cbTermsConditions, "field 'cbTermsAndConditions'");
        target.tvTermsError = finder.castView((View) finder.findRequiredView(source, R.id.tvTermsError, "field 'tvTermsError'"), R.id.tvTermsError, "field 'tvTermsError'");

        target.tvStoreName = finder.castView((View) finder.findRequiredView(source, R.id.tvRegistrationStoreName, "field 'tvStoreName'"), R.id.tvRegistrationStoreName, "field 'tvStoreName'");
        target.tvRegistrationStoreAddress = finder.castView((View) finder.findRequiredView(source, R.id.tvRegistrationStoreAddress, "field 'tvRegistrationStoreAddress'"), R.id.tvRegistrationStoreAddress, "field 'tvRegistrationStoreAddress'");
        target.tvRegistrationCityStateZip = finder.castView((View) finder.findRequiredView(source, R.id.tvRegistrationCityStateZip, "field 'tvRegistrationCityStateZip'"), R.id.tvRegistrationCityStateZip, "field 'tvRegistrationCityStateZip'");

        // The ids here match the field names, so a rename of either side must be repeated in the
        // layout and in reset.
        target.weeklyAdSwitch = finder.castView((View) finder.findRequiredView(source, R.id.weeklyAdSwitch, "field 'weeklyAdSwitch'"), R.id.weeklyAdSwitch, "field 'weeklyAdSwitch'");
        target.promotionalSwitch = finder.castView((View) finder.findRequiredView(source, R.id.promotionalSwitch, "field 'promotionalSwitch'"), R.id.promotionalSwitch, "field 'promotionalSwitch'");
        target.newsletterSwitch = finder.castView((View) finder.findRequiredView(source, R.id.newsletterSwitch, "field 'newsletterSwitch'"), R.id.newsletterSwitch, "field 'newsletterSwitch'");

        // The container, label and icon are switched to a registered state by Registration when
        // the coupon sign-up returns a result.
        target.rlDigitalCouponsRegistrationContainer = finder.castView((View) finder.findRequiredView(source, R.id.rlDigitalCouponsRegistrationContainer, "field 'rlDigitalCouponsRegistrationContainer'"), R.id.rlDigitalCouponsRegistrationContainer, "field 'rlDigitalCouponsRegistrationContainer'");
        target.tvDigitalCoupons = finder.castView((View) finder.findRequiredView(source, R.id.tvDigitalCoupons, "field 'tvDigitalCoupons'"), R.id.tvDigitalCoupons, "field 'tvDigitalCoupons'");
        target.ivDigitalCoupons = finder.castView((View) finder.findRequiredView(source, R.id.ivDigitalCoupons, "field 'ivDigitalCoupons'"), R.id.ivDigitalCoupons, "field 'ivDigitalCoupons'");

        // The field name and the layout id differ here: tvTermsConditions is bound to
        // R.id.tvTermsConditions1.
        target.tvTermsConditions = finder.castView((View) finder.findRequiredView(source, R.id.tvTermsConditions1, "field 'tvTermsConditions'"), R.id.tvTermsConditions1, "field 'tvTermsConditions'");
        target.tvViewTerms = finder.castView((View) finder.findRequiredView(source, R.id.tvViewTerms, "field 'tvViewTerms'"), R.id.tvViewTerms, "field 'tvViewTerms'");

        // The root ScrollView must be bound for isFormValid's scrollTo calls to work.
        target.svRootView = finder.castView((View) finder.findRequiredView(source, R.id.svRoot, "field 'svRootView'"), R.id.svRoot, "field 'svRootView'");

	}
}
