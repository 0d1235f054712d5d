// Bukkit stand-in.
package org.bukkit.command;

public class CommandSender {
  public boolean op;
  public String said;

  public boolean hasPermission(String permission) { return op; }

  /**
   * Prints the message instead of sending it to a player.
   */
  public void sendMessage(String message) { System.out.println(said = message); }
}
