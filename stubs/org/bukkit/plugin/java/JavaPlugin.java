// Bukkit stand-in.
package org.bukkit.plugin.java;

import java.io.*;
import java.nio.file.Files;
import java.util.logging.Logger;
import org.bspfsystems.yamlconfiguration.file.*;
import org.bukkit.Server;
import org.bukkit.command.*;

public abstract class JavaPlugin {
  public Server server;
  public File configFile;
  private FileConfiguration config;

  public Server getServer() { return server; }

  /**
   * Returns the global logger, unlike Bukkit, which gives each plugin its own.
   */
  public Logger getLogger() { return Logger.getGlobal(); }

  public void onEnable() {}

  public void onDisable() {}

  public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) { return false; }

  public void saveDefaultConfig() {
    try {
      if (!configFile.exists()) Files.copy(getClass().getResourceAsStream("/config.yml"), configFile.toPath());
    } catch (IOException e) {
      throw new UncheckedIOException(e);
    }
  }

  public FileConfiguration getConfig() {
    if (config == null) reloadConfig();
    return config;
  }

  public void reloadConfig() { config = YamlConfiguration.loadConfiguration(configFile); }
}
