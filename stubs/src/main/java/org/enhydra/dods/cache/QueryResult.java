/*
 * Stand-in for the data-object runtime's query result (no registry serves it): the shells of the
 * data objects a query found, those still to load, and the duplicates a unique query skipped.
 */
package org.enhydra.dods.cache;

import java.util.Vector;

public class QueryResult {

    public Vector DOs = new Vector();

    public Vector lazy = new Vector();

    public int skippedUnique;
}
