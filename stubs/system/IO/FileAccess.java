// Stand-in for system.IO.FileAccess of the .NET-style base library this code was written against.
package system.IO;

public class FileAccess {
	public static int Read = 1;

	public static int Write = 2;

	public static int ReadWrite = 3;
}
