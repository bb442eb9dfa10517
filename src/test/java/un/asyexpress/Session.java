package un.asyexpress;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.PrintStream;
import java.nio.file.Files;

import standin.ConsoleHost;
import un.kernel.core.KDocument;

/**
 * A document opened in the console host, as a user drives it.
 */
public class Session {

    private final ByteArrayOutputStream printed = new ByteArrayOutputStream();
    private final ConsoleHost host;

    public Session(KDocument doc, String operation) {
        host = new ConsoleHost(doc, operation, new PrintStream(printed, true));
    }

    /** Runs the commands; returns what the host printed since the last call, the opening included. */
    public String run(String... commands) {
        for (String command : commands) {
            host.command(command);
        }
        String text = printed.toString();
        printed.reset();
        return text;
    }

    /** The document, exported by the host's xml command. */
    public String exportXml() {
        return run("xml").replaceFirst("^> xml\n", "");
    }

    /** Imports the text, written to the file, by the host's xml FILE command. */
    public void importXml(File file, String text) throws IOException {
        Files.writeString(file.toPath(), text);
        run("xml " + file.getPath());
    }
}
