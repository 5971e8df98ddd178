package com.soldavex.android.activities;

/**
 * Interface used by Presenter as part of the MVP pattern, so that presenters
 * provide the same methods, specifically the subscribe and unsubscribe functions.
 */
public interface BasePresenter  {

    /** Used to link a presenter with its view.
     */
    void subscribe();

    /** Used to disconnect a view from its presenter.
     */
    void unsubscribe();
}
