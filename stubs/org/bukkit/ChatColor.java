// Stand-in for the Bukkit API.
package org.bukkit;

public enum ChatColor {
	BLUE, GREEN, RED, BOLD;

	public String toString() {
		return "";
	}
}
