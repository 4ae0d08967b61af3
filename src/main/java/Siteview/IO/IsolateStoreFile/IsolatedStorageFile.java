/*
 * Provides a storage area rooted at one directory and runs file and directory operations relative
 * to it. The static factories build the root from a system property plus scope-dependent
 * subfolders, create it when absent, and return an instance holding that path. Each instance
 * method joins the stored path, File.separator and a caller-given relative name. OpenFile passes
 * the instance to IsolatedStorageFileStream, which reads the root back through getStroagePath. The
 * size methods report figures for the whole volume that holds the root, not for the folder's
 * contents.
 */
package Siteview.IO.IsolateStoreFile;

import java.io.File;
import java.util.ArrayList;
import java.util.regex.Pattern;

import system.Reflection.Assembly;
import system.Type;

public class IsolatedStorageFile {
	private String stroagePath;

	public String getStroagePath() {
		return stroagePath;
	}

	public void setStroagePath(String stroagePath) {
		this.stroagePath = stroagePath;
	}

	/// <summary>
	/// 隔离文件构造器
	/// </summary>
	public IsolatedStorageFile(String path) {
		stroagePath = path;
	}

	/// <summary>
	/// 删除文件
	/// </summary>
	public void DeleteFile(String strPath) {
		File f = new File(stroagePath + File.separator + strPath);
		// Only a regular file is deleted; a directory or a missing path is left untouched.
		if (f.isFile()) {
			f.delete();
		}
	}

	/// <summary>
	/// 获得文件夹名称数组
	/// </summary>
	public String[] GetDirectoryNames() {
		File f = new File(stroagePath);
		ArrayList<String> tmp = new ArrayList<String>();
		for (String str : f.list()) {
			File t = new File(stroagePath + File.separator + str);
			if (t.isDirectory())
				tmp.add(str);
		}
		return tmp.toArray(new String[] {});
	}

	/// <summary>
	/// 搜索某个文件夹名称数组
	/// </summary>
	/// <param name="searchPartten">搜索内容</param>
	public String[] GetDirectoryNames(String searchPartten) {
		File f = new File(stroagePath);

		ArrayList<String> tmp = new ArrayList<String>();
		for (String str : f.list()) {
			File t = new File(stroagePath + File.separator + str);
			// Pattern.matches requires the whole name to match the regex: "log.*" matches "logs",
			// but "og" does not.
			if (t.isDirectory() && Pattern.matches(searchPartten, str))
				tmp.add(str);
		}
		return tmp.toArray(new String[] {});
	}

	/// <summary>
	/// 创建某个文件夹
	/// </summary>
	/// <param name="Name">文件夹名，可包含多级如Test/Test2</param>
	public void CreateDirectory(String Name) {
		File f = new File(stroagePath + File.separator + Name);
		// mkdirs creates every missing parent, so "Test/Test2" builds both levels, and it leaves
		// existing folders as they are.
		f.mkdirs();
	}

	/// <summary>
	/// 获得文件名称数组
	/// </summary>
	public String[] GetFileNames(String searchPartten) {
		File f = new File(stroagePath);

		ArrayList<String> tmp = new ArrayList<String>();
		for (String str : f.list()) {
			File t = new File(stroagePath + File.separator + str);
			if (t.isFile() && Pattern.matches(searchPartten, str))
				tmp.add(str);
		}
		return tmp.toArray(new String[] {});
	}

	/// <summary>
	/// 获得当前程序在当前系统下可用的隔离文件存储空间
	/// </summary>
	public static IsolatedStorageFile GetUserStoreForAssembly() {
		// The resulting root is user.home/.isostorage/.assembly/<executing assembly full name>.
		String userDir = System.getProperty("user.home") + File.separator
				+ ".isostorage" + File.separator + ".assembly";
		String assemblyName = Assembly.GetExecutingAssembly().get_FullName();

		// 以程序的引用为目录， 程序包名为目录，而不是程序本身
		String storagePath = userDir + File.separator + assemblyName;
		File f = new File(storagePath);
		if (!f.exists()) {
			f.mkdirs();
		}

		return new IsolatedStorageFile(storagePath);
	}

	/// <summary>
	///  获得隔离文件存储区域
	/// </summary>
	/// <param name="scope">隔离文件存储空间作用域</param>
	/// <param name="domainType">域(=null为程序默认)</param>
	/// <param name="assemblyType">子程序集(=null为程序默认)</param>
	/// <returns>隔离文件存储区域</returns>
	public static IsolatedStorageFile GetStore(int scope, Type domainType,
			Type assemblyType) {
		String Dir = "";

		// 目前支持 user、machine
		if ((scope & IsolatedStorageScope.User) == IsolatedStorageScope.User) {
			Dir = System.getProperty("user.home");
		} else if ((scope & IsolatedStorageScope.Machine) == IsolatedStorageScope.Machine) {
			Dir = System.getProperty("java.home");
		} else {
			return null;
		}

		// 程序 ,域、应用程序
		if ((scope & IsolatedStorageScope.Assembly) == IsolatedStorageScope.Assembly) {
			Dir = Dir + File.separator + ".assembly";
			if (assemblyType != null) {
				Dir = Dir + File.separator + assemblyType.get_FullName();
			}

		} else if ((scope & IsolatedStorageScope.Domain) == IsolatedStorageScope.Domain) {
			Dir = Dir + File.separator + ".domain";
			if (domainType != null) {
				Dir = Dir + File.separator + domainType.get_FullName();
			}
		} else if ((scope & IsolatedStorageScope.Application) == IsolatedStorageScope.Application) {
			Dir = Dir + File.separator + ".application";
		}

		File f = new File(Dir);
		if (!f.exists()) {
			f.mkdirs();
		}

		return new IsolatedStorageFile(Dir);

	}

	public void Remove() {
		File f = new File(stroagePath);
		// File.delete removes a directory only when it is empty.
		f.delete();
	}

	public IsolatedStorageFileStream OpenFile(String file, int mode) {
		return new IsolatedStorageFileStream(file, mode, this);
	}

	public IsolatedStorageFileStream OpenFile(String file, int mode, int access) {
		return new IsolatedStorageFileStream(file, mode, access, this);
	}

	public void Dispose() {

	}

	/// <summary>
	/// 隔离文件系统存储上限
	/// </summary>
	public long get_MaximumSize() {
		File f = new File(stroagePath);
		// getTotalSpace gives the size of the partition holding the root.
		return f.getTotalSpace();
	}

	/// <summary>
	/// 隔离文件系统当前使用空间
	/// </summary>
	public long get_CurrentSize() {
		File f = new File(stroagePath);
		// Counts all used space on that partition, including space used by other folders.
		return f.getTotalSpace() - f.getFreeSpace();
	}

	/// <summary>
	/// 隔离文件系统当前可用空间
	/// </summary>
	public long get_FreeSpace() {
		File f = new File(stroagePath);
		return f.getFreeSpace();
	}
}
