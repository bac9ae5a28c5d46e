/*
 * Test helpers for the console server. config and schematic write the plugin's config.yml and
 * schematic files under a plugins folder. run then starts the server in a new JVM on the test
 * classpath, feeds it the given lines, waits for it to exit and returns all it printed. count
 * tallies lines in that output.
 */
package pl.renvevel;

import java.io.File;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import net.kyori.adventure.nbt.BinaryTagIO;
import net.kyori.adventure.nbt.CompoundBinaryTag;

/** Runs the console server on a plugins folder, as the README's start command does, and writes its input files. */
class Console {

    static String run(File plugins, String... lines) throws Exception {
        File out = new File(plugins, "out.txt");
        // The plugins folder is the server's one argument; stderr joins stdout in out.txt, so
        // printed stack traces show up in the returned text.
        Process server = new ProcessBuilder(System.getProperty("java.home") + "/bin/java", "-cp", System.getProperty("java.class.path"),
                "org.bukkit.ConsoleServer", plugins.getPath()).redirectErrorStream(true).redirectOutput(out).start();
        // Closing the writer ends the server's standard input and so its read loop; without that,
        // waitFor would not return.
        try (Writer in = new OutputStreamWriter(server.getOutputStream(), StandardCharsets.UTF_8)) {
            in.write(String.join("\n", lines) + "\n");
        }
        server.waitFor();
        return new String(Files.readAllBytes(out.toPath()), StandardCharsets.UTF_8);
    }

    static void config(File plugins, String yaml) throws Exception {
        File file = new File(plugins, "RenveVel/config.yml");
        file.getParentFile().mkdirs();
        Files.write(file.toPath(), yaml.getBytes(StandardCharsets.UTF_8));
    }

    /** Writes a schematic of block ids in index order (y * length + z) * width + x. */
    static void schematic(File plugins, String name, int width, int height, int length, int... ids) throws Exception {
        File file = new File(plugins, "RenveVel/schematics/" + name + ".schematic");
        file.getParentFile().mkdirs();
        byte[] blocks = new byte[ids.length];
        for (int i = 0; i < ids.length; i++) blocks[i] = (byte) ids[i];
        BinaryTagIO.writer().write(CompoundBinaryTag.builder().putShort("Width", (short) width).putShort("Height", (short) height)
                .putShort("Length", (short) length).putByteArray("Blocks", blocks).putByteArray("Data", new byte[ids.length]).build(),
                file.toPath(), BinaryTagIO.Compression.GZIP);
    }

    static int count(String output, String line) {
        // Counts occurrences of the text followed by a newline; with limit -1 the split gives one
        // more piece than matches. For example, "a\nb\na\n" split on "a\n" gives 3 pieces, so the
        // count is 2.
        return output.split(java.util.regex.Pattern.quote(line + "\n"), -1).length - 1;
    }
}
