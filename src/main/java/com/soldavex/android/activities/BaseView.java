package com.soldavex.android.activities;

/** View side of the MVP pattern, so that the presenter associated
 * with a view can be set.
 */
public interface BaseView<T>  {

    /**
     * Links this view to the presenter of type T that drives it.
     */
    void setPresenter(T presenter);
}
