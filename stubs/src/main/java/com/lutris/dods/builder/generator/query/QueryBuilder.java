/*
 * Stand-in for the data-object runtime's query builder (no registry serves it): builds one SELECT
 * (or, for bulk updates, one UPDATE) on a table from the conditions, order and columns the data
 * objects' query classes add, and runs it with every value bound as a parameter.
 *
 * Comparison operators of addWhere:
 *   =  !=  <>  <  <=  >  >=      as in SQL (= and != with null test IS [NOT] NULL)
 *   %X%  X%  %X                 contains / starts with / ends with the value, case-sensitive
 *   %x%  x%  %x                 the same, ignoring case
 *   X  x                        LIKE the value as given (database wildcards), case-sensitive / not
 *   U  u                        LIKE the value as a user search string (see convertUserSearchValue)
 *   %xxxx                       equal, ignoring case
 * A user search string uses the user wildcards (default * and ?, written \* and \? for themselves).
 */
package com.lutris.dods.builder.generator.query;

import java.math.BigDecimal;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.enhydra.dods.DODS;

import com.lutris.appserver.server.sql.CoreDO;
import com.lutris.appserver.server.sql.CoreDataStruct;
import com.lutris.appserver.server.sql.DBConnection;
import com.lutris.appserver.server.sql.DBQuery;
import com.lutris.appserver.server.sql.DatabaseManager;
import com.lutris.appserver.server.sql.DatabaseManagerException;
import com.lutris.appserver.server.sql.ObjectId;

public class QueryBuilder {

    private static final String OR = " OR ";
    private static final String OPEN = "(";
    private static final String CLOSE = ")";

    /** One condition of the WHERE clause with the values of its placeholders. */
    private static class Cond {
        final String sql;
        final Object[] params;

        Cond(String sql, Object... params) {
            this.sql = sql;
            this.params = params;
        }
    }

    private final String mainTable;

    private final String defaultSelect;

    private String selectClause;

    private final List<RDBColumn> selected = new ArrayList<RDBColumn>();

    private final Set<String> joinedTables = new LinkedHashSet<String>();

    /** Cond objects and the OR / ( / ) markers, in the order added. */
    private final List<Object> where = new ArrayList<Object>();

    private final List<String> orderBy = new ArrayList<String>();

    /** Column -> Cond ("COL = ?" with its value, or "COL = expression"). */
    private final Map<String, Cond> updates = new LinkedHashMap<String, Cond>();

    /** Kept for the log; the SQL built is the same for every vendor. */
    private String databaseVendor = "Standard";

    private int maxRows;
    private int fetchSize;
    private int queryTimeout;
    private int maxExecuteTime;
    private int cursorType;
    private int cursorConcurrency;

    private String userStringWildcard = "*";
    private String userStringSingleWildcard = "?";
    private String userStringWildcardEscape = "\\*";
    private String userStringSingleWildcardEscape = "\\?";
    private boolean userStringAppendWildcard;
    private boolean userStringTrim;

    private PreparedStatement statement;
    private ResultSet resultSet;
    private DBQuery rowQuery;
    private boolean rowsDone;

    /** A builder of queries on the tables of the columns it is given (see select). */
    public QueryBuilder() {
        this(null, null);
    }

    /** A builder of queries on table, selecting selectClause (TABLE.* when null). */
    public QueryBuilder(String table, String selectClause) {
        this.mainTable = table;
        this.defaultSelect = (null == selectClause && null != table) ? table + ".*" : selectClause;
        this.selectClause = defaultSelect;
    }

    public static int getDefaultFetchSize() {
        return 0;
    }

    public static int getDefaultQueryTimeout() {
        return 0;
    }

    // ---- what is selected

    public void select(RDBColumn column) {
        selected.add(column);
    }

    public void resetSelectedFields() {
        selected.clear();
    }

    public void setSelectClause(String selectClause) {
        this.selectClause = selectClause;
    }

    public String getSelectClause() {
        return selectClause;
    }

    /** The primary key is selected whenever the query classes ask for it. */
    public boolean getPreventPrimaryKeySelect() {
        return false;
    }

    // ---- conditions

    public void addWhere(RDBColumn column, Object value, String cmp_op) {
        String col = column.getFullColumnName();
        joinedTables.add(column.getTable().getName());
        Object v = sqlValue(value);
        Cond cond;
        if ("=".equals(cmp_op)) {
            cond = null == v ? new Cond(col + " IS NULL") : new Cond(col + " = ?", v);
        } else if ("!=".equals(cmp_op) || "<>".equals(cmp_op)) {
            cond = null == v ? new Cond(col + " IS NOT NULL") : new Cond(col + " <> ?", v);
        } else if ("<".equals(cmp_op) || "<=".equals(cmp_op) || ">".equals(cmp_op) || ">=".equals(cmp_op)) {
            cond = new Cond(col + " " + cmp_op + " ?", v);
        } else if ("%xxxx".equals(cmp_op)) {
            cond = new Cond("UPPER(" + col + ") = UPPER(?)", v);
        } else {
            String s = null == v ? "" : String.valueOf(v);
            String pattern;
            if (cmp_op.equalsIgnoreCase("%x%")) {
                pattern = "%" + escapeLike(s) + "%";
            } else if (cmp_op.equalsIgnoreCase("x%")) {
                pattern = escapeLike(s) + "%";
            } else if (cmp_op.equalsIgnoreCase("%x")) {
                pattern = "%" + escapeLike(s);
            } else if (cmp_op.equalsIgnoreCase("x")) {
                pattern = s;
            } else if (cmp_op.equalsIgnoreCase("u")) {
                pattern = convertUserSearchValue(s);
            } else {
                throw new IllegalArgumentException("Unknown comparison " + cmp_op);
            }
            boolean ignoreCase = !cmp_op.equals(cmp_op.toUpperCase());
            cond = ignoreCase
                    ? new Cond("UPPER(" + col + ") LIKE UPPER(?) ESCAPE '\\'", pattern)
                    : new Cond(col + " LIKE ? ESCAPE '\\'", pattern);
        }
        where.add(cond);
    }

    /** A condition in SQL, added as it is. */
    public void addWhere(String condition) {
        where.add(new Cond("(" + condition + ")"));
    }

    /** column LIKE dbSearchValue (database wildcards, \ escaping). */
    public void addMatchClause(RDBColumn column, String dbSearchValue) {
        joinedTables.add(column.getTable().getName());
        where.add(new Cond(column.getFullColumnName() + " LIKE ? ESCAPE '\\'", dbSearchValue));
    }

    public void addWhereOr() {
        where.add(OR);
    }

    public void addWhereOpenParen() {
        where.add(OPEN);
    }

    public void addWhereCloseParen() {
        where.add(CLOSE);
    }

    public void addOrderByColumn(String column, String direction) {
        orderBy.add(column + " " + direction);
    }

    public boolean isMultiTableJoin() {
        return tables().size() > 1;
    }

    /** No UNION is ever built. */
    public boolean isUnionTableJoin() {
        return false;
    }

    // ---- bulk update

    /** column = expression (SQL) in the UPDATE; replaces what was set for the column. */
    public void addUpdateSQL(String column, String expression) {
        updates.put(column, new Cond(column + " = " + expression));
    }

    /** column = value in the UPDATE (a data object stands for its object id). */
    public void addUpdateColumn(String column, Object value) {
        Object v = sqlValue(value);
        updates.put(column, null == v ? new Cond(column + " = NULL") : new Cond(column + " = ?", v));
    }

    /** The UPDATE of the table, setting what was added, on the rows the conditions select. */
    public PreparedStatement getStatement(DBConnection conn) throws SQLException {
        List<Object> params = new ArrayList<Object>();
        StringBuilder sql = new StringBuilder("UPDATE " + mainTable + " SET ");
        boolean first = true;
        for (Cond set : updates.values()) {
            sql.append(first ? "" : ", ").append(set.sql);
            addAll(params, set.params);
            first = false;
        }
        sql.append(whereClause(params));
        closeStatement();
        statement = conn.prepareStatement(sql.toString());
        bind(statement, params);
        return statement;
    }

    /** Runs the UPDATE; the number of rows changed. */
    public int executeUpdate(DBConnection conn) throws SQLException {
        PreparedStatement stmt = getStatement(conn);
        statement = null;
        return conn.executeUpdate(stmt, "bulk update " + mainTable);
    }

    // ---- running

    public void setDatabaseVendor(String vendor) {
        this.databaseVendor = vendor;
    }

    public void setDatabaseVendor() {
        this.databaseVendor = "Standard";
    }

    public void setMaxRows(int maxRows) {
        this.maxRows = maxRows;
    }

    public void setCurrentFetchSize(int fetchSize) {
        this.fetchSize = fetchSize;
    }

    public void setCurrentQueryTimeout(int seconds) {
        this.queryTimeout = seconds;
    }

    /** Queries running longer (ms) are logged. */
    public void setMaxExecuteTime(int millis) {
        this.maxExecuteTime = millis;
    }

    public void setCursorType(int resultSetType, int resultSetConcurrency) {
        this.cursorType = resultSetType;
        this.cursorConcurrency = resultSetConcurrency;
    }

    public ResultSet executeQuery(DBConnection conn) throws SQLException {
        List<Object> params = new ArrayList<Object>();
        String sql = selectSQL(params);
        closeStatement();
        statement = 0 != cursorType
                ? conn.prepareStatement(sql, cursorType, cursorConcurrency)
                : conn.prepareStatement(sql);
        bind(statement, params);
        if (maxRows > 0) {
            statement.setMaxRows(maxRows);
        }
        if (fetchSize > 0) {
            statement.setFetchSize(fetchSize);
        }
        if (queryTimeout > 0) {
            statement.setQueryTimeout(queryTimeout);
        }
        long start = System.currentTimeMillis();
        resultSet = statement.executeQuery();
        long time = System.currentTimeMillis() - start;
        if (maxExecuteTime > 0 && time > maxExecuteTime) {
            DODS.getLogChannel().write(4, "Query took " + time + " ms on " + databaseVendor + ": " + getSQLwithParms());
        }
        return resultSet;
    }

    /** The statement last prepared. */
    public PreparedStatement getStatement() {
        return statement;
    }

    /**
     * The next row of the selected columns, on the default logical database; null after the last.
     */
    public RDBRow getNextRow() throws SQLException, DatabaseManagerException, QueryException {
        if (rowsDone) {
            return null;
        }
        if (selected.isEmpty()) {
            throw new QueryException("No columns selected");
        }
        if (null == rowQuery) {
            DatabaseManager dbm = DODS.getDatabaseManager();
            rowQuery = dbm.createQuery(dbm.getDefaultDB());
            rowQuery.query(this::executeQuery);
        }
        if (!resultSet.next()) {
            rowsDone = true;
            close();
            return null;
        }
        RDBColumnValue[] values = new RDBColumnValue[selected.size()];
        for (int i = 0; i < values.length; i++) {
            values[i] = new RDBColumnValue(selected.get(i), resultSet.getObject(i + 1));
        }
        return new RDBRow(values);
    }

    /** Closes what the last run left open. */
    public void close() {
        closeStatement();
        if (null != rowQuery) {
            rowQuery.release();
            rowQuery = null;
        }
    }

    private void closeStatement() {
        try {
            if (null != resultSet) {
                resultSet.close();
            }
            if (null != statement) {
                statement.close();
            }
        } catch (SQLException e) {
            // closed either way
        }
        resultSet = null;
        statement = null;
    }

    /** Drops conditions, order, updates and selected columns, and the select clause set. */
    public void reset() {
        close();
        selectClause = defaultSelect;
        selected.clear();
        joinedTables.clear();
        where.clear();
        orderBy.clear();
        updates.clear();
        maxRows = 0;
        rowsDone = false;
    }

    /** The SELECT with the parameter values written in (for logs and as a query's identity). */
    public String getSQLwithParms() {
        List<Object> params = new ArrayList<Object>();
        String sql = selectSQL(params);
        StringBuilder out = new StringBuilder();
        int p = 0;
        for (int i = 0; i < sql.length(); i++) {
            char c = sql.charAt(i);
            if ('?' == c && p < params.size()) {
                Object v = params.get(p++);
                out.append(v instanceof String || v instanceof java.util.Date
                        ? "'" + String.valueOf(v).replace("'", "''") + "'" : String.valueOf(v));
            } else {
                out.append(c);
            }
        }
        return out.toString();
    }

    // ---- user search strings

    public void setUserStringWildcard(String s) {
        userStringWildcard = s;
    }

    public void setUserStringSingleWildcard(String s) {
        userStringSingleWildcard = s;
    }

    public void setUserStringSingleWildcardEscape(String s) {
        userStringSingleWildcardEscape = s;
    }

    public void setUserStringWildcardEscape(String s) {
        userStringWildcardEscape = s;
    }

    public void setUserStringAppendWildcard(boolean b) {
        userStringAppendWildcard = b;
    }

    public void setUserStringTrim(boolean b) {
        userStringTrim = b;
    }

    public String getUserStringWildcard() {
        return userStringWildcard;
    }

    public String getUserStringSingleWildcard() {
        return userStringSingleWildcard;
    }

    public String getUserStringSingleWildcardEscape() {
        return userStringSingleWildcardEscape;
    }

    public String getUserStringWildcardEscape() {
        return userStringWildcardEscape;
    }

    public boolean getUserStringAppendWildcard() {
        return userStringAppendWildcard;
    }

    public boolean getUserStringTrim() {
        return userStringTrim;
    }

    /**
     * A user search string as a database LIKE value: the user wildcards become % and _, their
     * escapes the wildcard characters themselves, and % _ \ are escaped with \.
     */
    public String convertUserSearchValue(String userSearchValue) {
        if (null == userSearchValue) {
            return null;
        }
        String s = userStringTrim ? userSearchValue.trim() : userSearchValue;
        StringBuilder out = new StringBuilder();
        int i = 0;
        while (i < s.length()) {
            if (startsWith(s, i, userStringWildcardEscape)) {
                out.append(escapeLike(userStringWildcard));
                i += userStringWildcardEscape.length();
            } else if (startsWith(s, i, userStringSingleWildcardEscape)) {
                out.append(escapeLike(userStringSingleWildcard));
                i += userStringSingleWildcardEscape.length();
            } else if (startsWith(s, i, userStringWildcard)) {
                out.append('%');
                i += userStringWildcard.length();
            } else if (startsWith(s, i, userStringSingleWildcard)) {
                out.append('_');
                i += userStringSingleWildcard.length();
            } else {
                out.append(escapeLike(s.substring(i, i + 1)));
                i++;
            }
        }
        if (userStringAppendWildcard) {
            out.append('%');
        }
        return out.toString();
    }

    /** Whether a database LIKE value holds an unescaped % or _. */
    public boolean containsWildcards(String dbSearchValue) {
        for (int i = 0; null != dbSearchValue && i < dbSearchValue.length(); i++) {
            char c = dbSearchValue.charAt(i);
            if ('\\' == c) {
                i++;
            } else if ('%' == c || '_' == c) {
                return true;
            }
        }
        return false;
    }

    // ---- comparison in memory (as addWhere's operators; X x U u cannot be told in memory: false)

    public static boolean compare(int a, int b, String cmp_op) {
        return compareValues(Integer.valueOf(a), Integer.valueOf(b), cmp_op);
    }

    public static boolean compare(boolean a, boolean b, String cmp_op) {
        return compareValues(Boolean.valueOf(a), Boolean.valueOf(b), cmp_op);
    }

    public static boolean compare(int a, Object b, String cmp_op) {
        return compareValues(Integer.valueOf(a), b, cmp_op);
    }

    public static boolean compare(boolean a, Object b, String cmp_op) {
        return compareValues(Boolean.valueOf(a), b, cmp_op);
    }

    public static boolean compare(Object a, Object b, String cmp_op) {
        return compareValues(a, b, cmp_op);
    }

    private static boolean compareValues(Object a, Object b, String op) {
        a = comparable(a);
        b = comparable(b);
        if ("=".equals(op)) {
            return null == a ? null == b : null != b && 0 == order(a, b);
        }
        if ("!=".equals(op) || "<>".equals(op)) {
            return !compareValues(a, b, "=");
        }
        if (null == a || null == b) {
            return false;
        }
        if ("<".equals(op)) {
            return order(a, b) < 0;
        }
        if ("<=".equals(op)) {
            return order(a, b) <= 0;
        }
        if (">".equals(op)) {
            return order(a, b) > 0;
        }
        if (">=".equals(op)) {
            return order(a, b) >= 0;
        }
        String s = a.toString();
        String t = b.toString();
        if ("%xxxx".equals(op)) {
            return s.equalsIgnoreCase(t);
        }
        if (op.equals("%x%") || op.equals("x%") || op.equals("%x")) {
            s = s.toUpperCase();
            t = t.toUpperCase();
        }
        if (op.equalsIgnoreCase("%x%")) {
            return s.contains(t);
        }
        if (op.equalsIgnoreCase("x%")) {
            return s.startsWith(t);
        }
        if (op.equalsIgnoreCase("%x")) {
            return s.endsWith(t);
        }
        return false;
    }

    /** Data objects and structs compare by object id, numbers as decimals. */
    private static Object comparable(Object v) {
        if (v instanceof CoreDO) {
            v = ((CoreDO) v).get_OId();
        } else if (v instanceof CoreDataStruct) {
            v = ((CoreDataStruct) v).get_OId();
        }
        if (v instanceof ObjectId) {
            v = ((ObjectId) v).toBigDecimal();
        }
        if (v instanceof Number && !(v instanceof BigDecimal)) {
            v = new BigDecimal(v.toString());
        }
        return v;
    }

    @SuppressWarnings({ "unchecked", "rawtypes" })
    private static int order(Object a, Object b) {
        if (a instanceof Comparable && a.getClass().isInstance(b)) {
            return ((Comparable) a).compareTo(b);
        }
        return a.equals(b) ? 0 : a.toString().compareTo(b.toString());
    }

    // ---- helpers

    /** A data object, struct or object id is bound as its object id. */
    private static Object sqlValue(Object value) {
        if (value instanceof CoreDO) {
            value = ((CoreDO) value).get_OId();
        } else if (value instanceof CoreDataStruct) {
            value = ((CoreDataStruct) value).get_OId();
        }
        if (value instanceof ObjectId) {
            value = ((ObjectId) value).toBigDecimal();
        }
        return value;
    }

    private static String escapeLike(String s) {
        return s.replace("\\", "\\\\").replace("%", "\\%").replace("_", "\\_");
    }

    private static boolean startsWith(String s, int i, String prefix) {
        return null != prefix && prefix.length() > 0 && s.startsWith(prefix, i);
    }

    private Set<String> tables() {
        Set<String> tables = new LinkedHashSet<String>();
        if (null != mainTable) {
            tables.add(mainTable);
        }
        for (RDBColumn c : selected) {
            tables.add(c.getTable().getName());
        }
        tables.addAll(joinedTables);
        return tables;
    }

    private String selectSQL(List<Object> params) {
        String columns;
        if (selected.isEmpty()) {
            // the data objects' column lists may mark columns as with (@T@) or without (@F@) table
            columns = selectClause.replaceAll("@T@_(\\w+)_@@\\.", "$1.").replaceAll("@F@_\\w+_@@\\.", "");
        } else {
            StringBuilder s = new StringBuilder();
            for (RDBColumn c : selected) {
                s.append(s.length() > 0 ? ", " : "").append(c.getFullColumnName());
            }
            columns = s.toString();
        }
        StringBuilder sql = new StringBuilder("SELECT ").append(columns).append(" FROM ");
        boolean first = true;
        for (String t : tables()) {
            sql.append(first ? "" : ", ").append(t);
            first = false;
        }
        sql.append(whereClause(params));
        for (int i = 0; i < orderBy.size(); i++) {
            sql.append(0 == i ? " ORDER BY " : ", ").append(orderBy.get(i));
        }
        return sql.toString();
    }

    /** " WHERE ..." (or "") with the placeholder values added to params; AND joins conditions. */
    private String whereClause(List<Object> params) {
        StringBuilder sql = new StringBuilder();
        Object previous = null;
        for (Object part : where) {
            boolean joins = previous instanceof Cond || CLOSE.equals(previous);
            if (part instanceof Cond) {
                sql.append(joins ? " AND " : "").append(((Cond) part).sql);
                addAll(params, ((Cond) part).params);
            } else if (OPEN.equals(part)) {
                sql.append(joins ? " AND " : "").append(OPEN);
            } else {
                sql.append(part);
            }
            previous = part;
        }
        return sql.length() == 0 ? "" : " WHERE " + sql;
    }

    private static void addAll(List<Object> params, Object[] values) {
        for (Object v : values) {
            params.add(v);
        }
    }

    private static void bind(PreparedStatement stmt, List<Object> params) throws SQLException {
        for (int i = 0; i < params.size(); i++) {
            stmt.setObject(i + 1, params.get(i));
        }
    }
}
