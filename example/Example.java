/*
 * Puts args[1] as UTF-8 bytes into the file args[0] inside a per-user store keyed by this class's
 * type, then reads it back. The read loops over a 4096-byte buffer, so text of any length comes
 * back whole. The store object is shared by every step, from folder creation to the size report.
 */
import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;

import Siteview.IO.IsolateStoreFile.IsolatedStorageFile;
import Siteview.IO.IsolateStoreFile.IsolatedStorageFileStream;
import Siteview.IO.IsolateStoreFile.IsolatedStorageScope;
import system.Type;
import system.IO.FileAccess;
import system.IO.FileMode;

/// <summary>
/// Writes the file named by args[0] with the text args[1] into a store, reads it back and lists the store
/// </summary>
public class Example {
	public static void main(String[] args) {
		// User and Assembly are bit flags joined with |, and the type names the store; the domain
		// argument is left null.
		IsolatedStorageFile store = IsolatedStorageFile.GetStore(IsolatedStorageScope.User
				| IsolatedStorageScope.Assembly, null, new Type(Example.class));
		store.CreateDirectory("logs/2026");

		// Needs at least two arguments, or this index throws ArrayIndexOutOfBoundsException.
		byte[] text = args[1].getBytes(StandardCharsets.UTF_8);
		IsolatedStorageFileStream out = store.OpenFile(args[0], FileMode.Create);
		out.Write(text, 0, text.length);
		out.Close();

		IsolatedStorageFileStream in = store.OpenFile(args[0], FileMode.Open, FileAccess.Read);
		ByteArrayOutputStream read = new ByteArrayOutputStream();
		byte[] buffer = new byte[4096];
		// The loop ends once Read reports no bytes.
		for (int n; (n = in.Read(buffer, 0, buffer.length)) > 0;)
			read.write(buffer, 0, n);
		in.Close();

		System.out.println("store: " + store.getStroagePath());
		System.out.println("read: " + read.toString(StandardCharsets.UTF_8));
		System.out.println("folders: " + Arrays.toString(store.GetDirectoryNames()));
		// The pattern is a regular expression, and ".*" matches every file name.
		System.out.println("files: " + Arrays.toString(store.GetFileNames(".*")));
		System.out.println("sizes: maximum " + store.get_MaximumSize() + ", current "
				+ store.get_CurrentSize() + ", free " + store.get_FreeSpace());
	}
}
