// Bukkit stand-in: server and console.
package org.bukkit;

import java.io.File;
import java.util.*;
import java.util.concurrent.*;
import org.bukkit.command.Command;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.player.AsyncPlayerChatEvent;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;

public class Server {
  private final JavaPlugin plugin;
  private final PluginManager pluginManager = new PluginManager();

  public Server(JavaPlugin plugin, File dataFolder) {
    this.plugin = plugin;
    dataFolder.mkdirs();
    plugin.server = this;
    plugin.configFile = new File(dataFolder, "config.yml");
    plugin.onEnable();
  }

  public PluginManager getPluginManager() { return pluginManager; }

  public Server getScheduler() { return this; }

  public void scheduleSyncDelayedTask(Object plugin, Runnable task, long ticks) {
    // Runs the task on a background thread after ticks × 50 ms, unlike Bukkit, which runs sync
    // tasks on the main thread.
    CompletableFuture.delayedExecutor(ticks * 50, TimeUnit.MILLISECONDS).execute(task);
  }

  public boolean chat(Player player, String line) throws Exception {
    if (line.startsWith("/")) {
      String[] words = line.substring(1).split(" ");
      return plugin.onCommand(player, new Command(), words[0], Arrays.copyOfRange(words, 1, words.length));
    }
    AsyncPlayerChatEvent event = new AsyncPlayerChatEvent();
    event.player = player;
    for (var method : pluginManager.listener.getClass().getMethods()) {
      // Calls every annotated method of the one registered listener, whatever event it takes.
      if (method.isAnnotationPresent(EventHandler.class)) method.invoke(pluginManager.listener, event);
    }
    return !event.cancelled;
  }

  public static void main(String[] ops) throws Exception {
    Server server = new Server(new com.dorrebex.antispammer.Main(), new File("plugins/AntiSpammer"));
    for (Scanner in = new Scanner(System.in); in.hasNextLine(); ) {
      String[] words = in.nextLine().split(" ", 2);
      Player player = new Player(words[0]);
      player.op = List.of(ops).contains(words[0]);
      if (server.chat(player, words[1])) System.out.println("<" + words[0] + "> " + words[1]);
    }
    server.plugin.onDisable();
  }
}
