// Stand-in for system.IO.FileStream of the .NET-style base library this code was written against.
package system.IO;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.io.UncheckedIOException;
import java.nio.file.FileAlreadyExistsException;

public class FileStream {
	private RandomAccessFile file;

	/// <summary>
	/// Opens the file at path as mode (FileMode) and access (FileAccess) say
	/// </summary>
	public FileStream(String path, int mode, int access) {
		boolean exists = new File(path).exists();
		try {
			if (mode == FileMode.CreateNew && exists)
				throw new FileAlreadyExistsException(path);
			if ((mode == FileMode.Open || mode == FileMode.Truncate) && !exists)
				throw new FileNotFoundException(path);
			file = new RandomAccessFile(path, access == FileAccess.Read ? "r" : "rw");
			if (mode == FileMode.Create || mode == FileMode.Truncate)
				file.setLength(0);
			if (mode == FileMode.Append)
				file.seek(file.length());
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
	}

	public FileStream(String path, int mode) {
		this(path, mode, mode == FileMode.Append ? FileAccess.Write : FileAccess.ReadWrite);
	}

	public void Write(byte[] buffer, int offset, int count) {
		try {
			file.write(buffer, offset, count);
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
	}

	/// <summary>
	/// The number of bytes read, 0 at the end of the file
	/// </summary>
	public int Read(byte[] buffer, int offset, int count) {
		try {
			return Math.max(file.read(buffer, offset, count), 0);
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
	}

	public void Close() {
		try {
			file.close();
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
	}
}
