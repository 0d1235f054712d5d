/*
 * Runs the plugin through the stub server's chat method and checks each player's last received
 * message: a non-op's repeated line is cancelled with a warning and accepted again later, an op's
 * repeat passes, and only the op gets the reload confirmation.
 */
package com.dorrebex.antispammer;

import java.io.File;
import org.bukkit.Server;
import org.bukkit.entity.Player;

public class MainTest {
  Server server = new Server(new Main(), new File("target/AntiSpammer"));
  Player al = new Player("Al"), op = new Player("Op");
  { op.op = true; }

  public void testChat() throws Exception {
    assert server.chat(al, "hi") && !server.chat(al, "hi");
    assert al.said.equals("§c[§4AntiSpammer§c] §aPlease don't spam!");
    // Waits long enough that al's same line is accepted again.
    Thread.sleep(2200);
    assert server.chat(al, "hi") && server.chat(op, "hi") && server.chat(op, "hi");
  }

  public void testReload() throws Exception {
    server.chat(al, "/asreload");
    server.chat(op, "/asreload");
    assert al.said.contains("don't have access") && op.said.endsWith("reload!");
  }

  public void testCredits() throws Exception {
    server.chat(al, "/antispammer");
    assert al.said.startsWith("§2---");
  }
}
