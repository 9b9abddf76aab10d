/*
 * Stand-in for the data-object runtime's extended query (no registry serves it): the query
 * classes of the data objects implement it.
 */
package com.lutris.appserver.server.sql;

public interface ExtendedQuery extends Query {
}
