/*
 * Tests the SuperFreeze plugin end to end. Each test builds a Server in a fresh temporary folder,
 * which reads plugin.yml and enables the plugin, and then four players join: Mod with
 * superfreeze.staff, Boss with superfreeze.owner, and Alex and Bob with no permissions. Tests send
 * text lines through run and check what each sender was told, each player's open menu, who is
 * hidden from whom, and which command lines reached the server unhandled. Call server.tick()
 * before checking anything the plugin leaves to a scheduled task, such as reopening or closing the
 * menu.
 */
package me.zendator;

import static java.util.Arrays.asList;
import static org.junit.Assert.*;

import java.io.File;
import java.nio.file.Files;
import java.util.List;

import org.bukkit.Material;
import org.bukkit.Server;
import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/** Drives the plugin as the stand-in server loads it, through console lines. */
public class FreezeTest {
	/**
	 * Each test starts from an empty plugins folder, so any config.yml on disk was written during
	 * that test's startup.
	 */
	@Rule public TemporaryFolder dir = new TemporaryFolder();
	Server server;

	@Before
	public void start() throws Exception {
		// Constructing the Server sets the static Bukkit.server and enables the plugin, so it has
		// to happen before any run call.
		server = new Server(dir.getRoot());
		// In a join line, the words after the name are that player's permissions.
		run("join Mod superfreeze.staff", "join Boss superfreeze.owner", "join Alex", "join Bob");
	}

	/**
	 * Only the last line's answer is returned. For example, run("Mod /freeze Alex", "close Alex")
	 * gives the close's true.
	 */
	boolean run(String... lines) {
		boolean answer = true;
		for (String line : lines) answer = server.run(line);
		return answer;
	}

	/**
	 * Gives null for a name that is not online, for example after a quit.
	 */
	Player p(String name) { return server.players.get(name); }

	/**
	 * Throws if the player has no messages yet.
	 */
	String last(String name) {
		List<String> m = p(name).messages;
		return m.get(m.size() - 1);
	}

	@Test
	public void helpLines() {
		assertTrue(run("Mod /freeze"));
		assertEquals(asList("§aFreeze Commands", "§e/freeze <player>", "§e/unfreeze <player>", "§e/freeze all"), p("Mod").messages);
		run("Boss /freeze");
		assertEquals("§e/freeze reload", last("Boss"));
		run("Mod /unfreeze");
		// Four lines from /freeze plus four from a bare /unfreeze make 8, and the second list also
		// ends with the reload line.
		assertEquals(8, p("Mod").messages.size());
		assertEquals("§e/freeze reload", last("Mod"));
	}

	@Test
	public void freezeOne() {
		assertTrue(run("Mod /freeze Alex"));
		// Checks Mod's first message, since later ones can include the broadcast that goes to
		// every online player.
		assertEquals("§eAlex is now frozen.", p("Mod").messages.get(0));
		assertEquals("§aMod has frozen Alex.", last("Bob"));
		Inventory menu = p("Alex").open;
		assertEquals("§cYou are frozen", menu.title);
		assertEquals(Material.BOOK, menu.items[4].type);
		assertEquals("§eDo not log out", menu.items[4].getItemMeta().name);
		assertEquals(asList("§7Logging out while frozen gets you banned."), menu.items[4].getItemMeta().lore);
		assertTrue(p("Bob").hidden.contains(p("Alex")));
		// Players with the staff or owner permission keep an empty hidden set, so they can still
		// see the frozen player.
		assertTrue(p("Mod").hidden.isEmpty() && p("Boss").hidden.isEmpty());
		run("Mod /freeze Alex");
		assertEquals("§cAlex is already frozen.", last("Mod"));
		run("Mod /freeze Nobody");
		assertEquals("§cNobody is offline.", last("Mod"));
	}

	@Test
	public void freezeAllSkipsTheFrozen() {
		run("Mod /freeze Alex", "Boss /freeze all");
		for (Player p : server.players.values()) assertNotNull(p.open);
		// A count of exactly 1 shows that Bob received the freeze-all broadcast only once.
		assertEquals(1, p("Bob").messages.stream().filter("§eAll online players are now frozen."::equals).count());
		run("Mod /unfreeze Alex", "close Alex");
		// After an unfreeze and a manual close, a tick must not bring the menu back. Compare
		// menuStaysOpen, where Alex is still frozen.
		server.tick();
		assertNull(p("Alex").open);
		// false means the hit was not cancelled.
		assertFalse(run("hit Bob Alex"));
	}

	@Test
	public void reloadReadsTheEditedConfig() throws Exception {
		File config = new File(dir.getRoot(), "SuperFreeze/config.yml");
		assertTrue(config.exists());
		run("Mod /freeze Alex");
		// Turns the broadcast and hiding off and sets a new title. The &4 written here is expected
		// as §4 in the menu title below.
		Files.write(config.toPath(), "broadcastmessage: false\nhideplayer: false\ninventoryname: '&4Stop'\nitemname: a\nitemlore: b\n".getBytes());
		run("Mod /freeze reload");
		// Mod lacks superfreeze.owner, so the reload is refused.
		assertEquals("§cYou can't use this command.", last("Mod"));
		run("Boss /freeze reload");
		assertEquals("§aConfiguration file reloaded.", last("Boss"));
		run("Mod /unfreeze Alex", "Mod /freeze Bob");
		// With hideplayer now false, freezing Bob hides him from no one.
		assertTrue(p("Bob").hidden.isEmpty() && p("Alex").hidden.isEmpty());
		assertEquals("§4Stop", p("Bob").open.title);
		assertFalse(p("Alex").messages.contains("§aMod has frozen Bob."));
	}

	@Test
	public void unfreeze() {
		run("Mod /freeze Alex");
		assertTrue(run("Mod /unfreeze Alex"));
		assertEquals("§eAlex is now unfrozen.", last("Mod"));
		server.tick();
		assertNull(p("Alex").open);
		assertTrue(p("Bob").hidden.isEmpty());
		run("Mod /unfreeze Alex");
		assertEquals("§cAlex isn't frozen.", last("Mod"));
		run("Mod /unfreeze Nobody");
		assertEquals("§cNobody is offline.", last("Mod"));
	}

	@Test
	public void refusals() {
		// Lines after "console" are dispatched as the console sender, without a leading slash.
		run("Alex /freeze Bob", "Alex /unfreeze Bob", "console freeze Bob", "console unfreeze Bob");
		assertEquals(asList("§cYou can't use this command.", "§cYou can't use this command."), p("Alex").messages);
		assertEquals(asList("§cOnly players can use this command.", "§cOnly players can use this command."), server.console.messages);
		assertNull(p("Bob").open);
	}

	@Test
	public void quitWhileFrozenBans() {
		run("Mod /freeze Alex", "quit Alex");
		// PlayerQuitEvent fires before the player is removed. The plugin's ban line matches no
		// plugin command, so it lands in server.ran.
		assertEquals(asList("ban Alex"), server.ran);
		assertEquals("§cAlex logout whilst frozen.", last("Mod"));
		assertEquals("§cAlex logout whilst frozen.", last("Boss"));
		// Bob has no staff permission, so he is not told about the logout.
		assertNotEquals("§cAlex logout whilst frozen.", last("Bob"));
		// The rejoined Alex is a new, unfrozen Player, so quitting again adds no second ban.
		run("join Alex", "quit Alex");
		assertEquals(1, server.ran.size());
	}

	@Test
	public void menuStaysOpen() {
		// Before any freeze, the click is not cancelled.
		assertFalse(run("click Alex"));
		run("Mod /freeze Alex");
		assertTrue(run("click Alex"));
		run("close Alex");
		// The close takes effect at once; the reopen waits for the next tick.
		assertNull(p("Alex").open);
		server.tick();
		assertEquals("§cYou are frozen", p("Alex").open.title);
	}

	@Test
	public void frozenCannotBeHit() {
		assertFalse(run("hit Bob Alex"));
		run("Mod /freeze Alex");
		assertTrue(run("hit Bob Alex"));
		assertEquals("§cYou cannot hit that player while frozen.", last("Bob"));
		// A non-player attacker is built as a plain Entity, and its hit is still cancelled.
		assertTrue(run("hit zombie Alex"));
	}

	@Test
	public void greetsTheAuthor() {
		run("join FreezeDev_");
		// A player joining under this exact name receives this one message and nothing else.
		assertEquals(asList("§aQuesto server sta utilizzando il tuo plugin SuperFreeze"), p("FreezeDev_").messages);
	}
}
