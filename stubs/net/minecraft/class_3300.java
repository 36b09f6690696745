// Stand-in for Minecraft's ResourceManager (class_3300): the assets/ or data/ files of every
// folder and jar on the class path, the first one found winning.
package net.minecraft;

import java.io.File;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.net.URL;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Map;
import java.util.Optional;
import java.util.TreeMap;
import java.util.function.Predicate;
import java.util.jar.JarFile;
import java.util.stream.Stream;

public class class_3300 {
	private final String root;

	public class_3300(class_3264 type) {
		this.root = type.directory;
	}

	public Optional<class_3298> method_14486(class_2960 id) {
		// Searches only the system class path and takes its first match, where the game's manager
		// searches its loaded resource packs with the highest pack winning.
		URL url = ClassLoader.getSystemResource(root + "/" + id.namespace() + "/" + id.method_12832());
		return Optional.ofNullable(url).map(class_3298::new);
	}

	/** Files under startingPath in every namespace, sorted by id, that the filter accepts. */
	public Map<class_2960, class_3298> method_14488(String startingPath, Predicate<class_2960> filter) {
		Map<class_2960, class_3298> found = new TreeMap<>((a, b) -> a.toString().compareTo(b.toString()));
		for (String entry : System.getProperty("java.class.path").split(File.pathSeparator)) {
			for (String name : list(Path.of(entry))) {
				String[] parts = name.split("/", 3);
				if (parts.length == 3 && parts[0].equals(root) && parts[2].startsWith(startingPath + "/")) {
					class_2960 id = class_2960.method_60655(parts[1], parts[2]);
					if (filter.test(id)) {
						method_14486(id).ifPresent(resource -> found.putIfAbsent(id, resource));
					}
				}
			}
		}
		return found;
	}

	private static Iterable<String> list(Path path) {
		try {
			if (Files.isDirectory(path)) {
				try (Stream<Path> files = Files.walk(path)) {
					return files.filter(Files::isRegularFile).map(file -> path.relativize(file).toString().replace(File.separatorChar, '/')).toList();
				}
			}
			if (Files.isRegularFile(path)) {
				try (JarFile jar = new JarFile(path.toFile())) {
					return jar.stream().filter(e -> !e.isDirectory()).map(e -> e.getName()).toList();
				}
			}
			return java.util.List.of();
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
	}
}
