/*
 * Tests that FO documents keep their passwords and four permission flags, and that their parameter
 * rows are stored, found by query or through their document, edited and saved. Other tests cover
 * read-only mode. Each test creates its own rows on emptied tables. The param helper builds
 * unsaved parameters that addFoDocumentParamDO attaches to a saved document. The names helpers
 * turn parameters into sets, so the comparisons do not depend on row order.
 */
package org.enhydra.dm.data;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.util.HashSet;
import java.util.Set;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;

/**
 * FO documents with their PDF permission flags and passwords, and their parameter rows, on the
 * in-memory database with the shipped schema.
 */
public class FoDocumentTest {

    @BeforeClass
    public static void startDatabase() throws Exception {
        DataTestSupport.start();
    }

    @Before
    public void emptyTables() throws Exception {
        DataTestSupport.clear();
    }

    @Test
    public void foDocumentWithPermissionsIsSavedAndFoundByQuery() throws Exception {
        FoDocumentDO saved = FoDocumentDO.createVirgin();
        saved.setUSERPASSWORD("reader");
        saved.setOWNERPASSWORD("owner");
        // The flags alternate between true and false, so a getter that read the wrong column would
        // fail one of the assertions below.
        saved.setALLOWPRINT(true);
        saved.setALLOWCOPYCONTENT(false);
        saved.setALLOWEDITCONTENT(true);
        saved.setALLOWEDITANNOTATIONS(false);
        saved.save();

        FoDocumentQuery query = new FoDocumentQuery(null);
        // The query is narrowed to the saved object's id and asked for a single instance with its
        // data loaded, so getNextDO returns that row filled in.
        query.setQueryOId(saved.get_OId());
        query.requireUniqueInstance();
        query.setLoadData(true);
        FoDocumentDO found = query.getNextDO();

        // Object ids are compared by their string form.
        assertEquals(saved.get_OId().toString(), found.get_OId().toString());
        assertEquals("reader", found.getUSERPASSWORD());
        assertEquals("owner", found.getOWNERPASSWORD());
        assertTrue(found.getALLOWPRINT());
        assertFalse(found.getALLOWCOPYCONTENT());
        assertTrue(found.getALLOWEDITCONTENT());
        assertFalse(found.getALLOWEDITANNOTATIONS());
        // Once its single match has been returned, the query yields null.
        assertNull(query.getNextDO());
    }

    @Test
    public void parametersAreFoundByQueryAndThroughTheirDocument() throws Exception {
        FoDocumentDO fo = FoDocumentDO.createVirgin();
        fo.setALLOWPRINT(true);
        fo.save();
        FoDocumentDO other = FoDocumentDO.createVirgin();
        // This second document gets no parameters, so it shows that parameter lookups are bound to
        // their own document.
        other.setALLOWPRINT(false);
        other.save();
        // The parameters are stored by adding them, because the query below finds them without any
        // save here.
        fo.addFoDocumentParamDO(param("pageSize", "A4"));
        fo.addFoDocumentParamDO(param("title", "Report"));

        FoDocumentParamQuery query = new FoDocumentParamQuery(null);
        // "=" is the comparison used to match the document reference.
        query.setQueryFODOCUMENTREF(fo, "=");
        assertEquals(names("pageSize", "title"), names(query.getDOArray()));

        FoDocumentParamDO[] reached = fo.getFoDocumentParamDOArray();
        assertEquals(names("pageSize", "title"), names(reached));
        // Every parameter reached this way refers back to fo, as the first one shows.
        assertEquals(fo.get_OId().toString(), reached[0].getFODOCUMENTREF().get_OId().toString());
        assertEquals(2, fo.getFoDocumentParamDOArrayCount());

        // The other document has none of them.
        assertEquals(0, other.getFoDocumentParamDOArray().length);
        assertEquals(0, other.getFoDocumentParamDOArrayCount());
        // With no parameters, the single-parameter getter returns null.
        assertNull(other.getFoDocumentParamDO());
    }

    @Test
    public void editingALoadedParameterLeavesItsOriginalValuesUntilSaved() throws Exception {
        FoDocumentDO fo = FoDocumentDO.createVirgin();
        fo.setALLOWPRINT(true);
        fo.save();
        fo.addFoDocumentParamDO(param("title", "Draft"));

        // fo has exactly one parameter, so the single getter returns it.
        FoDocumentParamDO loaded = fo.getFoDocumentParamDO();
        loaded.setCONTENT("Final");
        assertEquals("Final", loaded.getCONTENT());
        // Before save, the original data still holds the loaded value while the getter returns the
        // new one.
        assertEquals("Draft", loaded.originalData_getCONTENT());
        assertEquals("title", loaded.getNAME());
        assertEquals(fo.get_OId().toString(), loaded.objectId_getFODOCUMENTREF().toString());

        // Saving makes the new value the original and stores it, so a fresh lookup through fo sees
        // "Final".
        loaded.save();
        assertEquals("Final", loaded.originalData_getCONTENT());
        assertEquals("Final", fo.getFoDocumentParamDO().getCONTENT());
    }

    @Test
    public void loadedDocumentIsMadeReadOnlyAndWritableAgain() throws Exception {
        FoDocumentDO fo = FoDocumentDO.createVirgin();
        fo.setALLOWPRINT(true);
        fo.save();
        FoDocumentDO loaded = FoDocumentDO.createExisting(fo.get_Handle());
        // In read-only mode the setter throws an Error, not an Exception, which is why the catch
        // is broad.
        loaded.makeReadOnly();
        Error refused = null;
        try {
            loaded.setALLOWPRINT(false);
        } catch (Error e) {
            refused = e;
        }
        assertNotNull(refused);
        loaded.makeReadWrite();
        loaded.setALLOWPRINT(false);
        loaded.save();
        // After makeReadWrite the change is accepted and stored.
        assertFalse(FoDocumentDO.createExisting(fo.get_Handle()).getALLOWPRINT());
    }

    private static FoDocumentParamDO param(String name, String content) throws Exception {
        // The parameter is left unsaved; it is stored when it is added to a document.
        FoDocumentParamDO param = FoDocumentParamDO.createVirgin();
        param.setNAME(name);
        param.setCONTENT(content);
        return param;
    }

    private static Set<String> names(String... names) {
        Set<String> set = new HashSet<String>();
        for (String name : names) {
            set.add(name);
        }
        return set;
    }

    private static Set<String> names(FoDocumentParamDO[] params) throws Exception {
        Set<String> set = new HashSet<String>();
        for (FoDocumentParamDO param : params) {
            set.add(param.getNAME());
        }
        // Checking the size catches duplicate names that the set would otherwise merge away.
        assertEquals(params.length, set.size());
        return set;
    }
}
