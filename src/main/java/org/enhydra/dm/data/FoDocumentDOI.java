/*
 * Declares what a caller can do with one FoDocument record. It has a getter and setter for each of
 * six columns: two String columns, USERPASSWORD and OWNERPASSWORD, and four boolean ALLOW flags.
 * It also has save, commit and delete, each in two forms, one with no argument and one taking a
 * DBTransaction. Every accessor may throw DataObjectException, and every save, commit and delete
 * declares the same six checked exceptions, so callers must handle or declare all of them.
 */
package org.enhydra.dm.data;

/**
 * The six accessor pairs match the column fields of FoDocumentDataStruct, whose metadata lists the
 * two password columns as nullable VARCHAR and the four flags as nullable BIT.
 */
public interface  FoDocumentDOI  {

    public String getUSERPASSWORD() throws com.lutris.dods.builder.generator.query.DataObjectException;

    public void setUSERPASSWORD(String val) throws com.lutris.dods.builder.generator.query.DataObjectException;

    public String getOWNERPASSWORD() throws com.lutris.dods.builder.generator.query.DataObjectException;

    public void setOWNERPASSWORD(String val) throws com.lutris.dods.builder.generator.query.DataObjectException;

    /**
     * The flags are primitive boolean, so they cannot carry the null that the BIT column metadata
     * allows; FoDocumentDataStruct starts each one at false.
     */
    public boolean getALLOWPRINT() throws com.lutris.dods.builder.generator.query.DataObjectException;

    public void setALLOWPRINT(boolean val) throws com.lutris.dods.builder.generator.query.DataObjectException;

    public boolean getALLOWCOPYCONTENT() throws com.lutris.dods.builder.generator.query.DataObjectException;

    public void setALLOWCOPYCONTENT(boolean val) throws com.lutris.dods.builder.generator.query.DataObjectException;

    public boolean getALLOWEDITCONTENT() throws com.lutris.dods.builder.generator.query.DataObjectException;

    public void setALLOWEDITCONTENT(boolean val) throws com.lutris.dods.builder.generator.query.DataObjectException;

    public boolean getALLOWEDITANNOTATIONS() throws com.lutris.dods.builder.generator.query.DataObjectException;

    public void setALLOWEDITANNOTATIONS(boolean val) throws com.lutris.dods.builder.generator.query.DataObjectException;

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
     * Declares exactly the same exceptions as save(), so a caller can switch between the two forms
     * without changing its exception handling.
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
