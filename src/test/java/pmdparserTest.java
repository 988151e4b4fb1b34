/*
 * Checks that pmdparser, started with its working directory holding a PMDResult folder, writes
 * each commit file's count of violation elements to CommitResult.txt.
 */
import static org.junit.Assert.assertEquals;

import java.io.File;
import java.nio.file.Files;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class pmdparserTest {
	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	@Test
	public void countsViolationsPerCommit() throws Exception {
		File dir = folder.newFolder("PMDResult");
		// commit2 is missing; the older CommitResult.txt lets the bound reach commit3
		Files.write(new File(dir, "commit1.xml").toPath(), "<file>\n<violation>\na\n</violation>\n<violation>\nb\n</violation>\n</file>\n".getBytes());
		Files.write(new File(dir, "commit3.xml").toPath(), "<file>\n</file>\n".getBytes());
		Files.write(new File(dir, "CommitResult.txt").toPath(), "old\n".getBytes());
		// pmdparser finds PMDResult through user.dir; this property is JVM-wide and stays set
		// after the test.
		System.setProperty("user.dir", folder.getRoot().getPath());
		pmdparser.main(new String[0]);
		// Two violation blocks give "commit1 2" and the empty file gives "commit3 0". %n matches
		// the platform line separator, and the absence of "old" shows the file was rewritten, not
		// appended.
		assertEquals(String.format("commit1 2%ncommit3 0%n"), new String(Files.readAllBytes(new File(dir, "CommitResult.txt").toPath())));
	}
}
