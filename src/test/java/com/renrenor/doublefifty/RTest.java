/*
 * Runs aapt to regenerate R.java into a temp directory, parses its nested class names and hex int
 * constants by regex, and checks via reflection that the compiled R declares exactly the same set.
 */
package com.renrenor.doublefifty;

import static org.junit.Assert.assertEquals;

import java.lang.reflect.Field;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Set;
import java.util.TreeSet;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import org.junit.Test;

public class RTest {
	@Test
	public void everyIdNamesItsResourceInTheTableAaptBuilds() throws Exception {
		Path out = Files.createTempDirectory("aapt");
		Process aapt = new ProcessBuilder("aapt", "package", "-m", "-J", out.toString(),
				"-M", "src/main/AndroidManifest.xml", "-S", "src/main/res").inheritIO().start();
		assertEquals("aapt exit code", 0, aapt.waitFor());
		String built = Files.readString(out.resolve("com/renrenor/doublefifty/R.java"));
		Set<String> expected = new TreeSet<>(), actual = new TreeSet<>();
		String type = "";
		Matcher m = Pattern.compile("final class (\\w+)|int (\\w+)=(0x\\w+)").matcher(built);
		while (m.find()) {
			// A class match sets type, so each later constant is keyed under the latest class.
			if (m.group(1) != null) actual.add(type = m.group(1));
			else actual.add(type + "." + m.group(2) + "=" + m.group(3));
		}
		// The outer R matches too, but getDeclaredClasses lists only nested ones.
		actual.remove("R");
		for (Class<?> c : R.class.getDeclaredClasses()) {
			expected.add(c.getSimpleName());
			for (Field f : c.getFields())
				expected.add(c.getSimpleName() + "." + f.getName() + String.format("=0x%08x", f.getInt(null)));
		}
		// Joining the sorted TreeSets makes any mismatch show as a line-by-line diff.
		assertEquals(String.join("\n", expected), String.join("\n", actual));
	}
}
