/*
 * Holds the column values of one APPUSER row (first name, last name, user name, password and role)
 * beside the object id and version kept by CoreDataStruct and a database name kept here. A public
 * readOnly flag guards the setters, set_Empty and set_Database, each of which throws an Error from
 * newError while the flag is true. set_OId derives a handle string that get_CacheHandle joins with
 * the database name into a cache key. compareCond tests one Condition against the column picked by
 * the COLUMN_ constants, duplicate copies the struct, and writeXMLMetadata with writeXMLData emit
 * RowSet-style XML for the seven columns.
 */
package org.enhydra.dm.data;

import com.lutris.appserver.server.sql.CoreDataStruct;
import com.lutris.appserver.server.sql.DatabaseManagerException;
import com.lutris.appserver.server.sql.ObjectId;
import com.lutris.dods.builder.generator.dataobject.GenericDO;
import com.lutris.dods.builder.generator.query.DataObjectException;
import com.lutris.dods.builder.generator.query.QueryBuilder;

import org.enhydra.dods.cache.Condition;

/**
 * This class contains all the business data.
 */
public class AppUserDataStruct
    extends CoreDataStruct
    implements java.lang.Cloneable, java.io.Serializable
{
  /**
   * When true, every setter, set_Empty and set_Database throws an Error instead of changing state;
   * the field is public, so any caller can switch it.
   */
  public boolean readOnly = false;
  /**
   * Starts true; duplicate copies the five column values only when this is false, and it passes
   * the flag on to the copy through set_Empty.
   */
  private boolean _empty = true;

  /**
   * Return true if the data struct is empty (no data)
   */
  protected boolean isEmpty () {
    return _empty;
  }

  /**
   * Set _empty flag to true/false
   */
  protected void set_Empty(boolean flag) {
    if (readOnly) {
      throw newError("Cannot set _empty to " + flag);
    }
    _empty=flag;
  }

  /**
   * Normally written once through set_Database, or directly by duplicate; it stays null until
   * then, and get_Database throws an Error while it is null.
   */
  private String databaseName = null;
  /**
   * String form of the object id, refreshed by set_OId; it is null until set_OId runs, which makes
   * get_Handle throw.
   */
  private String __the_handle ;
  /**
   * copyByteArray
   */
  private byte[] copyByteArray( byte[] src ) {
    // Makes a new array of the same length and copies every byte, so the result does not share
    // storage with src; a null src throws NullPointerException.
    byte[] res = new byte[src.length];
    System.arraycopy( src, 0, res, 0, src.length );
    return res;
  }

  /**
   * Get the version
   * @return int
   */
  protected int get_Version() {
    return super.get_Version();
  }

  /**
   * Set the version
   * @param _value int
   */
  protected void set_Version( int _value ) {
    super.set_Version( _value );
  }

  /**
   * Set the OID
   * @param _value ObjectId
   */
  protected void set_OId( ObjectId _value ) {
    // After the superclass stores the id, the handle is refreshed from the id's toString, so a
    // null id throws NullPointerException at this point.
    super.set_OId( _value );
    __the_handle = _value.toString() ;
  }

  /**
   * Get the unique DataObject ID (handle)
   */
  public String get_Handle() throws DatabaseManagerException {
    if (null == __the_handle) {
      throw new DatabaseManagerException("ID not set!");
    }
    return __the_handle;
  }

  /**
   * Get the MemCacheManager unique cache ID.
   */
  public String get_CacheHandle() throws DatabaseManagerException {
    // Joins database name, table name and handle with dots: for database "dms" and handle "17" the
    // key is "dms.APPUSER.17". An unset database name throws an Error, and an unset handle throws
    // DatabaseManagerException.
    return get_Database() + "." + "APPUSER" + "." +
        get_Handle();
  }

  /**
   * Set the database
   */
  public void set_Database( String db ) {
    // The checks run in this order: a second call fails first, then a null name, then a read-only
    // struct, so through this method the name can be set once and never to null.
    if ( null != databaseName ) {
      throw new Error("Whatta hack you are doing! Multiple db setting not allowed.");
    }
    if ( null == db ) {
      throw new Error("Whatta hack you are doing! dbName cannot be null");
    }
    if ( readOnly ) {
      throw newError("Cannot set dbName to " + db);
    }
    databaseName = db;
  }
  /**
   * Get the database
   * @return java.lang.String
   */
  public String get_Database() {
    if ( null == databaseName ) {
      throw new Error("Oops! databaseName is null");
    }
    return databaseName;
  }

  /**
   * Dump a copy of the data.
   * @return CoreDataStruct
   */
  public CoreDataStruct dumpData(boolean readOnly) {
    // The copy receives only the object id, version and database name; none of the five column
    // values is copied, its _empty flag stays at its initial true, and the readOnly argument does
    // not set the copy's readOnly field.
    AppUserDataStruct res = new AppUserDataStruct();
    res.set_OId( get_OId() );
    // The version is raised by one only when readOnly is true: a struct at version 4 gives 5 for a
    // read-only dump and 4 otherwise.
    int v = get_Version() + ( readOnly ? 1 : 0 );
    res.set_Version( v );
    res.set_Database( get_Database() );
    return (CoreDataStruct)res;
  }

  /**
   * Creates the error thrown when a read-only data struct is modified.
   */
  private Error newError(String s) {
    // The message includes this struct's toString, so it shows the handle, version and empty flag
    // of the struct being modified.
    return new Error("This should never happen! "
        + s + " on " + this + " is being called although readOnly is true");
  }

  /**
   * Write an RowSet XML of the data struct.
   */
  public void writeXMLData(java.io.Writer w) throws java.io.IOException {
    // Emits the seven values in the same order as the column definitions in writeXMLMetadata: OId,
    // version, then FIRSTNAME, LASTNAME, USERNAME, PASSWORD, ROLE. Values are concatenated as they
    // are, so a null field is written as the text null.
    w.write("    <wrs:currentRow>\n");
    w.write("      <wrs:columnValue>" + get_OId() + "</wrs:columnValue>\n");
    w.write("      <wrs:columnValue>" + get_Version() + "</wrs:columnValue>\n");
    w.write("      <wrs:columnValue>" + getFIRSTNAME() + "</wrs:columnValue>\n");
    w.write("      <wrs:columnValue>" + getLASTNAME() + "</wrs:columnValue>\n");
    w.write("      <wrs:columnValue>" + getUSERNAME() + "</wrs:columnValue>\n");
    w.write("      <wrs:columnValue>" + getPASSWORD() + "</wrs:columnValue>\n");
    w.write("      <wrs:columnValue>" + getROLE() + "</wrs:columnValue>\n");
    w.write("    </wrs:currentRow>\n");
  }

  /**
   * Write an RowSet XML header.
   */
  static void writeXMLMetadata(java.io.Writer w) throws java.io.IOException {
    w.write("  <wrs:metadata>\n");
    // The count of seven must match the number of column-definition blocks below and the number of
    // values writeXMLData writes per row.
    w.write("    <wrs:column-count>7</wrs:column-count>\n");
    w.write("    <wrs:column-definition>\n");
    w.write("      <wrs:column-index>1</wrs:column-index>\n");
    w.write("      <wrs:auto-increment>false</wrs:auto-increment>\n");
    w.write("      <wrs:case-sensitive>false</wrs:case-sensitive>\n");
    w.write("      <wrs:currency>false</wrs:currency>\n");
    w.write("      <wrs:nullable>0</wrs:nullable>\n");
    w.write("      <wrs:signed>true</wrs:signed>\n");
    w.write("      <wrs:searchable>true</wrs:searchable>\n");
    w.write("      <wrs:column-display-size>21</wrs:column-display-size>\n");
    // The first column describes the object id, named by get_OIdColumnName and typed DECIMAL.
    w.write("      <wrs:column-label>" + get_OIdColumnName() + "</wrs:column-label>\n");
    w.write("      <wrs:column-name>" + get_OIdColumnName() + "</wrs:column-name>\n");
    w.write("      <wrs:schema-name />\n");
    w.write("      <wrs:column-precision>19</wrs:column-precision>\n");
    w.write("      <wrs:column-scale>0</wrs:column-scale>\n");
    w.write("      <wrs:table-name />\n");
    w.write("      <wrs:catalog-name />\n");
    w.write("      <wrs:column-type />\n");
    w.write("      <wrs:column-type-name>DECIMAL</wrs:column-type-name>\n");
    w.write("    </wrs:column-definition>\n");
    w.write("    <wrs:column-definition>\n");
    w.write("      <wrs:column-index>2</wrs:column-index>\n");
    w.write("      <wrs:auto-increment>false</wrs:auto-increment>\n");
    w.write("      <wrs:case-sensitive>false</wrs:case-sensitive>\n");
    w.write("      <wrs:currency>false</wrs:currency>\n");
    w.write("      <wrs:nullable>0</wrs:nullable>\n");
    w.write("      <wrs:signed>true</wrs:signed>\n");
    w.write("      <wrs:searchable>true</wrs:searchable>\n");
    w.write("      <wrs:column-display-size>11</wrs:column-display-size>\n");
    // The second column is the version, named by get_versionColumnName and typed int.
    w.write("      <wrs:column-label>" + get_versionColumnName() + "</wrs:column-label>\n");
    w.write("      <wrs:column-name>" + get_versionColumnName() + "</wrs:column-name>\n");
    w.write("      <wrs:schema-name />\n");
    w.write("      <wrs:column-precision>10</wrs:column-precision>\n");
    w.write("      <wrs:column-scale>0</wrs:column-scale>\n");
    w.write("      <wrs:table-name />\n");
    w.write("      <wrs:catalog-name />\n");
    w.write("      <wrs:column-type />\n");
    w.write("      <wrs:column-type-name>int</wrs:column-type-name>\n");
    w.write("    </wrs:column-definition>\n");
    // Columns 3 through 7 are the five VARCHAR data columns, in the same order as the COLUMN_
    // constants 0 to 4.
    w.write("    <wrs:column-definition>\n");
    w.write("      <wrs:column-index>3</wrs:column-index>\n");
    w.write("      <wrs:auto-increment>false</wrs:auto-increment>\n");
    w.write("      <wrs:case-sensitive>false</wrs:case-sensitive>\n");
    w.write("      <wrs:currency />\n");
    w.write("      <wrs:nullable>false</wrs:nullable>\n");
    w.write("      <wrs:signed />\n");
    w.write("      <wrs:searchable>true</wrs:searchable>\n");
    w.write("      <wrs:column-display-size />\n");
    w.write("      <wrs:column-label>FIRSTNAME</wrs:column-label>\n");
    w.write("      <wrs:column-name>FIRSTNAME</wrs:column-name>\n");
    w.write("      <wrs:schema-name />\n");
    w.write("      <wrs:column-precision />\n");
    w.write("      <wrs:column-scale />\n");
    w.write("      <wrs:table-name />\n");
    w.write("      <wrs:catalog-name />\n");
    w.write("      <wrs:column-type />\n");
    w.write("      <wrs:column-type-name>VARCHAR</wrs:column-type-name>\n");
    w.write("    </wrs:column-definition>\n");
    w.write("    <wrs:column-definition>\n");
    w.write("      <wrs:column-index>4</wrs:column-index>\n");
    w.write("      <wrs:auto-increment>false</wrs:auto-increment>\n");
    w.write("      <wrs:case-sensitive>false</wrs:case-sensitive>\n");
    w.write("      <wrs:currency />\n");
    w.write("      <wrs:nullable>false</wrs:nullable>\n");
    w.write("      <wrs:signed />\n");
    w.write("      <wrs:searchable>true</wrs:searchable>\n");
    w.write("      <wrs:column-display-size />\n");
    w.write("      <wrs:column-label>LASTNAME</wrs:column-label>\n");
    w.write("      <wrs:column-name>LASTNAME</wrs:column-name>\n");
    w.write("      <wrs:schema-name />\n");
    w.write("      <wrs:column-precision />\n");
    w.write("      <wrs:column-scale />\n");
    w.write("      <wrs:table-name />\n");
    w.write("      <wrs:catalog-name />\n");
    w.write("      <wrs:column-type />\n");
    w.write("      <wrs:column-type-name>VARCHAR</wrs:column-type-name>\n");
    w.write("    </wrs:column-definition>\n");
    w.write("    <wrs:column-definition>\n");
    w.write("      <wrs:column-index>5</wrs:column-index>\n");
    w.write("      <wrs:auto-increment>false</wrs:auto-increment>\n");
    w.write("      <wrs:case-sensitive>false</wrs:case-sensitive>\n");
    w.write("      <wrs:currency />\n");
    w.write("      <wrs:nullable>false</wrs:nullable>\n");
    w.write("      <wrs:signed />\n");
    w.write("      <wrs:searchable>true</wrs:searchable>\n");
    w.write("      <wrs:column-display-size />\n");
    w.write("      <wrs:column-label>USERNAME</wrs:column-label>\n");
    w.write("      <wrs:column-name>USERNAME</wrs:column-name>\n");
    w.write("      <wrs:schema-name />\n");
    w.write("      <wrs:column-precision />\n");
    w.write("      <wrs:column-scale />\n");
    w.write("      <wrs:table-name />\n");
    w.write("      <wrs:catalog-name />\n");
    w.write("      <wrs:column-type />\n");
    w.write("      <wrs:column-type-name>VARCHAR</wrs:column-type-name>\n");
    w.write("    </wrs:column-definition>\n");
    w.write("    <wrs:column-definition>\n");
    w.write("      <wrs:column-index>6</wrs:column-index>\n");
    w.write("      <wrs:auto-increment>false</wrs:auto-increment>\n");
    w.write("      <wrs:case-sensitive>false</wrs:case-sensitive>\n");
    w.write("      <wrs:currency />\n");
    w.write("      <wrs:nullable>false</wrs:nullable>\n");
    w.write("      <wrs:signed />\n");
    w.write("      <wrs:searchable>true</wrs:searchable>\n");
    w.write("      <wrs:column-display-size />\n");
    w.write("      <wrs:column-label>PASSWORD</wrs:column-label>\n");
    w.write("      <wrs:column-name>PASSWORD</wrs:column-name>\n");
    w.write("      <wrs:schema-name />\n");
    w.write("      <wrs:column-precision />\n");
    w.write("      <wrs:column-scale />\n");
    w.write("      <wrs:table-name />\n");
    w.write("      <wrs:catalog-name />\n");
    w.write("      <wrs:column-type />\n");
    w.write("      <wrs:column-type-name>VARCHAR</wrs:column-type-name>\n");
    w.write("    </wrs:column-definition>\n");
    w.write("    <wrs:column-definition>\n");
    w.write("      <wrs:column-index>7</wrs:column-index>\n");
    w.write("      <wrs:auto-increment>false</wrs:auto-increment>\n");
    w.write("      <wrs:case-sensitive>false</wrs:case-sensitive>\n");
    w.write("      <wrs:currency />\n");
    w.write("      <wrs:nullable>false</wrs:nullable>\n");
    w.write("      <wrs:signed />\n");
    w.write("      <wrs:searchable>true</wrs:searchable>\n");
    w.write("      <wrs:column-display-size />\n");
    w.write("      <wrs:column-label>ROLE</wrs:column-label>\n");
    w.write("      <wrs:column-name>ROLE</wrs:column-name>\n");
    w.write("      <wrs:schema-name />\n");
    w.write("      <wrs:column-precision />\n");
    w.write("      <wrs:column-scale />\n");
    w.write("      <wrs:table-name />\n");
    w.write("      <wrs:catalog-name />\n");
    w.write("      <wrs:column-type />\n");
    w.write("      <wrs:column-type-name>VARCHAR</wrs:column-type-name>\n");
    w.write("    </wrs:column-definition>\n");
    w.write("    </wrs:metadata>\n");
  }

  /**
   * Returns the String representation of object
   */
  public String toString() {
        return toString(1);
  }
  /**
   * Returns the String representation of object
   */
  public String toString(int extraIndent) {
    // Adds one ". " per level of extraIndent: 2 gives ". . ", while 0 or a negative value gives an
    // empty prefix.
    String indent = "";
        for (int i=0;i<extraIndent;i++) {
          indent=indent+". ";
        }
    StringBuffer sb = new StringBuffer();
    sb.append(indent + "AppUserDataStruct:");
    // Reads databaseName and __the_handle directly rather than through get_Database and
    // get_Handle, so a struct with neither set prints null instead of throwing.
    sb.append(" handle=" + databaseName + "." + "APPUSER" + "." +
      __the_handle + ",VERSION=" + get_Version());
    sb.append("\n isEmpty=" + _empty);
    sb.append("\n" + indent +  "SUPER=" + super.toString());
    return sb.toString();
  }

  /**
   * Column indices used by compareCond: the five data columns are 0 to 4 and the object id is 5,
   * unlike the 1-based column-index values written in the XML metadata.
   */
  public static final int COLUMN_FIRSTNAME = 0;

  /**
   * Set the FIRSTNAME value of the DataStruct.
   */
  public void setFIRSTNAME (String newVal) {
    if (readOnly) { throw newError("FIRSTNAME"); }
	FIRSTNAME = newVal;
  }

  /**
   * Get the FIRSTNAME value of the DataStruct.
   */
  public String getFIRSTNAME() {
    return FIRSTNAME;
  }

  private String FIRSTNAME = null;

  public static final int COLUMN_LASTNAME = 1;

  /**
   * Set the LASTNAME value of the DataStruct.
   */
  public void setLASTNAME (String newVal) {
    if (readOnly) { throw newError("LASTNAME"); }
	LASTNAME = newVal;
  }

  /**
   * Get the LASTNAME value of the DataStruct.
   */
  public String getLASTNAME() {
    return LASTNAME;
  }

  private String LASTNAME = null;

  public static final int COLUMN_USERNAME = 2;

  /**
   * Set the USERNAME value of the DataStruct.
   */
  public void setUSERNAME (String newVal) {
    if (readOnly) { throw newError("USERNAME"); }
	USERNAME = newVal;
  }

  /**
   * Get the USERNAME value of the DataStruct.
   */
  public String getUSERNAME() {
    return USERNAME;
  }

  private String USERNAME = null;

  public static final int COLUMN_PASSWORD = 3;

  /**
   * Set the PASSWORD value of the DataStruct.
   */
  public void setPASSWORD (String newVal) {
    if (readOnly) { throw newError("PASSWORD"); }
	PASSWORD = newVal;
  }

  /**
   * Get the PASSWORD value of the DataStruct.
   */
  public String getPASSWORD() {
    return PASSWORD;
  }

  private String PASSWORD = null;

  public static final int COLUMN_ROLE = 4;

  /**
   * Set the ROLE value of the DataStruct.
   */
  public void setROLE (String newVal) {
    if (readOnly) { throw newError("ROLE"); }
	ROLE = newVal;
  }

  /**
   * Get the ROLE value of the DataStruct.
   */
  public String getROLE() {
    return ROLE;
  }

  private String ROLE = null;

  public static final int COLUMN_OID = 5;

  /**
   * compareCond checks a Condition with the field referenced in the Condition.
   */
  public boolean compareCond(Condition aCond) {
    
	try {
      // Picks the field by the Condition's column index and compares its value with the
      // Condition's value under the Condition's operator; any index outside 0 to 5 yields false.
      switch (aCond.getColumnIndex()) {
  
        case COLUMN_FIRSTNAME : return QueryBuilder.compare(this.getFIRSTNAME(), aCond.getValue(), aCond.getOperator());
  
        case COLUMN_LASTNAME : return QueryBuilder.compare(this.getLASTNAME(), aCond.getValue(), aCond.getOperator());
  
        case COLUMN_USERNAME : return QueryBuilder.compare(this.getUSERNAME(), aCond.getValue(), aCond.getOperator());
  
        case COLUMN_PASSWORD : return QueryBuilder.compare(this.getPASSWORD(), aCond.getValue(), aCond.getOperator());
  
        case COLUMN_ROLE : return QueryBuilder.compare(this.getROLE(), aCond.getValue(), aCond.getOperator());
  
        // The object id is matched through get_CacheHandle, so the Condition value is compared
        // against the database.APPUSER.handle form rather than a bare id.
        case COLUMN_OID : return QueryBuilder.compare(this.get_CacheHandle(), aCond.getValue(), aCond.getOperator());

        default : return false;
      }
    }
    catch( Exception e ){
    	// Exceptions raised while comparing, such as DatabaseManagerException from an unset
    	// handle, are printed to standard output and count as no match; the Error thrown for an
    	// unset database name is not an Exception and propagates.
    	System.out.println("**************************  compareCond catck blok");
    	return false;
    	
    }
  }

  /**
   * Duplicates a DataStruct.
   */
  public AppUserDataStruct duplicate()
      throws DataObjectException {
    // The new struct is not read-only, so the field writes and set_Empty below succeed.
    AppUserDataStruct res = new AppUserDataStruct();
    
	// Column values are copied only from a non-empty struct; an empty source yields a copy whose
	// five columns stay null.
	if (!this.isEmpty()) {
	      res.FIRSTNAME = GenericDO.copyString(this.FIRSTNAME);
    
		  res.LASTNAME = GenericDO.copyString(this.LASTNAME);
    
		  res.USERNAME = GenericDO.copyString(this.USERNAME);
    
		  res.PASSWORD = GenericDO.copyString(this.PASSWORD);
    
		  res.ROLE = GenericDO.copyString(this.ROLE);
    }
	
    // The source must have an object id, since set_OId calls toString on it and a null id makes
    // duplicate throw NullPointerException.
    res.set_OId(get_OId());
    res.set_Version(this.get_Version());
    // Assigned directly, bypassing set_Database's set-once checks; get_Database throws an Error if
    // the source has no database name.
    res.databaseName = get_Database();
    // Runs last so the copy reports the same empty state as the source.
    res.set_Empty(this._empty);
    return res;
  }

}
