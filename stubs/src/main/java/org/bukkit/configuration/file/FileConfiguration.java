// Stand-in for the Bukkit API: a YAML file's top-level values.
package org.bukkit.configuration.file;

import java.io.*;
import java.nio.charset.StandardCharsets;
import java.util.Map;

import org.yaml.snakeyaml.Yaml;

public class FileConfiguration {
	final Map<String, Object> values;

	public FileConfiguration(File file) {
		try (Reader in = new InputStreamReader(new FileInputStream(file), StandardCharsets.UTF_8)) {
			values = new Yaml().load(in);
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
	}

	/**
	 * There are no defaults here, so a missing key gives null or false, where Bukkit's plugin
	 * config falls back to the jar's config.yml.
	 */
	public String getString(String key) { return values.get(key) == null ? null : values.get(key).toString(); }
	public boolean getBoolean(String key) { return Boolean.TRUE.equals(values.get(key)); }
}
