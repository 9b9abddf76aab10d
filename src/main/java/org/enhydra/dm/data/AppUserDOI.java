/*
 * Declares the contract for a user record with five string properties (first name, last name, user
 * name, password, role), each read and written through a get/set pair, plus the persistence
 * operations save, commit and delete. Each persistence operation comes in a no-argument form and a
 * form taking a DBTransaction, and all six declare the same SQL, database-manager and data-object
 * exceptions.
 */
package org.enhydra.dm.data;

import com.lutris.appserver.server.sql.DBRowUpdateException;
import com.lutris.appserver.server.sql.DBTransaction;
import com.lutris.appserver.server.sql.DatabaseManagerException;
import com.lutris.dods.builder.generator.query.DataObjectException;
import com.lutris.dods.builder.generator.query.QueryException;
import com.lutris.dods.builder.generator.query.RefAssertionException;

import java.sql.SQLException;

public abstract interface AppUserDOI
{
  /**
   * Even plain reads declare DataObjectException, so callers must handle it for every accessor.
   */
  public abstract String getFIRSTNAME()
    throws DataObjectException;

  public abstract void setFIRSTNAME ( String newVal )
    throws DataObjectException;

  public abstract String getLASTNAME()
    throws DataObjectException;

  public abstract void setLASTNAME ( String newVal )
    throws DataObjectException;

  public abstract String getUSERNAME()
    throws DataObjectException;

  public abstract void setUSERNAME ( String newVal )
    throws DataObjectException;

  public abstract String getPASSWORD()
    throws DataObjectException;

  public abstract void setPASSWORD ( String newVal )
    throws DataObjectException;

  public abstract String getROLE()
    throws DataObjectException;

  public abstract void setROLE ( String newVal )
    throws DataObjectException;

  public abstract void save()
    throws SQLException, DatabaseManagerException, DataObjectException, RefAssertionException, DBRowUpdateException, QueryException;

  /**
   * The DBTransaction overloads let a caller supply its own transaction; the no-argument forms
   * take none, and which transaction they use is left to the implementation.
   */
  public abstract void save( DBTransaction dbTran )
    throws SQLException, DatabaseManagerException, DataObjectException, RefAssertionException, DBRowUpdateException, QueryException;

  public abstract void commit()
    throws SQLException, DatabaseManagerException, DataObjectException, RefAssertionException, DBRowUpdateException, QueryException;

  public abstract void commit( DBTransaction dbTran )
    throws SQLException, DatabaseManagerException, DataObjectException, RefAssertionException, DBRowUpdateException, QueryException;

  public abstract void delete()
    throws SQLException, DatabaseManagerException, DataObjectException, RefAssertionException, DBRowUpdateException, QueryException;

  public abstract void delete( DBTransaction dbTran )
    throws SQLException, DatabaseManagerException, DataObjectException, RefAssertionException, DBRowUpdateException, QueryException;

}
