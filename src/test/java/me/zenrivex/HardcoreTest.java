/*
 * Runs the plugin end to end through the console-driven server in org.bukkit.Bukkit and checks
 * what it prints and saves. run feeds the given lines to Bukkit.main through System.in and
 * captures everything printed. It then appends the saved config.yml, so one string holds both
 * messages and stored values. run throws unless the plugin wrote config.yml during that run.
 * freshDataFolder runs before and after each test, so each one starts from the bundled defaults.
 * Tests that edit the file then call run again, so the plugin reads the changed values.
 */
package me.zenrivex;

import static org.junit.Assert.assertTrue;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.nio.file.Files;
import java.nio.file.Path;

import org.bukkit.Bukkit;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;

public class HardcoreTest {
	private static final Path CONFIG = Path.of("plugins/SimpleHardcore/config.yml");

	@Before
	@After
	public void freshDataFolder() throws Exception {
		Files.deleteIfExists(CONFIG);
		// Deleting the folder works only once it is empty, so config.yml must be its only file.
		Files.deleteIfExists(CONFIG.getParent());
	}

	private static String run(String... lines) throws Exception {
		PrintStream console = System.out;
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		// With no lines the input is empty, so main enables the plugin, finds no input and
		// disables it at once.
		System.setIn(new ByteArrayInputStream(String.join("\n", lines).getBytes()));
		System.setOut(new PrintStream(out));
		Bukkit.main(null);
		System.setOut(console);
		return out + Files.readString(CONFIG);
	}

	private static void has(String out, String... parts) {
		for (String part : parts) {
			assertTrue(part, out.contains(part));
		}
	}

	@Test
	public void enable() throws Exception {
		has(run(), "world_the_end difficulty: HARD", "world pvp: true", "banTime: 1week");
		// world_the_end becomes world_mars, a name the server's getWorld does not know.
		Files.writeString(CONFIG, Files.readString(CONFIG).replace("_the_end", "_mars").replace("Mobs: false", "Mobs: true").replace("pvp: true", "pvp: false"));
		String out = run();
		has(out, "world monster spawn limit: 70");
		// The space after _mars matters: lines for world settings print as "world_mars
		// difficulty:", while the appended config, which still lists world_mars, has no space
		// there.
		assertTrue(!out.contains("_mars ") && !out.contains("_the_end") && !out.contains("pvp: true"));
	}

	@Test
	public void lives() throws Exception {
		// "bob: lives" runs the command as bob, while a bare "lives" runs it as the console.
		has(run("join bob", "bob: lives", "lives"), "You currently have 3 lives", "[CONSOLE] Silly Console");
	}

	@Test
	public void hardreloadForTheConsoleOnly() throws Exception {
		String out = run("bob: hardreload", "hardreload");
		assertTrue(out.contains("[CONSOLE] Simple Hardcore has been reloaded!1.0") && !out.contains("[bob] "));
	}

	@Test
	public void firstJoinAndReturn() throws Exception {
		// The second join finds bob already played before, so the test expects the life from the
		// apple to stay at 4 rather than reset.
		has(run("join bob", "click bob GOLDEN_APPLE 2", "join bob", "bob: lives"), "4 lives", "name: bob");
	}

	@Test
	public void goldenApple() throws Exception {
		// Three clicks on a stack of two apples, after one stone click, should add just two lives
		// (3 + 2 = 5), and hardreload must keep that count.
		has(run("join bob", "click bob STONE 1", "click bob GOLDEN_APPLE 2", "click bob", "click bob", "hardreload", "bob: lives"), "5 lives");
	}

	@Test
	public void deaths() throws Exception {
		// Three deaths should ban and kick bob, and his count should read 3 lives again
		// afterwards.
		has(run("join bob", "die bob", "die bob", "die bob", "bob: lives"), "1 LIVES!", "/tempban bob 1week",
				"bob was kicked", "bob has lost all of their lives", "3 lives");
		// With Specified set true and world_the_end dropped from the list, the test expects a
		// death there to cost nothing. The three deaths in world that follow should then count
		// down in the singular "1 LIVE!" form.
		Files.writeString(CONFIG, Files.readString(CONFIG).replace("Specified: false", "Specified: true").replace("- world_the_end", ""));
		String out = run("join bob", "die bob world_the_end", "bob: lives", "die bob", "die bob", "die bob");
		has(out, "3 lives", "2 LIVES!", "1 LIVE!", "banned!");
		assertTrue(!out.contains("1 LIVES!"));
	}

	@Test
	public void deathEmptiesTheInventory() throws Exception {
		// The death should clear the apples from the hand, so the later empty-handed click adds
		// nothing.
		has(run("join bob", "click bob GOLDEN_APPLE 5", "die bob", "click bob", "bob: lives"), "removed all of your items", "3 lives");
	}

	@Test
	public void stopSavesTheConfig() throws Exception {
		// stop ends the input loop, and only onDisable then can have saved the 4 lives.
		has(run("join bob", "click bob GOLDEN_APPLE 1", "stop"), "lives: 4");
	}
}
