// Stand-in for the Bukkit API.
package org.bukkit.entity;

import java.util.UUID;
import org.bukkit.World;
import org.bukkit.command.CommandSender;

/**
 * Messages and teleports only print lines to standard output.
 */
public record Player(String name, boolean isOp, World getWorld) implements CommandSender {
	public UUID getUniqueId() {
		return UUID.nameUUIDFromBytes(name.getBytes());
	}

	public void sendMessage(String message) {
		System.out.println(name + " < " + message);
	}

	public void teleport(World world) {
		System.out.println(name + " spawns in " + world.getName());
	}
}
