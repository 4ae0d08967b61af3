/*
 * Opens a FileStream on the storage area's root joined with a relative file name, passing mode
 * and, when given, access unchanged.
 */
package Siteview.IO.IsolateStoreFile;

import java.io.File;

import system.IO.FileStream;

public class IsolatedStorageFileStream extends FileStream {
	public IsolatedStorageFileStream(String file, int mode,
			int access, IsolatedStorageFile Storage) {
		super(Storage.getStroagePath() + File.separator + file, mode,
				access);
	}

	public IsolatedStorageFileStream(String file, int mode,
			IsolatedStorageFile Storage) {
		super(Storage.getStroagePath() + File.separator + file, mode);
	}
}
