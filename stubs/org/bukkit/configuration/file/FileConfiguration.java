// Stand-in of the Bukkit 1.12 API for iEAccessories, not the real server.
package org.bukkit.configuration.file;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.bukkit.inventory.ItemStack;

// Values under dotted paths ("Apple.name"), a path that is not set giving its default
public abstract class FileConfiguration {
	protected Map<String, Object> values = new LinkedHashMap<String, Object>();
	private final Map<String, Object> defaults = new LinkedHashMap<String, Object>();

	public class Options {
		public FileConfiguration configuration() {
			return FileConfiguration.this;
		}

		// Puts each default that is not set into the values, so that it is saved
		public Options copyDefaults(boolean copy) {
			// Copies at the moment of the call, so defaults added later are not saved, unlike
			// Bukkit, where copyDefaults only sets a flag that is read when values are gathered or
			// saved.
			if (copy)
				for (Map.Entry<String, Object> d : defaults.entrySet())
					if (lookup(d.getKey()) == null) set(d.getKey(), d.getValue());
			return this;
		}
	}

	public Options options() {
		return new Options();
	}

	public void addDefault(String path, Object value) {
		defaults.put(path, value);
	}

	@SuppressWarnings("unchecked")
	private Object lookup(String path) {
		Object value = values;
		for (String key : path.split("\\."))
			value = value instanceof Map ? ((Map<String, Object>) value).get(key) : null;
		return value;
	}

	public Object get(String path) {
		Object value = lookup(path);
		return value != null ? value : defaults.get(path);
	}

	@SuppressWarnings("unchecked")
	public void set(String path, Object value) {
		Map<String, Object> section = values;
		String[] keys = path.split("\\.");
		for (int i = 0; i < keys.length - 1; i++) {
			if (!(section.get(keys[i]) instanceof Map)) section.put(keys[i], new LinkedHashMap<String, Object>());
			section = (Map<String, Object>) section.get(keys[i]);
		}
		section.put(keys[keys.length - 1], value);
	}

	public String getString(String path) {
		Object value = get(path);
		return value == null ? null : value.toString();
	}

	@SuppressWarnings("unchecked")
	public List<String> getStringList(String path) {
		Object value = get(path);
		// List elements are not converted, unlike Bukkit, which turns numbers and booleans in the
		// list into strings.
		return value instanceof List ? new ArrayList<String>((List<String>) value) : new ArrayList<String>();
	}

	public boolean getBoolean(String path) {
		return Boolean.TRUE.equals(get(path));
	}

	public double getDouble(String path) {
		Object value = get(path);
		return value instanceof Number ? ((Number) value).doubleValue() : 0;
	}

	@SuppressWarnings("unchecked")
	public ItemStack getItemStack(String path) {
		Object value = get(path);
		if (value instanceof Map) return ItemStack.deserialize((Map<String, Object>) value);
		return value instanceof ItemStack ? (ItemStack) value : null;
	}

	public abstract String saveToString();

	public void save(File file) throws IOException {
		file.getAbsoluteFile().getParentFile().mkdirs();
		try (Writer out = new OutputStreamWriter(new FileOutputStream(file), StandardCharsets.UTF_8)) {
			out.write(saveToString());
		}
	}
}
