/*
 * Tests island creation end to end. Each test writes a schematic named test and a config, has
 * owner1 join and run /island create test, and then reads blocks back with block lines. It checks
 * the types, data and chest contents, the home and teleport, the pathway and a missing schematic.
 */
package pl.renvevel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class SchematicManagerTest {

    private static final int AIR = 0, DIRT = 3, CHEST = 54, CACTUS = 81, SPAWN = 120;

    @Rule
    public TemporaryFolder plugins = new TemporaryFolder();

    private String create(String config, String... lines) throws Exception {
        Console.config(plugins.getRoot(), "world: w\nisland-size: 100\nisland-height: 100\nuse-config-items: true\n" + config);
        String[] input = new String[lines.length + 2];
        input[0] = "join owner1";
        input[1] = "owner1: /island create test";
        System.arraycopy(lines, 0, input, 2, lines.length);
        return Console.run(plugins.getRoot(), input);
    }

    @Test
    public void createPastesIslandAndSetsSpawnAndChest() throws Exception {
        // With origin 50 99 50 and index order (y * length + z) * width + x, the chest lands at 50
        // 100 50 and the spawn block at 51 100 51, which is read back as air and used as home.
        Console.schematic(plugins.getRoot(), "test", 2, 2, 2, DIRT, DIRT, DIRT, DIRT, CHEST, AIR, AIR, SPAWN);
        String out = create("set-home: true\ntest-items: [DIRT 16]\n", "block w 51 100 51", "block w 51 99 50", "block w 50 100 50");
        assertTrue(out, out.contains("[owner1 teleported to w 51.0 100.0 51.0]\n[to owner1] Unknown command\n"));
        assertTrue(out, out.contains("[to owner1] Island created, home at w 51.0 100.0 51.0\nAIR 0\nDIRT 0\nCHEST 0 [DIRT 16]\n"));
    }

    @Test
    public void chestItemsSkipBadEntriesAndTakeDurability() throws Exception {
        Console.schematic(plugins.getRoot(), "test", 1, 1, 1, CHEST);
        // Only WOOL 5 14 and ICE 2 are kept: a bare name, four words and an unknown material are
        // each dropped, and a third number becomes durability.
        String out = create("test-items: [DIRT, DIRT 1 2 3, NOSUCH 3, WOOL 5 14, ICE 2]\n", "block w 50 99 50");
        assertTrue(out, out.contains("CHEST 0 [WOOL 5 14, ICE 2]\n"));
    }

    @Test
    public void configPathwayLinesTheEdges() throws Exception {
        Console.schematic(plugins.getRoot(), "test", 1, 1, 1, DIRT);
        // Width 2 on the 0 to 99 square covers x 0, 1 and 99 and z 98 and 0 at height 150, leaving
        // x 2 air; data 2 comes from the block's ":2".
        String out = create("pathway: {width: 2, height: 150, block: '44:2'}\n",
                "block w 0 150 50", "block w 1 150 50", "block w 2 150 50", "block w 99 150 50", "block w 50 150 98", "block w 50 150 0");
        assertTrue(out, out.contains("STEP 2\nSTEP 2\nAIR 0\nSTEP 2\nSTEP 2\nSTEP 2\n"));

        out = create("pathway: {width: 0, height: 150, block: '44'}\n", "block w 0 150 50");
        assertTrue(out, out.contains("\nAIR 0\n"));
    }

    @Test
    public void pathwaySchematicIsPastedAtTheCornerInstead() throws Exception {
        Console.schematic(plugins.getRoot(), "test", 1, 1, 1, DIRT);
        // The pathway schematic's x0 y0 lands at 0 150 0, the island's corner, and no edge line is
        // drawn, so 50 150 0 stays air.
        Console.schematic(plugins.getRoot(), "pathway", 2, 2, 1, AIR, DIRT, CHEST, AIR);
        String out = create("pathway: {width: 2, height: 150, block: '44'}\n", "block w 1 150 0", "block w 0 151 0", "block w 0 150 0", "block w 50 150 0");
        assertTrue(out, out.contains("DIRT 0\nCHEST 0 []\nAIR 0\nAIR 0\n"));
    }

    @Test
    public void withoutSpawnBlockTheHomeIsTheFirstSolidBlockWithTwoAirAbove() throws Exception {
        // The home is x 2 at 52 100 50: x 0's cactus is passed over despite air above, and x 1 has
        // dirt above.
        Console.schematic(plugins.getRoot(), "test", 3, 2, 1, CACTUS, DIRT, DIRT, AIR, DIRT, AIR);
        String out = create("");
        assertTrue(out, out.contains("[to owner1] Island created, home at w 52.0 100.0 50.0\n"));
        assertTrue(out, !out.contains("teleported"));
    }

    @Test
    public void missingSchematicIsPrintedAndTheIslandStillMade() throws Exception {
        // The second create checks that the failed paste still left owner1 an island.
        String out = create("", "owner1: /island create test");
        assertTrue(out, out.contains("test.schematic is missing or of unknown format\n"));
        assertTrue(out, out.contains("[to owner1] Island created, home at null\n[to owner1] You already have an island.\n"));
    }
}
