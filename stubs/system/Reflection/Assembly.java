// Stand-in for system.Reflection.Assembly of the .NET-style base library this code was written against.
package system.Reflection;

public class Assembly {
	private Class<?> member;

	private Assembly(Class<?> member) {
		this.member = member;
	}

	/// <summary>
	/// The assembly of the class whose method calls this
	/// </summary>
	public static Assembly GetExecutingAssembly() {
		return new Assembly(StackWalker.getInstance(
				StackWalker.Option.RETAIN_CLASS_REFERENCE).getCallerClass());
	}

	/// <summary>
	/// The package name of that class
	/// </summary>
	public String get_FullName() {
		return member.getPackageName();
	}
}
