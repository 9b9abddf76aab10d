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
 * The <p> DocumentDOI</p>
 */

public interface DocumentDOI {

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

  //NAME field accessors
  /**
   * get NAME
   * 
   * @return the value of #name#
   * @exception DataObjectException
   *              if the operation cannot be executed.
   */
  public String getNAME() throws DataObjectException;

  /**
   * set NAME
   * 
   * @param name
   *          the new value for #name# or #null# when none
   * @exception DataObjectException
   *              if the operation cannot be executed.
   */
  public void setNAME(String name) throws DataObjectException;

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

  //MIMETYPE field accessors
  /**
   * get MIMETYPE
   * 
   * @return the value of #mimeType#
   * @exception DataObjectException
   *              if the operation cannot be executed.
   */
  public String getMIMETYPE() throws DataObjectException;

  /**
   * set MIMETYPE
   * 
   * @param mimeType
   *          the new value for #mimeType# or #null# when none
   * @exception DataObjectException
   *              if the operation cannot be executed.
   */
  public void setMIMETYPE(String mimeType) throws DataObjectException;

  //LOCKEDBY field accessors
  /**
   * get LOCKEDBY
   * 
   * @return the value of #lockedBy#
   * @exception DataObjectException
   *              if the operation cannot be executed.
   */
  public String getLOCKEDBY() throws DataObjectException;

  /**
   * set LOCKEDBY
   * 
   * @param lockedBy
   *          the new value for #lockedBy# or #null# when none
   * @exception DataObjectException
   *              if the operation cannot be executed.
   */
  public void setLOCKEDBY(String lockedBy) throws DataObjectException;

  //CHECKEDOUTBY field accessors
  /**
   * get CHECKEDOUTBY
   * 
   * @return the value of #checkedOutBy#
   * @exception DataObjectException
   *              if the operation cannot be executed.
   */
  public String getCHECKEDOUTBY() throws DataObjectException;

  /**
   * set CHECKEDOUTBY
   * 
   * @param checkedOutBy
   *          the new value for #checkedOutBy# or #null# when none
   * @exception DataObjectException
   *              if the operation cannot be executed.
   */
  public void setCHECKEDOUTBY(String checkedOutBy) throws DataObjectException;

  //ARCHIVED field accessors
  /**
   * get ARCHIVED
   * 
   * @return the value of #archived#
   * @exception DataObjectException
   *              if the operation cannot be executed.
   */
  public boolean getARCHIVED() throws DataObjectException;

  /**
   * set ARCHIVED
   * 
   * @param archived
   *          the new value for #archived#
   * @exception DataObjectException
   *              if the operation cannot be executed.
   */
  public void setARCHIVED(boolean archived) throws DataObjectException;

  //AUTOVERSIONABLE field accessors
  /**
   * get AUTOVERSIONABLE
   * 
   * @return the value of #autoVersionable#
   * @exception DataObjectException
   *              if the operation cannot be executed.
   */
  public boolean getAUTOVERSIONABLE() throws DataObjectException;

  /**
   * set AUTOVERSIONABLE
   * 
   * @param autoVersionable
   *          the new value for #autoVersionable#
   * @exception DataObjectException
   *              if the operation cannot be executed.
   */
  public void setAUTOVERSIONABLE(boolean autoVersionable) throws DataObjectException;

  //CURRENTVERSIONNUMBER field accessors
  /**
   * get CURRENTVERSIONNUMBER
   * 
   * @return the value of #currentVersionNumber#
   * @exception DataObjectException
   *              if the operation cannot be executed.
   */
  public BigDecimal getCURRENTVERSIONNUMBER() throws DataObjectException;

  /**
   * set CURRENTVERSIONNUMBER
   * 
   * @param currentVersionNumber
   *          the new value for #currentVersionNumber# or #null# when none
   * @exception DataObjectException
   *              if the operation cannot be executed.
   */
  public void setCURRENTVERSIONNUMBER(BigDecimal currentVersionNumber) throws DataObjectException;

  //CREATEDBY field accessors
  /**
   * get CREATEDBY
   * 
   * @return the value of #createdBy#
   * @exception DataObjectException
   *              if the operation cannot be executed.
   */
  public String getCREATEDBY() throws DataObjectException;

  /**
   * set CREATEDBY
   * 
   * @param createdBy
   *          the new value for #createdBy# or #null# when none
   * @exception DataObjectException
   *              if the operation cannot be executed.
   */
  public void setCREATEDBY(String createdBy) throws DataObjectException;

  //CREATEDDATE field accessors
  /**
   * get CREATEDDATE
   * 
   * @return the value of #createdDate#
   * @exception DataObjectException
   *              if the operation cannot be executed.
   */
  public Timestamp getCREATEDDATE() throws DataObjectException;

  /**
   * set CREATEDDATE
   * 
   * @param createdDate
   *          the new value for #createdDate# or #null# when none
   * @exception DataObjectException
   *              if the operation cannot be executed.
   */
  public void setCREATEDDATE(Timestamp createdDate) throws DataObjectException;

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

  //DELETEDBY field accessors
  /**
   * get DELETEDBY
   * 
   * @return the value of #deletedBy#
   * @exception DataObjectException
   *              if the operation cannot be executed.
   */
  public String getDELETEDBY() throws DataObjectException;

  /**
   * set DELETEDBY
   * 
   * @param deletedBy
   *          the new value for #deletedBy# or #null# when none
   * @exception DataObjectException
   *              if the operation cannot be executed.
   */
  public void setDELETEDBY(String deletedBy) throws DataObjectException;

  //DELETEDDATE field accessors
  /**
   * get DELETEDDATE
   * 
   * @return the value of #deletedDate#
   * @exception DataObjectException
   *              if the operation cannot be executed.
   */
  public Timestamp getDELETEDDATE() throws DataObjectException;

  /**
   * set DELETEDDATE
   * 
   * @param deletedDate
   *          the new value for #deletedDate# or #null# when none
   * @exception DataObjectException
   *              if the operation cannot be executed.
   */
  public void setDELETEDDATE(Timestamp deletedDate) throws DataObjectException;

  //ISTEMPLATE field accessors
  /**
   * get ISTEMPLATE
   * 
   * @return the value of #isTemplate#
   * @exception DataObjectException
   *              if the operation cannot be executed.
   */
  public boolean getISTEMPLATE() throws DataObjectException;

  /**
   * set ISTEMPLATE
   * 
   * @param isTemplate
   *          the new value for #isTemplate#
   * @exception DataObjectException
   *              if the operation cannot be executed.
   */
  public void setISTEMPLATE(boolean isTemplate) throws DataObjectException;

  //TEMPLATEREF field accessors
  /**
   * Gets the reference to the aggregated template DocumentDO.
   * 
   * @return The reference to the aggregated DataObject
   * @exception DataObjectException
   *              if the aggregated object cannot be returned.
   */
  public DocumentDO getTEMPLATEREF() throws DataObjectException;

  /**
   * Sets the reference to the aggregated template DocumentDO.
   * 
   * @param newRef
   *          the aggregated object
   * @exception DataObjectException
   *              if the aggregated object cannot be set.
   */
  public void setTEMPLATEREF(DocumentDO newRef) throws DataObjectException;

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
   * Removes the object's row. It declares the same exceptions as save and commit.
   */
  public void delete() throws SQLException, DatabaseManagerException, DataObjectException, RefAssertionException,
      DBRowUpdateException, QueryException;
  /**
   * The same delete, run inside the caller's transaction.
   */
  public void delete(DBTransaction dbt) throws SQLException, DatabaseManagerException, DataObjectException, RefAssertionException,
      DBRowUpdateException, QueryException;
}
