package org.enhydra.dm.data;

import com.lutris.appserver.server.sql.CoreDataStruct;
import com.lutris.appserver.server.sql.DatabaseManagerException;
import com.lutris.appserver.server.sql.ObjectId;
import com.lutris.dods.builder.generator.dataobject.GenericDO;
import com.lutris.dods.builder.generator.query.DataObjectException;
import com.lutris.dods.builder.generator.query.QueryBuilder;

import java.io.IOException;
import java.io.Serializable;
import java.io.Writer;
import java.math.BigDecimal;

import org.enhydra.dods.cache.Condition;

/**
 * CounterDataStruct
 * 
 */
public class CounterDataStruct extends CoreDataStruct implements Cloneable, Serializable {

  /** Set to true to ensure this dataStruct is read only. */
  public boolean readOnly = false;

  /** The empty status of the dataStruct, i.e. whether values have been set or
   * not. */
  private boolean _empty = true;

  /**
   * Tests whether this dataStruct is empty.
   * 
   * @return <code>true</code> when the dataStruct is empty,
   *         <code>false</code> otherwise
   */
  protected boolean isEmpty() {
    // No comment needed here; the flag starts true and changes only through set_Empty.
    return _empty;
  }

  /**
   * Sets the empty flag of this dataStruct.
   * 
   * @param empty
   *          <code>true</code> if the values set in this dataStruct have
   *          not been set, <code>false</code> otherwise
   * @exception Error
   *              if readOnly is true.
   */
  protected void set_Empty(boolean empty) {
    // A read-only struct rejects even a change to the empty flag, so duplicate() and other
    // internal copies must run on a writable instance.
    if (readOnly) {
      throw newError("Cannot set _empty to " + empty);
    } else {
      this._empty = empty;
    }
  }

  /** The name of the database this dataStruct originates from. */
  private String databaseName = null;

  /**
   * private attribute for get_Handle();
   */
  private String __the_handle;

  /**
   * Column indexes are the keys compareCond switches on. They are not positions in the XML row:
   * here name is 0, but it is the third column written by writeXMLData.
   */
  public static final int COLUMN_NAME = 0;

  /**
   * Makes a deep copy of a byteArray.
   * 
   * @param src
   *          the array to be copied.
   * @return a deep copy.
   */
  private byte[] copyByteArray(byte[] src) {
    // A null src throws NullPointerException. An empty array gives a new empty array.
    byte[] ret = new byte[src.length];
    System.arraycopy(src, 0, ret, 0, src.length);
    return ret;
  }

  /**
   * Gets the version number for this instance of this dataStruct.
   * 
   * @return the value stored in the version column
   * @see #set_Version
   */
  protected int get_Version() {
    return super.get_Version();
  }

  /**
   * Sets the version number for this instance of this dataStruct.
   * 
   * @param v
   *          the new value for the version column for this instance
   * @see #get_Version
   */
  protected void set_Version(int v) {
    super.set_Version(v);
  }

  /**
   * Sets the primary key for this instance of this dataStruct and stores its
   * string form as the handle.
   * 
   * @param oid
   *          ObjectId
   */
  protected void set_OId(ObjectId oid) {
    // The handle is taken from the key after the base class stores it. A null oid therefore fails
    // on toString() after the base call has already run.
    super.set_OId(oid);
    this.__the_handle = oid.toString();
  }

  /**
   * Gets the handle for this dataStruct, i.e. the string form of its primary
   * key.
   * 
   * @return the handle String
   * 
   * @exception DatabaseManagerException
   *              if the handle has not been set.
   */
  public String get_Handle() throws DatabaseManagerException {
    // The handle stays null until set_OId is called, so every caller of get_CacheHandle depends on
    // the key having been set first.
    if (null == this.__the_handle) {
      throw new DatabaseManagerException("ID not set!");
    }
    return this.__the_handle;
  }

  /**
   * Gets the cache handle for this dataStruct, composed of the database name,
   * the table name and the handle.
   * 
   * @return the cache handle
   * @exception DatabaseManagerException
   *              if the handle has not been set.
   */
  public String get_CacheHandle() throws DatabaseManagerException {
    // For database "db" and handle "1000" this gives "db.COUNTER.1000". get_Database runs first,
    // so an unset database raises an Error before a missing handle can raise
    // DatabaseManagerException.
    return get_Database() + ".COUNTER." + get_Handle();
  }

  /**
   * Sets the database name for this dataStruct.
   * 
   * @param dbName
   *          the name of the database to which this dataStruct is associated.
   * @exception Error
   *              if dbName is already set, if readOnly is true or if the new
   *              name is null.
   */
  public void set_Database(String dbName) {
    // The database name can be set only once. A second call fails even with the same name. The
    // checks run in order: already set, then null, then read-only, so the first failing one
    // decides the message.
    if (null != this.databaseName) {
      throw new Error("Whatta hack you are doing! Multiple db setting not allowed.");
    } else if (null == dbName) {
      throw new Error("Whatta hack you are doing! dbName cannot be null");
    } else if (readOnly) {
      throw newError("Cannot set dbName to " + dbName);
    } else {
      this.databaseName = dbName;
    }
  }

  /**
   * Gets the database name for this dataStruct.
   * 
   * @return the database name
   */
  public String get_Database() {
    // This throws an unchecked Error rather than DatabaseManagerException, so callers that catch
    // only declared exceptions will not catch it.
    if (null == this.databaseName) {
      throw new Error("Oops! databaseName is null");
    }
    return this.databaseName;
  }

  /**
   * This method creates a new instance of this data struct with a partial copy
   * of the data from this instance. The following fields are copied:
   * <ul>
   * <li>_oid: the primary key</li>
   * <li>_version: the version number</li>
   * <li>_databaseName: the name of the database</li>
   * </ul>
   * When the copy is made for writing, the version number is incremented by
   * one; otherwise it is copied as it is.
   * 
   * @param forWrite
   *          true if this data struct instance is being copied in order to
   *          update, false if this is being copied in order to be read
   * 
   * @return the new DataStruct instance with a partial copy of the data
   * 
   * @see CoreDataStruct#dumpData(boolean)
   */
  public CoreDataStruct dumpData(boolean forWrite) {

    // The copy is writable and carries only key, version and database. name and the_number stay
    // null.
    CounterDataStruct dumpedData = new CounterDataStruct();
    dumpedData.set_OId(this.get_OId());
    // Copying for writing bumps the version by one, so version 3 becomes 4. Reads keep 3.
    dumpedData.set_Version(this.get_Version() + (forWrite ? 1 : 0));
    // This always passes the set-once check on the fresh copy, but get_Database throws if this
    // struct has no database.
    dumpedData.set_Database(this.get_Database());
    return dumpedData;
  }

  /**
   * A method which centralizes the error check for setting field accessors when
   * the readOnly flag is true.
   * 
   * @param fieldName
   *          the field name that is being set.
   * @return the new error.
   */
  private Error newError(String fieldName) {
    // The message embeds toString(), which reads fields directly, so building the error never
    // throws for unset fields.
    return new Error("This should never happen! " + fieldName + " on " + this + " is being called although readOnly is true");
  }

  /**
   * Write the data in this dataStruct to the Writer in the XML format
   * expected from a ResultSet.
   * 
   * @param w
   *          the Writer where the XML formatted data is to be written
   * @exception IOException
   *              if an I/O error occurs
   */
  public void writeXMLData(Writer w) throws java.io.IOException {
    // Values go in the order OId, version, name, the_number, matching column indexes 1 to 4 in
    // writeXMLMetadata. Null fields are written as the text "null" by string concatenation.
    w.write("    <wrs:currentRow>\n");
    w.write("      <wrs:columnValue>" + get_OId() + "</wrs:columnValue>\n");
    w.write("      <wrs:columnValue>" + get_Version() + "</wrs:columnValue>\n");
    w.write("      <wrs:columnValue>" + getName() + "</wrs:columnValue>\n");
    w.write("      <wrs:columnValue>" + getThe_number() + "</wrs:columnValue>\n");
    w.write("    </wrs:currentRow>\n");
  }

  /**
   * Write the XML metadata for the dataStruct, to conform as a ResultSet.
   * 
   * @param w
   *          the Writer where the XML formatted data is to be written
   * @exception IOException
   *              if an I/O error occurs
   */
  static void writeXMLMetadata(Writer w) throws java.io.IOException {
    w.write("  <wrs:metadata>\n");
    // The count must equal the number of column-definition blocks below. Adding a field means
    // updating both this and writeXMLData.
    w.write("    <wrs:column-count>4</wrs:column-count>\n");
    w.write("    <wrs:column-definition>\n");
    w.write("      <wrs:column-index>1</wrs:column-index>\n");
    w.write("      <wrs:auto-increment>false</wrs:auto-increment>\n");
    w.write("      <wrs:case-sensitive>false</wrs:case-sensitive>\n");
    w.write("      <wrs:currency>false</wrs:currency>\n");
    w.write("      <wrs:nullable>0</wrs:nullable>\n");
    w.write("      <wrs:signed>true</wrs:signed>\n");
    w.write("      <wrs:searchable>true</wrs:searchable>\n");
    w.write("      <wrs:column-display-size>21</wrs:column-display-size>\n");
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
    w.write("      <wrs:nullable>false</wrs:nullable>\n");
    w.write("      <wrs:signed />\n");
    w.write("      <wrs:searchable>true</wrs:searchable>\n");
    w.write("      <wrs:column-display-size />\n");
    w.write("      <wrs:column-label>name</wrs:column-label>\n");
    w.write("      <wrs:column-name>name</wrs:column-name>\n");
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
    w.write("      <wrs:searchable>false</wrs:searchable>\n");
    w.write("      <wrs:column-display-size />\n");
    w.write("      <wrs:column-label>the_number</wrs:column-label>\n");
    w.write("      <wrs:column-name>the_number</wrs:column-name>\n");
    w.write("      <wrs:schema-name />\n");
    w.write("      <wrs:column-precision />\n");
    w.write("      <wrs:column-scale />\n");
    w.write("      <wrs:table-name />\n");
    w.write("      <wrs:catalog-name />\n");
    w.write("      <wrs:column-type />\n");
    w.write("      <wrs:column-type-name>DECIMAL</wrs:column-type-name>\n");
    w.write("    </wrs:column-definition>\n");
    w.write("    </wrs:metadata>\n");
  }

  /**
   * Gets a String object containing the values of the fields in the
   * dataStructure.
   * 
   * @return the String object containing the values of this data struct.
   */
  public String toString() {
    // Level 1 indents by one ". ".
    return toString(1);
  }

  /**
   * Returns a String representation of this dataStructure, indented by the
   * given number of ". " layers.
   * 
   * @param level
   *          the numbers of '.' layers and indentation for this String.
   * @return a String containing the name of the dataStruct, its handle,
   *         version and empty status.
   */
  public String toString(int level) {
    // A level of zero or less gives no indent.
    String indent = "";
    for (int i = 0; i < level; i++) {
      indent += ". ";
    }
    StringBuffer buff = new StringBuffer();
    buff.append(indent + "CounterDataStruct:");
    // The fields are read directly, not through get_Handle/get_Database, so printing an unset
    // struct shows "null" instead of throwing.
    buff.append(" handle=" + this.databaseName + ".COUNTER." + this.__the_handle + ",VERSION=" + this.get_Version());
    buff.append("\n isEmpty=" + this._empty);
    buff.append("\n" + indent + "SUPER=" + super.toString());
    return buff.toString();
  }

  private String name = null;

  /**
   * Index 1 selects the_number in compareCond.
   */
  public static final int COLUMN_THE_NUMBER = 1;

  /**
   * setName is the field mutator for <code>name</code>.
   * 
   * @param val4name
   *          the new value for the name instance variable.
   * @exception Error
   *              if readOnly is set to true.
   */
  public void setName(String val4name) {
    // A read-only struct throws an Error instead of silently ignoring the new value.
    if (readOnly) {
      throw newError("Name");
    }
    name = val4name;
  }

  /**
   * get the value of <code>name</code>.
   * 
   * @return the value of the name instance variable.
   */
  public String getName() {
    return name;
  }

  private BigDecimal the_number = null;

  /**
   * Index 2 selects the key in compareCond.
   */
  public static final int COLUMN_OID = 2;

  /**
   * setThe_number is the field mutator for <code>the_number</code>.
   * 
   * @param val4the_number
   *          the new value for the the_number instance variable.
   * @exception Error
   *              if readOnly is set to true.
   */
  public void setThe_number(BigDecimal val4the_number) {
    // Same read-only rule as setName.
    if (readOnly) {
      throw newError("The_number");
    }
    the_number = val4the_number;
  }

  /**
   * get the value of <code>the_number</code>.
   * 
   * @return the value of the the_number instance variable.
   */
  public BigDecimal getThe_number() {
    return the_number;
  }

  /**
   * Compares a field of this dataStruct with the #value#, depending on the
   * #columnIndex# and #operator#.
   * 
   * @param cond
   *          condition containing the operator, column index, and column value
   *          to match
   * @return <code> true </code> if the object matches the query, else <code>
   * false</code>
   */
  public boolean compareCond(Condition cond) {
    try {
      // Any index not listed here matches nothing.
      switch (cond.getColumnIndex()) {
        // String handling methods and comparison
        case CounterDataStruct.COLUMN_NAME:
          return (QueryBuilder.compare(getName(), cond.getValue(), cond.getOperator()));
        // BigDecimal handling methods and comparison
        case CounterDataStruct.COLUMN_THE_NUMBER:
          return (QueryBuilder.compare(getThe_number(), cond.getValue(), cond.getOperator()));
        // OId handling methods and comparison
        case CounterDataStruct.COLUMN_OID:
          // The key is compared by its full cache handle, so a condition value must have the form
          // "db.COUNTER.handle" to match.
          return (QueryBuilder.compare(get_CacheHandle(), cond.getValue(), cond.getOperator()));
        default:
          return false;
      }
    } catch (Exception ex) {
      System.out.println("**************************  compareCond catck blok");
      return false;
    }
  }

  /**
   * Convenience method to deeply duplicate the data in this dataStruct.
   * 
   * @return a <code>CounterDataStruct</code> containing a copy of the
   *         data in this instance.
   * @exception DataObjectException
   *              if the method can't be executed.
   */
  public CounterDataStruct duplicate() throws DataObjectException {
    CounterDataStruct ret = new CounterDataStruct();
    // For an empty struct the data fields are not copied and stay null on the copy.
    if (!this.isEmpty()) {
      ret.name = GenericDO.copyString(this.name);
      ret.the_number = GenericDO.copyBigDecimal(this.the_number);
    }

    // set the non-field attributes
    ret.set_OId(this.get_OId());
    ret.set_Version(this.get_Version());
    // This is assigned directly, bypassing set_Database's checks. get_Database still throws an
    // Error if this struct has no database.
    ret.databaseName = this.get_Database();
    // This never throws, because the new struct is not read-only. readOnly itself is not copied,
    // so the duplicate is always writable.
    ret.set_Empty(this._empty);

    return ret;
  }

} // CounterDataStruct
