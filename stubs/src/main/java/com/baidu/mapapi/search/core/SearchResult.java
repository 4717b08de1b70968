// Stand-in for the Baidu Search SDK: base of search results.
package com.baidu.mapapi.search.core;

public class SearchResult {
}
