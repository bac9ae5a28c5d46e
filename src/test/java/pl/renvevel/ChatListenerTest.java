/*
 * Runs the plugin on the console server and checks island chat through the printed output. Text
 * with the island-chat prefix from an owner or an added member reaches each of that island's team
 * once, without the prefix and without a public line. Prefixed text from a player with no island,
 * unprefixed text and any text under chat-prefix none stay ordinary public chat.
 */
package pl.renvevel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class ChatListenerTest {

    @Rule
    public TemporaryFolder plugins = new TemporaryFolder();

    @Test
    public void teamMessagesReachOwnerAndMembersOnce() throws Exception {
        String out = Console.run(plugins.getRoot(), "join owner1", "join helper1", "join other1",
                "owner1: /island create", "owner1: /island add helper1", "helper1: !hello", "owner1: !hi");
        for (String to : new String[] { "owner1", "helper1" }) {
            // Each count must be exactly 1, so a team member who is sent the message twice also
            // fails.
            assertEquals(out, 1, Console.count(out, "[to " + to + "] helper1: hello"));
            assertEquals(out, 1, Console.count(out, "[to " + to + "] owner1: hi"));
        }
        assertEquals(out, 0, Console.count(out, "[to other1] helper1: hello") + Console.count(out, "[to other1] owner1: hi"));
        // No "<name>" line means neither prefixed message was also broadcast publicly.
        assertTrue(out, !out.contains("<helper1>") && !out.contains("<owner1>"));
    }

    @Test
    public void chatWithoutIslandPrefixOrIslandChatIsPublic() throws Exception {
        String out = Console.run(plugins.getRoot(), "join owner1", "join other1", "owner1: /island create",
                "other1: !nobody", "owner1: plain", "other1: /island add owner1");
        // other1 owns no island, so its prefixed text is public and unchanged.
        assertEquals(out, 1, Console.count(out, "[to owner1] <other1> !nobody"));
        assertEquals(out, 1, Console.count(out, "[to other1] <owner1> plain"));
        assertEquals(out, 1, Console.count(out, "[to other1] You have no island."));

        // The second run uses the same folder with chat-prefix none, so owner1's "!hey" is public
        // and even echoes to its sender.
        Console.config(plugins.getRoot(), "world: skyworld\nchat-prefix: none\n");
        out = Console.run(plugins.getRoot(), "join owner1", "join other1", "owner1: /island create", "owner1: !hey");
        assertEquals(out, 1, Console.count(out, "[to other1] <owner1> !hey"));
        assertEquals(out, 1, Console.count(out, "[to owner1] <owner1> !hey"));
    }
}
