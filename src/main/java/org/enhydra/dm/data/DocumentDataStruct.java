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
import java.sql.Timestamp;

import org.enhydra.dods.cache.Condition;

/**
* Data structure holding the column values of one DOCUMENT row.
* The setter methods in this class will ALWAYS check the readOnly
* flag and throw an <code>Error</code> if and only if it is set.
*/
public class DocumentDataStruct extends CoreDataStruct implements Cloneable, Serializable  {

/**
 * Set if and ONLY if this object is in ReadOnly mode.
 */
public boolean readOnly = false;

private boolean _empty = true;


protected boolean isEmpty() {
return _empty;
}


protected void set_Empty(final boolean b) {
// Changing the empty flag is subject to the same read-only rule as the column setters.
if (readOnly) {
throw newError("Cannot set _empty to " + b);
}
_empty = b;
}


private String databaseName = null;
private String __the_handle;

/**
 * Returns a new array of the same length with the same contents; a null source throws a
 * NullPointerException.
 */
private byte[] copyByteArray(final byte[] source){
byte[] dest = new byte[source.length];
System.arraycopy(source, 0, dest, 0, source.length);
return dest;
}


@Override
protected int get_Version() {
return super.get_Version();
}


@Override
protected void set_Version(final int v) {
super.set_Version(v);
}


/**
 * Sets the object id and the inner handle derived from it.
 */
@Override
protected void set_OId(final ObjectId oId) {
super.set_OId(oId);
// The handle is the string form of the id and is refreshed on every call. A null id fails here
// with a NullPointerException, after super.set_OId has already run.
__the_handle = oId.toString();
}


/**
 * Returns the handle of this object, i.e. the string form of its ObjectId.
 * <P>
 * To compute the cache handle for this Bean, use 
 * <code>get_Database() + ".DOCUMENT." + get_Handle()</code>
 */
public String get_Handle() throws DatabaseManagerException {
// The handle stays null until set_OId has run, so cache handles cannot be formed for a struct that
// has no id yet.
if (null == __the_handle) {
throw new DatabaseManagerException("ID not set!");
}
return __the_handle;
}



/**
 * This method computes and returns a cache handle for this instance's
 * objectId.
 * It is simply a convenience method and is equivalent to
 * <code>get_Database() + ".DOCUMENT." + get_Handle()</code>.
 * @return Cache handle associated with this bean's database ID.
 * @throws DatabaseManagerException if
 * id is null.
 */
public String get_CacheHandle() throws DatabaseManagerException {
// Example: database "dm" and an id whose string form is "1000" give the cache handle
// "dm.DOCUMENT.1000". get_Database throws an Error rather than an exception when no name was set.
return get_Database() + ".DOCUMENT." + get_Handle();
}


/**
 * Sets the name of the database where the Document was found!
 * @param dbName Name of the database which this object got it's values from..
 */
public void set_Database(final String dbName) {
// The database name can be assigned only once; a second call throws even when it passes the same
// name.
if (null != databaseName) {
throw new Error("Whatta hack you are doing! Multiple db setting not allowed.");
}

// Null is rejected so that get_Database, which throws on null, can rely on a set name.
if (null == dbName) {
throw new Error("Whatta hack you are doing! dbName cannot be null");
}

// The read-only check comes after the one-shot and null checks, so a read-only struct that already
// has a name reports the double-set error first.
if (readOnly) {
throw newError("Cannot set dbName to " + dbName);
}

databaseName = dbName;
}


/**
 * Returns a new data struct holding only the object id, the version
 * (optionally incremented) and the database name of this one.
 */
public CoreDataStruct dumpData(final boolean incrementVersion) {
// Only the id, the version and the database name are carried over; every column value in the
// result keeps its declared default, and the result starts out empty.
DocumentDataStruct ret = new DocumentDataStruct();
ret.set_OId(get_OId());
// Example: version 4 gives 5 when incrementVersion is true and 4 when it is false.
ret.set_Version((incrementVersion ? 1 : 0) + get_Version());
// Throws an Error when this struct has no database name, since set_Database rejects null and
// get_Database rejects an unset name.
ret.set_Database(get_Database());
return ret;
}


/**
 * Gets the database on which the Document represented by this object
 * was executed at.
 * @return Name of the database which this object got it's values from..
 */
public String get_Database() {
if (null == databaseName) {
throw new Error("Oops! databaseName is null");
}
return databaseName;
}


/**
 * The argument names the column or value being set. The resulting Error is returned, not thrown,
 * so each caller throws it itself.
 */
private Error newError(final String column) {
return new Error("This should never happen! " + column + " on " + this + " is being called although readOnly is true");
}


/**
 * Writes one row with 21 values in the order the metadata declares: the id, the version, then the
 * 19 columns in the order of their column indexes. Values go out through string concatenation
 * without escaping, so a null value is written as the text "null".
 */
public void writeXMLData(final Writer w) throws IOException {
w.write("    <wrs:currentRow>\n");
w.write("      <wrs:columnValue>" + get_OId() + "</wrs:columnValue>\n");
w.write("      <wrs:columnValue>" + get_Version() + "</wrs:columnValue>\n");
w.write("      <wrs:columnValue>" + getLOGNUM() + "</wrs:columnValue>\n");
w.write("      <wrs:columnValue>" + getNAME() + "</wrs:columnValue>\n");
w.write("      <wrs:columnValue>" + getFILEPATH() + "</wrs:columnValue>\n");
w.write("      <wrs:columnValue>" + getSIZE() + "</wrs:columnValue>\n");
w.write("      <wrs:columnValue>" + getMIMETYPE() + "</wrs:columnValue>\n");
w.write("      <wrs:columnValue>" + getLOCKEDBY() + "</wrs:columnValue>\n");
w.write("      <wrs:columnValue>" + getCHECKEDOUTBY() + "</wrs:columnValue>\n");
w.write("      <wrs:columnValue>" + getARCHIVED() + "</wrs:columnValue>\n");
w.write("      <wrs:columnValue>" + getAUTOVERSIONABLE() + "</wrs:columnValue>\n");
w.write("      <wrs:columnValue>" + getCURRENTVERSIONNUMBER() + "</wrs:columnValue>\n");
w.write("      <wrs:columnValue>" + getCREATEDBY() + "</wrs:columnValue>\n");
w.write("      <wrs:columnValue>" + getCREATEDDATE() + "</wrs:columnValue>\n");
w.write("      <wrs:columnValue>" + getLASTMODIFIEDBY() + "</wrs:columnValue>\n");
w.write("      <wrs:columnValue>" + getLASTMODIFIEDDATE() + "</wrs:columnValue>\n");
w.write("      <wrs:columnValue>" + getDELETEDBY() + "</wrs:columnValue>\n");
w.write("      <wrs:columnValue>" + getDELETEDDATE() + "</wrs:columnValue>\n");
w.write("      <wrs:columnValue>" + getISTEMPLATE() + "</wrs:columnValue>\n");
w.write("      <wrs:columnValue>" + getTEMPLATEREF() + "</wrs:columnValue>\n");
w.write("      <wrs:columnValue>" + getFODOCUMENTREF() + "</wrs:columnValue>\n");
w.write("    </wrs:currentRow>\n");
}


/**
 * The declared column count of 21 must match the number of values writeXMLData writes per row and
 * the number of column-definition blocks below; adding a column means changing all three.
 */
static void writeXMLMetadata(final Writer w) throws IOException {
w.write("  <wrs:metadata>\n");
w.write("    <wrs:column-count>21</wrs:column-count>\n");
w.write("    <wrs:column-definition>\n");
w.write("      <wrs:column-index>1</wrs:column-index>\n");
w.write("      <wrs:auto-increment>false</wrs:auto-increment>\n");
w.write("      <wrs:case-sensitive>false</wrs:case-sensitive>\n");
w.write("      <wrs:currency>false</wrs:currency>\n");
w.write("      <wrs:nullable>0</wrs:nullable>\n");
w.write("      <wrs:signed>true</wrs:signed>\n");
w.write("      <wrs:searchable>true</wrs:searchable>\n");
w.write("      <wrs:column-display-size>21</wrs:column-display-size>\n");
// The first column, the id, has its name taken from get_OIdColumnName, and the second, the
// version, from get_versionColumnName; the other columns use fixed names.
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
w.write("      <wrs:column-label>LOGNUM</wrs:column-label>\n");
w.write("      <wrs:column-name>LOGNUM</wrs:column-name>\n");
w.write("      <wrs:schema-name />\n");
w.write("      <wrs:column-precision />\n");
w.write("      <wrs:column-scale />\n");
w.write("      <wrs:table-name />\n");
w.write("      <wrs:catalog-name />\n");
w.write("      <wrs:column-type />\n");
w.write("      <wrs:column-type-name>INTEGER</wrs:column-type-name>\n");
w.write("    </wrs:column-definition>\n");
w.write("    <wrs:column-definition>\n");
w.write("      <wrs:column-index>4</wrs:column-index>\n");
w.write("      <wrs:auto-increment>false</wrs:auto-increment>\n");
w.write("      <wrs:case-sensitive>false</wrs:case-sensitive>\n");
w.write("      <wrs:currency />\n");
w.write("      <wrs:nullable>true</wrs:nullable>\n");
w.write("      <wrs:signed />\n");
w.write("      <wrs:searchable>true</wrs:searchable>\n");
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
w.write("      <wrs:column-index>5</wrs:column-index>\n");
w.write("      <wrs:auto-increment>false</wrs:auto-increment>\n");
w.write("      <wrs:case-sensitive>false</wrs:case-sensitive>\n");
w.write("      <wrs:currency />\n");
w.write("      <wrs:nullable>false</wrs:nullable>\n");
w.write("      <wrs:signed />\n");
w.write("      <wrs:searchable>true</wrs:searchable>\n");
w.write("      <wrs:column-display-size />\n");
w.write("      <wrs:column-label>FILEPATH</wrs:column-label>\n");
w.write("      <wrs:column-name>FILEPATH</wrs:column-name>\n");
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
w.write("      <wrs:column-label>SIZE</wrs:column-label>\n");
w.write("      <wrs:column-name>SIZE</wrs:column-name>\n");
w.write("      <wrs:schema-name />\n");
w.write("      <wrs:column-precision />\n");
w.write("      <wrs:column-scale />\n");
w.write("      <wrs:table-name />\n");
w.write("      <wrs:catalog-name />\n");
w.write("      <wrs:column-type />\n");
w.write("      <wrs:column-type-name>DECIMAL</wrs:column-type-name>\n");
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
w.write("      <wrs:column-label>MIMETYPE</wrs:column-label>\n");
w.write("      <wrs:column-name>MIMETYPE</wrs:column-name>\n");
w.write("      <wrs:schema-name />\n");
w.write("      <wrs:column-precision />\n");
w.write("      <wrs:column-scale />\n");
w.write("      <wrs:table-name />\n");
w.write("      <wrs:catalog-name />\n");
w.write("      <wrs:column-type />\n");
w.write("      <wrs:column-type-name>VARCHAR</wrs:column-type-name>\n");
w.write("    </wrs:column-definition>\n");
w.write("    <wrs:column-definition>\n");
w.write("      <wrs:column-index>8</wrs:column-index>\n");
w.write("      <wrs:auto-increment>false</wrs:auto-increment>\n");
w.write("      <wrs:case-sensitive>false</wrs:case-sensitive>\n");
w.write("      <wrs:currency />\n");
w.write("      <wrs:nullable>true</wrs:nullable>\n");
w.write("      <wrs:signed />\n");
w.write("      <wrs:searchable>true</wrs:searchable>\n");
w.write("      <wrs:column-display-size />\n");
w.write("      <wrs:column-label>LOCKEDBY</wrs:column-label>\n");
w.write("      <wrs:column-name>LOCKEDBY</wrs:column-name>\n");
w.write("      <wrs:schema-name />\n");
w.write("      <wrs:column-precision />\n");
w.write("      <wrs:column-scale />\n");
w.write("      <wrs:table-name />\n");
w.write("      <wrs:catalog-name />\n");
w.write("      <wrs:column-type />\n");
w.write("      <wrs:column-type-name>VARCHAR</wrs:column-type-name>\n");
w.write("    </wrs:column-definition>\n");
w.write("    <wrs:column-definition>\n");
w.write("      <wrs:column-index>9</wrs:column-index>\n");
w.write("      <wrs:auto-increment>false</wrs:auto-increment>\n");
w.write("      <wrs:case-sensitive>false</wrs:case-sensitive>\n");
w.write("      <wrs:currency />\n");
w.write("      <wrs:nullable>true</wrs:nullable>\n");
w.write("      <wrs:signed />\n");
w.write("      <wrs:searchable>true</wrs:searchable>\n");
w.write("      <wrs:column-display-size />\n");
w.write("      <wrs:column-label>CHECKEDOUTBY</wrs:column-label>\n");
w.write("      <wrs:column-name>CHECKEDOUTBY</wrs:column-name>\n");
w.write("      <wrs:schema-name />\n");
w.write("      <wrs:column-precision />\n");
w.write("      <wrs:column-scale />\n");
w.write("      <wrs:table-name />\n");
w.write("      <wrs:catalog-name />\n");
w.write("      <wrs:column-type />\n");
w.write("      <wrs:column-type-name>VARCHAR</wrs:column-type-name>\n");
w.write("    </wrs:column-definition>\n");
w.write("    <wrs:column-definition>\n");
w.write("      <wrs:column-index>10</wrs:column-index>\n");
w.write("      <wrs:auto-increment>false</wrs:auto-increment>\n");
w.write("      <wrs:case-sensitive>false</wrs:case-sensitive>\n");
w.write("      <wrs:currency />\n");
w.write("      <wrs:nullable>false</wrs:nullable>\n");
w.write("      <wrs:signed />\n");
w.write("      <wrs:searchable>true</wrs:searchable>\n");
w.write("      <wrs:column-display-size />\n");
w.write("      <wrs:column-label>ARCHIVED</wrs:column-label>\n");
w.write("      <wrs:column-name>ARCHIVED</wrs:column-name>\n");
w.write("      <wrs:schema-name />\n");
w.write("      <wrs:column-precision />\n");
w.write("      <wrs:column-scale />\n");
w.write("      <wrs:table-name />\n");
w.write("      <wrs:catalog-name />\n");
w.write("      <wrs:column-type />\n");
w.write("      <wrs:column-type-name>BIT</wrs:column-type-name>\n");
w.write("    </wrs:column-definition>\n");
w.write("    <wrs:column-definition>\n");
w.write("      <wrs:column-index>11</wrs:column-index>\n");
w.write("      <wrs:auto-increment>false</wrs:auto-increment>\n");
w.write("      <wrs:case-sensitive>false</wrs:case-sensitive>\n");
w.write("      <wrs:currency />\n");
w.write("      <wrs:nullable>false</wrs:nullable>\n");
w.write("      <wrs:signed />\n");
w.write("      <wrs:searchable>true</wrs:searchable>\n");
w.write("      <wrs:column-display-size />\n");
w.write("      <wrs:column-label>AUTOVERSIONABLE</wrs:column-label>\n");
w.write("      <wrs:column-name>AUTOVERSIONABLE</wrs:column-name>\n");
w.write("      <wrs:schema-name />\n");
w.write("      <wrs:column-precision />\n");
w.write("      <wrs:column-scale />\n");
w.write("      <wrs:table-name />\n");
w.write("      <wrs:catalog-name />\n");
w.write("      <wrs:column-type />\n");
w.write("      <wrs:column-type-name>BIT</wrs:column-type-name>\n");
w.write("    </wrs:column-definition>\n");
w.write("    <wrs:column-definition>\n");
w.write("      <wrs:column-index>12</wrs:column-index>\n");
w.write("      <wrs:auto-increment>false</wrs:auto-increment>\n");
w.write("      <wrs:case-sensitive>false</wrs:case-sensitive>\n");
w.write("      <wrs:currency />\n");
w.write("      <wrs:nullable>false</wrs:nullable>\n");
w.write("      <wrs:signed />\n");
w.write("      <wrs:searchable>true</wrs:searchable>\n");
w.write("      <wrs:column-display-size />\n");
w.write("      <wrs:column-label>CURRENTVERSIONNUMBER</wrs:column-label>\n");
w.write("      <wrs:column-name>CURRENTVERSIONNUMBER</wrs:column-name>\n");
w.write("      <wrs:schema-name />\n");
w.write("      <wrs:column-precision />\n");
w.write("      <wrs:column-scale />\n");
w.write("      <wrs:table-name />\n");
w.write("      <wrs:catalog-name />\n");
w.write("      <wrs:column-type />\n");
w.write("      <wrs:column-type-name>DECIMAL</wrs:column-type-name>\n");
w.write("    </wrs:column-definition>\n");
w.write("    <wrs:column-definition>\n");
w.write("      <wrs:column-index>13</wrs:column-index>\n");
w.write("      <wrs:auto-increment>false</wrs:auto-increment>\n");
w.write("      <wrs:case-sensitive>false</wrs:case-sensitive>\n");
w.write("      <wrs:currency />\n");
w.write("      <wrs:nullable>false</wrs:nullable>\n");
w.write("      <wrs:signed />\n");
w.write("      <wrs:searchable>true</wrs:searchable>\n");
w.write("      <wrs:column-display-size />\n");
w.write("      <wrs:column-label>CREATEDBY</wrs:column-label>\n");
w.write("      <wrs:column-name>CREATEDBY</wrs:column-name>\n");
w.write("      <wrs:schema-name />\n");
w.write("      <wrs:column-precision />\n");
w.write("      <wrs:column-scale />\n");
w.write("      <wrs:table-name />\n");
w.write("      <wrs:catalog-name />\n");
w.write("      <wrs:column-type />\n");
w.write("      <wrs:column-type-name>VARCHAR</wrs:column-type-name>\n");
w.write("    </wrs:column-definition>\n");
w.write("    <wrs:column-definition>\n");
w.write("      <wrs:column-index>14</wrs:column-index>\n");
w.write("      <wrs:auto-increment>false</wrs:auto-increment>\n");
w.write("      <wrs:case-sensitive>false</wrs:case-sensitive>\n");
w.write("      <wrs:currency />\n");
w.write("      <wrs:nullable>false</wrs:nullable>\n");
w.write("      <wrs:signed />\n");
w.write("      <wrs:searchable>true</wrs:searchable>\n");
w.write("      <wrs:column-display-size />\n");
w.write("      <wrs:column-label>CREATEDDATE</wrs:column-label>\n");
w.write("      <wrs:column-name>CREATEDDATE</wrs:column-name>\n");
w.write("      <wrs:schema-name />\n");
w.write("      <wrs:column-precision />\n");
w.write("      <wrs:column-scale />\n");
w.write("      <wrs:table-name />\n");
w.write("      <wrs:catalog-name />\n");
w.write("      <wrs:column-type />\n");
w.write("      <wrs:column-type-name>TIMESTAMP</wrs:column-type-name>\n");
w.write("    </wrs:column-definition>\n");
w.write("    <wrs:column-definition>\n");
w.write("      <wrs:column-index>15</wrs:column-index>\n");
w.write("      <wrs:auto-increment>false</wrs:auto-increment>\n");
w.write("      <wrs:case-sensitive>false</wrs:case-sensitive>\n");
w.write("      <wrs:currency />\n");
w.write("      <wrs:nullable>false</wrs:nullable>\n");
w.write("      <wrs:signed />\n");
w.write("      <wrs:searchable>true</wrs:searchable>\n");
w.write("      <wrs:column-display-size />\n");
w.write("      <wrs:column-label>LASTMODIFIEDBY</wrs:column-label>\n");
w.write("      <wrs:column-name>LASTMODIFIEDBY</wrs:column-name>\n");
w.write("      <wrs:schema-name />\n");
w.write("      <wrs:column-precision />\n");
w.write("      <wrs:column-scale />\n");
w.write("      <wrs:table-name />\n");
w.write("      <wrs:catalog-name />\n");
w.write("      <wrs:column-type />\n");
w.write("      <wrs:column-type-name>VARCHAR</wrs:column-type-name>\n");
w.write("    </wrs:column-definition>\n");
w.write("    <wrs:column-definition>\n");
w.write("      <wrs:column-index>16</wrs:column-index>\n");
w.write("      <wrs:auto-increment>false</wrs:auto-increment>\n");
w.write("      <wrs:case-sensitive>false</wrs:case-sensitive>\n");
w.write("      <wrs:currency />\n");
w.write("      <wrs:nullable>false</wrs:nullable>\n");
w.write("      <wrs:signed />\n");
w.write("      <wrs:searchable>true</wrs:searchable>\n");
w.write("      <wrs:column-display-size />\n");
w.write("      <wrs:column-label>LASTMODIFIEDDATE</wrs:column-label>\n");
w.write("      <wrs:column-name>LASTMODIFIEDDATE</wrs:column-name>\n");
w.write("      <wrs:schema-name />\n");
w.write("      <wrs:column-precision />\n");
w.write("      <wrs:column-scale />\n");
w.write("      <wrs:table-name />\n");
w.write("      <wrs:catalog-name />\n");
w.write("      <wrs:column-type />\n");
w.write("      <wrs:column-type-name>TIMESTAMP</wrs:column-type-name>\n");
w.write("    </wrs:column-definition>\n");
w.write("    <wrs:column-definition>\n");
w.write("      <wrs:column-index>17</wrs:column-index>\n");
w.write("      <wrs:auto-increment>false</wrs:auto-increment>\n");
w.write("      <wrs:case-sensitive>false</wrs:case-sensitive>\n");
w.write("      <wrs:currency />\n");
w.write("      <wrs:nullable>true</wrs:nullable>\n");
w.write("      <wrs:signed />\n");
w.write("      <wrs:searchable>true</wrs:searchable>\n");
w.write("      <wrs:column-display-size />\n");
w.write("      <wrs:column-label>DELETEDBY</wrs:column-label>\n");
w.write("      <wrs:column-name>DELETEDBY</wrs:column-name>\n");
w.write("      <wrs:schema-name />\n");
w.write("      <wrs:column-precision />\n");
w.write("      <wrs:column-scale />\n");
w.write("      <wrs:table-name />\n");
w.write("      <wrs:catalog-name />\n");
w.write("      <wrs:column-type />\n");
w.write("      <wrs:column-type-name>VARCHAR</wrs:column-type-name>\n");
w.write("    </wrs:column-definition>\n");
w.write("    <wrs:column-definition>\n");
w.write("      <wrs:column-index>18</wrs:column-index>\n");
w.write("      <wrs:auto-increment>false</wrs:auto-increment>\n");
w.write("      <wrs:case-sensitive>false</wrs:case-sensitive>\n");
w.write("      <wrs:currency />\n");
w.write("      <wrs:nullable>true</wrs:nullable>\n");
w.write("      <wrs:signed />\n");
w.write("      <wrs:searchable>true</wrs:searchable>\n");
w.write("      <wrs:column-display-size />\n");
w.write("      <wrs:column-label>DELETEDDATE</wrs:column-label>\n");
w.write("      <wrs:column-name>DELETEDDATE</wrs:column-name>\n");
w.write("      <wrs:schema-name />\n");
w.write("      <wrs:column-precision />\n");
w.write("      <wrs:column-scale />\n");
w.write("      <wrs:table-name />\n");
w.write("      <wrs:catalog-name />\n");
w.write("      <wrs:column-type />\n");
w.write("      <wrs:column-type-name>TIMESTAMP</wrs:column-type-name>\n");
w.write("    </wrs:column-definition>\n");
w.write("    <wrs:column-definition>\n");
w.write("      <wrs:column-index>19</wrs:column-index>\n");
w.write("      <wrs:auto-increment>false</wrs:auto-increment>\n");
w.write("      <wrs:case-sensitive>false</wrs:case-sensitive>\n");
w.write("      <wrs:currency />\n");
w.write("      <wrs:nullable>false</wrs:nullable>\n");
w.write("      <wrs:signed />\n");
w.write("      <wrs:searchable>true</wrs:searchable>\n");
w.write("      <wrs:column-display-size />\n");
w.write("      <wrs:column-label>ISTEMPLATE</wrs:column-label>\n");
w.write("      <wrs:column-name>ISTEMPLATE</wrs:column-name>\n");
w.write("      <wrs:schema-name />\n");
w.write("      <wrs:column-precision />\n");
w.write("      <wrs:column-scale />\n");
w.write("      <wrs:table-name />\n");
w.write("      <wrs:catalog-name />\n");
w.write("      <wrs:column-type />\n");
w.write("      <wrs:column-type-name>BIT</wrs:column-type-name>\n");
w.write("    </wrs:column-definition>\n");
w.write("    <wrs:column-definition>\n");
w.write("      <wrs:column-index>20</wrs:column-index>\n");
w.write("      <wrs:auto-increment>false</wrs:auto-increment>\n");
w.write("      <wrs:case-sensitive>false</wrs:case-sensitive>\n");
w.write("      <wrs:currency />\n");
w.write("      <wrs:nullable>true</wrs:nullable>\n");
w.write("      <wrs:signed />\n");
w.write("      <wrs:searchable>true</wrs:searchable>\n");
w.write("      <wrs:column-display-size />\n");
w.write("      <wrs:column-label>TEMPLATEREF</wrs:column-label>\n");
w.write("      <wrs:column-name>TEMPLATEREF</wrs:column-name>\n");
w.write("      <wrs:schema-name />\n");
w.write("      <wrs:column-precision />\n");
w.write("      <wrs:column-scale />\n");
w.write("      <wrs:table-name />\n");
w.write("      <wrs:catalog-name />\n");
w.write("      <wrs:column-type />\n");
w.write("      <wrs:column-type-name>none</wrs:column-type-name>\n");
w.write("    </wrs:column-definition>\n");
w.write("    <wrs:column-definition>\n");
w.write("      <wrs:column-index>21</wrs:column-index>\n");
w.write("      <wrs:auto-increment>false</wrs:auto-increment>\n");
w.write("      <wrs:case-sensitive>false</wrs:case-sensitive>\n");
w.write("      <wrs:currency />\n");
w.write("      <wrs:nullable>true</wrs:nullable>\n");
w.write("      <wrs:signed />\n");
w.write("      <wrs:searchable>true</wrs:searchable>\n");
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


@Override
public String toString() {
return toString(1);
}


public String toString(final int indentCount) {
String indent = "";
// Each level of indentation adds ". "; a count of zero or less gives no indent.
for (int i = 0; i < indentCount; i++) {
indent = indent + ". ";
}
StringBuffer sb = new StringBuffer();
sb.append(indent + "DocumentDataStruct:");
// The fields are read directly rather than through get_Database and get_Handle, so this also
// works, printing null, on a struct whose id or database name is not set yet.
sb.append(" handle=" + databaseName + ".DOCUMENT." + __the_handle + ",VERSION=" + get_Version());
sb.append("\n isEmpty=" + _empty);
sb.append("\n" + indent + "SUPER=" + super.toString());
return sb.toString();
}
//------------------------------------------------------------------------
//
//       Column LOGNUM
//
//------------------------------------------------------------------------
/**
 * Column Index of column LOGNUM
 */
public static final int COLUMN_LOGNUM = 0;

/**
 * Value of column LOGNUM
 */
private int LOGNUM = 0;
/**
 * Sets the value for column LOGNUM
 * @param val4LOGNUM new value
 */
public void setLOGNUM(final int val4LOGNUM) {
// Every column setter checks the read-only flag before assigning, so a read-only struct keeps its
// values; the getters have no such check.
if (readOnly) {
throw newError("LOGNUM");
}

LOGNUM = val4LOGNUM;

}




/**
 * Returns the value for the column LOGNUM
 * @return the value of the column
 */
public int getLOGNUM() {
return LOGNUM;
}




//------------------------------------------------------------------------
//
//       Column NAME
//
//------------------------------------------------------------------------
/**
 * Column Index of column NAME
 */
public static final int COLUMN_NAME = 1;

/**
 * Value of column NAME
 */
private String NAME = null;
/**
 * Sets the value for column NAME
 * @param val4NAME new value
 */
public void setNAME(final String val4NAME) {
if (readOnly) {
throw newError("NAME");
}

NAME = val4NAME;

}




/**
 * Returns the value for the column NAME
 * @return the value of the column
 */
public String getNAME() {
return NAME;
}




//------------------------------------------------------------------------
//
//       Column FILEPATH
//
//------------------------------------------------------------------------
/**
 * Column Index of column FILEPATH
 */
public static final int COLUMN_FILEPATH = 2;

/**
 * Value of column FILEPATH
 */
private String FILEPATH = null;
/**
 * Sets the value for column FILEPATH
 * @param val4FILEPATH new value
 */
public void setFILEPATH(final String val4FILEPATH) {
if (readOnly) {
throw newError("FILEPATH");
}

FILEPATH = val4FILEPATH;

}




/**
 * Returns the value for the column FILEPATH
 * @return the value of the column
 */
public String getFILEPATH() {
return FILEPATH;
}




//------------------------------------------------------------------------
//
//       Column SIZE
//
//------------------------------------------------------------------------
/**
 * Column Index of column SIZE
 */
public static final int COLUMN_SIZE = 3;

/**
 * Value of column SIZE
 */
private BigDecimal SIZE = null;
/**
 * Sets the value for column SIZE
 * @param val4SIZE new value
 */
public void setSIZE(final BigDecimal val4SIZE) {
if (readOnly) {
throw newError("SIZE");
}

SIZE = val4SIZE;

}




/**
 * Returns the value for the column SIZE
 * @return the value of the column
 */
public BigDecimal getSIZE() {
return SIZE;
}




//------------------------------------------------------------------------
//
//       Column MIMETYPE
//
//------------------------------------------------------------------------
/**
 * Column Index of column MIMETYPE
 */
public static final int COLUMN_MIMETYPE = 4;

/**
 * Value of column MIMETYPE
 */
private String MIMETYPE = null;
/**
 * Sets the value for column MIMETYPE
 * @param val4MIMETYPE new value
 */
public void setMIMETYPE(final String val4MIMETYPE) {
if (readOnly) {
throw newError("MIMETYPE");
}

MIMETYPE = val4MIMETYPE;

}




/**
 * Returns the value for the column MIMETYPE
 * @return the value of the column
 */
public String getMIMETYPE() {
return MIMETYPE;
}




//------------------------------------------------------------------------
//
//       Column LOCKEDBY
//
//------------------------------------------------------------------------
/**
 * Column Index of column LOCKEDBY
 */
public static final int COLUMN_LOCKEDBY = 5;

/**
 * Value of column LOCKEDBY
 */
private String LOCKEDBY = null;
/**
 * Sets the value for column LOCKEDBY
 * @param val4LOCKEDBY new value
 */
public void setLOCKEDBY(final String val4LOCKEDBY) {
if (readOnly) {
throw newError("LOCKEDBY");
}

LOCKEDBY = val4LOCKEDBY;

}




/**
 * Returns the value for the column LOCKEDBY
 * @return the value of the column
 */
public String getLOCKEDBY() {
return LOCKEDBY;
}




//------------------------------------------------------------------------
//
//       Column CHECKEDOUTBY
//
//------------------------------------------------------------------------
/**
 * Column Index of column CHECKEDOUTBY
 */
public static final int COLUMN_CHECKEDOUTBY = 6;

/**
 * Value of column CHECKEDOUTBY
 */
private String CHECKEDOUTBY = null;
/**
 * Sets the value for column CHECKEDOUTBY
 * @param val4CHECKEDOUTBY new value
 */
public void setCHECKEDOUTBY(final String val4CHECKEDOUTBY) {
if (readOnly) {
throw newError("CHECKEDOUTBY");
}

CHECKEDOUTBY = val4CHECKEDOUTBY;

}




/**
 * Returns the value for the column CHECKEDOUTBY
 * @return the value of the column
 */
public String getCHECKEDOUTBY() {
return CHECKEDOUTBY;
}




//------------------------------------------------------------------------
//
//       Column ARCHIVED
//
//------------------------------------------------------------------------
/**
 * Column Index of column ARCHIVED
 */
public static final int COLUMN_ARCHIVED = 7;

/**
 * Value of column ARCHIVED
 */
private boolean ARCHIVED = false;
/**
 * Sets the value for column ARCHIVED
 * @param val4ARCHIVED new value
 */
public void setARCHIVED(final boolean val4ARCHIVED) {
if (readOnly) {
throw newError("ARCHIVED");
}

ARCHIVED = val4ARCHIVED;

}




/**
 * Returns the value for the column ARCHIVED
 * @return the value of the column
 */
public boolean getARCHIVED() {
return ARCHIVED;
}




//------------------------------------------------------------------------
//
//       Column AUTOVERSIONABLE
//
//------------------------------------------------------------------------
/**
 * Column Index of column AUTOVERSIONABLE
 */
public static final int COLUMN_AUTOVERSIONABLE = 8;

/**
 * Value of column AUTOVERSIONABLE
 */
private boolean AUTOVERSIONABLE = false;
/**
 * Sets the value for column AUTOVERSIONABLE
 * @param val4AUTOVERSIONABLE new value
 */
public void setAUTOVERSIONABLE(final boolean val4AUTOVERSIONABLE) {
if (readOnly) {
throw newError("AUTOVERSIONABLE");
}

AUTOVERSIONABLE = val4AUTOVERSIONABLE;

}




/**
 * Returns the value for the column AUTOVERSIONABLE
 * @return the value of the column
 */
public boolean getAUTOVERSIONABLE() {
return AUTOVERSIONABLE;
}




//------------------------------------------------------------------------
//
//       Column CURRENTVERSIONNUMBER
//
//------------------------------------------------------------------------
/**
 * Column Index of column CURRENTVERSIONNUMBER
 */
public static final int COLUMN_CURRENTVERSIONNUMBER = 9;

/**
 * Value of column CURRENTVERSIONNUMBER
 */
private BigDecimal CURRENTVERSIONNUMBER = null;
/**
 * Sets the value for column CURRENTVERSIONNUMBER
 * @param val4CURRENTVERSIONNUMBER new value
 */
public void setCURRENTVERSIONNUMBER(final BigDecimal val4CURRENTVERSIONNUMBER) {
if (readOnly) {
throw newError("CURRENTVERSIONNUMBER");
}

CURRENTVERSIONNUMBER = val4CURRENTVERSIONNUMBER;

}




/**
 * Returns the value for the column CURRENTVERSIONNUMBER
 * @return the value of the column
 */
public BigDecimal getCURRENTVERSIONNUMBER() {
return CURRENTVERSIONNUMBER;
}




//------------------------------------------------------------------------
//
//       Column CREATEDBY
//
//------------------------------------------------------------------------
/**
 * Column Index of column CREATEDBY
 */
public static final int COLUMN_CREATEDBY = 10;

/**
 * Value of column CREATEDBY
 */
private String CREATEDBY = null;
/**
 * Sets the value for column CREATEDBY
 * @param val4CREATEDBY new value
 */
public void setCREATEDBY(final String val4CREATEDBY) {
if (readOnly) {
throw newError("CREATEDBY");
}

CREATEDBY = val4CREATEDBY;

}




/**
 * Returns the value for the column CREATEDBY
 * @return the value of the column
 */
public String getCREATEDBY() {
return CREATEDBY;
}




//------------------------------------------------------------------------
//
//       Column CREATEDDATE
//
//------------------------------------------------------------------------
/**
 * Column Index of column CREATEDDATE
 */
public static final int COLUMN_CREATEDDATE = 11;

/**
 * Value of column CREATEDDATE
 */
private Timestamp CREATEDDATE = null;
/**
 * Sets the value for column CREATEDDATE
 * @param val4CREATEDDATE new value
 */
public void setCREATEDDATE(final Timestamp val4CREATEDDATE) {
if (readOnly) {
throw newError("CREATEDDATE");
}

CREATEDDATE = val4CREATEDDATE;

}




/**
 * Returns the value for the column CREATEDDATE
 * @return the value of the column
 */
public Timestamp getCREATEDDATE() {
return CREATEDDATE;
}




//------------------------------------------------------------------------
//
//       Column LASTMODIFIEDBY
//
//------------------------------------------------------------------------
/**
 * Column Index of column LASTMODIFIEDBY
 */
public static final int COLUMN_LASTMODIFIEDBY = 12;

/**
 * Value of column LASTMODIFIEDBY
 */
private String LASTMODIFIEDBY = null;
/**
 * Sets the value for column LASTMODIFIEDBY
 * @param val4LASTMODIFIEDBY new value
 */
public void setLASTMODIFIEDBY(final String val4LASTMODIFIEDBY) {
if (readOnly) {
throw newError("LASTMODIFIEDBY");
}

LASTMODIFIEDBY = val4LASTMODIFIEDBY;

}




/**
 * Returns the value for the column LASTMODIFIEDBY
 * @return the value of the column
 */
public String getLASTMODIFIEDBY() {
return LASTMODIFIEDBY;
}




//------------------------------------------------------------------------
//
//       Column LASTMODIFIEDDATE
//
//------------------------------------------------------------------------
/**
 * Column Index of column LASTMODIFIEDDATE
 */
public static final int COLUMN_LASTMODIFIEDDATE = 13;

/**
 * Value of column LASTMODIFIEDDATE
 */
private Timestamp LASTMODIFIEDDATE = null;
/**
 * Sets the value for column LASTMODIFIEDDATE
 * @param val4LASTMODIFIEDDATE new value
 */
public void setLASTMODIFIEDDATE(final Timestamp val4LASTMODIFIEDDATE) {
if (readOnly) {
throw newError("LASTMODIFIEDDATE");
}

LASTMODIFIEDDATE = val4LASTMODIFIEDDATE;

}




/**
 * Returns the value for the column LASTMODIFIEDDATE
 * @return the value of the column
 */
public Timestamp getLASTMODIFIEDDATE() {
return LASTMODIFIEDDATE;
}




//------------------------------------------------------------------------
//
//       Column DELETEDBY
//
//------------------------------------------------------------------------
/**
 * Column Index of column DELETEDBY
 */
public static final int COLUMN_DELETEDBY = 14;

/**
 * Value of column DELETEDBY
 */
private String DELETEDBY = null;
/**
 * Sets the value for column DELETEDBY
 * @param val4DELETEDBY new value
 */
public void setDELETEDBY(final String val4DELETEDBY) {
if (readOnly) {
throw newError("DELETEDBY");
}

DELETEDBY = val4DELETEDBY;

}




/**
 * Returns the value for the column DELETEDBY
 * @return the value of the column
 */
public String getDELETEDBY() {
return DELETEDBY;
}




//------------------------------------------------------------------------
//
//       Column DELETEDDATE
//
//------------------------------------------------------------------------
/**
 * Column Index of column DELETEDDATE
 */
public static final int COLUMN_DELETEDDATE = 15;

/**
 * Value of column DELETEDDATE
 */
private Timestamp DELETEDDATE = null;
/**
 * Sets the value for column DELETEDDATE
 * @param val4DELETEDDATE new value
 */
public void setDELETEDDATE(final Timestamp val4DELETEDDATE) {
if (readOnly) {
throw newError("DELETEDDATE");
}

DELETEDDATE = val4DELETEDDATE;

}




/**
 * Returns the value for the column DELETEDDATE
 * @return the value of the column
 */
public Timestamp getDELETEDDATE() {
return DELETEDDATE;
}




//------------------------------------------------------------------------
//
//       Column ISTEMPLATE
//
//------------------------------------------------------------------------
/**
 * Column Index of column ISTEMPLATE
 */
public static final int COLUMN_ISTEMPLATE = 16;

/**
 * Value of column ISTEMPLATE
 */
private boolean ISTEMPLATE = false;
/**
 * Sets the value for column ISTEMPLATE
 * @param val4ISTEMPLATE new value
 */
public void setISTEMPLATE(final boolean val4ISTEMPLATE) {
if (readOnly) {
throw newError("ISTEMPLATE");
}

ISTEMPLATE = val4ISTEMPLATE;

}




/**
 * Returns the value for the column ISTEMPLATE
 * @return the value of the column
 */
public boolean getISTEMPLATE() {
return ISTEMPLATE;
}




//------------------------------------------------------------------------
//
//       Column TEMPLATEREF
//
//------------------------------------------------------------------------
/**
 * Column Index of column TEMPLATEREF
 */
public static final int COLUMN_TEMPLATEREF = 17;

/**
 * Value of column TEMPLATEREF
 */
private ObjectId TEMPLATEREF = null;
/**
 * Sets the value for column TEMPLATEREF
 * @param val4TEMPLATEREF new value
 */
public void setTEMPLATEREF(final ObjectId val4TEMPLATEREF) {
if (readOnly) {
throw newError("TEMPLATEREF");
}

TEMPLATEREF = val4TEMPLATEREF;

}




/**
 * Returns the value for the column TEMPLATEREF
 * @return the value of the column
 */
public ObjectId getTEMPLATEREF() {
return TEMPLATEREF;
}




//------------------------------------------------------------------------
//
//       Column FODOCUMENTREF
//
//------------------------------------------------------------------------
/**
 * Column Index of column FODOCUMENTREF
 */
public static final int COLUMN_FODOCUMENTREF = 18;

/**
 * Value of column FODOCUMENTREF
 */
private ObjectId FODOCUMENTREF = null;
/**
 * Sets the value for column FODOCUMENTREF
 * @param val4FODOCUMENTREF new value
 */
public void setFODOCUMENTREF(final ObjectId val4FODOCUMENTREF) {
if (readOnly) {
throw newError("FODOCUMENTREF");
}

FODOCUMENTREF = val4FODOCUMENTREF;

}




/**
 * Returns the value for the column FODOCUMENTREF
 * @return the value of the column
 */
public ObjectId getFODOCUMENTREF() {
return FODOCUMENTREF;
}




//------------------------------------------------------------------------
//
//       Column __OID__
//
//------------------------------------------------------------------------
/**
 * Column Index of column __OID__
 */
public static final int COLUMN_OID = 19;




/**
 * Checks whether the condition evaluates to true when applied
 * to this object. The column is selected by the condition's column index;
 * unknown indexes and any failure yield false.
 */
public boolean compareCond(final Condition cond) {
try {
// The column index of the condition selects the column; the indexes follow the COLUMN_ constants,
// 0 to 18 for the table columns and 19 for the id.
switch(cond.getColumnIndex()) {
case(COLUMN_LOGNUM):
return QueryBuilder.compare(getLOGNUM(), cond.getValue(), cond.getOperator());
case(COLUMN_NAME):
return QueryBuilder.compare(getNAME(), cond.getValue(), cond.getOperator());
case(COLUMN_FILEPATH):
return QueryBuilder.compare(getFILEPATH(), cond.getValue(), cond.getOperator());
case(COLUMN_SIZE):
return QueryBuilder.compare(getSIZE(), cond.getValue(), cond.getOperator());
case(COLUMN_MIMETYPE):
return QueryBuilder.compare(getMIMETYPE(), cond.getValue(), cond.getOperator());
case(COLUMN_LOCKEDBY):
return QueryBuilder.compare(getLOCKEDBY(), cond.getValue(), cond.getOperator());
case(COLUMN_CHECKEDOUTBY):
return QueryBuilder.compare(getCHECKEDOUTBY(), cond.getValue(), cond.getOperator());
case(COLUMN_ARCHIVED):
return QueryBuilder.compare(getARCHIVED(), cond.getValue(), cond.getOperator());
case(COLUMN_AUTOVERSIONABLE):
return QueryBuilder.compare(getAUTOVERSIONABLE(), cond.getValue(), cond.getOperator());
case(COLUMN_CURRENTVERSIONNUMBER):
return QueryBuilder.compare(getCURRENTVERSIONNUMBER(), cond.getValue(), cond.getOperator());
case(COLUMN_CREATEDBY):
return QueryBuilder.compare(getCREATEDBY(), cond.getValue(), cond.getOperator());
case(COLUMN_CREATEDDATE):
return QueryBuilder.compare(getCREATEDDATE(), cond.getValue(), cond.getOperator());
case(COLUMN_LASTMODIFIEDBY):
return QueryBuilder.compare(getLASTMODIFIEDBY(), cond.getValue(), cond.getOperator());
case(COLUMN_LASTMODIFIEDDATE):
return QueryBuilder.compare(getLASTMODIFIEDDATE(), cond.getValue(), cond.getOperator());
case(COLUMN_DELETEDBY):
return QueryBuilder.compare(getDELETEDBY(), cond.getValue(), cond.getOperator());
case(COLUMN_DELETEDDATE):
return QueryBuilder.compare(getDELETEDDATE(), cond.getValue(), cond.getOperator());
case(COLUMN_ISTEMPLATE):
return QueryBuilder.compare(getISTEMPLATE(), cond.getValue(), cond.getOperator());
case(COLUMN_TEMPLATEREF):
return QueryBuilder.compare(getTEMPLATEREF(), cond.getValue(), cond.getOperator());
case(COLUMN_FODOCUMENTREF):
return QueryBuilder.compare(getFODOCUMENTREF(), cond.getValue(), cond.getOperator());
// The id is compared through its full cache handle, so the condition value must be in the form
// database + ".DOCUMENT." + handle for a match.
case(COLUMN_OID):
return QueryBuilder.compare(get_CacheHandle(), cond.getValue(), cond.getOperator());
// Unknown column indexes never match.
default:
return false;
}
} catch (Exception e) {
System.out.println("**************************  compareCond catck blok");
return false;
}
}




/**
 * Sets all the members of the new object to the values of
 * this object; column values are copied only if this object is not empty.
 * @return duplicate of this object -- all object members are cloned
 * @throws DataObjectException If cloning fails
 */
public DocumentDataStruct duplicate() throws DataObjectException {
DocumentDataStruct ret = new DocumentDataStruct();
// An empty struct yields a copy whose columns keep their declared defaults (0, false or null);
// only the id, version and database name are carried over.
if (!isEmpty()) {
ret.LOGNUM = LOGNUM;
// String, BigDecimal, Timestamp and ObjectId columns are copied through the GenericDO helpers,
// while primitive columns are copied by plain assignment.
ret.NAME = GenericDO.copyString(NAME);
ret.FILEPATH = GenericDO.copyString(FILEPATH);
ret.SIZE = GenericDO.copyBigDecimal(SIZE);
ret.MIMETYPE = GenericDO.copyString(MIMETYPE);
ret.LOCKEDBY = GenericDO.copyString(LOCKEDBY);
ret.CHECKEDOUTBY = GenericDO.copyString(CHECKEDOUTBY);
ret.ARCHIVED = ARCHIVED;
ret.AUTOVERSIONABLE = AUTOVERSIONABLE;
ret.CURRENTVERSIONNUMBER = GenericDO.copyBigDecimal(CURRENTVERSIONNUMBER);
ret.CREATEDBY = GenericDO.copyString(CREATEDBY);
ret.CREATEDDATE = GenericDO.copyTimestamp(CREATEDDATE);
ret.LASTMODIFIEDBY = GenericDO.copyString(LASTMODIFIEDBY);
ret.LASTMODIFIEDDATE = GenericDO.copyTimestamp(LASTMODIFIEDDATE);
ret.DELETEDBY = GenericDO.copyString(DELETEDBY);
ret.DELETEDDATE = GenericDO.copyTimestamp(DELETEDDATE);
ret.ISTEMPLATE = ISTEMPLATE;
ret.TEMPLATEREF = GenericDO.copyObjectId(TEMPLATEREF);
ret.FODOCUMENTREF = GenericDO.copyObjectId(FODOCUMENTREF);
}
// set_OId also derives the handle from the id, so the copy's get_Handle and get_CacheHandle match
// the source's. It dereferences the id, so a struct without an id cannot be duplicated.
ret.set_OId(get_OId());
ret.set_Version(get_Version());
// The database name is copied by direct field assignment because set_Database throws if the name
// is already set; get_Database still throws an Error when this struct has no name, so a struct
// that never had set_Database called cannot be duplicated.
ret.databaseName = get_Database();
// The empty flag is copied last, after the column values, so the copy reports the same state as
// the source. set_Empty throws if the new struct is read-only, but a freshly constructed struct
// never is.
ret.set_Empty(_empty);
return ret;
}
}
