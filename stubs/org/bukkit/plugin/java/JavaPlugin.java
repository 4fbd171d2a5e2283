// Stand-in for the Bukkit API.
package org.bukkit.plugin.java;

import java.io.*;
import org.bspfsystems.yamlconfiguration.file.YamlConfiguration;
import org.bukkit.Bukkit;
import org.bukkit.command.*;

/**
 * The config loads at init from the given file, without jar defaults, and saveConfig creates
 * missing parent folders.
 */
public abstract class JavaPlugin {
	private Bukkit server;
	private File file;
	private YamlConfiguration config;

	public void init(Bukkit server, File file) {
		this.server = server;
		this.file = file;
		config = YamlConfiguration.loadConfiguration(file);
	}

	public abstract void onEnable();

	public abstract void onDisable();

	public abstract boolean onCommand(CommandSender cs, Command c, String label, String[] args);

	public Bukkit getServer() {
		return server;
	}

	public YamlConfiguration getConfig() {
		return config;
	}

	public void saveConfig() {
		file.getParentFile().mkdirs();
		try {
			config.save(file);
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
	}
}
