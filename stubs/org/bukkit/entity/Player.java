// Bukkit stand-in.
package org.bukkit.entity;

import org.bukkit.command.CommandSender;

/**
 * A class here; Bukkit's Player is an interface.
 */
public class Player extends CommandSender {
  private final String name;

  public Player(String name) { this.name = name; }

  public String getName() { return name; }
}
