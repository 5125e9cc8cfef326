/*
 * Ranks are ordered from highest to lowest by declaration, each with a display name and a
 * permission node. BGroup relies on this order for its ordinal checks, so a new rank must be
 * placed at its level.
 */
package talrotor.barberianscore.Group;

public enum BGroups {
	
	GROUP_OWNER("Diretor", "BGroup.Diretor"),
	GROUP_ADMIN("Administrador", "BGroup.Admin"),
	GROUP_MODERATOR("Moderador", "BGroup.Mod"),
	GROUP_HELPER("Ajudante", "BGroup.Ajudante"),
	GROUP_BUILDER("Construtor", "BGroup.Construtor"),
	GROUP_PLAYER("Jogador", "BGroup.Jogador");
	
	private String Name;
	private String Permission;
	
	private BGroups(String Name, String Permission){
		
		this.Name = Name;
		this.Permission = Permission;
		
	}

	public String getName() {
		return Name;
	}

	public void setName(String name) {
		Name = name;
	}

	public String getPermission() {
		return Permission;
	}

	public void setPermission(String permission) {
		Permission = permission;
	}
	

}
