package org.enhydra.dm.data;

import com.lutris.appserver.server.sql.CoreDataStruct;
import com.lutris.appserver.server.sql.DatabaseManagerException;
import com.lutris.appserver.server.sql.ObjectId;

/**
 * A Helper DataStruct for Fo_document_param.
*/
public class FoDocumentParamDataStruct extends CoreDataStruct implements java.lang.Cloneable, java.io.Serializable {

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
    // The readOnly check runs first, so once the struct is read-only even setting the same value
    // again fails.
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
  * @param v Version for this DataStruct.
  */
  protected void set_Version(int v) {
    super.set_Version(v);
  }

 /**
  * Sets the OId of this DataStruct.
  *
  * @param oId The new OId value.
  */
  protected void set_OId(ObjectId oId) {
    super.set_OId(oId);
    // This runs after super.set_OId has stored the id. A null oId therefore throws
    // NullPointerException here, with the superclass already updated and the old handle kept.
    this.__the_handle = oId.toString();
  }

 /**
  * Get the internally generated String handle for a FoDocumentParam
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
    // With no database name, get_Database throws an Error before the handle is checked. The
    // checked DatabaseManagerException comes only when the name is set but the OId is not. For
    // database "db" and handle "42" the result is "db.FODOCUMENTPARAM.42".
    return this.get_Database() + ".FODOCUMENTPARAM." + get_Handle();
  }

 /**
  * Sets the databaseName of this DataStruct.
  *
  * @param dbName The database name for this data.
  */
  public void set_Database(String dbName) {
    // Because of the check order, a second call fails on the set-once rule even when readOnly is
    // true, and null is refused before readOnly is looked at.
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
    if (null == this.databaseName) throw new java.lang.Error("Oops! databaseName is null"); 
    return this.databaseName;
  }

 /**
  * Returns a new Error with a built-in message stating that readOnly
  * has been set to true, but one of the setxxx methods was attempted.
  *
  * @return Error
  */
  private Error newError(String v) {
    // This only builds the Error, so callers must throw it. Joining this into the message calls
    // toString(1), which reads the fields directly, so building the message never fails for a
    // missing name or OId.
    return new Error("This should never happen! " + v + " on " + this + " is being called although readOnly is true");
  }

 /**
  * Prints the XML for a FoDocumentParamDataStruct class to the specified object
  */
  public void writeXMLData(java.io.Writer w) throws java.io.IOException {
     // Row values are written unescaped and in the same order as writeXMLMetadata: OId, version,
     // then the three columns.
     w.write( "    <wrs:currentRow>\n" );
     w.write( "      <wrs:columnValue>" + get_OId() + "</wrs:columnValue>\n" );
     w.write( "      <wrs:columnValue>" + get_Version() + "</wrs:columnValue>\n" );
     // A null column value is written as the text "null", since string concatenation turns null
     // into "null".
     w.write( "      <wrs:columnValue>" + getNAME() + "</wrs:columnValue>\n" );
     w.write( "      <wrs:columnValue>" + getCONTENT() + "</wrs:columnValue>\n" );
     w.write( "      <wrs:columnValue>" + getFODOCUMENTREF() + "</wrs:columnValue>\n" );
    w.write("    </wrs:currentRow>\n");
  }

 /**
  * Prints the metadata XML for a FoDocumentParamDataStruct class to the specified object
  */
  static void writeXMLMetadata(java.io.Writer w) throws java.io.IOException {
    w.write("  <wrs:metadata>\n");
    // This must equal the number of column-definition blocks below: OId, version and three data
    // columns make 5.
    w.write("    <wrs:column-count>" + 5 + "</wrs:column-count>\n");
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
    w.write("      <wrs:column-label>NAME</wrs:column-label>\n");
    w.write("      <wrs:column-name>NAME</wrs:column-name>\n");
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
    w.write("      <wrs:column-label>CONTENT</wrs:column-label>\n");
    w.write("      <wrs:column-name>CONTENT</wrs:column-name>\n");
    w.write("      <wrs:schema-name />\n");
    w.write("      <wrs:column-precision />\n");
    w.write("      <wrs:column-scale />\n");
    w.write("      <wrs:table-name />\n");
    w.write("      <wrs:catalog-name />\n");
    w.write("      <wrs:column-type />\n");
    w.write("      <wrs:column-type-name>LONGVARCHAR</wrs:column-type-name>\n");
    w.write("    </wrs:column-definition>\n");
    w.write("    <wrs:column-definition>\n");
    w.write("      <wrs:column-index>5</wrs:column-index>\n");
    w.write("      <wrs:auto-increment>false</wrs:auto-increment>\n");
    w.write("      <wrs:case-sensitive>false</wrs:case-sensitive>\n");
    w.write("      <wrs:currency />\n");
    w.write("      <wrs:nullable>false</wrs:nullable>\n");
    w.write("      <wrs:signed />\n");
    w.write("      <wrs:searchable>false</wrs:searchable>\n");
    w.write("      <wrs:column-display-size />\n");
    w.write("      <wrs:column-label>FODOCUMENTREF</wrs:column-label>\n");
    w.write("      <wrs:column-name>FODOCUMENTREF</wrs:column-name>\n");
    w.write("      <wrs:schema-name />\n");
    w.write("      <wrs:column-precision />\n");
    w.write("      <wrs:column-scale />\n");
    w.write("      <wrs:table-name />\n");
    w.write("      <wrs:catalog-name />\n");
    w.write("      <wrs:column-type />\n");
    w.write("      <wrs:column-type-name>none</wrs:column-type-name>\n");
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
    String indent = "";
    // Each step adds ". ", so indentCount 2 gives ". . ", and zero or a negative count gives no
    // indent.
    for (int i = 0; i < indentCount ; i++) indent += ". "; 
    StringBuffer sb = new StringBuffer();
    sb.append(indent + "FoDocumentParamDataStruct:");
    // Reads the fields directly instead of through get_Database and get_Handle, so it works before
    // the name or OId is set and shows "null" there.
    sb.append(" handle=" +  this.databaseName + ".FODOCUMENTPARAM." + this.__the_handle + ",VERSION=" + get_Version() );
    sb.append("\n isEmpty=" + this._empty);
    sb.append("\n" + indent + "SUPER=" + super.toString());
    return sb.toString();
}


  private String NAME=null;

 /**
  * Sets the value of NAME.
  *
  * @param A String val4NAME
  */
  public void setNAME(String val4NAME) {
    // The check comes before the assignment, so a read-only struct keeps its old value. The result
    // is an Error, which catch blocks for Exception do not catch.
    if (this.readOnly) throw newError("NAME");
    this.NAME = val4NAME;
  }

 /**
  * Gets the value of NAME for this FoDocumentParam
  *
  * @return The value of NAME
  */
  public String getNAME() {
    return NAME;
  }


  private String CONTENT=null;

 /**
  * Sets the value of CONTENT.
  *
  * @param A String val4CONTENT
  */
  public void setCONTENT(String val4CONTENT) {
    if (this.readOnly) throw newError("CONTENT");
    this.CONTENT = val4CONTENT;
  }

 /**
  * Gets the value of CONTENT for this FoDocumentParam
  *
  * @return The value of CONTENT
  */
  public String getCONTENT() {
    return CONTENT;
  }


  /**
   * The OId of the referenced FoDocument, not the data object itself.
   */
  private ObjectId FODOCUMENTREF=null;

 /**
  * Sets the value of FODOCUMENTREF.
  *
  * @param A ObjectId val4FODOCUMENTREF
  */
  public void setFODOCUMENTREF(ObjectId val4FODOCUMENTREF) {
    if (this.readOnly) throw newError("FODOCUMENTREF");
    this.FODOCUMENTREF = val4FODOCUMENTREF;
  }

 /**
  * Gets the value of FODOCUMENTREF for this FoDocumentParam
  *
  * @return The value of FODOCUMENTREF
  */
  public ObjectId getFODOCUMENTREF() {
    return FODOCUMENTREF;
  }


 /**
  * Utility method to create a new DataStruct with the same
  * column values (unless this one is empty), OId, version,
  * database name and empty state.
  *
  * @return FoDocumentParamDataStruct
  */
  public FoDocumentParamDataStruct duplicate() throws com.lutris.dods.builder.generator.query.DataObjectException {

    // The new struct is created writable, whatever this struct's readOnly setting, so the fields
    // below can be assigned.
    FoDocumentParamDataStruct ret = new FoDocumentParamDataStruct();

    // When this struct is empty, the copy's three column fields stay null.
    if (!isEmpty()) { 
      ret.NAME=com.lutris.dods.builder.generator.dataobject.GenericDO.copyString(this.NAME);
      ret.CONTENT=com.lutris.dods.builder.generator.dataobject.GenericDO.copyString(this.CONTENT);
      ret.FODOCUMENTREF=com.lutris.dods.builder.generator.dataobject.GenericDO.copyObjectId(this.FODOCUMENTREF);
    } 
    // This struct must hold a non-null OId, because set_OId calls toString on it.
    ret.set_OId(get_OId());
    ret.set_Version(get_Version());
    // This throws an Error when this struct has no database name. The copy's own name is still
    // null, so the set-once check in set_Database passes.
    ret.set_Database(this.get_Database());
    // Set last, so the copy reports the same empty state as this struct.
    ret.set_Empty(this._empty);
    return ret;
  }

}
