// Stand-in for system.IO.FileMode of the .NET-style base library this code was written against.
package system.IO;

public class FileMode {
	public static int CreateNew = 1;

	public static int Create = 2;

	public static int Open = 3;

	public static int OpenOrCreate = 4;

	public static int Truncate = 5;

	public static int Append = 6;
}
