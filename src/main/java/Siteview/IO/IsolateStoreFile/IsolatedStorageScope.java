package Siteview.IO.IsolateStoreFile;

/**
 * Values are bit flags combined with |. UserAssembly equals User | Assembly (0x2 | 0x1 = 0x3).
 * GetStore reads only User, Machine, Assembly, Domain and Application.
 */
public class IsolatedStorageScope {
	/// <summary>
	/// 指定一个空字段。
	/// </summary>
	public static int None = 0x0;

	/// <summary>
	/// 指定隔离存储按标识程序集（assemblies）进行分区；不能将其单独使用。
	/// </summary>
	public static int Assembly = 0x1;

	/// <summary>
	/// 指定隔离存储区按标识用户进行分区。
	/// </summary>
	public static int User = 0x2;

	/// <summary>
	///  指定隔离存储按用户和程序集进行分区。
	/// </summary>
	public static int UserAssembly = 0x3;

	/// <summary>
	///  指定隔离存储按计算机进行分区。
	/// </summary>
	public static int Machine = 0x4;

	/// <summary>
	/// 指定隔离存储按当前应用程序域进行分区。
	/// </summary>
	public static int Domain = 0x8;

	/// <summary>
	///  指定隔离存储按应用程序（application）进行分区。
	/// </summary>
	public static int Application = 0x10;
}
