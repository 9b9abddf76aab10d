/*
 * Tests that the host serves the Manager, Details and Versions pages from stored documents. Setup
 * stores one plain, one archived and one deleted-marked document, plus two versions of the plain
 * one, then starts the host once for all tests. The host's conf names no database, so it registers
 * no manager of its own and its pages use the one DataTestSupport registered.
 */
package org.enhydra.dm.presentation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.sql.Timestamp;

import org.enhydra.dm.data.DataTestSupport;
import org.enhydra.dm.data.DocumentDO;
import org.enhydra.dm.data.DocumentTest;
import org.enhydra.dm.data.DocumentVersionTest;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

import com.sun.net.httpserver.HttpServer;

/** Manager, Details and Versions as the host serves them from the data layer. */
public class DocumentPagesTest {

	private static HttpServer server;

	private static String reportId;

	@BeforeClass
	public static void startHostOnStoredDocuments() throws Exception {
		DataTestSupport.start();
		// This setup runs once per class rather than before each test, so it empties the tables
		// itself before storing its rows.
		DataTestSupport.clear();
		DocumentDO report = DocumentTest.newDocument("report", false);
		DocumentTest.newDocument("letter", true);
		DocumentDO binned = DocumentTest.newDocument("binned", false);
		// The row stays in the table and is only marked deleted, which the Manager page must leave
		// out.
		binned.setDELETEDBY("ann");
		binned.setDELETEDDATE(new Timestamp(System.currentTimeMillis()));
		binned.save();
		DocumentVersionTest.newVersion(report, "/store/report.1");
		DocumentVersionTest.newVersion(report, "/store/report.2");
		reportId = report.get_Handle();

		server = TestHost.start();
	}

	@AfterClass
	public static void stopHost() {
		server.stop(0);
	}

	private static String get(String path) throws Exception {
		return TestHost.get(server, path);
	}

	/**
	 * The limit -1 keeps trailing empty pieces, so the number of pieces minus one is the number of
	 * matches, e.g. "aXbX" split on "X" gives 3 pieces and a count of 2. part is read as a regular
	 * expression.
	 */
	private static int count(String text, String part) {
		return text.split(part, -1).length - 1;
	}

	@Test
	public void managerListsTheDocumentsNotDeleted() throws Exception {
		String page = get("/Manager.po");
		// The count is 2 because the archived "letter" is still listed and only "binned" is left
		// out.
		assertEquals(page, 2, count(page, "id=\"DocumentRow\""));
		assertTrue(page, page.contains(">report</SPAN>"));
		assertTrue(page, page.contains(">letter</SPAN>"));
		assertFalse(page, page.contains("binned"));
		assertTrue(page, page.contains("href=\"Details.po?id=" + reportId + "\""));
		assertTrue(page, page.contains("href=\"Versions.po?id=" + reportId + "\""));
	}

	@Test
	public void detailsShowTheDocumentsValues() throws Exception {
		String page = get("/Details.po?id=" + reportId);
		assertTrue(page, page.contains("id=\"DocumentNameValueLabel\">report<"));
		assertTrue(page, page.contains("id=\"FilePathValueLabel\">/store/report<"));
		assertTrue(page, page.contains("id=\"MimeTypeValueLabel\">text/plain<"));
		assertTrue(page, page.contains("id=\"DocumentIdValueLabel\">" + reportId + "<"));
		assertFalse(page, page.contains("ErrorMessage"));
	}

	@Test
	public void versionsListTheDocumentsVersions() throws Exception {
		String page = get("/Versions.po?id=" + reportId);
		// The two rows are the two versions stored for report in setup.
		assertEquals(page, 2, count(page, "id=\"DocumentRow\""));
	}

	@Test
	public void unknownDocumentIsAnsweredByTheErrorHandlerInBlue() throws Exception {
		// No stored document has this id. TestHost.get still requires status 200, so the error
		// page answers in place of a failure status.
		String page = get("/Details.po?id=999999");
		assertTrue(page, page.contains("No document with id 999999"));
		assertTrue(page, page.contains("<FONT color=\"blue\" id=\"ErrorMessageFont\">"));
	}
}
