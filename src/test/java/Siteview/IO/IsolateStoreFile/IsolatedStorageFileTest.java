/*
 * Checks where stores are placed for each scope, and how files, folders, listing, deletion,
 * removal and size queries behave. setUp points user.home at a fresh temporary folder, so
 * user-scoped stores land there instead of in the real home. Each test also gets its own store on
 * a second temporary folder. The write and read helpers go through OpenFile with the FileMode and
 * FileAccess constants. tearDown restores user.home, and also java.home, which the scope test
 * changes.
 */
package Siteview.IO.IsolateStoreFile;

import static org.junit.Assert.*;

import java.io.File;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import system.Type;
import system.IO.FileAccess;
import system.IO.FileMode;

public class IsolatedStorageFileTest {
	@Rule
	public TemporaryFolder tmp = new TemporaryFolder();

	/**
	 * Captured when JUnit builds the instance, before setUp overwrites the property, so tearDown
	 * can put back the real value.
	 */
	private String userHome = System.getProperty("user.home");
	private String javaHome = System.getProperty("java.home");
	private String home;
	private IsolatedStorageFile store;

	@Before
	public void setUp() throws Exception {
		home = tmp.newFolder("home").getPath();
		System.setProperty("user.home", home);
		store = new IsolatedStorageFile(tmp.newFolder("store").getPath());
	}

	@After
	public void tearDown() {
		System.setProperty("user.home", userHome);
		System.setProperty("java.home", javaHome);
	}

	private void write(String name, int mode, String text) {
		byte[] bytes = text.getBytes(StandardCharsets.UTF_8);
		// Create replaces any old content, while Append adds after it.
		IsolatedStorageFileStream stream = store.OpenFile(name, mode);
		stream.Write(bytes, 0, bytes.length);
		stream.Close();
	}

	private String read(String name) {
		IsolatedStorageFileStream stream = store.OpenFile(name, FileMode.Open, FileAccess.Read);
		byte[] buffer = new byte[256];
		// A single Read into 256 bytes, so this helper suits only short texts.
		int n = stream.Read(buffer, 0, buffer.length);
		stream.Close();
		return new String(buffer, 0, n, StandardCharsets.UTF_8);
	}

	private static String path(String... parts) {
		// Joins with the platform separator, so expected paths match on both Unix and Windows.
		return String.join(File.separator, parts);
	}

	private static void assertStore(String expected, IsolatedStorageFile found) {
		assertEquals(expected, found.getStroagePath());
		// Also requires that getting a store leaves its folder on disk.
		assertTrue(new File(expected).isDirectory());
	}

	@Test
	public void userStoreForAssemblyIsNamedAfterThePackage() {
		// The expected last folder is this test's package name.
		assertStore(path(home, ".isostorage", ".assembly", "Siteview.IO.IsolateStoreFile"),
				IsolatedStorageFile.GetUserStoreForAssembly());
	}

	@Test
	public void getStoreFollowsTheScope() throws Exception {
		Type type = new Type(String.class);
		int user = IsolatedStorageScope.User;
		// An Assembly store is named after the assembly type's full name, a Domain store after the
		// domain type's, and an Application store gets no subfolder.
		assertStore(path(home, ".assembly", "java.lang.String"),
				IsolatedStorageFile.GetStore(user | IsolatedStorageScope.Assembly, null, type));
		assertStore(path(home, ".domain", "java.lang.String"),
				IsolatedStorageFile.GetStore(user | IsolatedStorageScope.Domain, type, null));
		assertStore(path(home, ".application"),
				IsolatedStorageFile.GetStore(user | IsolatedStorageScope.Application, null, null));

		String machine = tmp.newFolder("java").getPath();
		// Machine scope is expected to be rooted at java.home rather than user.home.
		System.setProperty("java.home", machine);
		assertStore(path(machine, ".assembly"), IsolatedStorageFile.GetStore(
				IsolatedStorageScope.Machine | IsolatedStorageScope.Assembly, null, null));

		// Expects null for None, and for Assembly without a User or Machine flag.
		assertNull(IsolatedStorageFile.GetStore(IsolatedStorageScope.None, null, null));
		assertNull(IsolatedStorageFile.GetStore(IsolatedStorageScope.Assembly, null, type));
	}

	@Test
	public void directoriesAreCreatedNestedAndListedByPattern() {
		store.CreateDirectory("logs/2026");
		store.CreateDirectory("data");
		write("log.txt", FileMode.Create, "x");
		assertTrue(new File(store.getStroagePath(), "logs/2026").isDirectory());
		// Only top-level folders are listed: "logs" appears without its subfolder, and the file
		// log.txt is left out. The listing is sorted because its order isn't fixed.
		assertArrayEquals(new String[] { "data", "logs" }, sorted(store.GetDirectoryNames()));
		assertArrayEquals(new String[] { "logs" }, store.GetDirectoryNames("log.*"));
	}

	@Test
	public void fileNamesAreListedByPattern() {
		// The folder name matches the pattern but must not be listed as a file.
		store.CreateDirectory("dir.txt");
		write("a.txt", FileMode.Create, "x");
		write("b.txt", FileMode.Create, "x");
		write("c.log", FileMode.Create, "x");
		assertArrayEquals(new String[] { "a.txt", "b.txt" }, sorted(store.GetFileNames(".*\\.txt")));
	}

	@Test
	public void openFileWritesReadsAndAppends() {
		write("a.txt", FileMode.Create, "hello");
		write("a.txt", FileMode.Append, " world");
		assertEquals("hello world", read("a.txt"));

		store.CreateDirectory("logs");
		write("logs/a.txt", FileMode.Create, "nested");
		assertEquals("nested", read("logs/a.txt"));

		// Both CreateNew on an existing file and Open on a missing one must surface as
		// UncheckedIOException.
		assertThrows(UncheckedIOException.class, () -> store.OpenFile("a.txt", FileMode.CreateNew));
		assertThrows(UncheckedIOException.class, () -> store.OpenFile("none.txt", FileMode.Open));
	}

	@Test
	public void deleteFileLeavesFolders() {
		write("a.txt", FileMode.Create, "x");
		store.CreateDirectory("logs");
		store.DeleteFile("a.txt");
		// DeleteFile on a folder must leave that folder in place.
		store.DeleteFile("logs");
		assertFalse(new File(store.getStroagePath(), "a.txt").exists());
		assertTrue(new File(store.getStroagePath(), "logs").isDirectory());
	}

	@Test
	public void removeDeletesOnlyAnEmptyStore() {
		write("a.txt", FileMode.Create, "x");
		store.Remove();
		// A store holding a file survives Remove.
		assertTrue(new File(store.getStroagePath()).isDirectory());

		// A fresh home makes this application store empty, so Remove deletes its folder.
		IsolatedStorageFile empty = IsolatedStorageFile.GetStore(
				IsolatedStorageScope.User | IsolatedStorageScope.Application, null, null);
		empty.Remove();
		assertFalse(new File(empty.getStroagePath()).exists());
	}

	@Test
	public void sizesLieWithinTheMaximum() {
		long max = store.get_MaximumSize();
		assertTrue(max > 0);
		// Exact sizes depend on the disk, so only the range from 0 to the maximum is checked.
		assertTrue(store.get_FreeSpace() >= 0 && store.get_FreeSpace() <= max);
		assertTrue(store.get_CurrentSize() >= 0 && store.get_CurrentSize() <= max);
	}

	private static String[] sorted(String[] names) {
		// Sorts in place and returns the same array.
		Arrays.sort(names);
		return names;
	}
}
