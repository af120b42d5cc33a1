package org.bukkit;

// Stand-in for a Bukkit world: it prints each setting it is given.
public record World(String getName) {
	public void setDifficulty(Difficulty difficulty) {
		System.out.println(getName + " difficulty: " + difficulty);
	}

	public void setMonsterSpawnLimit(int limit) {
		System.out.println(getName + " monster spawn limit: " + limit);
	}

	public void setPVP(boolean pvp) {
		System.out.println(getName + " pvp: " + pvp);
	}
}
