/*
 * Runs the stub server's main with encoded advancements and compares its captured console output,
 * with section-sign color codes rewritten as '&' so expected strings stay readable.
 */
package app.example;

import static java.nio.charset.StandardCharsets.UTF_8;
import static org.junit.Assert.assertEquals;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.List;
import org.bukkit.Bukkit;
import org.junit.Test;

public class AdvancementPrefixPluginTest {

    private static List<String> run(String... args) {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        System.setOut(new PrintStream(bytes, true, UTF_8));
        Bukkit.main(args);
        return bytes.toString(UTF_8).replace('\u00a7', '&').lines().toList();
    }

    @Test
    public void announces() {
        List<String> lines = run("Alex|||Recipe|", "Alex||GOAL|Adventure|", "Alex||TASK|Root||quiet", "Steve|&c[Admin] |TASK|Stone Age|Mine");
        String told = """
                {"extra":[{"text":"&c[Admin]Steve"},{"text":"&f has made the advancement "},{"color":"#55ff55","hoverEvent":{"action":"show_text","contents":"&aStone Age\\n&aMine"},"text":"[Stone Age]"}],"text":""}""";
        // Drops the enable and disable console lines; only the last argument's advancement is
        // announced, to Alex then Steve in join order.
        assertEquals(List.of("Alex <- " + told, "Steve <- " + told), lines.subList(1, lines.size() - 1));
    }

    @Test
    public void disablesWithoutLuckPerms() {
        // Without LuckPerms the plugin disables itself on enable, so no advancement is delivered
        // and the disable message appears once.
        assertEquals(List.of("&7[&cAPP&7] &2Plugin has been enabled", "&7[&cAPP&7] &4LuckPerms not found! Disabling plugin...", "&7[&cAPP&7] &2Plugin has been disabled"), run("--without-luckperms", "Alex||TASK|Age|"));
    }
}
