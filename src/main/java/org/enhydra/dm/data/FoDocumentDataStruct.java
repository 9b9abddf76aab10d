package org.enhydra.dm.data;

import com.lutris.appserver.server.sql.CoreDataStruct;
import com.lutris.appserver.server.sql.DatabaseManagerException;
import com.lutris.appserver.server.sql.ObjectId;

import org.enhydra.dods.cache.Condition;

/**
 * A Helper DataStruct for Fo_document.
*/
public class FoDocumentDataStruct extends CoreDataStruct implements java.lang.Cloneable, java.io.Serializable {

  /**
   * Once true, every setter and set_Empty throw an Error instead of changing state, so set this
   * only after all fields are filled.
   */
  public boolean readOnly = false; 
  /**
   * True until the column values are loaded; duplicate copies column values only when this is
   * false.
   */
  private boolean _empty = true;
  
  protected boolean isEmpty() {
    return this._empty;
  }

  protected void set_Empty(boolean val) {
    // Guarded like the column setters, so a read-only struct cannot be flipped back to empty.
    if (this.readOnly) throw newError("Cannot set _empty to " + val);
    this._empty = val;
  }

  private String databaseName = null;
  /**
   * Kept in step with the OId by set_OId; stays null until an OId is set, and get_Handle throws
   * while it is null.
   */
  private String __the_handle;

  /**
   * COLUMN_* indexes are 0-based with OID last (6). The XML metadata numbers columns from 1 with
   * OID first, so the two schemes must not be mixed.
   */
  public static final int COLUMN_USERPASSWORD = 0;

 /** 
  * Utility method to make copies of byte arrays.
  *
  * @param source the array to copy
  */
  private byte[] copyByteArray(byte[] source) {
    // Throws NullPointerException on a null source.
    byte[] dest = new byte[source.length];
    System.arraycopy(source, 0, dest, 0, source.length);
    return dest;
 } 

 /**
  * Get the version of this DataStruct.
  *
  * @return The current version of this DataStruct.
  */
  protected int get_Version() {
    return super.get_Version();
  }

 /**
  * Sets the version of this DataStruct.
  *
  * @see #dumpData
  * @param v Version for this DataStruct.
  */
  protected void set_Version(int v) {
    super.set_Version(v);
  }

 /**
  * Sets the OId of this DataStruct.
  *
  * @see #dumpData(boolean incrementVersion)
  * @param oId The new OId value.
  */
  protected void set_OId(ObjectId oId) {
    super.set_OId(oId);
    // The handle is derived here and nowhere else. Setting the OId through any other path leaves
    // get_Handle failing or stale.
    this.__the_handle = oId.toString();
  }

 /**
  * Get the internally generated String handle for a FoDocument
  *
  * @return the handle
  */
  public String get_Handle() throws DatabaseManagerException {
    if (null == this.__the_handle){
      throw new DatabaseManagerException("ID not set!");
    }
    return this.__the_handle;
  }

 /**
  * Utility method to generate a unique ID based on the database name,
  * data object, and handle for use in hashmaps and the like.
  *
  * @return String
  */
  public String get_CacheHandle() throws DatabaseManagerException {
    // For example, database "db1" and handle "42" give "db1.FODOCUMENT.42". This throws Error if
    // no database is set, and DatabaseManagerException if no OId is set.
    return this.get_Database() + ".FODOCUMENT." + get_Handle();
  }

 /**
  * Sets the databaseName of this DataStruct.
  *
  * @param dbName The database name for this data.
  */
  public void set_Database(String dbName) {
    // The database name is write-once and non-null. A second call throws Error even with the same
    // name, so copies must start from a fresh struct.
    if (null != this.databaseName) throw new java.lang.Error("Whatta hack you are doing! Multiple db setting not allowed.");
    else if (null == dbName) throw new java.lang.Error("Whatta hack you are doing! dbName cannot be null");
    else if (this.readOnly) throw newError("Cannot set dbName to " + dbName);
    this.databaseName = dbName;
  }

 /**
  * Gets the databaseName of this DataStruct.
  *
  * @see #set_Database
  * @return dbName The database name for this data.
  */
  public String get_Database() {
    // Throws Error rather than returning null, so callers such as get_CacheHandle and dumpData
    // never see a null name.
    if (null == this.databaseName) throw new java.lang.Error("Oops! databaseName is null"); 
    return this.databaseName;
  }

 /**
  * Creates a new DataStruct carrying only the OId, the version
  * (incremented if requested) and the database name of this one.
  *
  * @see #set_OId
  * @see #set_Version
  * @see #set_Database
  * @param setVersion increments the version if TRUE
  */
  public CoreDataStruct dumpData(boolean setVersion) {
  // Column values are not copied, so the result holds only identity and version and is still
  // marked empty.
  FoDocumentDataStruct ret = new FoDocumentDataStruct();

  ret.set_OId(get_OId());
  // For example, version 3 gives 4 when setVersion is true and 3 otherwise.
  ret.set_Version((setVersion ? 1 : 0) + get_Version());
  ret.set_Database(this.get_Database());
  return ret;
}

 /**
  * Returns a new Error with a built-in message stating that readOnly
  * has been set to true, but one of the setxxx methods was attempted.
  *
  * @return Error
  */
  private Error newError(String v) {
    // This message calls toString, which reads only plain fields, so building it cannot itself
    // trip the read-only guard.
    return new Error("This should never happen! " + v + " on " + this + " is being called although readOnly is true");
  }

 /**
  * Prints the XML for a FoDocumentDataStruct class to the specified object
  */
  public void writeXMLData(java.io.Writer w) throws java.io.IOException {
     // Row values are written unescaped and in the same order as writeXMLMetadata: OId, version,
     // then the six columns. A null password prints as "null".
     w.write( "    <wrs:currentRow>\n" );
     w.write( "      <wrs:columnValue>" + get_OId() + "</wrs:columnValue>\n" );
     w.write( "      <wrs:columnValue>" + get_Version() + "</wrs:columnValue>\n" );
     w.write( "      <wrs:columnValue>" + getUSERPASSWORD() + "</wrs:columnValue>\n" );
     w.write( "      <wrs:columnValue>" + getOWNERPASSWORD() + "</wrs:columnValue>\n" );
     w.write( "      <wrs:columnValue>" + getALLOWPRINT() + "</wrs:columnValue>\n" );
     w.write( "      <wrs:columnValue>" + getALLOWCOPYCONTENT() + "</wrs:columnValue>\n" );
     w.write( "      <wrs:columnValue>" + getALLOWEDITCONTENT() + "</wrs:columnValue>\n" );
     w.write( "      <wrs:columnValue>" + getALLOWEDITANNOTATIONS() + "</wrs:columnValue>\n" );
    w.write("    </wrs:currentRow>\n");
  }

 /**
  * Prints the metadata XML for a FoDocumentDataStruct class to the specified object
  */
  static void writeXMLMetadata(java.io.Writer w) throws java.io.IOException {
    w.write("  <wrs:metadata>\n");
    // This must equal the number of column-definition blocks below: OId, version and six data
    // columns make 8.
    w.write("    <wrs:column-count>" + 8 + "</wrs:column-count>\n");
    w.write("    <wrs:column-definition>\n");
    w.write("      <wrs:column-index>1</wrs:column-index>\n");
    w.write("      <wrs:auto-increment>false</wrs:auto-increment>\n");
    w.write("      <wrs:case-sensitive>false</wrs:case-sensitive>\n");
    w.write("      <wrs:currency>false</wrs:currency>\n");
    w.write("      <wrs:nullable>0</wrs:nullable>\n");
    w.write("      <wrs:signed>true</wrs:signed>\n");
    w.write("      <wrs:searchable>true</wrs:searchable>\n");
    w.write("      <wrs:column-display-size>21</wrs:column-display-size>\n");
    // The OId and version column names come from CoreDataStruct, so they follow whatever names
    // that class reports.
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
    w.write("    <wrs:column-definition>\n");
    w.write("      <wrs:column-index>3</wrs:column-index>\n");
    w.write("      <wrs:auto-increment>false</wrs:auto-increment>\n");
    w.write("      <wrs:case-sensitive>false</wrs:case-sensitive>\n");
    w.write("      <wrs:currency />\n");
    w.write("      <wrs:nullable>true</wrs:nullable>\n");
    w.write("      <wrs:signed />\n");
    w.write("      <wrs:searchable>false</wrs:searchable>\n");
    w.write("      <wrs:column-display-size />\n");
    w.write("      <wrs:column-label>USERPASSWORD</wrs:column-label>\n");
    w.write("      <wrs:column-name>USERPASSWORD</wrs:column-name>\n");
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
    w.write("      <wrs:nullable>true</wrs:nullable>\n");
    w.write("      <wrs:signed />\n");
    w.write("      <wrs:searchable>false</wrs:searchable>\n");
    w.write("      <wrs:column-display-size />\n");
    w.write("      <wrs:column-label>OWNERPASSWORD</wrs:column-label>\n");
    w.write("      <wrs:column-name>OWNERPASSWORD</wrs:column-name>\n");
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
    w.write("      <wrs:nullable>true</wrs:nullable>\n");
    w.write("      <wrs:signed />\n");
    w.write("      <wrs:searchable>false</wrs:searchable>\n");
    w.write("      <wrs:column-display-size />\n");
    w.write("      <wrs:column-label>ALLOWPRINT</wrs:column-label>\n");
    w.write("      <wrs:column-name>ALLOWPRINT</wrs:column-name>\n");
    w.write("      <wrs:schema-name />\n");
    w.write("      <wrs:column-precision />\n");
    w.write("      <wrs:column-scale />\n");
    w.write("      <wrs:table-name />\n");
    w.write("      <wrs:catalog-name />\n");
    w.write("      <wrs:column-type />\n");
    w.write("      <wrs:column-type-name>BIT</wrs:column-type-name>\n");
    w.write("    </wrs:column-definition>\n");
    w.write("    <wrs:column-definition>\n");
    w.write("      <wrs:column-index>6</wrs:column-index>\n");
    w.write("      <wrs:auto-increment>false</wrs:auto-increment>\n");
    w.write("      <wrs:case-sensitive>false</wrs:case-sensitive>\n");
    w.write("      <wrs:currency />\n");
    w.write("      <wrs:nullable>true</wrs:nullable>\n");
    w.write("      <wrs:signed />\n");
    w.write("      <wrs:searchable>false</wrs:searchable>\n");
    w.write("      <wrs:column-display-size />\n");
    w.write("      <wrs:column-label>ALLOWCOPYCONTENT</wrs:column-label>\n");
    w.write("      <wrs:column-name>ALLOWCOPYCONTENT</wrs:column-name>\n");
    w.write("      <wrs:schema-name />\n");
    w.write("      <wrs:column-precision />\n");
    w.write("      <wrs:column-scale />\n");
    w.write("      <wrs:table-name />\n");
    w.write("      <wrs:catalog-name />\n");
    w.write("      <wrs:column-type />\n");
    w.write("      <wrs:column-type-name>BIT</wrs:column-type-name>\n");
    w.write("    </wrs:column-definition>\n");
    w.write("    <wrs:column-definition>\n");
    w.write("      <wrs:column-index>7</wrs:column-index>\n");
    w.write("      <wrs:auto-increment>false</wrs:auto-increment>\n");
    w.write("      <wrs:case-sensitive>false</wrs:case-sensitive>\n");
    w.write("      <wrs:currency />\n");
    w.write("      <wrs:nullable>true</wrs:nullable>\n");
    w.write("      <wrs:signed />\n");
    w.write("      <wrs:searchable>false</wrs:searchable>\n");
    w.write("      <wrs:column-display-size />\n");
    w.write("      <wrs:column-label>ALLOWEDITCONTENT</wrs:column-label>\n");
    w.write("      <wrs:column-name>ALLOWEDITCONTENT</wrs:column-name>\n");
    w.write("      <wrs:schema-name />\n");
    w.write("      <wrs:column-precision />\n");
    w.write("      <wrs:column-scale />\n");
    w.write("      <wrs:table-name />\n");
    w.write("      <wrs:catalog-name />\n");
    w.write("      <wrs:column-type />\n");
    w.write("      <wrs:column-type-name>BIT</wrs:column-type-name>\n");
    w.write("    </wrs:column-definition>\n");
    w.write("    <wrs:column-definition>\n");
    w.write("      <wrs:column-index>8</wrs:column-index>\n");
    w.write("      <wrs:auto-increment>false</wrs:auto-increment>\n");
    w.write("      <wrs:case-sensitive>false</wrs:case-sensitive>\n");
    w.write("      <wrs:currency />\n");
    w.write("      <wrs:nullable>true</wrs:nullable>\n");
    w.write("      <wrs:signed />\n");
    w.write("      <wrs:searchable>false</wrs:searchable>\n");
    w.write("      <wrs:column-display-size />\n");
    w.write("      <wrs:column-label>ALLOWEDITANNOTATIONS</wrs:column-label>\n");
    w.write("      <wrs:column-name>ALLOWEDITANNOTATIONS</wrs:column-name>\n");
    w.write("      <wrs:schema-name />\n");
    w.write("      <wrs:column-precision />\n");
    w.write("      <wrs:column-scale />\n");
    w.write("      <wrs:table-name />\n");
    w.write("      <wrs:catalog-name />\n");
    w.write("      <wrs:column-type />\n");
    w.write("      <wrs:column-type-name>BIT</wrs:column-type-name>\n");
    w.write("    </wrs:column-definition>\n");
    w.write("    </wrs:metadata>\n");
  }

 /**
  * Utility method to return a String describing this DataStruct,
  * for debugging.
  *
  * @return String
  */
  public String toString() {
    return toString(1);
  }

 /**
  * Utility method to return a String describing this DataStruct,
  * prepended with indentation characters, for debugging.
  *
  * @param indentCount the number of indentation steps
  * @return String
  */
  public String toString(int indentCount) {
    // Each step adds ". ", so indentCount 2 gives ". . "; zero or a negative count gives no
    // indent.
    String indent = "";
    for (int i = 0; i < indentCount ; i++) indent += ". "; 
    StringBuffer sb = new StringBuffer();
    sb.append(indent + "FoDocumentDataStruct:");
    // Reads the fields directly instead of through get_Database and get_Handle, so it works before
    // the name or OId is set and shows "null" there.
    sb.append(" handle=" +  this.databaseName + ".FODOCUMENT." + this.__the_handle + ",VERSION=" + get_Version() );
    sb.append("\n isEmpty=" + this._empty);
    sb.append("\n" + indent + "SUPER=" + super.toString());
    return sb.toString();
}


  /**
   * Starts as null, and setUSERPASSWORD accepts null, so readers must allow for it.
   */
  private String USERPASSWORD=null;

  public static final int COLUMN_OWNERPASSWORD = 1;

 /**
  * Sets the value of USERPASSWORD.
  *
  * @param A String val4USERPASSWORD
  */
  public void setUSERPASSWORD(String val4USERPASSWORD) {
    // The readOnly check comes before the assignment, so a rejected call leaves the old value in
    // place.
    if (this.readOnly) throw newError("USERPASSWORD");
    this.USERPASSWORD = val4USERPASSWORD;
  }

 /**
  * Gets the value of USERPASSWORD for this FoDocument
  *
  * @return The value of USERPASSWORD
  */
  public String getUSERPASSWORD() {
    return USERPASSWORD;
  }


  private String OWNERPASSWORD=null;

  public static final int COLUMN_ALLOWPRINT = 2;

 /**
  * Sets the value of OWNERPASSWORD.
  *
  * @param A String val4OWNERPASSWORD
  */
  public void setOWNERPASSWORD(String val4OWNERPASSWORD) {
    if (this.readOnly) throw newError("OWNERPASSWORD");
    this.OWNERPASSWORD = val4OWNERPASSWORD;
  }

 /**
  * Gets the value of OWNERPASSWORD for this FoDocument
  *
  * @return The value of OWNERPASSWORD
  */
  public String getOWNERPASSWORD() {
    return OWNERPASSWORD;
  }


  /**
   * Defaults to false until a value is loaded or set; the other three flags work the same way.
   */
  private boolean ALLOWPRINT=false;

  public static final int COLUMN_ALLOWCOPYCONTENT = 3;

 /**
  * Sets the value of ALLOWPRINT.
  *
  * @param A boolean val4ALLOWPRINT
  */
  public void setALLOWPRINT(boolean val4ALLOWPRINT) {
    if (this.readOnly) throw newError("ALLOWPRINT");
    this.ALLOWPRINT = val4ALLOWPRINT;
  }

 /**
  * Gets the value of ALLOWPRINT for this FoDocument
  *
  * @return The value of ALLOWPRINT
  */
  public boolean getALLOWPRINT() {
    return ALLOWPRINT;
  }


  private boolean ALLOWCOPYCONTENT=false;

  public static final int COLUMN_ALLOWEDITCONTENT = 4;

 /**
  * Sets the value of ALLOWCOPYCONTENT.
  *
  * @param A boolean val4ALLOWCOPYCONTENT
  */
  public void setALLOWCOPYCONTENT(boolean val4ALLOWCOPYCONTENT) {
    if (this.readOnly) throw newError("ALLOWCOPYCONTENT");
    this.ALLOWCOPYCONTENT = val4ALLOWCOPYCONTENT;
  }

 /**
  * Gets the value of ALLOWCOPYCONTENT for this FoDocument
  *
  * @return The value of ALLOWCOPYCONTENT
  */
  public boolean getALLOWCOPYCONTENT() {
    return ALLOWCOPYCONTENT;
  }


  private boolean ALLOWEDITCONTENT=false;

  public static final int COLUMN_ALLOWEDITANNOTATIONS = 5;

 /**
  * Sets the value of ALLOWEDITCONTENT.
  *
  * @param A boolean val4ALLOWEDITCONTENT
  */
  public void setALLOWEDITCONTENT(boolean val4ALLOWEDITCONTENT) {
    if (this.readOnly) throw newError("ALLOWEDITCONTENT");
    this.ALLOWEDITCONTENT = val4ALLOWEDITCONTENT;
  }

 /**
  * Gets the value of ALLOWEDITCONTENT for this FoDocument
  *
  * @return The value of ALLOWEDITCONTENT
  */
  public boolean getALLOWEDITCONTENT() {
    return ALLOWEDITCONTENT;
  }


  private boolean ALLOWEDITANNOTATIONS=false;

  public static final int COLUMN_OID = 6;

 /**
  * Sets the value of ALLOWEDITANNOTATIONS.
  *
  * @param A boolean val4ALLOWEDITANNOTATIONS
  */
  public void setALLOWEDITANNOTATIONS(boolean val4ALLOWEDITANNOTATIONS) {
    if (this.readOnly) throw newError("ALLOWEDITANNOTATIONS");
    this.ALLOWEDITANNOTATIONS = val4ALLOWEDITANNOTATIONS;
  }

 /**
  * Gets the value of ALLOWEDITANNOTATIONS for this FoDocument
  *
  * @return The value of ALLOWEDITANNOTATIONS
  */
  public boolean getALLOWEDITANNOTATIONS() {
    return ALLOWEDITANNOTATIONS;
  }


 /**
  * Compares the content of a Condition to this object's attributes.
  * Any exception during the comparison yields false.
  *
  * @param q the Condition to be compared
  * @return a boolean indicating query match
  */
  public boolean compareCond(final Condition q) {
    // Any exception, including an unset OId or database in the OID case, makes the condition count
    // as a non-match instead of propagating.
    try {
    // The case labels must match the COLUMN_* constants. An index outside 0 to 6 returns false.
    switch(q.getColumnIndex()) {
          case org.enhydra.dm.data.FoDocumentDataStruct.COLUMN_USERPASSWORD : return com.lutris.dods.builder.generator.query.QueryBuilder.compare(getUSERPASSWORD(), q.getValue(), q.getOperator());
          case org.enhydra.dm.data.FoDocumentDataStruct.COLUMN_OWNERPASSWORD : return com.lutris.dods.builder.generator.query.QueryBuilder.compare(getOWNERPASSWORD(), q.getValue(), q.getOperator());
          case org.enhydra.dm.data.FoDocumentDataStruct.COLUMN_ALLOWPRINT : return com.lutris.dods.builder.generator.query.QueryBuilder.compare(getALLOWPRINT(), q.getValue(), q.getOperator());
          case org.enhydra.dm.data.FoDocumentDataStruct.COLUMN_ALLOWCOPYCONTENT : return com.lutris.dods.builder.generator.query.QueryBuilder.compare(getALLOWCOPYCONTENT(), q.getValue(), q.getOperator());
          case org.enhydra.dm.data.FoDocumentDataStruct.COLUMN_ALLOWEDITCONTENT : return com.lutris.dods.builder.generator.query.QueryBuilder.compare(getALLOWEDITCONTENT(), q.getValue(), q.getOperator());
          case org.enhydra.dm.data.FoDocumentDataStruct.COLUMN_ALLOWEDITANNOTATIONS : return com.lutris.dods.builder.generator.query.QueryBuilder.compare(getALLOWEDITANNOTATIONS(), q.getValue(), q.getOperator());
          // An OID condition is compared against the full cache handle ("db.FODOCUMENT.handle"),
          // not the raw OId, so condition values must use that form.
          case org.enhydra.dm.data.FoDocumentDataStruct.COLUMN_OID : return com.lutris.dods.builder.generator.query.QueryBuilder.compare(get_CacheHandle(), q.getValue(), q.getOperator());
          default : return false;
        }
    } catch(Exception e) {
      System.out.println("**************************  compareCond catck blok");
      return false;
    }    
  }  


 /**
  * Utility method to create a new DataStruct with the same
  * column values (unless this one is empty), OId, version,
  * database name and empty state.
  *
  * @return FoDocumentDataStruct
  */
  public FoDocumentDataStruct duplicate() throws com.lutris.dods.builder.generator.query.DataObjectException {

    // The new struct is created writable, whatever this struct's readOnly setting, so the fields
    // below can be assigned.
    FoDocumentDataStruct ret = new FoDocumentDataStruct();

    // An empty struct has no loaded values to copy, so the copy keeps the field defaults (null and
    // false).
    if (!isEmpty()) { 
      ret.USERPASSWORD=com.lutris.dods.builder.generator.dataobject.GenericDO.copyString(this.USERPASSWORD);
      ret.OWNERPASSWORD=com.lutris.dods.builder.generator.dataobject.GenericDO.copyString(this.OWNERPASSWORD);
      ret.ALLOWPRINT = ALLOWPRINT;
      ret.ALLOWCOPYCONTENT = ALLOWCOPYCONTENT;
      ret.ALLOWEDITCONTENT = ALLOWEDITCONTENT;
      ret.ALLOWEDITANNOTATIONS = ALLOWEDITANNOTATIONS;
    } 
    // These calls throw if this struct has no OId or no database name. set_OId also rebuilds the
    // handle on the copy.
    ret.set_OId(get_OId());
    ret.set_Version(get_Version());
    ret.set_Database(this.get_Database());
    // Set last, so the copy reports the same empty state as this struct.
    ret.set_Empty(this._empty);
    return ret;
  }

}
