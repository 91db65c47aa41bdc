// Stand-in of the Bukkit 1.12 API for iEAccessories, not the real server.
package org.bukkit.configuration.file;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.Map;

import org.bukkit.inventory.ItemStack;
import org.yaml.snakeyaml.DumperOptions;
import org.yaml.snakeyaml.Yaml;

public class YamlConfiguration extends FileConfiguration {

	// An empty configuration when the file is missing or unreadable
	public static YamlConfiguration loadConfiguration(File file) {
		YamlConfiguration config = new YamlConfiguration();
		if (file.exists()) {
			try (Reader in = new InputStreamReader(new FileInputStream(file), StandardCharsets.UTF_8)) {
				Map<String, Object> loaded = new Yaml().load(in);
				if (loaded != null) config.values = loaded;
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		return config;
	}

	@Override
	public String saveToString() {
		DumperOptions options = new DumperOptions();
		options.setDefaultFlowStyle(DumperOptions.FlowStyle.BLOCK);
		return new Yaml(options).dump(plain(values));
	}

	// Item stacks become the maps that the server writes
	@SuppressWarnings("unchecked")
	private static Object plain(Object value) {
		// No == class key, which Bukkit writes so the item loads back as an ItemStack.
		if (value instanceof ItemStack) value = ((ItemStack) value).serialize();
		if (!(value instanceof Map)) return value;
		Map<String, Object> map = new LinkedHashMap<String, Object>();
		for (Map.Entry<String, Object> e : ((Map<String, Object>) value).entrySet())
			map.put(e.getKey(), plain(e.getValue()));
		return map;
	}
}
