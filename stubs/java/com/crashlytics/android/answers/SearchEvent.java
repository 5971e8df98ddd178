// Stand-in for Crashlytics Answers' SearchEvent (analytics, not served by any registry).
package com.crashlytics.android.answers;

public class SearchEvent extends AnswersEvent<SearchEvent> {

    public SearchEvent putQuery(String query) {
        return put("query", query);
    }

    @Override
    String name() {
        return "search";
    }
}
