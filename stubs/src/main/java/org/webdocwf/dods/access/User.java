/*
 * Stand-in for the data-object runtime's access user (no registry serves it): the caller hands
 * one to the data objects and queries that check access; nothing in the project implements it.
 */
package org.webdocwf.dods.access;

import com.lutris.appserver.server.sql.ExtendedQuery;

public interface User {

    boolean hasDOCreateAccess(String className) throws AccessEvalException;

    boolean hasDOGetAccess(SecureDO obj) throws AccessEvalException;

    boolean hasDOCopyAccess(SecureDO obj) throws AccessEvalException;

    boolean hasDODeleteAccess(SecureDO obj) throws AccessEvalException;

    boolean hasQueryFindAccess(SecureDO obj) throws AccessEvalException;

    boolean hasQueryAccess(String className) throws AccessEvalException;

    boolean hasQueryAttrAccess(String className, String attrName, Object value, String cmpOp)
            throws AccessEvalException;

    /** May add conditions to the query before it runs. */
    void restrictQuery(ExtendedQuery query) throws AccessEvalException;
}
