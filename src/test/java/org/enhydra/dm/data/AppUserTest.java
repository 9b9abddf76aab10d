/*
 * Exercises the user data objects against the in-memory database, which DataTestSupport starts
 * once per class. Before each test the table is cleared and refilled with alice (admin), and with
 * bob and carol (both user). Every test therefore reads and changes the same three rows and
 * depends on no other test.
 */
package org.enhydra.dm.data;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.fail;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;

import com.lutris.appserver.server.sql.DBRowUpdateException;

/** Users (APPUSER) through AppUserQuery, AppUserDO and AppUserUpdate on the in-memory database. */
public class AppUserTest {

	@BeforeClass
	public static void startRuntime() throws Exception {
		DataTestSupport.start();
	}

	@Before
	public void threeUsers() throws Exception {
		DataTestSupport.clear();
		insert("alice", "Adams", "admin");
		insert("bob", "Brown", "user");
		insert("carol", "Clark", "user");
	}

	@Test
	public void findsUsersByUserNameAndByRoleInOrder() throws Exception {
		AppUserQuery byName = new AppUserQuery();
		byName.setQueryUSERNAME("bob");
		AppUserDO[] bob = byName.getDOArray();
		assertEquals(1, bob.length);
		assertEquals("Brown", bob[0].getLASTNAME());

		AppUserQuery unknown = new AppUserQuery();
		unknown.setQueryUSERNAME("nobody");
		assertEquals(0, unknown.getDOArray().length);

		AppUserQuery byRole = new AppUserQuery();
		byRole.setQueryROLE("user");
		// Ordering by USERNAME with false returns carol before bob, as the asserts below check, so
		// false gives descending order here.
		byRole.addOrderByUSERNAME(false);
		AppUserDO[] users = byRole.getDOArray();
		assertEquals(2, users.length);
		assertEquals("carol", users[0].getUSERNAME());
		assertEquals("bob", users[1].getUSERNAME());
	}

	@Test
	public void savedChangeIsReadBack() throws Exception {
		AppUserDO bob = find("bob");
		bob.setLASTNAME("Baker");
		bob.setROLE("admin");
		bob.save();

		AppUserDO again = find("bob");
		assertEquals("Baker", again.getLASTNAME());
		assertEquals("admin", again.getROLE());
	}

	@Test
	public void deleteRemovesTheRow() throws Exception {
		find("bob").delete();

		assertNull(find("bob"));
		assertEquals("alice", find("alice").getUSERNAME());
	}

	@Test
	public void bulkUpdateChangesOnlySelectedRows() throws Exception {
		AppUserQuery users = new AppUserQuery();
		users.setQueryROLE("user");
		// The update takes its row selection from the role query, so only bob and carol get the
		// new last name, and alice, an admin, keeps Adams.
		AppUserUpdate update = new AppUserUpdate(users);
		update.setLASTNAME("Member");
		update.save();

		assertEquals("Adams", find("alice").getLASTNAME());
		assertEquals("Member", find("bob").getLASTNAME());
		assertEquals("Member", find("carol").getLASTNAME());
	}

	@Test
	public void saveOfStaleCopyFailsAndChangesNothing() throws Exception {
		// Both copies are read before either is saved. Once first is saved, the stored row no
		// longer matches what stale read, so stale's save throws and neither its role nor its last
		// name reaches the database.
		AppUserDO first = find("bob");
		AppUserDO stale = find("bob");
		first.setROLE("admin");
		first.save();

		stale.setROLE("guest");
		stale.setLASTNAME("Stale");
		try {
			stale.save();
			fail("the stale copy was saved");
		} catch (DBRowUpdateException expected) {
		}
		AppUserDO stored = find("bob");
		assertEquals("admin", stored.getROLE());
		assertEquals("Brown", stored.getLASTNAME());
	}

	private static void insert(String userName, String lastName, String role) throws Exception {
		AppUserDO user = AppUserDO.createVirgin();
		// The first name is the user name in upper case, so bob gets BOB, and every user gets the
		// same password.
		user.setFIRSTNAME(userName.toUpperCase());
		user.setLASTNAME(lastName);
		user.setUSERNAME(userName);
		user.setPASSWORD("secret");
		user.setROLE(role);
		user.save();
	}

	/** The user of that name as the database holds it now, or null. */
	private static AppUserDO find(String userName) throws Exception {
		AppUserQuery query = new AppUserQuery();
		query.setQueryUSERNAME(userName);
		// getNextDO gives null when no row matches, which deleteRemovesTheRow relies on after the
		// delete.
		query.requireUniqueInstance();
		return query.getNextDO();
	}
}
