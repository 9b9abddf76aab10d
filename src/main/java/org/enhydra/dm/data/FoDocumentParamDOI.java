/*
 * Declares what a caller can do with one FoDocumentParam record. It has a getter and setter for
 * the String columns NAME and CONTENT, and a getter and setter for FODOCUMENTREF, which is typed
 * as a FoDocumentDO object rather than a key. It also has save, commit and delete, each with and
 * without a DBTransaction. Every accessor may throw DataObjectException, and the persistence
 * methods declare the same six checked exceptions as those in FoDocumentDOI.
 */
package org.enhydra.dm.data;

public interface  FoDocumentParamDOI  {

    public String getNAME() throws com.lutris.dods.builder.generator.query.DataObjectException;

    public void setNAME(String val) throws com.lutris.dods.builder.generator.query.DataObjectException;

    public String getCONTENT() throws com.lutris.dods.builder.generator.query.DataObjectException;

    public void setCONTENT(String val) throws com.lutris.dods.builder.generator.query.DataObjectException;

    /**
     * Returns the referenced document as a FoDocumentDO object, so callers receive the object
     * itself and not a key.
     */
    public FoDocumentDO getFODOCUMENTREF() throws com.lutris.dods.builder.generator.query.DataObjectException;

    /**
     * The setter likewise takes a FoDocumentDO object, not a key value.
     */
    public void setFODOCUMENTREF(FoDocumentDO value) throws com.lutris.dods.builder.generator.query.DataObjectException;

    /**
     * This form takes no transaction argument; the overload that follows accepts a DBTransaction
     * from the caller.
     */
    public void save() throws java.sql.SQLException, com.lutris.appserver.server.sql.DatabaseManagerException, 
      com.lutris.dods.builder.generator.query.DataObjectException, 
      com.lutris.dods.builder.generator.query.RefAssertionException, 
      com.lutris.appserver.server.sql.DBRowUpdateException, 
      com.lutris.dods.builder.generator.query.QueryException;

    /**
     * Declares exactly the same exceptions as save(), so the two forms can be swapped without
     * changing exception handling.
     */
    public void save(com.lutris.appserver.server.sql.DBTransaction conn) throws 
      java.sql.SQLException, com.lutris.appserver.server.sql.DatabaseManagerException, 
      com.lutris.dods.builder.generator.query.DataObjectException, 
      com.lutris.dods.builder.generator.query.RefAssertionException, 
      com.lutris.appserver.server.sql.DBRowUpdateException, 
      com.lutris.dods.builder.generator.query.QueryException;

    /**
     * Like save, commit comes in a form with no argument and a form with a DBTransaction, and both
     * share one exception list.
     */
    public void commit() throws java.sql.SQLException, com.lutris.appserver.server.sql.DatabaseManagerException, 
      com.lutris.dods.builder.generator.query.DataObjectException, 
      com.lutris.dods.builder.generator.query.RefAssertionException, 
      com.lutris.appserver.server.sql.DBRowUpdateException, 
      com.lutris.dods.builder.generator.query.QueryException;

    public void commit(com.lutris.appserver.server.sql.DBTransaction conn) throws 
      java.sql.SQLException, com.lutris.appserver.server.sql.DatabaseManagerException, 
      com.lutris.dods.builder.generator.query.DataObjectException, 
      com.lutris.dods.builder.generator.query.RefAssertionException, 
      com.lutris.appserver.server.sql.DBRowUpdateException, 
      com.lutris.dods.builder.generator.query.QueryException;

    /**
     * This form of delete takes no transaction argument and declares the same six exceptions as
     * save and commit.
     */
    public void delete() throws java.sql.SQLException, com.lutris.appserver.server.sql.DatabaseManagerException, 
      com.lutris.dods.builder.generator.query.DataObjectException, 
      com.lutris.dods.builder.generator.query.RefAssertionException, 
      com.lutris.appserver.server.sql.DBRowUpdateException, 
      com.lutris.dods.builder.generator.query.QueryException;

    /**
     * Takes a caller-supplied DBTransaction, matching the second forms of save and commit.
     */
    public void delete(com.lutris.appserver.server.sql.DBTransaction conn) throws 
      java.sql.SQLException, com.lutris.appserver.server.sql.DatabaseManagerException, 
      com.lutris.dods.builder.generator.query.DataObjectException, 
      com.lutris.dods.builder.generator.query.RefAssertionException, 
      com.lutris.appserver.server.sql.DBRowUpdateException, 
      com.lutris.dods.builder.generator.query.QueryException;

}
