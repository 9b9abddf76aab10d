/*
 * Stand-in for the data-object runtime's query cache item (no registry serves it): what one query
 * run found (the query's identity, how many rows, how long, whether all) as the query classes
 * record it. Its conditions are not kept: no cached result is ever matched against them.
 */
package org.enhydra.dods.cache;

import com.lutris.appserver.server.sql.CoreDataStruct;

public class QueryCacheItem {

    private String queryId;

    private int resultNum;

    private int time;

    private boolean completeResult;

    public String getQueryId() {
        return queryId;
    }

    public void setQueryId(String queryId) {
        this.queryId = queryId;
    }

    public void addCond(Condition cond) {
    }

    /** A row the query found. */
    public void add(CoreDataStruct ds) {
        resultNum++;
    }

    public int getResultNum() {
        return resultNum;
    }

    public int getTime() {
        return time;
    }

    public void setTime(int time) {
        this.time = time;
    }

    public boolean isCompleteResult() {
        return completeResult;
    }

    public void setCompleteResult(boolean completeResult) {
        this.completeResult = completeResult;
    }

    /** No change of a transaction is ever merged into the item. */
    public boolean isModifiedQuery() {
        return false;
    }
}
