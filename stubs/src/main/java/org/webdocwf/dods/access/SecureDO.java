/*
 * Stand-in for the data-object runtime's secure data object (no registry serves it): the access
 * checks a data object makes through the User it is given.
 */
package org.webdocwf.dods.access;

import java.sql.ResultSet;
import java.sql.SQLException;

import com.lutris.appserver.server.sql.DBRowUpdateException;
import com.lutris.appserver.server.sql.DBTransaction;
import com.lutris.appserver.server.sql.DatabaseManagerException;
import com.lutris.appserver.server.sql.ObjectId;
import com.lutris.appserver.server.sql.ObjectIdException;
import com.lutris.dods.builder.generator.dataobject.GenericDO;
import com.lutris.dods.builder.generator.query.DataObjectException;
import com.lutris.dods.builder.generator.query.QueryException;
import com.lutris.dods.builder.generator.query.RefAssertionException;

public abstract class SecureDO extends GenericDO {

    public SecureDO(boolean isView) throws ObjectIdException, DatabaseManagerException {
        super(isView);
    }

    public SecureDO(ObjectId oId) throws ObjectIdException, DatabaseManagerException {
        super(oId);
    }

    public SecureDO(ResultSet rs) throws SQLException, ObjectIdException, DatabaseManagerException {
        super(rs);
    }

    public abstract void delete(DBTransaction dbt) throws SQLException, DatabaseManagerException,
            DataObjectException, RefAssertionException, DBRowUpdateException, QueryException;

    public void assertDOGetAccess(User usr) throws AccessException {
        if (!usr.hasDOGetAccess(this)) {
            throw new AccessRightException("No access !", usr, "Get", this, getClass().getName(), null,
                    null, null, null, null);
        }
    }

    public void assertDOCopyAccess(User usr) throws AccessException {
        if (!usr.hasDOCopyAccess(this)) {
            throw new AccessRightException("No access !", usr, "Copy", this, getClass().getName(), null,
                    null, null, null, null);
        }
    }

    public boolean hasQueryFindAccess(User usr) throws AccessEvalException {
        return usr.hasQueryFindAccess(this);
    }

    /** Deletes after the user's delete access is asserted. */
    public void delete(DBTransaction dbt, User usr) throws SQLException, DatabaseManagerException,
            DataObjectException, RefAssertionException, DBRowUpdateException, QueryException, AccessException {
        if (!usr.hasDODeleteAccess(this)) {
            throw new AccessRightException("No access !", usr, "Delete", this, getClass().getName(), null,
                    null, null, null, null);
        }
        delete(dbt);
    }
}
