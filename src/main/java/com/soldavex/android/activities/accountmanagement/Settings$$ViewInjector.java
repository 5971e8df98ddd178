/*
 * Binds the settings screen's views to the fields of a Settings instance: the FAQ row, version and
 * build-time labels, the debug container, the token and environment labels, and the environment
 * radio group with its two buttons. inject finds each view by id through the ButterKnife finder
 * and casts it to the field's declared type. reset nulls the same fields. The fields are
 * package-private, which lets this class in the same package assign them.
 */
package com.soldavex.android.activities.accountmanagement;

import android.view.View;

import butterknife.ButterKnife;

import com.soldavex.android.R;

public class Settings$$ViewInjector<T extends com.soldavex.android.activities.accountmanagement.Settings> implements ButterKnife.Injector<T> {
  /**
   * A missing id makes findRequiredView fail with the quoted field description, so every one of
   * these ids must exist in the settings layout.
   */
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.rlFaqs, "field 'rlFaqs'");
    target.rlFaqs = finder.castView(view, R.id.rlFaqs, "field 'rlFaqs'");
    view = finder.findRequiredView(source, R.id.tvVersionNumber, "field 'tvVersionNumber'");
    target.tvVersionNumber = finder.castView(view, R.id.tvVersionNumber, "field 'tvVersionNumber'");
    view = finder.findRequiredView(source, R.id.tvBuildTime, "field 'tvBuildTime'");
    target.tvBuildTime = finder.castView(view, R.id.tvBuildTime, "field 'tvBuildTime'");
    view = finder.findRequiredView(source, R.id.llDebugContainer, "field 'llDebugContainer'");
    target.llDebugContainer = finder.castView(view, R.id.llDebugContainer, "field 'llDebugContainer'");
    view = finder.findRequiredView(source, R.id.tvOauthToken, "field 'tvOauthToken'");
    target.tvOauthToken = finder.castView(view, R.id.tvOauthToken, "field 'tvOauthToken'");
    view = finder.findRequiredView(source, R.id.tvWSAGEnvironment, "field 'tvWSAGEnvironment'");
    target.tvWSAGEnvironment = finder.castView(view, R.id.tvWSAGEnvironment, "field 'tvWSAGEnvironment'");
    view = finder.findRequiredView(source, R.id.rgEnviorment, "field 'enviorments'");
    target.enviorments = finder.castView(view, R.id.rgEnviorment, "field 'enviorments'");
    view = finder.findRequiredView(source, R.id.rbCert1, "field 'cert1'");
    target.cert1 = finder.castView(view, R.id.rbCert1, "field 'cert1'");
    view = finder.findRequiredView(source, R.id.rbCert2, "field 'cert2'");
    target.cert2 = finder.castView(view, R.id.rbCert2, "field 'cert2'");
  }

  /**
   * Clears each bound field so the activity holds no view references after reset.
   */
  @Override public void reset(T target) {
    target.rlFaqs = null;
    target.tvVersionNumber = null;
    target.tvBuildTime = null;
    target.llDebugContainer = null;
    target.tvOauthToken = null;
    target.tvWSAGEnvironment = null;
    target.enviorments = null;
    target.cert1 = null;
    target.cert2 = null;
  }
}
