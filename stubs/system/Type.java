// Stand-in for system.Type of the .NET-style base library this code was written against.
package system;

public class Type {
	private Class<?> type;

	public Type(Class<?> type) {
		this.type = type;
	}

	/// <summary>
	/// The class's full name, such as java.lang.String
	/// </summary>
	public String get_FullName() {
		return type.getName();
	}
}
