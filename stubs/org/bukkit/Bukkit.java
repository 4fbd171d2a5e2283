// Stand-in for the Bukkit server: starts the plug-in of plugin.yml, hands it standard input.
package org.bukkit;

import java.io.*;
import java.lang.reflect.Method;
import java.util.*;

import org.bspfsystems.yamlconfiguration.file.YamlConfiguration;
import org.bukkit.command.Command;
import org.bukkit.entity.Player;
import org.bukkit.event.*;
import org.bukkit.event.entity.PlayerDeathEvent;
import org.bukkit.event.player.PlayerRespawnEvent;
import org.bukkit.plugin.java.JavaPlugin;

/**
 * Loads plugin.yml's main class, then turns each standard-input line into a command, or for "die"
 * into death and respawn events and queued tasks.
 */
public class Bukkit {
	private final List<Listener> listeners = new ArrayList<>();
	private final List<Runnable> tasks = new ArrayList<>();

	public Bukkit getPluginManager() {
		return this;
	}

	public Bukkit getScheduler() {
		return this;
	}

	public void registerEvents(Listener listener, JavaPlugin plugin) {
		listeners.add(listener);
	}

	/**
	 * Unlike Bukkit, the tick delay is ignored, and tasks wait for the next death line.
	 */
	public void scheduleSyncDelayedTask(JavaPlugin plugin, Runnable task, long delay) {
		tasks.add(task);
	}

	public static World getWorld(String name) {
		return new World(name);
	}

	private void call(Object event) throws Exception {
		for (Listener listener : listeners) {
			for (Method m : listener.getClass().getMethods()) {
				if (m.isAnnotationPresent(EventHandler.class) && m.getParameterTypes()[0] == event.getClass()) {
					m.invoke(listener, event);
				}
			}
		}
	}

	public static void main(String[] args) throws Exception {
		var yml = YamlConfiguration.loadConfiguration(new InputStreamReader(Bukkit.class.getResourceAsStream("/plugin.yml")));
		var plugin = (JavaPlugin) Class.forName(yml.getString("main")).getConstructor().newInstance();
		var server = new Bukkit();
		plugin.init(server, new File("plugins/" + yml.getString("name"), "config.yml"));
		plugin.onEnable();
		var in = new Scanner(System.in);
		while (in.hasNextLine()) {
			String[] w = in.nextLine().split(" ");
			var player = new Player(w[0], List.of(args).contains(w[0]), getWorld(w[w.length - 1]));
			if (w[1].equals("die")) {
				server.call(new PlayerDeathEvent(player));
				server.call(new PlayerRespawnEvent(player));
				player.teleport(getWorld("world"));
				server.tasks.forEach(Runnable::run);
				server.tasks.clear();
			} else {
				plugin.onCommand(player, new Command(), w[1], Arrays.copyOfRange(w, 2, w.length));
			}
		}
		plugin.onDisable();
	}
}
