/*
 * Sends players who die in a listed world back to that world's spawn when they respawn, and lets
 * operators list or add to that list with the PWR command. onDeath checks the config list
 * "WorldsEnabled" and records or clears the player's death world in worldP. respawn reads worldP
 * and schedules the teleport. addWorld changes only the in-memory config, which saveConfig writes
 * out on disable.
 */
package me.Casper.WorldSpawn;

import java.util.HashMap;
import java.util.List;
import java.util.UUID;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.World;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.PlayerDeathEvent;
import org.bukkit.event.player.PlayerRespawnEvent;
import org.bukkit.plugin.java.JavaPlugin;

public class Main extends JavaPlugin implements Listener {
	
	/**
	 * World each player last died in, if enabled, keyed by UUID. It lives in memory only, so it is
	 * empty again after a restart.
	 */
	public HashMap<UUID, String> worldP = new HashMap<UUID, String>();
	
	public void onEnable() {
		// Registering this instance is what lets respawn and onDeath receive events.
		this.getServer().getPluginManager().registerEvents(this, this);
		this.saveConfig();
	}
	
	public void onDisable() {
		// Without this save, worlds added through addWorld would be lost at shutdown.
		this.saveConfig();
	}
	
	public boolean onCommand(CommandSender cs, Command c, String label, String[] args) {
		if (!(cs instanceof Player)) {
			return false;
		}
		Player p = (Player) cs;
		// Non-op players get no reply.
		if (label.equalsIgnoreCase("PWR") && p.isOp()) {
			
			if (args.length == 0) {
				p.sendMessage(ChatColor.RED + "" + ChatColor.BOLD + "Sub commands : list , addWorld");
				return false;
			}
			
			
			if (args[0].equalsIgnoreCase("addWorld")) {
				if (args.length == 1) {
					p.sendMessage("Please specify an world name");
					return false;
				} else {
					String world = args[1];
					// A missing key yields an empty list, so the first addWorld creates the list;
					// for example, [world] plus "nether" becomes [world, nether].
					List<String> worlds = this.getConfig().getStringList("WorldsEnabled");
					worlds.add(world);
					this.getConfig().set("WorldsEnabled", worlds);
					p.sendMessage(ChatColor.GREEN + "" + ChatColor.BOLD + "World : " + ChatColor.BLUE + "" + ChatColor.BOLD + world + ChatColor.GREEN + "" + ChatColor.BOLD + " is added to enabled worlds!");
					return true;
				}
			} else if (args[0].equalsIgnoreCase("List")) {
				
				// An empty list prints only the header line.
				final List<String> worlds = this.getConfig().getStringList("WorldsEnabled");
				p.sendMessage(ChatColor.BLUE + "Worlds enabled :");
				for (String worldName : worlds) {
					p.sendMessage(ChatColor.RED + worldName);
				}
				return false;
			}
			
		}
		return false;
	}
	@EventHandler
	public void respawn(PlayerRespawnEvent event) {
		String worldName = worldP.get(event.getPlayer().getUniqueId());
		if (worldName == null) {
			return;
		}
		World world = Bukkit.getWorld(worldName);
		// The stored name may match no loaded world, for example one that was unloaded, and then
		// the default respawn stands.
		if (world == null) {
			return;
		}
		// Teleport a few ticks later so the default respawn location does not override it
		this.getServer().getScheduler().scheduleSyncDelayedTask(this, new Runnable() {
			public void run() {
				event.getPlayer().teleport(world.getSpawnLocation());
			}
		}, 5L);
		
	}
	
	@EventHandler
	public void onDeath(PlayerDeathEvent event) {
		final List<String> worlds = this.getConfig().getStringList("WorldsEnabled");
		Player p = event.getEntity();
		// contains compares exact strings, so names added with different capitalisation never
		// match.
		if (worlds.contains(p.getWorld().getName())) {
			worldP.put(p.getUniqueId(), p.getWorld().getName());
		} else {
			// Dying in an unlisted world clears any earlier entry, so that respawn keeps the
			// default location.
			worldP.remove(p.getUniqueId());
		}
	}
	
}
