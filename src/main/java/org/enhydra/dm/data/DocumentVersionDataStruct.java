/*
 * Holds one DOCUMENTVERSION row in memory: nine mapped column fields, plus the object id and
 * version kept by CoreDataStruct and a database name kept here. The column setters, set_Empty and
 * set_Database all refuse writes once readOnly is true, throwing an Error built by newError.
 * duplicate and dumpData build fresh instances from this one. compareCond tests cache Condition
 * objects against the field picked by the COLUMN_ constants, and writeXMLData and writeXMLMetadata
 * emit the row and its column descriptions as wrs XML. set_OId must run before get_Handle, and
 * set_Database before get_Database, or those getters throw.
 */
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
 * Enhydra Java Application for DODS database(s)
 */
public class DocumentVersionDataStruct
        extends CoreDataStruct
        implements Cloneable, Serializable{

    /**
     * When true, every column setter plus set_Empty and set_Database throws instead of storing;
     * set_OId and set_Version do not check it. duplicate assigns fields directly and never copies
     * this flag, so its result starts writable.
     */
    public boolean readOnly = false;

    /**
     * Starts true; duplicate copies the nine column values only when this is false, so a struct
     * still marked empty duplicates to one holding default column values.
     */
    private boolean _empty = true;

    /**
     * Determine if a data structure instance contains client's data.
     */
    protected boolean isEmpty(){
        return _empty;
    }

    /**
     * Set the _empty value.
     */
    protected void set_Empty(boolean empty){
        // The readOnly check comes before the assignment, so a rejected call leaves _empty
        // unchanged.
        if (readOnly)
            throw newError("Cannot set _empty to " + empty);
        _empty = empty;
    }

    /**
     * Set at most once through set_Database; while null, get_Database throws an Error.
     */
    private String databaseName = null;

    /**
     * String form of the OId, filled only by set_OId; while null, get_Handle throws.
     */
    private String __the_handle;

    /**
     * Returns an independent array of the same length and contents; a null source fails with
     * NullPointerException when source.length is read.
     */
    private byte[] copyByteArray(byte[] source) {
        byte[] dest = new byte[source.length];

        System.arraycopy(source, 0, dest, 0, source.length);

        return dest;
    }
    
    /**
     * Passes straight through to CoreDataStruct; dumpData and duplicate reach the stored version
     * through these.
     */
    protected int get_Version () {
        return super.get_Version();
    }
    
    protected void set_Version (int version) {
        super.set_Version(version);
    }
    
    /**
     * oId must not be null: the superclass stores it first, then toString dereferences it, so a
     * null value fails only after the superclass has already taken it.
     */
    protected void set_OId(ObjectId oId){
        super.set_OId(oId);
        __the_handle = oId.toString(); // this is just OId
    }
    
    /**
     * Returns the cached OId string, so its result matches get_OId().toString() as of the last
     * set_OId call.
     */
    public String get_Handle() throws DatabaseManagerException {
        if (null == __the_handle) {
            throw new DatabaseManagerException("ID not set!");
        }
        return __the_handle;
    }
    
    /**
     * Concatenation evaluates get_Database first, so an unset database throws its Error before the
     * OId check runs; with database "main" and handle "1000" the result is
     * "main.DOCUMENTVERSION.1000".
     */
    public String get_CacheHandle() throws DatabaseManagerException {
        return get_Database()+".DOCUMENTVERSION."+get_Handle();
    }
    
    /**
     * Connect this DocumentVersionDataStruct with a databaseName
     */
    public void set_Database(String dbName){
        // Checks run in order: a name already set, then a null argument, then readOnly; so even
        // repeating the same name throws, and readOnly is reached only on a first, non-null call.
        if (null!=databaseName){
            throw new Error("Whatta hack you are doing! Multiple db setting not allowed.");
        }
        if (null==dbName){
            throw new Error("Whatta hack you are doing! dbName cannot be null");
        }
        
        if (readOnly)
            throw newError("Cannot set dbName to " + dbName);
        databaseName = dbName;
    }
    
    /**
     * Throws an unchecked Error, not DatabaseManagerException, so callers catching only Exception
     * will not stop it.
     */
    public String get_Database(){
        if (null==databaseName) throw new Error("Oops! databaseName is null");
        return databaseName;
    }
    
    /**
     * Copy OId, version (optionally incremented) and database name
     * into a new data struct.
     * @return - DocumentVersionDataStruct
     */
    public CoreDataStruct dumpData(boolean incrementVersion){
        // Only identity is copied: the column fields stay at their defaults (LOGNUM 0, the rest
        // null) and _empty stays true; a version of 3 with incrementVersion true becomes 4. An
        // unset OId or database makes set_OId or get_Database fail here.
        DocumentVersionDataStruct ret = new DocumentVersionDataStruct();
        ret.set_OId(get_OId());
        ret.set_Version(get_Version()+(incrementVersion ? 1 : 0));
        ret.set_Database(get_Database());
        return ret;
    }
    
    /**
     * Create the error thrown on writes to a read-only struct.
     */
    private Error newError(String column){
        // Concatenating this calls toString(1), which reads the raw fields and so cannot itself
        // throw on an unset OId or database.
        return new Error("This should never happen! " + column + " on " + this + " is being called although readOnly is true");
    }
    
    /**
     * Writes eleven values in the order OId, version, then the nine columns, matching the
     * column-index order of writeXMLMetadata; each value is its string conversion, so a null field
     * appears as the text null.
     */
    public void writeXMLData(Writer writer) throws IOException {
        writer.write("    <wrs:currentRow>\n");
        writer.write("      <wrs:columnValue>" + get_OId() + "</wrs:columnValue>\n");
        writer.write("      <wrs:columnValue>" + get_Version() + "</wrs:columnValue>\n");
        writer.write("      <wrs:columnValue>" + getLOGNUM() + "</wrs:columnValue>\n");
        writer.write("      <wrs:columnValue>" + getDOCUMENTOID() + "</wrs:columnValue>\n");
        writer.write("      <wrs:columnValue>" + getFILEPATH() + "</wrs:columnValue>\n");
        writer.write("      <wrs:columnValue>" + getSIZE() + "</wrs:columnValue>\n");
        writer.write("      <wrs:columnValue>" + getLASTMODIFIEDBY() + "</wrs:columnValue>\n");
        writer.write("      <wrs:columnValue>" + getLASTMODIFIEDDATE() + "</wrs:columnValue>\n");
        writer.write("      <wrs:columnValue>" + getVERSIONNUMBER() + "</wrs:columnValue>\n");
        writer.write("      <wrs:columnValue>" + getVERSIONDATE() + "</wrs:columnValue>\n");
        writer.write("      <wrs:columnValue>" + getFODOCUMENTREF() + "</wrs:columnValue>\n");
        writer.write("    </wrs:currentRow>\n");
    }
    
    /**
     * The count of 11 is the two identity columns plus the nine mapped ones; this header must stay
     * in step with the row order written by writeXMLData.
     */
    static void writeXMLMetadata(Writer writer) throws IOException {
        writer.write("  <wrs:metadata>\n");
        writer.write("    <wrs:column-count>11</wrs:column-count>\n");
        writer.write("    <wrs:column-definition>\n");
        writer.write("      <wrs:column-index>1</wrs:column-index>\n");
        writer.write("      <wrs:auto-increment>false</wrs:auto-increment>\n");
        writer.write("      <wrs:case-sensitive>false</wrs:case-sensitive>\n");
        writer.write("      <wrs:currency>false</wrs:currency>\n");
        writer.write("      <wrs:nullable>0</wrs:nullable>\n");
        writer.write("      <wrs:signed>true</wrs:signed>\n");
        writer.write("      <wrs:searchable>true</wrs:searchable>\n");
        writer.write("      <wrs:column-display-size>21</wrs:column-display-size>\n");
        // The OId column's label and name come from get_OIdColumnName rather than a fixed string,
        // unlike the nine mapped columns below.
        writer.write("      <wrs:column-label>" + get_OIdColumnName() + "</wrs:column-label>\n");
        writer.write("      <wrs:column-name>" + get_OIdColumnName() + "</wrs:column-name>\n");
        writer.write("      <wrs:schema-name />\n");
        writer.write("      <wrs:column-precision>19</wrs:column-precision>\n");
        writer.write("      <wrs:column-scale>0</wrs:column-scale>\n");
        writer.write("      <wrs:table-name />\n");
        writer.write("      <wrs:catalog-name />\n");
        writer.write("      <wrs:column-type />\n");
        writer.write("      <wrs:column-type-name>DECIMAL</wrs:column-type-name>\n");
        writer.write("    </wrs:column-definition>\n");

        // Second definition describes the version column, named through get_versionColumnName.
        writer.write("    <wrs:column-definition>\n");
        writer.write("      <wrs:column-index>2</wrs:column-index>\n");
        writer.write("      <wrs:auto-increment>false</wrs:auto-increment>\n");
        writer.write("      <wrs:case-sensitive>false</wrs:case-sensitive>\n");
        writer.write("      <wrs:currency>false</wrs:currency>\n");
        writer.write("      <wrs:nullable>0</wrs:nullable>\n");
        writer.write("      <wrs:signed>true</wrs:signed>\n");
        writer.write("      <wrs:searchable>true</wrs:searchable>\n");
        writer.write("      <wrs:column-display-size>11</wrs:column-display-size>\n");
        writer.write("      <wrs:column-label>" + get_versionColumnName() + "</wrs:column-label>\n");
        writer.write("      <wrs:column-name>" + get_versionColumnName() + "</wrs:column-name>\n");
        writer.write("      <wrs:schema-name />\n");
        writer.write("      <wrs:column-precision>10</wrs:column-precision>\n");
        writer.write("      <wrs:column-scale>0</wrs:column-scale>\n");
        writer.write("      <wrs:table-name />\n");
        writer.write("      <wrs:catalog-name />\n");
        writer.write("      <wrs:column-type />\n");
        writer.write("      <wrs:column-type-name>int</wrs:column-type-name>\n");
        writer.write("    </wrs:column-definition>\n");
                
        // From here the nine mapped columns follow with fixed names; of these only
        // LASTMODIFIEDDATE and FODOCUMENTREF are written as nullable true.
        writer.write("    <wrs:column-definition>\n");
        writer.write("      <wrs:column-index>3</wrs:column-index>\n");
        writer.write("      <wrs:auto-increment>false</wrs:auto-increment>\n");
        writer.write("      <wrs:case-sensitive>false</wrs:case-sensitive>\n");
        writer.write("      <wrs:currency />\n");
        writer.write("      <wrs:nullable>false</wrs:nullable>\n");
        writer.write("      <wrs:signed />\n");
        writer.write("      <wrs:searchable>true</wrs:searchable>\n");
        writer.write("      <wrs:column-display-size />\n");
        writer.write("      <wrs:column-label>LOGNUM</wrs:column-label>\n");
        writer.write("      <wrs:column-name>LOGNUM</wrs:column-name>\n");
        writer.write("      <wrs:schema-name />\n");
        writer.write("      <wrs:column-precision />\n");
        writer.write("      <wrs:column-scale />\n");
        writer.write("      <wrs:table-name />\n");
        writer.write("      <wrs:catalog-name />\n");
        writer.write("      <wrs:column-type />\n");
        writer.write("      <wrs:column-type-name>INTEGER</wrs:column-type-name>\n");
        writer.write("    </wrs:column-definition>\n");
        writer.write("    <wrs:column-definition>\n");
        writer.write("      <wrs:column-index>4</wrs:column-index>\n");
        writer.write("      <wrs:auto-increment>false</wrs:auto-increment>\n");
        writer.write("      <wrs:case-sensitive>false</wrs:case-sensitive>\n");
        writer.write("      <wrs:currency />\n");
        writer.write("      <wrs:nullable>false</wrs:nullable>\n");
        writer.write("      <wrs:signed />\n");
        writer.write("      <wrs:searchable>true</wrs:searchable>\n");
        writer.write("      <wrs:column-display-size />\n");
        writer.write("      <wrs:column-label>DOCUMENTOID</wrs:column-label>\n");
        writer.write("      <wrs:column-name>DOCUMENTOID</wrs:column-name>\n");
        writer.write("      <wrs:schema-name />\n");
        writer.write("      <wrs:column-precision />\n");
        writer.write("      <wrs:column-scale />\n");
        writer.write("      <wrs:table-name />\n");
        writer.write("      <wrs:catalog-name />\n");
        writer.write("      <wrs:column-type />\n");
        writer.write("      <wrs:column-type-name>none</wrs:column-type-name>\n");
        writer.write("    </wrs:column-definition>\n");
        writer.write("    <wrs:column-definition>\n");
        writer.write("      <wrs:column-index>5</wrs:column-index>\n");
        writer.write("      <wrs:auto-increment>false</wrs:auto-increment>\n");
        writer.write("      <wrs:case-sensitive>false</wrs:case-sensitive>\n");
        writer.write("      <wrs:currency />\n");
        writer.write("      <wrs:nullable>false</wrs:nullable>\n");
        writer.write("      <wrs:signed />\n");
        writer.write("      <wrs:searchable>true</wrs:searchable>\n");
        writer.write("      <wrs:column-display-size />\n");
        writer.write("      <wrs:column-label>FILEPATH</wrs:column-label>\n");
        writer.write("      <wrs:column-name>FILEPATH</wrs:column-name>\n");
        writer.write("      <wrs:schema-name />\n");
        writer.write("      <wrs:column-precision />\n");
        writer.write("      <wrs:column-scale />\n");
        writer.write("      <wrs:table-name />\n");
        writer.write("      <wrs:catalog-name />\n");
        writer.write("      <wrs:column-type />\n");
        writer.write("      <wrs:column-type-name>VARCHAR</wrs:column-type-name>\n");
        writer.write("    </wrs:column-definition>\n");
        writer.write("    <wrs:column-definition>\n");
        writer.write("      <wrs:column-index>6</wrs:column-index>\n");
        writer.write("      <wrs:auto-increment>false</wrs:auto-increment>\n");
        writer.write("      <wrs:case-sensitive>false</wrs:case-sensitive>\n");
        writer.write("      <wrs:currency />\n");
        writer.write("      <wrs:nullable>false</wrs:nullable>\n");
        writer.write("      <wrs:signed />\n");
        writer.write("      <wrs:searchable>true</wrs:searchable>\n");
        writer.write("      <wrs:column-display-size />\n");
        writer.write("      <wrs:column-label>SIZE</wrs:column-label>\n");
        writer.write("      <wrs:column-name>SIZE</wrs:column-name>\n");
        writer.write("      <wrs:schema-name />\n");
        writer.write("      <wrs:column-precision />\n");
        writer.write("      <wrs:column-scale />\n");
        writer.write("      <wrs:table-name />\n");
        writer.write("      <wrs:catalog-name />\n");
        writer.write("      <wrs:column-type />\n");
        writer.write("      <wrs:column-type-name>DECIMAL</wrs:column-type-name>\n");
        writer.write("    </wrs:column-definition>\n");
        writer.write("    <wrs:column-definition>\n");
        writer.write("      <wrs:column-index>7</wrs:column-index>\n");
        writer.write("      <wrs:auto-increment>false</wrs:auto-increment>\n");
        writer.write("      <wrs:case-sensitive>false</wrs:case-sensitive>\n");
        writer.write("      <wrs:currency />\n");
        writer.write("      <wrs:nullable>false</wrs:nullable>\n");
        writer.write("      <wrs:signed />\n");
        writer.write("      <wrs:searchable>true</wrs:searchable>\n");
        writer.write("      <wrs:column-display-size />\n");
        writer.write("      <wrs:column-label>LASTMODIFIEDBY</wrs:column-label>\n");
        writer.write("      <wrs:column-name>LASTMODIFIEDBY</wrs:column-name>\n");
        writer.write("      <wrs:schema-name />\n");
        writer.write("      <wrs:column-precision />\n");
        writer.write("      <wrs:column-scale />\n");
        writer.write("      <wrs:table-name />\n");
        writer.write("      <wrs:catalog-name />\n");
        writer.write("      <wrs:column-type />\n");
        writer.write("      <wrs:column-type-name>VARCHAR</wrs:column-type-name>\n");
        writer.write("    </wrs:column-definition>\n");
        writer.write("    <wrs:column-definition>\n");
        writer.write("      <wrs:column-index>8</wrs:column-index>\n");
        writer.write("      <wrs:auto-increment>false</wrs:auto-increment>\n");
        writer.write("      <wrs:case-sensitive>false</wrs:case-sensitive>\n");
        writer.write("      <wrs:currency />\n");
        writer.write("      <wrs:nullable>true</wrs:nullable>\n");
        writer.write("      <wrs:signed />\n");
        writer.write("      <wrs:searchable>true</wrs:searchable>\n");
        writer.write("      <wrs:column-display-size />\n");
        writer.write("      <wrs:column-label>LASTMODIFIEDDATE</wrs:column-label>\n");
        writer.write("      <wrs:column-name>LASTMODIFIEDDATE</wrs:column-name>\n");
        writer.write("      <wrs:schema-name />\n");
        writer.write("      <wrs:column-precision />\n");
        writer.write("      <wrs:column-scale />\n");
        writer.write("      <wrs:table-name />\n");
        writer.write("      <wrs:catalog-name />\n");
        writer.write("      <wrs:column-type />\n");
        writer.write("      <wrs:column-type-name>TIMESTAMP</wrs:column-type-name>\n");
        writer.write("    </wrs:column-definition>\n");
        writer.write("    <wrs:column-definition>\n");
        writer.write("      <wrs:column-index>9</wrs:column-index>\n");
        writer.write("      <wrs:auto-increment>false</wrs:auto-increment>\n");
        writer.write("      <wrs:case-sensitive>false</wrs:case-sensitive>\n");
        writer.write("      <wrs:currency />\n");
        writer.write("      <wrs:nullable>false</wrs:nullable>\n");
        writer.write("      <wrs:signed />\n");
        writer.write("      <wrs:searchable>true</wrs:searchable>\n");
        writer.write("      <wrs:column-display-size />\n");
        writer.write("      <wrs:column-label>VERSIONNUMBER</wrs:column-label>\n");
        writer.write("      <wrs:column-name>VERSIONNUMBER</wrs:column-name>\n");
        writer.write("      <wrs:schema-name />\n");
        writer.write("      <wrs:column-precision />\n");
        writer.write("      <wrs:column-scale />\n");
        writer.write("      <wrs:table-name />\n");
        writer.write("      <wrs:catalog-name />\n");
        writer.write("      <wrs:column-type />\n");
        writer.write("      <wrs:column-type-name>DECIMAL</wrs:column-type-name>\n");
        writer.write("    </wrs:column-definition>\n");
        writer.write("    <wrs:column-definition>\n");
        writer.write("      <wrs:column-index>10</wrs:column-index>\n");
        writer.write("      <wrs:auto-increment>false</wrs:auto-increment>\n");
        writer.write("      <wrs:case-sensitive>false</wrs:case-sensitive>\n");
        writer.write("      <wrs:currency />\n");
        writer.write("      <wrs:nullable>false</wrs:nullable>\n");
        writer.write("      <wrs:signed />\n");
        writer.write("      <wrs:searchable>true</wrs:searchable>\n");
        writer.write("      <wrs:column-display-size />\n");
        writer.write("      <wrs:column-label>VERSIONDATE</wrs:column-label>\n");
        writer.write("      <wrs:column-name>VERSIONDATE</wrs:column-name>\n");
        writer.write("      <wrs:schema-name />\n");
        writer.write("      <wrs:column-precision />\n");
        writer.write("      <wrs:column-scale />\n");
        writer.write("      <wrs:table-name />\n");
        writer.write("      <wrs:catalog-name />\n");
        writer.write("      <wrs:column-type />\n");
        writer.write("      <wrs:column-type-name>TIMESTAMP</wrs:column-type-name>\n");
        writer.write("    </wrs:column-definition>\n");
        writer.write("    <wrs:column-definition>\n");
        writer.write("      <wrs:column-index>11</wrs:column-index>\n");
        writer.write("      <wrs:auto-increment>false</wrs:auto-increment>\n");
        writer.write("      <wrs:case-sensitive>false</wrs:case-sensitive>\n");
        writer.write("      <wrs:currency />\n");
        writer.write("      <wrs:nullable>true</wrs:nullable>\n");
        writer.write("      <wrs:signed />\n");
        writer.write("      <wrs:searchable>true</wrs:searchable>\n");
        writer.write("      <wrs:column-display-size />\n");
        writer.write("      <wrs:column-label>FODOCUMENTREF</wrs:column-label>\n");
        writer.write("      <wrs:column-name>FODOCUMENTREF</wrs:column-name>\n");
        writer.write("      <wrs:schema-name />\n");
        writer.write("      <wrs:column-precision />\n");
        writer.write("      <wrs:column-scale />\n");
        writer.write("      <wrs:table-name />\n");
        writer.write("      <wrs:catalog-name />\n");
        writer.write("      <wrs:column-type />\n");
        writer.write("      <wrs:column-type-name>none</wrs:column-type-name>\n");
        writer.write("    </wrs:column-definition>\n");
        // Closes the metadata element opened at the start; the wrs:currentRow elements from
        // writeXMLData are written separately.
        writer.write("    </wrs:metadata>\n");
    }        
    
    /** print this obj using default indent level = 1 */
    public String toString(){
        // Uses one indent step, so the result begins with ". ".
        return toString(1);
    }

    /**
     * return data within this obj in string format. 
     * Can be used with level param so nested access can be done easily.
     */
    public String toString(int indentCount){
        // The prefix repeats ". " once per level: 2 gives ". . ", and 0 or a negative count gives
        // an empty prefix.
        String indent = "";
        for(int i=0;i<indentCount;i++){
            indent += ". ";
        }

        StringBuffer sb = new StringBuffer();
        sb.append(indent+"DocumentVersionDataStruct:");

        // Reads databaseName and __the_handle directly instead of through their getters, so an
        // unset value prints as null instead of throwing; newError relies on this when it builds
        // its message.
        sb.append(" handle="+databaseName+".DOCUMENTVERSION."+__the_handle+",VERSION="+get_Version());
        sb.append("\n isEmpty=" + _empty);

        // Appends the superclass text after the local fields, using the same indent prefix.
        sb.append("\n"+indent+"SUPER="+super.toString());
        
        return sb.toString();
    }

    /**
     *Mapped to database column "LOGNUM" of type "INTEGER".
     */
    private int LOGNUM = 0;

    /**
     * The COLUMN_ constants are the indexes compareCond switches on; they start at 0 with LOGNUM,
     * unlike the one-based XML column-index where LOGNUM is 3.
     */
    public static final int COLUMN_LOGNUM = 0;

    /**
     * Set the LOGNUM value.
     */
    public void setLOGNUM(int val4LOGNUM){
        // Each column setter has the same guard: when readOnly is true it throws the newError
        // Error named after the column, and the field keeps its old value.
        if (readOnly)
            throw newError("LOGNUM");
        LOGNUM = val4LOGNUM;
    }

    /**
     * Get the LOGNUM value.
     */
    public int getLOGNUM(){
        // Returns 0 for a struct whose LOGNUM was never set, since an int field cannot be null.
        return LOGNUM;
    }

    /**
     *Mapped to database column "DOCUMENTOID" of type "none".
     */
    private ObjectId DOCUMENTOID = null;

    public static final int COLUMN_DOCUMENTOID = 1;

    /**
     * Set the DOCUMENTOID value.
     */
    public void setDOCUMENTOID(ObjectId val4DOCUMENTOID){
        if (readOnly)
            throw newError("DOCUMENTOID");
        // The given reference is stored as is; duplicate, not this setter, is where
        // GenericDO.copyObjectId is applied.
        DOCUMENTOID = val4DOCUMENTOID;
    }

    /**
     * Get the DOCUMENTOID value.
     */
    public ObjectId getDOCUMENTOID(){
        return DOCUMENTOID;
    }

    /**
     *Mapped to database column "FILEPATH" of type "VARCHAR".
     */
    private String FILEPATH = null;

    public static final int COLUMN_FILEPATH = 2;

    /**
     * Set the FILEPATH value.
     */
    public void setFILEPATH(String val4FILEPATH){
        if (readOnly)
            throw newError("FILEPATH");
        // Null is accepted and stored; writeXMLData then writes the text null for it.
        FILEPATH = val4FILEPATH;
    }

    /**
     * Get the FILEPATH value.
     */
    public String getFILEPATH(){
        return FILEPATH;
    }

    /**
     *Mapped to database column "SIZE" of type "DECIMAL".
     */
    private BigDecimal SIZE = null;

    public static final int COLUMN_SIZE = 3;

    /**
     * Set the SIZE value.
     */
    public void setSIZE(BigDecimal val4SIZE){
        if (readOnly)
            throw newError("SIZE");
        // The BigDecimal reference is kept as passed; duplicate copies it through
        // GenericDO.copyBigDecimal.
        SIZE = val4SIZE;
    }

    /**
     * Get the SIZE value.
     */
    public BigDecimal getSIZE(){
        return SIZE;
    }

    /**
     *Mapped to database column "LASTMODIFIEDBY" of type "VARCHAR".
     */
    private String LASTMODIFIEDBY = null;

    public static final int COLUMN_LASTMODIFIEDBY = 4;

    /**
     * Set the LASTMODIFIEDBY value.
     */
    public void setLASTMODIFIEDBY(String val4LASTMODIFIEDBY){
        if (readOnly)
            throw newError("LASTMODIFIEDBY");
        LASTMODIFIEDBY = val4LASTMODIFIEDBY;
    }

    /**
     * Get the LASTMODIFIEDBY value.
     */
    public String getLASTMODIFIEDBY(){
        return LASTMODIFIEDBY;
    }

    /**
     *Mapped to database column "LASTMODIFIEDDATE" of type "TIMESTAMP".
     */
    private Timestamp LASTMODIFIEDDATE = null;

    public static final int COLUMN_LASTMODIFIEDDATE = 5;

    /**
     * Set the LASTMODIFIEDDATE value.
     */
    public void setLASTMODIFIEDDATE(Timestamp val4LASTMODIFIEDDATE){
        if (readOnly)
            throw newError("LASTMODIFIEDDATE");
        // Null is accepted, matching the nullable true written for this column in
        // writeXMLMetadata.
        LASTMODIFIEDDATE = val4LASTMODIFIEDDATE;
    }

    /**
     * Get the LASTMODIFIEDDATE value.
     */
    public Timestamp getLASTMODIFIEDDATE(){
        return LASTMODIFIEDDATE;
    }

    /**
     *Mapped to database column "VERSIONNUMBER" of type "DECIMAL".
     */
    private BigDecimal VERSIONNUMBER = null;

    public static final int COLUMN_VERSIONNUMBER = 6;

    /**
     * Set the VERSIONNUMBER value.
     */
    public void setVERSIONNUMBER(BigDecimal val4VERSIONNUMBER){
        if (readOnly)
            throw newError("VERSIONNUMBER");
        // Kept as a BigDecimal, so comparisons in compareCond go through QueryBuilder.compare with
        // a BigDecimal value.
        VERSIONNUMBER = val4VERSIONNUMBER;
    }

    /**
     * Get the VERSIONNUMBER value.
     */
    public BigDecimal getVERSIONNUMBER(){
        return VERSIONNUMBER;
    }

    /**
     *Mapped to database column "VERSIONDATE" of type "TIMESTAMP".
     */
    private Timestamp VERSIONDATE = null;

    public static final int COLUMN_VERSIONDATE = 7;

    /**
     * Set the VERSIONDATE value.
     */
    public void setVERSIONDATE(Timestamp val4VERSIONDATE){
        if (readOnly)
            throw newError("VERSIONDATE");
        VERSIONDATE = val4VERSIONDATE;
    }

    /**
     * Get the VERSIONDATE value.
     */
    public Timestamp getVERSIONDATE(){
        return VERSIONDATE;
    }

    /**
     *Mapped to database column "FODOCUMENTREF" of type "none".
     */
    private ObjectId FODOCUMENTREF = null;

    public static final int COLUMN_FODOCUMENTREF = 8;

    /**
     * Set the FODOCUMENTREF value.
     */
    public void setFODOCUMENTREF(ObjectId val4FODOCUMENTREF){
        if (readOnly)
            throw newError("FODOCUMENTREF");
        // Null is accepted, matching the nullable true written for this column in
        // writeXMLMetadata.
        FODOCUMENTREF = val4FODOCUMENTREF;
    }

    /**
     * Get the FODOCUMENTREF value.
     */
    public ObjectId getFODOCUMENTREF(){
        return FODOCUMENTREF;
    }

    /**
     * Index 9 follows the eight mapped-column indexes and selects the identity comparison in
     * compareCond.
     */
    public static final int  COLUMN_OID = 9; 

    /**
     * Compare the column selected by the condition against its value,
     * for cache queries.
     */
    public boolean compareCond(Condition cond) {
        try {
            // Each case hands the selected field, the condition value and the operator to
            // QueryBuilder.compare; for LOGNUM the int is passed directly.
            switch (cond.getColumnIndex()) {
                case COLUMN_LOGNUM:
                return QueryBuilder.compare(getLOGNUM(), cond.getValue(), cond.getOperator());
                case COLUMN_DOCUMENTOID:
                return QueryBuilder.compare(getDOCUMENTOID(), cond.getValue(), cond.getOperator());
                case COLUMN_FILEPATH:
                return QueryBuilder.compare(getFILEPATH(), cond.getValue(), cond.getOperator());
                case COLUMN_SIZE:
                return QueryBuilder.compare(getSIZE(), cond.getValue(), cond.getOperator());
                case COLUMN_LASTMODIFIEDBY:
                return QueryBuilder.compare(getLASTMODIFIEDBY(), cond.getValue(), cond.getOperator());
                case COLUMN_LASTMODIFIEDDATE:
                return QueryBuilder.compare(getLASTMODIFIEDDATE(), cond.getValue(), cond.getOperator());
                case COLUMN_VERSIONNUMBER:
                return QueryBuilder.compare(getVERSIONNUMBER(), cond.getValue(), cond.getOperator());
                case COLUMN_VERSIONDATE:
                return QueryBuilder.compare(getVERSIONDATE(), cond.getValue(), cond.getOperator());
                case COLUMN_FODOCUMENTREF:
                return QueryBuilder.compare(getFODOCUMENTREF(), cond.getValue(), cond.getOperator());

                // Compares against the cache handle, database.DOCUMENTVERSION.handle, rather than
                // the bare OId, so a condition on this index must carry a value in that form.
                case COLUMN_OID:
                return QueryBuilder.compare(get_CacheHandle(), cond.getValue(), cond.getOperator());
                // An index outside 0 to 9 matches nothing.
                default:
                return false;
            }
        } catch (Exception e){
            System.out.println("**************************  compareCond catck blok");
            return false;
        }
    }

    /**
     * Duplicate DO's internal data structure and return it. 
     */
    public DocumentVersionDataStruct duplicate() throws DataObjectException {
        // The new instance starts writable and empty, with columns at their defaults.
        DocumentVersionDataStruct ret = new DocumentVersionDataStruct();
        // Column values are copied only for a non-empty source; otherwise only identity, database
        // and the empty flag carry over.
        if (!isEmpty()) {
            ret.LOGNUM = LOGNUM;

            // Object-valued columns go through the GenericDO copy helpers, while the int LOGNUM is
            // copied by plain assignment.
            ret.DOCUMENTOID = GenericDO.copyObjectId(DOCUMENTOID);

            ret.FILEPATH = GenericDO.copyString(FILEPATH);

            ret.SIZE = GenericDO.copyBigDecimal(SIZE);

            ret.LASTMODIFIEDBY = GenericDO.copyString(LASTMODIFIEDBY);

            ret.LASTMODIFIEDDATE = GenericDO.copyTimestamp(LASTMODIFIEDDATE);

            ret.VERSIONNUMBER = GenericDO.copyBigDecimal(VERSIONNUMBER);

            ret.VERSIONDATE = GenericDO.copyTimestamp(VERSIONDATE);

            ret.FODOCUMENTREF = GenericDO.copyObjectId(FODOCUMENTREF);

        }
        // Requires an OId on the source; a null one fails in set_OId when its string form is
        // taken.
        ret.set_OId(get_OId()); // also sets __the_handle
        ret.set_Version(get_Version());
        // Assigns the field directly, skipping set_Database's one-time and readOnly checks;
        // get_Database still throws an Error if the source has no database.
        ret.databaseName = get_Database();
        // Runs on the fresh copy, whose readOnly is false, so this call cannot throw; it carries
        // the source's empty flag across.
        ret.set_Empty(_empty);

        return ret;
    }
}
