// Stand-in for the Baidu Search SDK: options of a suggestion request.
package com.baidu.mapapi.search.sug;

public class SuggestionSearchOption {
    public SuggestionSearchOption city(String city) {
        return this;
    }

    public SuggestionSearchOption citylimit(boolean cityLimit) {
        return this;
    }

    public SuggestionSearchOption keyword(String keyword) {
        return this;
    }
}
