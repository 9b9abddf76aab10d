package org.enhydra.dm.data;

import com.lutris.appserver.server.sql.DBRowUpdateException;
import com.lutris.appserver.server.sql.DBTransaction;
import com.lutris.appserver.server.sql.DatabaseManagerException;
import com.lutris.dods.builder.generator.query.DataObjectException;
import com.lutris.dods.builder.generator.query.QueryException;
import com.lutris.dods.builder.generator.query.RefAssertionException;

import java.math.BigDecimal;
import java.sql.SQLException;
import java.sql.Timestamp;

/**
 * The <p> DocumentVersionDOI</p>
 */

public interface DocumentVersionDOI {

  //LOGNUM field accessors
  /**
   * get LOGNUM
   * 
   * @return the value of #logNum#
   * @exception DataObjectException
   *              if the operation cannot be executed.
   */
  public int getLOGNUM() throws DataObjectException;

  /**
   * set LOGNUM
   * 
   * @param logNum
   *          the new value for #logNum#
   * @exception DataObjectException
   *              if the operation cannot be executed.
   */
  public void setLOGNUM(int logNum) throws DataObjectException;

  //DOCUMENTOID field accessors
  /**
   * Gets the reference to the aggregated DocumentDO.
   * 
   * @return The reference to the aggregated DataObject
   * @exception DataObjectException
   *              if the aggregated object cannot be returned.
   */
  public DocumentDO getDOCUMENTOID() throws DataObjectException;

  /**
   * Sets the reference to the aggregated DocumentDO.
   * 
   * @param newRef
   *          the aggregated object
   * @exception DataObjectException
   *              if the aggregated object cannot be set.
   */
  public void setDOCUMENTOID(DocumentDO newRef) throws DataObjectException;

  //FILEPATH field accessors
  /**
   * get FILEPATH
   * 
   * @return the value of #filePath#
   * @exception DataObjectException
   *              if the operation cannot be executed.
   */
  public String getFILEPATH() throws DataObjectException;

  /**
   * set FILEPATH
   * 
   * @param filePath
   *          the new value for #filePath# or #null# when none
   * @exception DataObjectException
   *              if the operation cannot be executed.
   */
  public void setFILEPATH(String filePath) throws DataObjectException;

  //SIZE field accessors
  /**
   * get SIZE
   * 
   * @return the value of #size#
   * @exception DataObjectException
   *              if the operation cannot be executed.
   */
  public BigDecimal getSIZE() throws DataObjectException;

  /**
   * set SIZE
   * 
   * @param size
   *          the new value for #size# or #null# when none
   * @exception DataObjectException
   *              if the operation cannot be executed.
   */
  public void setSIZE(BigDecimal size) throws DataObjectException;

  //LASTMODIFIEDBY field accessors
  /**
   * get LASTMODIFIEDBY
   * 
   * @return the value of #lastModifiedBy#
   * @exception DataObjectException
   *              if the operation cannot be executed.
   */
  public String getLASTMODIFIEDBY() throws DataObjectException;

  /**
   * set LASTMODIFIEDBY
   * 
   * @param lastModifiedBy
   *          the new value for #lastModifiedBy# or #null# when none
   * @exception DataObjectException
   *              if the operation cannot be executed.
   */
  public void setLASTMODIFIEDBY(String lastModifiedBy) throws DataObjectException;

  //LASTMODIFIEDDATE field accessors
  /**
   * get LASTMODIFIEDDATE
   * 
   * @return the value of #lastModifiedDate#
   * @exception DataObjectException
   *              if the operation cannot be executed.
   */
  public Timestamp getLASTMODIFIEDDATE() throws DataObjectException;

  /**
   * set LASTMODIFIEDDATE
   * 
   * @param lastModifiedDate
   *          the new value for #lastModifiedDate# or #null# when none
   * @exception DataObjectException
   *              if the operation cannot be executed.
   */
  public void setLASTMODIFIEDDATE(Timestamp lastModifiedDate) throws DataObjectException;

  //VERSIONNUMBER field accessors
  /**
   * get VERSIONNUMBER
   * 
   * @return the value of #versionNumber#
   * @exception DataObjectException
   *              if the operation cannot be executed.
   */
  public BigDecimal getVERSIONNUMBER() throws DataObjectException;

  /**
   * set VERSIONNUMBER
   * 
   * @param versionNumber
   *          the new value for #versionNumber# or #null# when none
   * @exception DataObjectException
   *              if the operation cannot be executed.
   */
  public void setVERSIONNUMBER(BigDecimal versionNumber) throws DataObjectException;

  //VERSIONDATE field accessors
  /**
   * get VERSIONDATE
   * 
   * @return the value of #versionDate#
   * @exception DataObjectException
   *              if the operation cannot be executed.
   */
  public Timestamp getVERSIONDATE() throws DataObjectException;

  /**
   * set VERSIONDATE
   * 
   * @param versionDate
   *          the new value for #versionDate# or #null# when none
   * @exception DataObjectException
   *              if the operation cannot be executed.
   */
  public void setVERSIONDATE(Timestamp versionDate) throws DataObjectException;

  //FODOCUMENTREF field accessors
  /**
   * Gets the reference to the aggregated FoDocumentDO.
   * 
   * @return The reference to the aggregated DataObject
   * @exception DataObjectException
   *              if the aggregated object cannot be returned.
   */
  public FoDocumentDO getFODOCUMENTREF() throws DataObjectException;

  /**
   * Sets the reference to the aggregated FoDocumentDO.
   * 
   * @param newRef
   *          the aggregated object
   * @exception DataObjectException
   *              if the aggregated object cannot be set.
   */
  public void setFODOCUMENTREF(FoDocumentDO newRef) throws DataObjectException;

  /**
   * Saves the current data object in the database.
   * <p>
   */
  public void save() throws SQLException, DatabaseManagerException, DataObjectException, RefAssertionException,
      DBRowUpdateException, QueryException;
  /**
   * The same save, run inside the caller's transaction. The caller then decides when it commits.
   */
  public void save(DBTransaction dbt) throws SQLException, DatabaseManagerException, DataObjectException, RefAssertionException,
      DBRowUpdateException, QueryException;
  
  /**
   * Declares the same exceptions as save, so callers handle both alike.
   */
  public void commit() throws SQLException, DatabaseManagerException, DataObjectException, RefAssertionException,
      DBRowUpdateException, QueryException;
  /**
   * Commit within the given transaction instead of one the object handles itself.
   */
  public void commit(DBTransaction dbt) throws SQLException, DatabaseManagerException, DataObjectException, RefAssertionException,
      DBRowUpdateException, QueryException;

  /**
   * Removes the version row. It declares the same exceptions as save and commit.
   */
  public void delete() throws SQLException, DatabaseManagerException, DataObjectException, RefAssertionException,
      DBRowUpdateException, QueryException;
  /**
   * The same delete, run inside the caller's transaction.
   */
  public void delete(DBTransaction dbt) throws SQLException, DatabaseManagerException, DataObjectException, RefAssertionException,
      DBRowUpdateException, QueryException;
}
