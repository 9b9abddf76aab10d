/*
 * Declares the operations of a counter record that holds a String name and a BigDecimal number:
 * getters and setters for the two fields, plus save, commit and delete. Each of these three comes
 * as a pair, one without arguments and one taking a DBTransaction, so a caller can either leave
 * the choice of transaction to the implementation or join an existing one.
 */
package org.enhydra.dm.data;

import com.lutris.appserver.server.sql.DBRowUpdateException;
import com.lutris.appserver.server.sql.DBTransaction;
import com.lutris.appserver.server.sql.DatabaseManagerException;
import com.lutris.dods.builder.generator.query.DataObjectException;
import com.lutris.dods.builder.generator.query.QueryException;
import com.lutris.dods.builder.generator.query.RefAssertionException;

import java.math.BigDecimal;
import java.sql.SQLException;

public interface CounterDOI {
  String getName() throws DataObjectException;

  void setName( String name ) throws DataObjectException;

  /**
   * The number is a BigDecimal, so callers get exact decimal values rather than floating point.
   */
  BigDecimal getThe_number() throws DataObjectException;

  void setThe_number( BigDecimal theNumber ) throws DataObjectException;

  public void save()
          throws SQLException, DatabaseManagerException, DataObjectException, RefAssertionException, DBRowUpdateException, QueryException;
  public void save(DBTransaction dbt)
          throws SQLException, DatabaseManagerException, DataObjectException, RefAssertionException, DBRowUpdateException, QueryException;
  public void commit()
          throws SQLException, DatabaseManagerException, DataObjectException, RefAssertionException, DBRowUpdateException, QueryException;
  public void commit(DBTransaction dbt)
          throws SQLException, DatabaseManagerException, DataObjectException, RefAssertionException, DBRowUpdateException, QueryException;
  public void delete()
          throws SQLException, DatabaseManagerException, DataObjectException, RefAssertionException, DBRowUpdateException, QueryException;
  public void delete(DBTransaction dbt)
          throws SQLException, DatabaseManagerException, DataObjectException, RefAssertionException, DBRowUpdateException, QueryException;

}
