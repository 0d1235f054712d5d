/*
 * A Bukkit plugin that throttles chat. A player without the bypass permission may send one
 * message. Their name then goes into a shared set, which blocks more messages until a delayed task
 * removes it. Configured texts turn '&' into '§' colour codes and doubled apostrophes into single
 * ones.
 */
package com.dorrebex.antispammer;

import java.util.concurrent.ConcurrentHashMap;
import java.util.Set;

import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.AsyncPlayerChatEvent;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;

public class Main extends JavaPlugin implements Listener {
  
  
  /**
   * A concurrent set, because chat events arrive off the main thread while the removal task runs
   * on it.
   */
  Set<String> nospam = ConcurrentHashMap.newKeySet();
  long time;
  String message;
  String noperm;
  String mreload;
  
  @Override
  public void onEnable() {
    
    //Plugin Start
    PluginManager pm = getServer().getPluginManager();
    pm.registerEvents(this, this); //eventhandler
    getLogger().info("[AntiSpammer] enable");
    saveDefaultConfig();
  }
  
  @Override
  public void onDisable() {
    //Plugin Shutdown
    getLogger().info("[AntiSpammer] disable"); //on console
    saveDefaultConfig();
  }
  
  @Override
  public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
    
    
    
    
    
    // Config texts are re-read on each command, so a reload takes effect at once.
    noperm = getConfig().getString("noperm", "&eYou don''t have access to use this command"); 
    noperm = noperm.replace('&','§');
    noperm = noperm.replace("''","'");  
    
    mreload = getConfig().getString("mreload", "&eThis plugin as been reload!"); 
    mreload = mreload.replace('&','§');
    mreload = mreload.replace("''","'");
    mreload =  "§c[§4AntiSpammer§c] " + mreload;
       
      
        // The label is the alias typed, so an alias not matched here falls through to return
        // false.
        if (label.equalsIgnoreCase("asreload")) {
          
          if (sender.hasPermission("antispammer.reload")) {
            reloadConfig();
            // This writes the default config.yml only when no file exists, so it never overwrites
            // edits.
            saveDefaultConfig();
            sender.sendMessage(mreload);
          } else {
            
            
          sender.sendMessage(noperm);
                     
          }
    } 
        
         else if (label.equalsIgnoreCase("antispammer")) {
            
           sender.sendMessage("§2--------------§4AntiSpammer§2--------------");
           sender.sendMessage("§dPlugin made by sampledev");
           sender.sendMessage("§2------------------------------------------");
      
    }

    return false; 
  }
  
  @EventHandler
  public void onPlayerChat(AsyncPlayerChatEvent e) {
    final Player player = e.getPlayer(); //get the player
    
    
    //Config
    message = getConfig().getString("message", "&aPlease don''t spam!"); 
    message = message.replace('&','§');
    message = message.replace("''","'"); 
    message = "§c[§4AntiSpammer§c] " + message;
    
    // The value is in seconds; multiplying by 20 ticks per second turns 3 into 60 ticks. A missing
    // key gives 0.
    time = getConfig().getLong("time");
    time = time * 20;
    
    boolean spamhas = nospam.contains(player.getName());
    if (!player.hasPermission("antispammer.bypass")) {
      
         
      if (!spamhas) {
        
        
        
        
       
       // The name is added before the task is scheduled, so the removal always finds it.
       nospam.add(player.getName());
       getServer().getScheduler().scheduleSyncDelayedTask(this, new Runnable() {
          @Override
          public void run() {
            nospam.remove(player.getName()); //remove chat prohibition
          }
          
       }, time);
       
       
      } else {
        
        // Blocked messages do not extend the wait, which stays counted from the first allowed
        // message.
        e.setCancelled(true);
        player.sendMessage(message);
        
      }
    }
    
  }

  
}
