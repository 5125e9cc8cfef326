// Stand-in for PermissionsEx's user, which no registry here serves: only the prefix that BarberianScore reads.
package ru.tehkode.permissions;

public class PermissionUser {

	private String Prefix;

	public PermissionUser(String Prefix){
		this.Prefix = Prefix;
	}

	public String getPrefix(){
		return Prefix;
	}

}
